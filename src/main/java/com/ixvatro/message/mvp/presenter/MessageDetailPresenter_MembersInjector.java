/*
 * Assigns the Application to a MessageDetailPresenter's package-private field. The instance method
 * pulls a value from its provider, and the static method takes the value directly so the factory
 * can reuse the one it already fetched.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailPresenter_MembersInjector implements MembersInjector<MessageDetailPresenter> {
    private final Provider<Application> mApplicationProvider;

    public MessageDetailPresenter_MembersInjector(Provider<Application> mApplicationProvider) {
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageDetailPresenter> create(Provider<Application> mApplicationProvider) {
        return new MessageDetailPresenter_MembersInjector(mApplicationProvider);
    }

    @Override
    public void injectMembers(MessageDetailPresenter instance) {
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMApplication(MessageDetailPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
