/*
 * Dagger factory that builds a MessageCollectPresenter. get() takes a model and a view from their
 * providers, runs the constructor, and then sets the injected Application field through the
 * members injector before returning. Each get() call builds a new presenter and calls all three
 * providers once.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.message.mvp.contract.MessageCollectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCollectPresenter_Factory implements Factory<MessageCollectPresenter> {
    /**
     * These providers are kept rather than resolved up front, so the model, view and Application
     * are fetched only when get() runs.
     */
    private final Provider<MessageCollectContract.Model> modelProvider;

    private final Provider<MessageCollectContract.View> rootViewProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageCollectPresenter_Factory(Provider<MessageCollectContract.Model> modelProvider, Provider<MessageCollectContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageCollectPresenter get() {
        // Construction has to come first because the Application field can only be set on an
        // existing instance. A presenter returned by get() therefore always has mApplication
        // assigned.
        MessageCollectPresenter messageCollectPresenter = new MessageCollectPresenter(modelProvider.get(), rootViewProvider.get());
        MessageCollectPresenter_MembersInjector.injectMApplication(messageCollectPresenter, mApplicationProvider.get());
        return messageCollectPresenter;
    }

    public static MessageCollectPresenter_Factory create(Provider<MessageCollectContract.Model> modelProvider,
                                                         Provider<MessageCollectContract.View> rootViewProvider,
                                                         Provider<Application> mApplicationProvider) {
        return new MessageCollectPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
    }

    /**
     * Builds a presenter from constructor arguments only, so its mApplication stays null until
     * injectMApplication is called on it.
     */
    public static MessageCollectPresenter newMessageCollectPresenter(MessageCollectContract.Model model, MessageCollectContract.View rootView) {
        return new MessageCollectPresenter(model, rootView);
    }
}
