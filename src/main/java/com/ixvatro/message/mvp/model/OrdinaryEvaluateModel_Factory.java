/*
 * Lets Dagger build OrdinaryEvaluateModel. create stores the repository-manager provider. Every
 * get() call pulls an IRepositoryManager from that provider and constructs a fresh model, so this
 * factory itself holds no model instance.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdinaryEvaluateModel_Factory implements Factory<OrdinaryEvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrdinaryEvaluateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrdinaryEvaluateModel get() {
    return new OrdinaryEvaluateModel(repositoryManagerProvider.get());
  }

  public static OrdinaryEvaluateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrdinaryEvaluateModel_Factory(repositoryManagerProvider);
  }
}
