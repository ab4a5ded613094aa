/*
 * Dagger factory for MessageDetailPresenter. The constructor receives the model and view, and the
 * Application is then assigned through MessageDetailPresenter_MembersInjector, so the presenter
 * returned by get() has all three dependencies. Every call to get() creates a separate instance.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.message.mvp.contract.MessageDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
    /**
     * The providers are resolved only inside get(), not when the factory is built, so creating the
     * factory fetches nothing.
     */
    private final Provider<MessageDetailContract.Model> modelProvider;

    private final Provider<MessageDetailContract.View> rootViewProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageDetailPresenter_Factory(Provider<MessageDetailContract.Model> modelProvider, Provider<MessageDetailContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageDetailPresenter get() {
        MessageDetailPresenter messageDetailPresenter = new MessageDetailPresenter(modelProvider.get(), rootViewProvider.get());
        // This step has to run after construction; without it, onError handlers that read string
        // resources from mApplication would find it null.
        MessageDetailPresenter_MembersInjector.injectMApplication(messageDetailPresenter, mApplicationProvider.get());
        return messageDetailPresenter;
    }

    public static MessageDetailPresenter_Factory create(Provider<MessageDetailContract.Model> modelProvider,
                                                        Provider<MessageDetailContract.View> rootViewProvider,
                                                        Provider<Application> mApplicationProvider) {
        return new MessageDetailPresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so callers that use this path must set mApplication themselves before
     * any error callback reads resources.
     */
    public static MessageDetailPresenter newMessageDetailPresenter(MessageDetailContract.Model model, MessageDetailContract.View rootView) {
        return new MessageDetailPresenter(model, rootView);
    }
}
