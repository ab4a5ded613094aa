/*
 * Lets Dagger build MessageCollectModel. create wraps the repository-manager provider. Each get()
 * call asks that provider for an IRepositoryManager and constructs a new model with it, keeping no
 * instance of its own.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCollectModel_Factory implements Factory<MessageCollectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageCollectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageCollectModel get() {
    return new MessageCollectModel(repositoryManagerProvider.get());
  }

  public static MessageCollectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageCollectModel_Factory(repositoryManagerProvider);
  }
}
