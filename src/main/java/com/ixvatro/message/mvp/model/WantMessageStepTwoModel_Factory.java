/*
 * Lets Dagger build WantMessageStepTwoModel. create wraps the repository-manager provider. Each
 * get() call asks that provider for an IRepositoryManager and constructs a new model with it, so
 * the factory keeps no instance between calls.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WantMessageStepTwoModel_Factory implements Factory<WantMessageStepTwoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WantMessageStepTwoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WantMessageStepTwoModel get() {
    return new WantMessageStepTwoModel(repositoryManagerProvider.get());
  }

  public static WantMessageStepTwoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WantMessageStepTwoModel_Factory(repositoryManagerProvider);
  }
}
