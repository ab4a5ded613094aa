/*
 * Dagger factory that returns a new NewsListModel on every get call. It asks the
 * repository-manager provider for the constructor argument at that moment, not when the factory is
 * created, so nothing is resolved until get runs.
 */
package com.ixvatro.news.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListModel_Factory implements Factory<NewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsListModel get() {
    return new NewsListModel(repositoryManagerProvider.get());
  }

  public static NewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsListModel_Factory(repositoryManagerProvider);
  }
}
