/*
 * Runs the evaluate screen: it submits an evaluation and uploads image or video attachments, each
 * as a model observable bound to the view's lifecycle. Every reply and error hides loading first.
 * The submission passes the raw result to the view, while uploads pass on only results that
 * satisfy MsgResultUtils.isResultOK. A non-OK upload reply produces neither a callback nor a
 * message.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgOrdinaryEvaluateAll;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.message.utils.MsgResultUtils;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class OrdinaryEvaluatePresenter extends BasePresenter<OrdinaryEvaluateContract.Model, OrdinaryEvaluateContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public OrdinaryEvaluatePresenter(OrdinaryEvaluateContract.Model model, OrdinaryEvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view receives the result whatever its status, so checking for success is up to the view.
     * Only network errors show the resource string, which needs mApplication to be set.
     */
    public void getMsgOrdinaryEvaluate(MsgOrdinaryEvaluateAll evaluateAll) {
        mModel.getMsgOrdinaryEvaluate(evaluateAll)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseMsgResult>() {
                    @Override
                    public void onNext(BaseMsgResult result) {
                        mRootView.hideLoading();
                        mRootView.onGetOrdinaryEvaluateResult(result);
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mApplication.getResources().getString(R.string.net_error_message));
                    }
                });
    }


    /***
     * 点评上传图片
     */
    public void wantedMessageUploadImages(Map<String, RequestBody> params, MultipartBody file) {
        // params and file go to the model unchanged. Only an OK result reaches
        // onWantedMessageUploadImagesResult; for a non-OK reply the loading indicator is hidden
        // and nothing else happens.
        mModel.wantedMessageUploadImages(params, file)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgUploadImagesResult>() {
                    @Override
                    public void onNext(MsgUploadImagesResult result) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(result)) {
                            mRootView.onWantedMessageUploadImagesResult(result);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage("上传图片失败，请重试");
                    }
                });
    }

    /***
     * 点评上传视频
     */
    public void wantedMessageUploadVideo(Map<String, RequestBody> params, MultipartBody file) {
        // Follows the same flow as the image upload, with its own callback and error text. The two
        // uploads are separate subscriptions, and nothing here stops them from running at the same
        // time.
        mModel.wantedMessageUploadVideo(params, file)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgUploadImagesResult>() {
                    @Override
                    public void onNext(MsgUploadImagesResult result) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(result)) {
                            mRootView.onWantedMessageUploadVideoResult(result);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage("上传视频失败，请重试");
                    }
                });
    }


}
