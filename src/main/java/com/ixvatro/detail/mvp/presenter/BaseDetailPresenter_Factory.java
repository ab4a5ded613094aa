/*
 * Builds BaseDetailPresenter instances for Dagger from two javax.inject providers, one for the
 * model and one for the view. Each get() asks both providers for a value and constructs a new
 * presenter, so nothing is reused between calls. create is a static shortcut for the constructor.
 */
package com.ixvatro.detail.mvp.presenter;

import com.ixvatro.detail.mvp.contract.BaseDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseDetailPresenter_Factory implements Factory<BaseDetailPresenter> {
  private final Provider<BaseDetailContract.Model> modelProvider;

  private final Provider<BaseDetailContract.View> rootViewProvider;

  public BaseDetailPresenter_Factory(Provider<BaseDetailContract.Model> modelProvider,
      Provider<BaseDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BaseDetailPresenter get() {
    return new BaseDetailPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static BaseDetailPresenter_Factory create(
      Provider<BaseDetailContract.Model> modelProvider,
      Provider<BaseDetailContract.View> rootViewProvider) {
    return new BaseDetailPresenter_Factory(modelProvider, rootViewProvider);
  }
}
