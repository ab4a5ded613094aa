/*
 * A Dagger members injector that fills WantMessageStepThreeActivity's presenter. create wraps the
 * given provider, and injectMembers asks that provider for a presenter each time it runs.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.message.mvp.presenter.WantMessageStepThreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WantMessageStepThreeActivity_MembersInjector implements MembersInjector<WantMessageStepThreeActivity> {
  private final Provider<WantMessageStepThreePresenter> mPresenterProvider;

  public WantMessageStepThreeActivity_MembersInjector(
      Provider<WantMessageStepThreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WantMessageStepThreeActivity> create(
      Provider<WantMessageStepThreePresenter> mPresenterProvider) {
    return new WantMessageStepThreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WantMessageStepThreeActivity instance) {
    // The presenter is handed to the base activity's injector, which sets the instance's
    // mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
