/*
 * Sets InformationPresenter's mApplication field from a provider. It does this either through
 * injectMembers on an existing instance or through the static injectMApplication, which
 * InformationPresenter_Factory calls after construction.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector implements MembersInjector<InformationPresenter> {
  private final Provider<Application> mApplicationProvider;

  public InformationPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InformationPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new InformationPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(InformationPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so mApplication must stay non-private and in this package.
   */
  public static void injectMApplication(InformationPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
