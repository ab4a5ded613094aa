/*
 * Dagger factory that creates a fresh PassWordLoginModel on each get(), reading the repository
 * manager from its provider at that moment. It caches no instance itself.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassWordLoginModel_Factory implements Factory<PassWordLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PassWordLoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PassWordLoginModel get() {
    return new PassWordLoginModel(repositoryManagerProvider.get());
  }

  public static PassWordLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PassWordLoginModel_Factory(repositoryManagerProvider);
  }
}
