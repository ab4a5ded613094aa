/*
 * Fills the injected Application field of an existing CollectNewsPresenter. injectMembers reads
 * the provider on each call. The static injectMApplication lets the factory set the field without
 * an injector instance.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectNewsPresenter_MembersInjector implements MembersInjector<CollectNewsPresenter> {
  private final Provider<Application> mApplicationProvider;

  public CollectNewsPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectNewsPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new CollectNewsPresenter_MembersInjector(mApplicationProvider);
  }
  
  @Override
  public void injectMembers(CollectNewsPresenter instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(CollectNewsPresenter instance, Application mApplication) {
    // The field can be written directly because it is package-private and this class is in the
    // presenter's package.
    instance.mApplication = mApplication;
  }
}
