/*
 * Injects the Application into an OrdinaryEvaluatePresenter's package-private mApplication field.
 * injectMembers takes the value from the stored provider each time it runs, and the static helper
 * assigns a given value directly, which is how the factory uses it.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdinaryEvaluatePresenter_MembersInjector implements MembersInjector<OrdinaryEvaluatePresenter> {
    private final Provider<Application> mApplicationProvider;

    public OrdinaryEvaluatePresenter_MembersInjector(Provider<Application> mApplicationProvider) {
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<OrdinaryEvaluatePresenter> create(Provider<Application> mApplicationProvider) {
        return new OrdinaryEvaluatePresenter_MembersInjector(mApplicationProvider);
    }

    @Override
    public void injectMembers(OrdinaryEvaluatePresenter instance) {
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMApplication(OrdinaryEvaluatePresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }
}
