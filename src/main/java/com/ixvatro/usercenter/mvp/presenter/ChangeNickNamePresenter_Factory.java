/*
 * Dagger factory that builds a ChangeNickNamePresenter in two steps. The constructor receives the
 * model and the view, and the Application is then assigned to a field. The three providers are
 * held from construction, and each get() builds a new presenter from them.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNickNamePresenter_Factory implements Factory<ChangeNickNamePresenter> {
  private final Provider<ChangeNickNameContract.Model> modelProvider;

  private final Provider<ChangeNickNameContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangeNickNamePresenter_Factory(Provider<ChangeNickNameContract.Model> modelProvider,
      Provider<ChangeNickNameContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChangeNickNamePresenter get() {
    // Model and view are fetched on each call, so every presenter gets whatever those providers
    // return at that moment.
    ChangeNickNamePresenter instance = new ChangeNickNamePresenter(modelProvider.get(), rootViewProvider.get());
    // The Application is assigned to the field only after the constructor returns, so the
    // presenter's constructor cannot use it yet.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static ChangeNickNamePresenter_Factory create(Provider<ChangeNickNameContract.Model> modelProvider,
      Provider<ChangeNickNameContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new ChangeNickNamePresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
