/*
 * Sets the package-private mApplication field of a MessageCollectPresenter. injectMembers calls
 * the provider on each injection, while the static injectMApplication lets the factory assign a
 * value it already holds without going through a provider.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCollectPresenter_MembersInjector implements MembersInjector<MessageCollectPresenter> {
    private final Provider<Application> mApplicationProvider;

    public MessageCollectPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageCollectPresenter> create(Provider<Application> mApplicationProvider) {
        return new MessageCollectPresenter_MembersInjector(mApplicationProvider);
    }

    @Override
    public void injectMembers(MessageCollectPresenter instance) {
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMApplication(MessageCollectPresenter instance, Application mApplication){
        instance.mApplication = mApplication;
    }
}
