/*
 * Lets the injector create LiveRoomModel. create() and the constructor only keep the provider, so
 * the repository manager is read when get() runs.
 */
package com.ixvatro.live.mvp.model;

import com.ixvatro.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LiveRoomModel on every get(), reading the repository manager from its provider.
 */
public final class LiveRoomModel_Factory implements Factory<LiveRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LiveRoomModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LiveRoomModel get() {
    return new LiveRoomModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static LiveRoomModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LiveRoomModel_Factory(repositoryManagerProvider);
  }
}
