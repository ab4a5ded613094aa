/*
 * Fills the presenter's Application field. injectMembers takes the value from the stored provider,
 * while the static injectMApplication takes it from the caller, as the factory does.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDetailPresenter_MembersInjector implements MembersInjector<ServiceDetailPresenter> {
  private final Provider<Application> mApplicationProvider;

  public ServiceDetailPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceDetailPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new ServiceDetailPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceDetailPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class only compiles in the presenter's
   * package.
   */
  public static void injectMApplication(ServiceDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
