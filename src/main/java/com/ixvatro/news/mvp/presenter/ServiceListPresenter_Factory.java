/*
 * Creates ServiceListPresenter instances for Dagger: the constructor gets the model and view from
 * their providers, then ServiceListPresenter_MembersInjector sets the Application field. create
 * wraps the three providers in a new factory. get keeps no instance, so every call builds a fresh
 * presenter from freshly read provider values.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.news.mvp.contract.ServiceListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListPresenter_Factory implements Factory<ServiceListPresenter> {
  private final Provider<ServiceListContract.Model> modelProvider;

  private final Provider<ServiceListContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceListPresenter_Factory(
      Provider<ServiceListContract.Model> modelProvider,
      Provider<ServiceListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceListPresenter get() {
    // Field injection needs a constructed object, so this step must precede injectMApplication.
    ServiceListPresenter instance = newServiceListPresenter(modelProvider.get(), rootViewProvider.get());
    ServiceListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceListPresenter_Factory create(
      Provider<ServiceListContract.Model> modelProvider,
      Provider<ServiceListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceListPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a presenter made only here has a null mApplication.
   */
  public static ServiceListPresenter newServiceListPresenter(ServiceListContract.Model model,
      ServiceListContract.View rootView) {
    return new ServiceListPresenter(model, rootView);
  }
}
