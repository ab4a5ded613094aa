/*
 * Builds the network calls for the user's collected messages: removing one collection by tid and
 * fetching a filtered message list. Both methods read the access token through RouterDataManager
 * and wrap the path and fields in a MsgRequestBody. They send it through the Retrofit
 * MessageApiService obtained from the repository manager. The result is composed with
 * RxSchedulers.io_Main() rather than routed through the cache service.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.message.bean.MsgMessageBoardFilter;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.result.MsgMessageListResult;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.common.MessageApiService;
import com.ixvatro.message.mvp.contract.MessageCollectContract;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MessageCollectModel extends BaseModel implements MessageCollectContract.Model {

    @Inject
    public MessageCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseMsgResult> deleteCollection(int id) {
        // Prefixing "" turns whatever doUserMethod returns into a String, so a null return is sent
        // as the text "null".
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(),
                "getAccessToken", null);
        MsgRequestBody body = new MsgRequestBody.Builder("/v1/user/delFav", token)
                .put("tid", id)
                .build();
        return mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .deleteMessageCollection(body)
                .compose(RxSchedulers.io_Main());
    }

    @Override
    public Observable<MsgMessageListResult> getCollectionList(MsgMessageBoardFilter filter, String listType, int type, int state, int fromTrash) {
        String token = "" + RouterDataManager.doUserMethod(BaseApplication.getContext(),
                "getAccessToken", null);
        // All five arguments travel as named fields of one body posted under the
        // "/v1/threads/list" path. Nothing here checks them or gives them defaults.
        MsgRequestBody body = new MsgRequestBody.Builder("/v1/threads/list", token)
                .put("filter", filter)
                .put("listType", listType)
                .put("type", type)
                .put("state", state)
                .put("fromTrash", fromTrash)
                .build();
        return mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getMessageList(body)
                .compose(RxSchedulers.io_Main());
    }
}
