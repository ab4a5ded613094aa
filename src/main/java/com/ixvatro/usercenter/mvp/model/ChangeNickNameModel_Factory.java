/*
 * Dagger factory that creates a new ChangeNickNameModel on every get() call, passing it the
 * repository manager that its provider returns at that moment.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeNickNameModel_Factory implements Factory<ChangeNickNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangeNickNameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangeNickNameModel get() {
    // The provider is asked again on each call, so each model gets whatever instance the
    // provider's own scope supplies.
    return new ChangeNickNameModel(repositoryManagerProvider.get());
  }

  public static ChangeNickNameModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangeNickNameModel_Factory(repositoryManagerProvider);
  }
}
