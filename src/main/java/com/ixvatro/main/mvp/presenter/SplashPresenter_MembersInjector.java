/*
 * Fills a SplashPresenter's mApplication field. injectMembers takes a fresh value from the
 * provider on each call, and the static injectMApplication lets SplashPresenter_Factory assign a
 * value it already holds.
 */
package com.ixvatro.main.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Application> mApplicationProvider;

  public SplashPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new SplashPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(SplashPresenter instance,
      Application mApplication) {
    // A direct field write, so mApplication must stay visible to this package.
    instance.mApplication = mApplication;
  }
}
