/*
 * Dagger factory that builds an EditUserInfoPresenter in two steps. The constructor receives the
 * model and the view, and the Application is then assigned to a field. The three providers are
 * held from construction, and each get() builds a new presenter from them.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoPresenter_Factory implements Factory<EditUserInfoPresenter> {
  private final Provider<EditUserInfoContract.Model> modelProvider;

  private final Provider<EditUserInfoContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public EditUserInfoPresenter_Factory(Provider<EditUserInfoContract.Model> modelProvider,
      Provider<EditUserInfoContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditUserInfoPresenter get() {
    // Model and view are fetched on each call, so every presenter gets whatever those providers
    // return at that moment.
    EditUserInfoPresenter instance = new EditUserInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // The Application is assigned to the field only after the constructor returns, so the
    // presenter's constructor cannot use it yet.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static EditUserInfoPresenter_Factory create(Provider<EditUserInfoContract.Model> modelProvider,
      Provider<EditUserInfoContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new EditUserInfoPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
