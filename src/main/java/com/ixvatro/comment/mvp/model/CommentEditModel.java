/*
 * Posts a new comment through the Retrofit comment service and hands the request to the repository
 * manager's cache service in ONLY_NET mode, returning that service's stream to the presenter. It
 * is activity-scoped and keeps no state of its own.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.comment.bean.CommentSubmitData;
import com.ixvatro.comment.common.CommentApiService;
import com.ixvatro.comment.mvp.contract.CommentEditContract;
import com.ixvatro.commonbusiness.bean.BaseResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentEditModel extends BaseModel implements CommentEditContract.Model {

    @Inject
    public CommentEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult> submitComment(CommentSubmitData data) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(CommentApiService.class)
                .submitComment(data);
        // The request is wrapped with mode RxCacheUtil.ONLY_NET and an empty key, and buildCache
        // is told BaseResult is the type of the emitted answer.
        return mRepositoryManager.obtainCacheService(observable, RxCacheUtil.ONLY_NET, "").buildCache(BaseResult.class);
    }
}
