/*
 * Dagger factory for the my-comments presenter holding providers for model, view and Application.
 * Each get() constructs a new presenter from the first two and then fills its injected Application
 * field from the third; create() wraps the constructor.
 */
package com.ixvatro.comment.mvp.presenter;

import android.app.Application;

import com.ixvatro.comment.mvp.contract.MyCommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyCommentPresenter from the model and view, then sets its Application.
 */
public final class MyCommentPresenter_Factory implements Factory<MyCommentPresenter> {
  private final Provider<MyCommentContract.Model> modelProvider;

  private final Provider<MyCommentContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCommentPresenter_Factory(Provider<MyCommentContract.Model> modelProvider,
      Provider<MyCommentContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCommentPresenter get() {
    // mApplication is null between this line and the next, so the presenter's constructor must not
    // use it.
    MyCommentPresenter instance = new MyCommentPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static MyCommentPresenter_Factory create(Provider<MyCommentContract.Model> modelProvider,
      Provider<MyCommentContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
    return new MyCommentPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }
}
