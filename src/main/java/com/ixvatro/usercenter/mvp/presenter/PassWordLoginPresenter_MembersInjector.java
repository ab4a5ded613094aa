/*
 * Sets the injected Application field on an existing PassWordLoginPresenter. injectMembers reads
 * the provider each time. The static injectMApplication lets the factory fill the field without an
 * injector instance.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassWordLoginPresenter_MembersInjector implements MembersInjector<PassWordLoginPresenter> {
  private final Provider<Application> mApplicationProvider;

  public PassWordLoginPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PassWordLoginPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new PassWordLoginPresenter_MembersInjector(mApplicationProvider);
  }
  
  @Override
  public void injectMembers(PassWordLoginPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(PassWordLoginPresenter instance, Application mApplication) {
    // A direct write works because the field is package-private and this class is in the same
    // package.
    instance.mApplication = mApplication;
  }
}
