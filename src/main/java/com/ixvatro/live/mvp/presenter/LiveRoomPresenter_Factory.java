/*
 * Lets the injector create LiveRoomPresenter from three providers. Each get() reads the model and
 * view providers for the constructor, then the Application provider for the presenter's field.
 */
package com.ixvatro.live.mvp.presenter;

import android.app.Application;

import com.ixvatro.live.mvp.contract.LiveRoomContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LiveRoomPresenter from the model and view, then sets its Application.
 */
public final class LiveRoomPresenter_Factory implements Factory<LiveRoomPresenter> {
  private final Provider<LiveRoomContract.Model> modelProvider;

  private final Provider<LiveRoomContract.View> rootViewProvider;

  /**
   * The Application is injected into a field rather than passed to the constructor, so it has its
   * own provider.
   */
  private final Provider<Application> mApplicationProvider;

  public LiveRoomPresenter_Factory(Provider<LiveRoomContract.Model> modelProvider,
      Provider<LiveRoomContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LiveRoomPresenter get() {
    LiveRoomPresenter instance = new LiveRoomPresenter(modelProvider.get(), rootViewProvider.get());
    // Assigned only after the constructor has run, so the Application is not available during
    // construction. It is in place before get() returns the presenter.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static LiveRoomPresenter_Factory create(Provider<LiveRoomContract.Model> modelProvider,
      Provider<LiveRoomContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new LiveRoomPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
