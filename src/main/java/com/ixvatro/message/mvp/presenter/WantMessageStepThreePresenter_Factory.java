/*
 * Builds WantMessageStepThreePresenter for Dagger: get() takes a model and a view from their
 * providers, calls the constructor, and then sets the Application field through the members
 * injector before returning. get() does no caching itself, so each call produces a new presenter.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WantMessageStepThreePresenter_Factory
    implements Factory<WantMessageStepThreePresenter> {
  private final Provider<WantMessageStepThreeContract.Model> modelProvider;

  private final Provider<WantMessageStepThreeContract.View> rootViewProvider;

  /**
   * This provider is used only after construction, because the field it fills cannot be set before
   * the instance exists.
   */
  private final Provider<Application> mApplicationProvider;

  public WantMessageStepThreePresenter_Factory(
      Provider<WantMessageStepThreeContract.Model> modelProvider,
      Provider<WantMessageStepThreeContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WantMessageStepThreePresenter get() {
    WantMessageStepThreePresenter instance =
        new WantMessageStepThreePresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow the constructor; until this call the presenter's mApplication
    // is null.
    WantMessageStepThreePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static WantMessageStepThreePresenter_Factory create(
      Provider<WantMessageStepThreeContract.Model> modelProvider,
      Provider<WantMessageStepThreeContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new WantMessageStepThreePresenter_Factory(
        modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone, so mApplication is left null on the returned presenter.
   */
  public static WantMessageStepThreePresenter newWantMessageStepThreePresenter(
      WantMessageStepThreeContract.Model model, WantMessageStepThreeContract.View rootView) {
    return new WantMessageStepThreePresenter(model, rootView);
  }
}
