/*
 * Makes a new HistoryModel on every get(), using the repository manager the provider returns at
 * that moment.
 */
package com.ixvatro.mine.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryModel_Factory implements Factory<HistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HistoryModel get() {
    // Nothing is cached here, so two get() calls give two models. Sharing one model must come from
    // whatever wraps this factory.
    return new HistoryModel(repositoryManagerProvider.get());
  }

  public static HistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HistoryModel_Factory(repositoryManagerProvider);
  }
}
