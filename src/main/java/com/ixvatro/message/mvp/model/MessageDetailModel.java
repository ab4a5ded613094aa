/*
 * Serves the message-detail screen: it loads one page of a message's content and adds or removes
 * the message from the user's collection. Every method fetches the access token through
 * RouterDataManager and posts a MsgRequestBody through the Retrofit MessageApiService. The detail
 * load goes through the repository manager's cache service under a per-message, per-page key. The
 * two collection calls skip the cache and are composed with RxSchedulers.io_Main().
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.message.bean.MsgDetailOrdinary;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgMessageDetailResult;
import com.ixvatro.message.common.MessageApiService;
import com.ixvatro.message.mvp.contract.MessageDetailContract;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageDetailModel extends BaseModel implements MessageDetailContract.Model {

    @Inject
    public MessageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MsgMessageDetailResult> getMsgOrdinaryDetail(Integer msgId, Integer currentPage) {
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);

        // The detail request uses the MsgRequestBody constructor with a MsgDetailOrdinary payload
        // holding msgId and currentPage, not the builder used by the collection calls.
        Observable<MsgMessageDetailResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getMsgDetailOrdinary(new MsgRequestBody<>("/v1/threads/content", new MsgDetailOrdinary(msgId,currentPage), token));
        // The cache key uses msgId and currentPage. For example, msgId 42 on page 2 gives
        // "msg_detail_42_2". This call uses NET_CACHE, where the other calls here use ONLY_NET or
        // CACHE_NET.
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.NET_CACHE, "msg_detail_"+msgId+"_"+currentPage).buildCache(MsgMessageDetailResult.class);
    }

    @Override
    public Observable<BaseMsgResult> addCollection(int id) {
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);
        // addCollection and delCollection send the same one-field body, tid, and differ only in
        // path and in the API method called.
        MsgRequestBody body = new MsgRequestBody.Builder("/v1/user/addFav",token)
                .put("tid",id)
                .build();
        return mRepositoryManager.
                obtainRetrofitService(MessageApiService.class)
                .addMessageCollection(body)
                .compose(RxSchedulers.io_Main());
    }
    @Override
    public Observable<BaseMsgResult> delCollection(int id) {
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(), "getAccessToken", null);
        // This request matches deleteCollection in MessageCollectModel: same path, same tid field,
        // same API method.
        MsgRequestBody body = new MsgRequestBody.Builder("/v1/user/delFav",token)
                .put("tid",id)
                .build();
        return mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .deleteMessageCollection(body)
                .compose(RxSchedulers.io_Main());
    }

}
