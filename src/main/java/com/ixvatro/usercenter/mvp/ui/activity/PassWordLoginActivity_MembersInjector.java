/*
 * Dagger members injector for the password login screen. It holds a presenter provider, and
 * injectMembers takes a presenter from it and stores it through the base activity's injector,
 * which sets mPresenter. The component's inject call in setupActivityComponent reaches this class.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import com.ixvatro.arms.base.BaseActivity_MembersInjector;
import com.ixvatro.usercenter.mvp.presenter.PassWordLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordLoginActivity_MembersInjector implements MembersInjector<PassWordLoginActivity> {
  private final Provider<PassWordLoginPresenter> mPresenterProvider;

  public PassWordLoginActivity_MembersInjector(Provider<PassWordLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PassWordLoginActivity> create(
      Provider<PassWordLoginPresenter> mPresenterProvider) {
    return new PassWordLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PassWordLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
