/*
 * Dagger factory for NewsListPresenter. It holds three providers. get draws the model and view for
 * the constructor, then draws the Application and writes it through the members injector's static
 * setter.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.news.mvp.contract.NewsListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter with constructor arguments first, then sets mApplication, so mApplication
 * is still null inside the constructor.
 */
public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<NewsListContract.Model> modelProvider;

  private final Provider<NewsListContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsListPresenter_Factory(
      Provider<NewsListContract.Model> modelProvider,
      Provider<NewsListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Each provider is queried once per get call, so a provider that returns new objects gives
    // each presenter its own model and view.
    NewsListPresenter instance =
        new NewsListPresenter(modelProvider.get(), rootViewProvider.get());
    // The factory goes through the injector's static method because that method can reach the
    // package-private field. This means injectMApplication is the one place that writes
    // mApplication, for both this factory and injectMembers.
    NewsListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers and fetches nothing from them. No model, view or Application
   * exists until get runs.
   */
  public static NewsListPresenter_Factory create(
      Provider<NewsListContract.Model> modelProvider,
      Provider<NewsListContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsListPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Builds the presenter without field injection, so mApplication stays unset.
   */
  public static NewsListPresenter newNewsListPresenter(
      NewsListContract.Model model, NewsListContract.View rootView) {
    return new NewsListPresenter(model, rootView);
  }
}
