/*
 * Fetches one page of an article's comments from the Retrofit comment service and hands the
 * request to the repository manager's cache service in ONLY_NET mode. Callers choose the article
 * and the cursor, while the page size is fixed by this class.
 */
package com.ixvatro.comment.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.comment.bean.CommentListResult;
import com.ixvatro.comment.common.CommentApiService;
import com.ixvatro.comment.mvp.contract.CommentListContract;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {
    /** Comments per page of the list. */
    static final String PAGE_SIZE = "10";

    @Inject
    public CommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CommentListResult> getCommentList(String sysCode, String articleId, String maxId) {
        // Callers pass only sysCode, articleId and the cursor; the size comes from PAGE_SIZE and
        // is sent as the string "10".
        Observable<CommentListResult> observable = mRepositoryManager.obtainRetrofitService(CommentApiService.class)
                .getCommentList(sysCode, articleId, PAGE_SIZE, maxId);
        return mRepositoryManager.obtainCacheService(observable, RxCacheUtil.ONLY_NET, "").buildCache(CommentListResult.class);
    }
}
