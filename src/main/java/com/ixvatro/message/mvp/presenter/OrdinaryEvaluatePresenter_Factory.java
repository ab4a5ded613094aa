/*
 * Dagger factory for OrdinaryEvaluatePresenter. get() pulls the model and view to call the
 * constructor, then pulls the Application and injects it as a field, so the returned presenter is
 * ready to read string resources in its error handlers. A new presenter comes back from each get()
 * call.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdinaryEvaluatePresenter_Factory implements Factory<OrdinaryEvaluatePresenter> {
    /**
     * The three providers are stored unresolved, and each is called once for every presenter
     * built.
     */
    private final Provider<OrdinaryEvaluateContract.Model> modelProvider;

    private final Provider<OrdinaryEvaluateContract.View> rootViewProvider;

    private final Provider<Application> mApplicationProvider;

    public OrdinaryEvaluatePresenter_Factory(Provider<OrdinaryEvaluateContract.Model> modelProvider, Provider<OrdinaryEvaluateContract.View> rootViewProvider, Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public OrdinaryEvaluatePresenter get() {
        OrdinaryEvaluatePresenter ordinaryEvaluatePresenter = new OrdinaryEvaluatePresenter(modelProvider.get(), rootViewProvider.get());
        // Field injection follows construction because mApplication is a plain field, not a
        // constructor parameter, so it can only be set on the finished object.
        OrdinaryEvaluatePresenter_MembersInjector.injectMApplication(ordinaryEvaluatePresenter, mApplicationProvider.get());
        return ordinaryEvaluatePresenter;
    }

    public static OrdinaryEvaluatePresenter_Factory create(Provider<OrdinaryEvaluateContract.Model> modelProvider,
                                                           Provider<OrdinaryEvaluateContract.View> rootViewProvider,
                                                           Provider<Application> mApplicationProvider) {
        return new OrdinaryEvaluatePresenter_Factory(modelProvider, rootViewProvider, mApplicationProvider);
    }

    /**
     * Builds a presenter from constructor arguments alone, leaving mApplication null; the error
     * handlers that read resources would fail until the field is set.
     */
    public static OrdinaryEvaluatePresenter newOrdinaryEvaluatePresenter(OrdinaryEvaluateContract.Model model, OrdinaryEvaluateContract.View rootView) {
        return new OrdinaryEvaluatePresenter(model, rootView);
    }
}
