/*
 * Carries out the final step of sending a wanted message: media uploads, an SMS verification code
 * request and the message submit. The uploads hand the caller's parts straight to the Retrofit
 * service. verifyCode and submitMessage wrap a payload with the access token in a MsgRequestBody.
 * Every call goes through the repository manager's cache service in ONLY_NET mode. submitMessage
 * takes the upload records as one string, so the uploads come before the submit.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.message.bean.Message;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.MsgVerifyCode;
import com.ixvatro.message.bean.SubmitMessage;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.bean.result.MsgVerifyCodeResult;
import com.ixvatro.message.bean.result.SubmitMessageResult;
import com.ixvatro.message.common.MessageApiService;
import com.ixvatro.message.mvp.contract.WantMessageStepThreeContract;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WantMessageStepThreeModel extends BaseModel implements WantMessageStepThreeContract.Model {

    @Inject
    public WantMessageStepThreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MsgUploadImagesResult> wantedMessageUploadImages(Map<String, RequestBody> maps, MultipartBody multipartBody) {
        // Text fields go in maps and files go in multipartBody. Neither is changed here, and no
        // token is attached.
        Observable<MsgUploadImagesResult> orig = mRepositoryManager.
                obtainRetrofitService(MessageApiService.class)
                .msgUploadImages(maps,multipartBody);
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.ONLY_NET, "").buildCache(MsgUploadImagesResult.class);
    }

    @Override
    public Observable<MsgUploadImagesResult> wantedMessageUploadVideo(Map<String, RequestBody> maps, MultipartBody multipartBody) {
        Observable<MsgUploadImagesResult> orig = mRepositoryManager.
                obtainRetrofitService(MessageApiService.class)
                .msgUploadVideo(maps,multipartBody);
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.ONLY_NET, "").buildCache(MsgUploadImagesResult.class);
    }
    @Override
    public Observable<BaseMsgResult> verifyCode(String mobile) {
        // Concatenating with "" turns the returned token into a String, so a null token reads as
        // "null".
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);
        // The payload holds only the mobile number, and it is not checked here.
        MsgVerifyCode verifyCode = new MsgVerifyCode(mobile);
        MsgRequestBody<MsgVerifyCode> body = new MsgRequestBody<>("/v1/threads/verifyCode", verifyCode, token);
        // The service answers with MsgVerifyCodeResult, but buildCache is given
        // BaseMsgResult.class, so callers receive the result typed as BaseMsgResult, as the
        // contract declares.
        Observable<MsgVerifyCodeResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getVerifyCodeForRegister(body);
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.ONLY_NET, "").buildCache(BaseMsgResult.class);
    }

    /**
     * uploadFiles is the JSON list of the uploaded media records. SubmitMessage pairs it with the
     * message and posts it to addThread.
     */
    @Override
    public Observable<SubmitMessageResult> submitMessage(Message parcel, String uploadFiles) {
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);
        SubmitMessage submitMessage = new SubmitMessage(parcel, uploadFiles);
        MsgRequestBody<SubmitMessage> body = new MsgRequestBody<>("/v1/threads/addThread", submitMessage, token);
        Observable<SubmitMessageResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .submitMessage(body);
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.ONLY_NET, "").buildCache(SubmitMessageResult.class);
    }


}
