/*
 * Runs a nickname change. It shows loading, subscribes to the model's request through
 * RxSchedulers.io_Main() with the subscription bound to the view's lifecycle, and then hands the
 * result or an error to the view.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.usercenter.mvp.contract.ChangeNickNameContract;

import javax.inject.Inject;

@ActivityScope
public class ChangeNickNamePresenter extends BasePresenter<ChangeNickNameContract.Model, ChangeNickNameContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public ChangeNickNamePresenter(ChangeNickNameContract.Model model, ChangeNickNameContract.View rootView) {
        super(model, rootView);
    }

    public void changeNickName(String nickName) {
        // Both callbacks below call hideLoading, so the indicator shown here is cleared on success
        // and on error alike.
        mRootView.showLoading();
        mModel.changeNickName(nickName).compose(RxSchedulers.io_Main())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.hideLoading();
                        mRootView.onChangeNickNameResult(result);
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        // onError receives only a code, and the view is given an empty message
                        // rather than that code.
                        mRootView.showMessage("");
                    }
                });
    }
}
