/*
 * Dagger factory for CollectNewsPresenter. Each get() takes the model and view from their
 * providers, constructs a new presenter and then sets its Application field through the members
 * injector.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectNewsPresenter_Factory implements Factory<CollectNewsPresenter> {
  private final Provider<CollectNewsContract.Model> modelProvider;

  private final Provider<CollectNewsContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectNewsPresenter_Factory(
      Provider<CollectNewsContract.Model> modelProvider,
      Provider<CollectNewsContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectNewsPresenter get() {
    CollectNewsPresenter instance =
        new CollectNewsPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection can only happen on an instance that already exists, so it follows
    // construction; skipping this step leaves mApplication null.
    CollectNewsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CollectNewsPresenter_Factory create(
      Provider<CollectNewsContract.Model> modelProvider,
      Provider<CollectNewsContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectNewsPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter straight from the given model and view, leaving mApplication unset.
   */
  public static CollectNewsPresenter newCollectNewsPresenter(
      CollectNewsContract.Model model, CollectNewsContract.View rootView) {
    return new CollectNewsPresenter(model, rootView);
  }
}
