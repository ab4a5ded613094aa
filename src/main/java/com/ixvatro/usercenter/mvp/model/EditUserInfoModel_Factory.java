/*
 * Dagger factory that creates a new EditUserInfoModel on every get() call, passing it the
 * repository manager that its provider returns at that moment.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoModel_Factory implements Factory<EditUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditUserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditUserInfoModel get() {
    // The provider is asked again on each call, so each model gets whatever instance the
    // provider's own scope supplies.
    return new EditUserInfoModel(repositoryManagerProvider.get());
  }

  public static EditUserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditUserInfoModel_Factory(repositoryManagerProvider);
  }
}
