/*
 * Dagger factory that returns a new InformationModel on every get call. It asks the
 * repository-manager provider for the constructor argument at that moment, not when the factory is
 * created, so nothing is resolved until get runs.
 */
package com.ixvatro.news.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationModel_Factory implements Factory<InformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InformationModel get() {
    return new InformationModel(repositoryManagerProvider.get());
  }

  public static InformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InformationModel_Factory(repositoryManagerProvider);
  }
}
