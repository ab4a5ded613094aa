/*
 * Dagger factory for the my-comments model holding a provider of the repository manager. Every
 * get() reads that provider afresh and constructs the model with it; create() simply wraps the
 * constructor.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyCommentModel on every get(), reading the repository manager from its provider.
 */
public final class MyCommentModel_Factory implements Factory<MyCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyCommentModel get() {
    return new MyCommentModel(repositoryManagerProvider.get());
  }

  public static MyCommentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyCommentModel_Factory(repositoryManagerProvider);
  }
}
