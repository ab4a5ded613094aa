/*
 * Dagger factory for the comment-writing presenter, holding one provider for each of its three
 * dependencies. Each get() reads all three providers at that moment and produces a fresh
 * presenter; the Application is not a constructor argument, so it is set on the instance
 * afterwards.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;

import com.ixvatro.comment.mvp.contract.CommentEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommentEditPresenter from the model and view, then sets its Application.
 */
public final class CommentEditPresenter_Factory implements Factory<CommentEditPresenter> {
  private final Provider<CommentEditContract.Model> modelProvider;

  private final Provider<CommentEditContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentEditPresenter_Factory(Provider<CommentEditContract.Model> modelProvider,
      Provider<CommentEditContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentEditPresenter get() {
    CommentEditPresenter instance = new CommentEditPresenter(modelProvider.get(), rootViewProvider.get());
    // mApplication is package-private so this factory, in the same package, can assign it; until
    // this line it is null, so the constructor must not use it.
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static CommentEditPresenter_Factory create(Provider<CommentEditContract.Model> modelProvider,
      Provider<CommentEditContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new CommentEditPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
