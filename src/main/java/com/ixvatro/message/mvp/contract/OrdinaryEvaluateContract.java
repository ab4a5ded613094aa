/*
 * Declares the view callbacks and model calls for submitting an evaluation with attached media.
 * Each Model method returns an Observable whose result type matches one View callback. The
 * evaluation submit pairs with onGetOrdinaryEvaluateResult. The image and video uploads each take
 * named text parts plus a multipart body, and each pairs with its own upload callback.
 */
package com.ixvatro.message.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.message.bean.MsgOrdinaryEvaluateAll;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrdinaryEvaluateContract {
    public interface View extends IView {
        // 提交的结果
        void onGetOrdinaryEvaluateResult(BaseMsgResult result);
        // 提交新建的图片信息
        void onWantedMessageUploadImagesResult(MsgUploadImagesResult result);
        // 提交新建的音视频信息
        void onWantedMessageUploadVideoResult(MsgUploadImagesResult result);
    }

    public interface Model extends IModel {
        Observable<BaseMsgResult> getMsgOrdinaryEvaluate(MsgOrdinaryEvaluateAll params);
        Observable<MsgUploadImagesResult> wantedMessageUploadImages(Map<String,RequestBody> maps, MultipartBody multipartBody);
        Observable<MsgUploadImagesResult> wantedMessageUploadVideo(Map<String,RequestBody> maps, MultipartBody multipartBody);
    }
}
