/*
 * Builds a SplashPresenter in two steps: it constructs the presenter with the model and view from
 * their providers, then injects the Application into its mApplication field through
 * SplashPresenter_MembersInjector. Each get() produces a new presenter. newSplashPresenter runs
 * only the constructor step and leaves mApplication unset.
 */
package com.ixvatro.main.mvp.presenter;

import android.app.Application;

import com.ixvatro.main.mvp.contract.SplashContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public SplashPresenter_Factory(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance =
        new SplashPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection happens after construction, so the constructor body cannot yet use
    // mApplication.
    SplashPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new SplashPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  public static SplashPresenter newSplashPresenter(
      SplashContract.Model model, SplashContract.View rootView) {
    return new SplashPresenter(model, rootView);
  }
}
