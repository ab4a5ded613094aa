/*
 * Dagger members injector that fills the mApplication field of a NewsListPresenter. Each call to
 * injectMembers fetches an Application from the provider and passes it to the static
 * injectMApplication, which writes the field.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<Application> mApplicationProvider;

  public NewsListPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsListPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new NewsListPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(NewsListPresenter instance) {
    // The provider is asked anew for each instance injected.
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly from this class, so mApplication must stay reachable from this
   * package.
   */
  public static void injectMApplication(NewsListPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
