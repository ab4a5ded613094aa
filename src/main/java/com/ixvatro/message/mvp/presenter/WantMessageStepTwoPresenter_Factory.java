/*
 * Builds WantMessageStepTwoPresenter for Dagger: get() takes a model and a view from their
 * providers, runs the constructor, and then sets the Application field through the members
 * injector. get() keeps nothing between calls, so each call returns a new presenter.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WantMessageStepTwoPresenter_Factory
    implements Factory<WantMessageStepTwoPresenter> {
  private final Provider<WantMessageStepTwoContract.Model> modelProvider;

  private final Provider<WantMessageStepTwoContract.View> rootViewProvider;

  /**
   * Read only after construction, because field injection needs an existing instance.
   */
  private final Provider<Application> mApplicationProvider;

  public WantMessageStepTwoPresenter_Factory(
      Provider<WantMessageStepTwoContract.Model> modelProvider,
      Provider<WantMessageStepTwoContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WantMessageStepTwoPresenter get() {
    WantMessageStepTwoPresenter instance =
        new WantMessageStepTwoPresenter(modelProvider.get(), rootViewProvider.get());
    // Must come after the constructor; until then the presenter's mApplication is null.
    WantMessageStepTwoPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static WantMessageStepTwoPresenter_Factory create(
      Provider<WantMessageStepTwoContract.Model> modelProvider,
      Provider<WantMessageStepTwoContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new WantMessageStepTwoPresenter_Factory(
        modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor, so the returned presenter's mApplication stays null.
   */
  public static WantMessageStepTwoPresenter newWantMessageStepTwoPresenter(
      WantMessageStepTwoContract.Model model, WantMessageStepTwoContract.View rootView) {
    return new WantMessageStepTwoPresenter(model, rootView);
  }
}
