/*
 * Drives the detail screen. Each public method shows the loading state, subscribes to the matching
 * model observable composed with RxLifecycleUtils.bindToLifecycle on the view, and on either
 * outcome hides loading before handing the result to a view callback. Errors carry only an int
 * code, which is ignored; the view receives null instead of a result. The model and view come in
 * through the constructor, and the view decides what a null or failed result means. Calls are
 * independent, so overlapping requests each deliver their own callbacks.
 */
package com.ixvatro.detail.mvp.presenter;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.AskDetailResult;
import com.ixvatro.detail.bean.GovDetailResult;
import com.ixvatro.detail.bean.PaperDetailResult;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;

import javax.inject.Inject;

/**
 * 基础presenter
 *
 */

@ActivityScope
public class BaseDetailPresenter extends BasePresenter<BaseDetailContract.Model, BaseDetailContract.View> {

    @Inject
    public BaseDetailPresenter(BaseDetailContract.Model model, BaseDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Used for regular articles. categoryId and sysCode are passed on only because the model
     * builds its cache key from them.
     */
    public void getArticleDetail(String categoryId, String articleId, String sysCode) {
        // Loading is shown before subscribing, and each branch below hides it first, so the
        // indicator is cleared whether the call succeeds or fails.
        mRootView.showLoading();
        mModel.getArticleDetail(categoryId, articleId,sysCode).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<ArticleDetailResult>() {
                    @Override
                    public void onNext(ArticleDetailResult result) {
                        mRootView.hideLoading();
                        // Every emission is forwarded, so if the observable emits more than once
                        // the view handles each result in turn.
                        mRootView.onArticleDetailResult(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(null);
                    }

                });
    }

    /**
     * Same flow for public articles. Their model call fills listTitle and sysCode before the
     * result arrives here, and they share onArticleDetailResult with regular articles.
     */
    public void getPublicArticle(String articleId, String type) {
        mRootView.showLoading();
        mModel.getPublicArticleDetail(articleId,type).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<ArticleDetailResult>() {
                    @Override
                    public void onNext(ArticleDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(null);
                    }

                });
    }

    /**
     * Paper results go to onPaperDetailResult, where the view converts them to ArticleDetailData.
     */
    public void getPaperDetail(String articleId) {
        mRootView.showLoading();
        mModel.getPaperDetail(articleId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<PaperDetailResult>() {
                    @Override
                    public void onNext(PaperDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onPaperDetailResult(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(null);
                    }

                });
    }

    /**
     * Delivered through onRmrbPaperDetailResult, a callback separate from onPaperDetailResult, so
     * a view can tell the two sources apart.
     */
    public void getRmrbPaperDetail(String articleId) {
        mRootView.showLoading();
        mModel.getRmrbPaperDetail(articleId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<PaperDetailResult>() {
                    @Override
                    public void onNext(PaperDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onRmrbPaperDetailResult(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(null);
                    }

                });
    }

    /**
     * Government results arrive at onGovrDetailResult.
     */
    public void getGovDetail(String articleId) {
        mRootView.showLoading();
        mModel.getGovDetail(articleId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<GovDetailResult>() {
                    @Override
                    public void onNext(GovDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onGovrDetailResult(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onArticleDetailResult(null);
                    }

                });
    }

    /**
     * Both outcomes of a question request go to onGetAskDetail, with null on error.
     */
    public void getAskDetail(String articleId) {
        mRootView.showLoading();
        mModel.getAskDetail(articleId).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<AskDetailResult>() {
                    @Override
                    public void onNext(AskDetailResult result) {
                        mRootView.hideLoading();
                        mRootView.onGetAskDetail(result);
                    }

                    @Override
                    public void onError( int code) {
                        mRootView.hideLoading();
                        mRootView.onGetAskDetail(null);
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
