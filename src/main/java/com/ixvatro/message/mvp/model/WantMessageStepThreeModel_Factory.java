/*
 * Lets Dagger build WantMessageStepThreeModel. create keeps the repository-manager provider. Each
 * get() call draws an IRepositoryManager from it and returns a newly constructed model, so two
 * calls yield two separate instances from this factory.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WantMessageStepThreeModel_Factory implements Factory<WantMessageStepThreeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WantMessageStepThreeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WantMessageStepThreeModel get() {
    return new WantMessageStepThreeModel(repositoryManagerProvider.get());
  }

  public static WantMessageStepThreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WantMessageStepThreeModel_Factory(repositoryManagerProvider);
  }
}
