/*
 * Presenter for the user-info editing screen. It only hands the model and view to BasePresenter
 * and receives the Application through field injection.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.usercenter.mvp.contract.EditUserInfoContract;

import javax.inject.Inject;

@ActivityScope
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.Model, EditUserInfoContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public EditUserInfoPresenter(EditUserInfoContract.Model model, EditUserInfoContract.View rootView) {
        super(model, rootView);
    }
}
