/*
 * Sets the Application field on ServiceListPresenter, either from the held provider in
 * injectMembers or from an explicit value in the static injectMApplication that the factory calls.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceListPresenter_MembersInjector implements MembersInjector<ServiceListPresenter> {
  private final Provider<Application> mApplicationProvider;

  public ServiceListPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceListPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new ServiceListPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceListPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to share the presenter's package.
   */
  public static void injectMApplication(ServiceListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
