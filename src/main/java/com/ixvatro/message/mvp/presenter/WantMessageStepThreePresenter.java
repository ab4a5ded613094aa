/*
 * Runs the third step of filling in a message. It passes image uploads, video uploads,
 * verification-code requests and the final submission to the model, and sends each outcome back to
 * the view. Every request follows one path: the model returns an observable, RxLifecycleUtils ties
 * it to the view's lifecycle, and an RxObserver turns onNext and onError into view calls. The
 * presenter keeps no state between requests; all it shares across them is the inherited mModel and
 * mRootView.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.bean.result.SubmitMessageResult;
import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.message.utils.MsgResultUtils;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 填写信息第三步
 *
 */
@ActivityScope
public class WantMessageStepThreePresenter extends BasePresenter<WantMessageStepThreeContract.Model, WantMessageStepThreeContract.View> {

    /**
     * Set by field injection after the constructor has run, so it is still null while the
     * constructor executes.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the contract's model and view, and the superclass keeps them as the mModel
     * and mRootView that every request below uses.
     */
    @Inject
    public WantMessageStepThreePresenter(WantMessageStepThreeContract.Model model, WantMessageStepThreeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 上传图片
     */
    public void wantedMessageUploadImages(Map<String, RequestBody> mStringRequestBodyMap,MultipartBody multipartBody) {
        // The lifecycle binding is applied before subscribe so that the request's callbacks are
        // tied to the view's lifecycle.
        mModel.wantedMessageUploadImages(mStringRequestBodyMap,multipartBody)
                .compose(RxLifecycleUtils.<MsgUploadImagesResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgUploadImagesResult>() {
                    @Override
                    public void onNext(MsgUploadImagesResult msgUploadImagesResult) {
                        mRootView.hideLoading();
                        // A response that arrives but is not OK only clears the loading indicator;
                        // the view gets no callback and no message.
                        if (MsgResultUtils.isResultOK(msgUploadImagesResult)) {
                            mRootView.onWantedMessageUploadImagesResult(msgUploadImagesResult);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        mRootView.hideLoading();
                        // The numeric error code is ignored here; the user sees only this fixed
                        // retry prompt.
                        mRootView.showMessage("上传图片失败，请重试");
                    }
                });
    }

    /**
     * 上传视频
     */
    public void wantedMessageUploadVideo(Map<String, RequestBody> mStringRequestBodyMap, MultipartBody multipartBody) {
        // Same flow as the image upload, and it even reuses the MsgUploadImagesResult type, but
        // success goes to the video callback.
        mModel.wantedMessageUploadVideo(mStringRequestBodyMap,multipartBody)
                .compose(RxLifecycleUtils.<MsgUploadImagesResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgUploadImagesResult>() {
                    @Override
                    public void onNext(MsgUploadImagesResult msgUploadImagesResult) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(msgUploadImagesResult)) {
                            mRootView.onWantedMessageUploadVideoResult(msgUploadImagesResult);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        mRootView.hideLoading();
                        mRootView.showMessage("上传视频失败，请重试");
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void verifyCode(String contactPhone) {
        mModel.verifyCode(contactPhone)
                .compose(RxLifecycleUtils.<BaseMsgResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<BaseMsgResult>() {
                    @Override
                    public void onNext(BaseMsgResult baseMsgResult) {
                        mRootView.hideLoading();
                        // The checks run in this order: success, code already sent, number already
                        // registered, send limit reached. Only the first one that matches acts.
                        if (MsgResultUtils.isResultOK(baseMsgResult)) {
                            // The toasts use BaseApplication's context, not the view, so they do
                            // not depend on the view being attached.
                            ToastUtils.showShort(BaseApplication.getContext(), "发送验证码成功");
                            mRootView.onSendVerifyCodeSuccess();
                        } else if (MsgResultUtils.msgVerifyCodeHasSend(baseMsgResult)) {
                            ToastUtils.showShort(BaseApplication.getContext(), "验证码已发送过");
                        } else if (MsgResultUtils.msgVerifyCodeHasRegister(baseMsgResult)) {
                            ToastUtils.showShort(BaseApplication.getContext(), "该手机号已经注册");
                        } else if (MsgResultUtils.msgVerifyCodeTimeReached(baseMsgResult)) {
                            ToastUtils.showShort(BaseApplication.getContext(), "验证码发送已达规定次数");
                        } else if (!MsgResultUtils.otherErrorCode(baseMsgResult)) {
                            mRootView.onSendVerifyCodeFail();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Transport errors show the raw code as text; for example, an errorCode of
                        // 500 displays "500".
                        mRootView.onSendVerifyCodeFail();
                        mRootView.showMessage(errorCode+"");
                    }
                });
    }

    /**
     * 提交信息
     */
    public void submitMessage(Message messageBean,String uploadFiles) {
        // Only OK results reach onSubmitMessageResult.
        mModel.submitMessage(messageBean,uploadFiles)
                .compose(RxLifecycleUtils.<SubmitMessageResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<SubmitMessageResult>() {
                    // Loading is hidden before the OK check, so the indicator clears for both OK
                    // and non-OK responses.
                    @Override
                    public void onNext(SubmitMessageResult submitMessageResult) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(submitMessageResult)) {
                            mRootView.onSubmitMessageResult(submitMessageResult);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        mRootView.hideLoading();
                        // As with the uploads, the code is dropped and a fixed retry prompt is
                        // shown.
                        mRootView.showMessage("提交失败，请重试");
                    }
                });
    }

}
