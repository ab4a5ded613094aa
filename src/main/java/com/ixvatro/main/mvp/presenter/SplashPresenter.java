/*
 * Splash presenter built from the splash model and view. Application arrives by field injection
 * after construction.
 */
package com.ixvatro.main.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.main.mvp.contract.SplashContract;

import javax.inject.Inject;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    /**
     * Field injection runs after the constructor returns, so mApplication is still null inside it.
     */
    @Inject
    Application mApplication;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void getSplash() {

    }
}
