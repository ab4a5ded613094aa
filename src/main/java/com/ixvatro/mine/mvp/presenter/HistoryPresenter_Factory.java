/*
 * Builds a new HistoryPresenter on each get(). The model and view providers feed the constructor,
 * and the Application provider fills the injected field.
 */
package com.ixvatro.mine.mvp.presenter;

import android.app.Application;

import com.ixvatro.mine.mvp.contract.HistoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<HistoryContract.Model> modelProvider;

  private final Provider<HistoryContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public HistoryPresenter_Factory(Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HistoryPresenter get() {
    HistoryPresenter instance = new HistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // The field is set only after construction, so no code in the constructor can read
    // mApplication.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static HistoryPresenter_Factory create(Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is read from them until get() is called.
    return new HistoryPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
