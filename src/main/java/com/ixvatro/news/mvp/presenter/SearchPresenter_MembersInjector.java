/*
 * Dagger members injector for SearchPresenter. injectMembers gets an Application from the stored
 * provider and hands it to injectMApplication, which sets the presenter's mApplication field. The
 * static create builds an injector around the given provider.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<Application> mApplicationProvider;

  public SearchPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new SearchPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // One provider lookup per injected presenter.
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write, so mApplication must not be private.
   */
  public static void injectMApplication(SearchPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
