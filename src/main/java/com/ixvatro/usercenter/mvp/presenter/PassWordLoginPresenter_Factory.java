/*
 * Dagger factory for PassWordLoginPresenter. Each get() takes the model and view from their
 * providers, constructs a new presenter and then fills its Application field through the members
 * injector.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassWordLoginPresenter_Factory implements Factory<PassWordLoginPresenter> {
  private final Provider<PassWordLoginContract.Model> modelProvider;

  private final Provider<PassWordLoginContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public PassWordLoginPresenter_Factory(
      Provider<PassWordLoginContract.Model> modelProvider,
      Provider<PassWordLoginContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PassWordLoginPresenter get() {
    PassWordLoginPresenter instance =
        new PassWordLoginPresenter(modelProvider.get(), rootViewProvider.get());
    // The field can only be set on a built instance, so this follows construction; without it
    // mApplication stays null.
    PassWordLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PassWordLoginPresenter_Factory create(
      Provider<PassWordLoginContract.Model> modelProvider,
      Provider<PassWordLoginContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new PassWordLoginPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Creates a presenter directly from the given model and view, leaving mApplication unset.
   */
  public static PassWordLoginPresenter newPassWordLoginPresenter(
      PassWordLoginContract.Model model, PassWordLoginContract.View rootView) {
    return new PassWordLoginPresenter(model, rootView);
  }
}
