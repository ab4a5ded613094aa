/*
 * Dagger factory for the comment list presenter, with one provider each for model, view and
 * Application. get() builds a new presenter on each call from the constructor's two providers and
 * then assigns the Application to its injected field; create() wraps the constructor.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;

import com.ixvatro.comment.mvp.contract.CommentListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommentListPresenter from the model and view, then sets its Application.
 */
public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  private final Provider<CommentListContract.Model> modelProvider;

  private final Provider<CommentListContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentListPresenter_Factory(Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentListPresenter get() {
    // The presenter's mApplication stays null until the next line sets it, so its constructor must
    // not read it.
    CommentListPresenter instance = new CommentListPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static CommentListPresenter_Factory create(Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new CommentListPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
