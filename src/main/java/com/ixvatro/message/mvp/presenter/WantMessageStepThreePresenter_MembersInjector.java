/*
 * Fills the presenter's injected Application field, either through injectMembers with the stored
 * provider or through the static injectMApplication that the factory calls directly.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WantMessageStepThreePresenter_MembersInjector
    implements MembersInjector<WantMessageStepThreePresenter> {
  private final Provider<Application> mApplicationProvider;

  public WantMessageStepThreePresenter_MembersInjector(
      Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WantMessageStepThreePresenter> create(
      Provider<Application> mApplicationProvider) {
    return new WantMessageStepThreePresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WantMessageStepThreePresenter instance) {
    // Asks the provider for a value on every injection, then delegates to the static setter.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(
      WantMessageStepThreePresenter instance, Application mApplication) {
    // Writes the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mApplication = mApplication;
  }
}
