/*
 * Dagger factory for SearchPresenter. It holds three providers. get draws the model and view for
 * the constructor, then draws the Application and writes it through the members injector's static
 * setter.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.news.mvp.contract.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter with constructor arguments first, then sets mApplication, so mApplication
 * is still null inside the constructor.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchPresenter_Factory(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each provider is queried once per get call, so a provider that returns new objects gives
    // each presenter its own model and view.
    SearchPresenter instance =
        new SearchPresenter(modelProvider.get(), rootViewProvider.get());
    // The factory goes through the injector's static method because that method can reach the
    // package-private field. This means injectMApplication is the one place that writes
    // mApplication, for both this factory and injectMembers.
    SearchPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers and fetches nothing from them. No model, view or Application
   * exists until get runs.
   */
  public static SearchPresenter_Factory create(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
  }

  /**
   * Builds the presenter without field injection, so mApplication stays unset.
   */
  public static SearchPresenter newSearchPresenter(
      SearchContract.Model model, SearchContract.View rootView) {
    return new SearchPresenter(model, rootView);
  }
}
