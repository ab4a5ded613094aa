/*
 * Builds ServiceDetailPresenter for Dagger in two steps: constructor injection with the model and
 * view, then field injection of the Application through ServiceDetailPresenter_MembersInjector.
 * create only stores the three providers. get caches nothing, so each call reads every provider
 * again and returns a new presenter.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.news.mvp.contract.ServiceDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailPresenter_Factory implements Factory<ServiceDetailPresenter> {
  private final Provider<ServiceDetailContract.Model> modelProvider;

  private final Provider<ServiceDetailContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceDetailPresenter_Factory(
      Provider<ServiceDetailContract.Model> modelProvider,
      Provider<ServiceDetailContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceDetailPresenter get() {
    // The field can only be written on an existing instance, so construction has to come before
    // injectMApplication.
    ServiceDetailPresenter instance = newServiceDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ServiceDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceDetailPresenter_Factory create(
      Provider<ServiceDetailContract.Model> modelProvider,
      Provider<ServiceDetailContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceDetailPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Builds a presenter without field injection, so mApplication stays null unless
   * injectMApplication is called afterwards.
   */
  public static ServiceDetailPresenter newServiceDetailPresenter(
      ServiceDetailContract.Model model, ServiceDetailContract.View rootView) {
    return new ServiceDetailPresenter(model, rootView);
  }
}
