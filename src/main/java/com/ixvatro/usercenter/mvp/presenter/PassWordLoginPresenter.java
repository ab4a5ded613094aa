/*
 * Logs in with a name and password. It shows loading and subscribes to the model's login
 * Observable, bound to the view's lifecycle. On code 200 it saves the name and password in the
 * encrypted store before passing the result to the view. Any error stores empty strings for both.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.mvp.contract.PassWordLoginContract;

import javax.inject.Inject;

@ActivityScope
public class PassWordLoginPresenter extends BasePresenter<PassWordLoginContract.Model, PassWordLoginContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public PassWordLoginPresenter(PassWordLoginContract.Model model, PassWordLoginContract.View rootView) {
        super(model, rootView);
    }


    public void login(String name,String pass) {
        mRootView.showLoading();
        // No scheduler is applied here, so the callbacks arrive on whatever thread the model's
        // Observable uses.
        mModel.login(name,pass).
                compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new RxObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult data) {
                // A non-200 result is still passed to the view, but the stored values are left as
                // they were.
                if (data.getCode() == 200) {
                    SingleMMKV.INSTANCE.getMmkvEncrypted().encode("user",name);
                    SingleMMKV.INSTANCE.getMmkvEncrypted().encode("pwd",pass);
                }
                mRootView.hideLoading();
                mRootView.onLoginResult(data);
            }

            @Override
            public void onError(int code) {
                // This writes empty strings rather than removing the keys.
                SingleMMKV.INSTANCE.getMmkvEncrypted().encode("user","");
                SingleMMKV.INSTANCE.getMmkvEncrypted().encode("pwd","");
                mRootView.hideLoading();
                // Only an error code reaches onError, and the view is shown an empty message.
                mRootView.showMessage("");
            }
        });
    }
}
