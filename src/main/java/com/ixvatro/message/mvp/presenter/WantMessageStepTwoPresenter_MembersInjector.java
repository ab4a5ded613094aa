/*
 * Sets the presenter's Application field, either through injectMembers with the stored provider or
 * through the static injectMApplication that the factory calls right after construction.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WantMessageStepTwoPresenter_MembersInjector
    implements MembersInjector<WantMessageStepTwoPresenter> {
  private final Provider<Application> mApplicationProvider;

  public WantMessageStepTwoPresenter_MembersInjector(
      Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WantMessageStepTwoPresenter> create(
      Provider<Application> mApplicationProvider) {
    return new WantMessageStepTwoPresenter_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WantMessageStepTwoPresenter instance) {
    // Pulls a value from the provider on each injection and passes it to the static setter.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(
      WantMessageStepTwoPresenter instance, Application mApplication) {
    // A direct write to the package-private field, which is possible because this class is in the
    // same package.
    instance.mApplication = mApplication;
  }
}
