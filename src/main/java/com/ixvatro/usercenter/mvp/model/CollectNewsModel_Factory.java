/*
 * Dagger factory that builds a new CollectNewsModel on each get(), taking the repository manager
 * from its provider at that moment. It keeps no instance itself, so any reuse comes from whatever
 * wraps it.
 */
package com.ixvatro.usercenter.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectNewsModel_Factory implements Factory<CollectNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CollectNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CollectNewsModel get() {
    return new CollectNewsModel(repositoryManagerProvider.get());
  }

  public static CollectNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CollectNewsModel_Factory(repositoryManagerProvider);
  }
}
