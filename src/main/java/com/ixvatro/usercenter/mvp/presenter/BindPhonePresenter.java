/*
 * Presenter for the phone-binding screen. It only wires the model and view into BasePresenter and
 * receives the Application through field injection; it starts no requests.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.usercenter.mvp.contract.BindPhoneContract;

import javax.inject.Inject;

@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Model, BindPhoneContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public BindPhonePresenter(BindPhoneContract.Model model, BindPhoneContract.View rootView) {
        super(model, rootView);
    }
}
