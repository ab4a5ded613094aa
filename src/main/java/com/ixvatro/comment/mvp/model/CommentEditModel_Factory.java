/*
 * Dagger factory for the comment-writing model that holds only a provider of the repository
 * manager. The provider is read inside get(), at build time, not when the factory is made;
 * create() and the constructor both yield a factory over the given provider.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentEditModel on every get(), reading the repository manager from its provider.
 */
public final class CommentEditModel_Factory implements Factory<CommentEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentEditModel get() {
    return new CommentEditModel(repositoryManagerProvider.get());
  }

  public static CommentEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentEditModel_Factory(repositoryManagerProvider);
  }
}
