/*
 * Declares the last step of sending a wanted message: uploading images and video, asking for an
 * SMS verification code for a mobile number, and submitting the message. The verification request
 * yields only a BaseMsgResult, and its view callbacks carry no data. The submit result reaches the
 * view whole, as a SubmitMessageResult.
 */
package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.bean.result.SubmitMessageResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WantMessageStepThreeContract {

    interface View extends IView {
        void onWantedMessageUploadImagesResult(MsgUploadImagesResult result);

        void onWantedMessageUploadVideoResult(MsgUploadImagesResult result);

        // 1. 发送验证短信的结果
        void onSendVerifyCodeSuccess();

        void onSendVerifyCodeFail();

        // 2. 提交留言和验证码的结果
        void onSubmitMessageResult(SubmitMessageResult data);
    }

    /**
     * submitMessage takes uploadFiles, the JSON list of the uploaded media records.
     */
    interface Model extends IModel {
        /**
         * Images and video use the same shape of call, named text parts plus a multipart body of
         * files, and both answer with MsgUploadImagesResult.
         */
        Observable<MsgUploadImagesResult> wantedMessageUploadImages(Map<String,RequestBody> maps, MultipartBody multipartBody);
        Observable<MsgUploadImagesResult> wantedMessageUploadVideo(Map<String,RequestBody> maps, MultipartBody multipartBody);
        // 1. 发送验证短信的结果
        Observable<BaseMsgResult> verifyCode(String mobile);
        // 2. 提交留言和验证码的结果
        Observable<SubmitMessageResult> submitMessage(Message parcel, String uploadFiles);
    }
}
