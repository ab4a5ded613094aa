/*
 * Dagger factory that builds a new SplashModel on every get(), fetching the repository manager
 * from its provider at that moment. The static create() is an alternative to the constructor.
 */
package com.ixvatro.main.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SplashModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SplashModel get() {
    // No instance is cached here, so each call yields a fresh model.
    return new SplashModel(repositoryManagerProvider.get());
  }

  public static SplashModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SplashModel_Factory(repositoryManagerProvider);
  }
}
