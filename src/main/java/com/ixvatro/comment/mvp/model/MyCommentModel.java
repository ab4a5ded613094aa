/*
 * Loads a page of the current user's comments, or of the replies to them, depending on the flag.
 * It first asks the router for the user's openId, then calls the comment service with it, and
 * hands the request to the cache service in ONLY_NET mode. It is fragment-scoped.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.common.CommentApiService;
import com.ixvatro.comment.mvp.contract.MyCommentContract;
import com.ixvatro.router.RouterDataManager;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MyCommentModel extends BaseModel implements MyCommentContract.Model {

    @Inject
    public MyCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** The comments of the user the user provider names. */
    @Override
    public Observable<CommentListResult> getMyComments(String flag, String maxId) {
        // The openId comes from a call by name ("getOpenId") through RouterDataManager; a null
        // answer is sent as an empty openId, and a non-null one is cast to String, so an answer of
        // any other type throws ClassCastException.
        Object openId = RouterDataManager.doUserMethod(BaseApplication.getContext(), "getOpenId", null);
        Observable<CommentListResult> observable = mRepositoryManager.obtainRetrofitService(CommentApiService.class)
                .getMyComments(openId == null ? "" : (String) openId, flag, maxId);
        return mRepositoryManager.obtainCacheService(observable, RxCacheUtil.ONLY_NET, "").buildCache(CommentListResult.class);
    }
}
