/*
 * Lets Dagger build MessageDetailModel. create wraps the repository-manager provider. Each get()
 * call asks that provider for an IRepositoryManager and returns a new model built with it, with
 * nothing cached in the factory.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailModel_Factory implements Factory<MessageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageDetailModel get() {
    return new MessageDetailModel(repositoryManagerProvider.get());
  }

  public static MessageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageDetailModel_Factory(repositoryManagerProvider);
  }
}
