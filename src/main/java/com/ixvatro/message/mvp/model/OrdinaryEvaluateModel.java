/*
 * Sends an evaluation and uploads its images and video. The evaluation is posted with the access
 * token under the "/v1/user/feedback/add" path. The two uploads pass the caller's text parts and
 * multipart body straight to the Retrofit service, and no token is added here. All three calls go
 * through the repository manager's cache service in ONLY_NET mode, and buildCache types each one
 * to its result class.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.message.bean.MsgOrdinaryEvaluateAll;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgUploadImagesResult;
import com.ixvatro.message.common.MessageApiService;
import com.ixvatro.message.mvp.contract.OrdinaryEvaluateContract;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class OrdinaryEvaluateModel extends BaseModel implements OrdinaryEvaluateContract.Model {

    @Inject
    public OrdinaryEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseMsgResult> getMsgOrdinaryEvaluate(MsgOrdinaryEvaluateAll params) {
        // The "" prefix converts doUserMethod's result to a String; a null result becomes "null".
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);
        // The whole MsgOrdinaryEvaluateAll is the payload; this method adds only the path and
        // token around it.
        MsgRequestBody<MsgOrdinaryEvaluateAll> body = new MsgRequestBody<>("/v1/user/feedback/add", params, token);

        Observable<BaseMsgResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getMsgOrdinaryEvaluate(body);
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.ONLY_NET, "").buildCache(BaseMsgResult.class);
    }

    @Override
    public Observable<MsgUploadImagesResult> wantedMessageUploadImages(Map<String, RequestBody> maps, MultipartBody multipartBody) {
        // Both upload methods match those in WantMessageStepThreeModel line for line: same service
        // calls, same ONLY_NET mode, same result type.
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

}
