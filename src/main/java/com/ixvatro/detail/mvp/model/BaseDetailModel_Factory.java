/*
 * Keeps the two providers and reads both on every get(), so each model receives whatever those
 * providers supply at that moment. create is a static shortcut to the constructor.
 */
package com.ixvatro.detail.mvp.model;

import android.app.Application;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BaseDetailModel on every get() and fills its injected Application field.
 */
public final class BaseDetailModel_Factory implements Factory<BaseDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public BaseDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BaseDetailModel get() {
    BaseDetailModel instance = new BaseDetailModel(repositoryManagerProvider.get());
    // The field is set after construction, so the model's constructor cannot use mApplication.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static BaseDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new BaseDetailModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }
}
