/*
 * Requests a room's detail from the model and passes either the result or a network error message
 * to the view. The subscription is bound to the view's lifecycle, and both outcomes hide the
 * loading indicator first.
 */
package com.ixvatro.live.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveDetailResult;
import com.ixvatro.live.mvp.contract.LiveRoomContract;

import javax.inject.Inject;

@ActivityScope
public class LiveRoomPresenter extends BasePresenter<LiveRoomContract.Model, LiveRoomContract.View> {

    /**
     * Set by field injection after the constructor returns, so the constructor cannot use it. Here
     * it is read only to get the error string.
     */
    @Inject
    Application mApplication;

    @Inject
    public LiveRoomPresenter(LiveRoomContract.Model model, LiveRoomContract.View rootView) {
        super(model, rootView);
    }

    /** The room's detail; a failed request shows the view's error state. */
    public void getLiveDetail(String articleId) {
        // The call is bound to the view's lifecycle through RxLifecycleUtils before it subscribes.
        mModel.getLiveDetail(articleId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<LiveDetailResult>() {
                    @Override
                    public void onNext(LiveDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onLiveDetailResult(result);
                    }

                    @Override
                    public void onError(int code) {
                        // The error code is ignored, so every failure shows the same network error
                        // message.
                        mRootView.hideLoading();
                        mRootView.showMessage(mApplication.getString(R.string.net_error_message));
                    }
                });
    }
}
