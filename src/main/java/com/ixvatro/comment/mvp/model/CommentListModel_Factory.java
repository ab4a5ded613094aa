/*
 * Dagger factory for the comment list model that keeps a provider of the repository manager. Each
 * get() reads the provider at that moment and passes the result to the constructor; create() is a
 * static way to build the same factory.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentListModel on every get(), reading the repository manager from its provider.
 */
public final class CommentListModel_Factory implements Factory<CommentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentListModel get() {
    return new CommentListModel(repositoryManagerProvider.get());
  }

  public static CommentListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentListModel_Factory(repositoryManagerProvider);
  }
}
