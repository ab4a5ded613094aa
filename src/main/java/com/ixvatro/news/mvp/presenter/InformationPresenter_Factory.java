/*
 * Creates InformationPresenter instances from three providers. Each get() call builds a new
 * presenter from the model and view providers and then sets its mApplication field, so
 * construction happens before field injection. The static create wraps the providers, while
 * newInformationPresenter builds a presenter without setting mApplication.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.news.mvp.contract.InformationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  /**
   * Each provider is asked for a value on every get() call.
   */
  private final Provider<InformationContract.Model> modelProvider;

  private final Provider<InformationContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public InformationPresenter_Factory(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InformationPresenter get() {
    // A fresh presenter is built on every call; this factory keeps no instance.
    InformationPresenter instance =
        new InformationPresenter(modelProvider.get(), rootViewProvider.get());
    InformationPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static InformationPresenter_Factory create(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new InformationPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  public static InformationPresenter newInformationPresenter(
      InformationContract.Model model, InformationContract.View rootView) {
    return new InformationPresenter(model, rootView);
  }
}
