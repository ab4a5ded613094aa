/*
 * A Dagger members injector that fills OrdinaryEvaluateActivity's presenter. create only wraps the
 * provider passed in, and injectMembers asks it for a presenter on each call.
 */
package com.ixvatro.message.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.message.mvp.presenter.OrdinaryEvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdinaryEvaluateActivity_MembersInjector implements MembersInjector<OrdinaryEvaluateActivity> {
  private final Provider<OrdinaryEvaluatePresenter> mPresenterProvider;

  public OrdinaryEvaluateActivity_MembersInjector(
      Provider<OrdinaryEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrdinaryEvaluateActivity> create(
      Provider<OrdinaryEvaluatePresenter> mPresenterProvider) {
    return new OrdinaryEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrdinaryEvaluateActivity instance) {
    // The value is stored in mPresenter through the base activity's own injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
