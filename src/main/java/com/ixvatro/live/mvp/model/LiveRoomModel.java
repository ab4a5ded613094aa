/*
 * Fetches a live room's detail by article id through the LiveApiService that the repository
 * manager supplies, then passes the request through the repository manager's cache service.
 */
package com.ixvatro.live.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.live.bean.LiveDetailResult;
import com.ixvatro.live.common.LiveApiService;
import com.ixvatro.live.mvp.contract.LiveRoomContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LiveRoomModel extends BaseModel implements LiveRoomContract.Model {

    @Inject
    public LiveRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LiveDetailResult> getLiveDetail(String articleId) {
        Observable<LiveDetailResult> observable = mRepositoryManager.obtainRetrofitService(LiveApiService.class)
                .getLiveDetail(articleId);
        // The request goes to the cache service with RxCacheUtil.ONLY_NET and an empty key, and
        // buildCache types its result as LiveDetailResult.
        return mRepositoryManager.obtainCacheService(observable, RxCacheUtil.ONLY_NET, "").buildCache(LiveDetailResult.class);
    }
}
