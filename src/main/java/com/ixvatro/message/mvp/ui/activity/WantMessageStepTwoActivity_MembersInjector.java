/*
 * Dagger members injector for the step-two activity: it holds a presenter provider, and each
 * injectMembers call asks that provider for a presenter and has the base activity injector assign
 * it.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.message.mvp.presenter.WantMessageStepTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WantMessageStepTwoActivity_MembersInjector implements MembersInjector<WantMessageStepTwoActivity> {
  private final Provider<WantMessageStepTwoPresenter> mPresenterProvider;

  public WantMessageStepTwoActivity_MembersInjector(
      Provider<WantMessageStepTwoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WantMessageStepTwoActivity> create(
      Provider<WantMessageStepTwoPresenter> mPresenterProvider) {
    return new WantMessageStepTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WantMessageStepTwoActivity instance) {
    // A presenter is fetched from the provider on every injection rather than once at
    // construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
