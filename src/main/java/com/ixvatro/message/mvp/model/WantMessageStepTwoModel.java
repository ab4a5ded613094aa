/*
 * Loads the two lookup lists for the second step of a wanted message: sorts from "/v1/typeList"
 * and fields from "/v1/domainList/all". Both requests carry a MsgTopForum built with null and no
 * token, and both go through the cache service in CACHE_NET mode.
 */
package com.ixvatro.message.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.message.bean.MsgRequestBody;
import com.ixvatro.message.bean.MsgTopForum;
import com.ixvatro.message.bean.result.MsgFieldResult;
import com.ixvatro.message.bean.result.MsgSortResult;
import com.ixvatro.message.common.MessageApiService;
import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WantMessageStepTwoModel extends BaseModel implements WantMessageStepTwoContract.Model {

    @Inject
    public WantMessageStepTwoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MsgSortResult> loadSortList() {
        Observable<MsgSortResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getMsgSortList(new MsgRequestBody<MsgTopForum>("/v1/typeList", new MsgTopForum(null), null));
        // The key is fixed, so one cached entry serves every sort-list request. The field list
        // uses its own fixed key, "filed_list".
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.CACHE_NET, "sort_list").buildCache(MsgSortResult.class);
    }

    @Override
    public Observable<MsgFieldResult> loadFieldList() {
        Observable<MsgFieldResult> orig = mRepositoryManager
                .obtainRetrofitService(MessageApiService.class)
                .getMsgFieldListAll(new MsgRequestBody<MsgTopForum>("/v1/domainList/all", new MsgTopForum(null), null));
        return mRepositoryManager.obtainCacheService(orig, RxCacheUtil.CACHE_NET, "filed_list").buildCache(MsgFieldResult.class);
    }

}
