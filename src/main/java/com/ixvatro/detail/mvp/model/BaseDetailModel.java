/*
 * Fetches the detail payloads for articles, paper pages, government items, questions and public
 * articles, each as an RxJava Observable built in two steps. First comes the DetailApiService call
 * from the repository manager, then a wrapper from obtainCacheService with RxCacheUtil.NET_CACHE
 * and a string key, finished by buildCache with the result class. The presenter subscribes to
 * these observables. The model keeps no per-request state and builds a fresh chain on every call.
 * Each kind of request uses its own key prefix, so two kinds with the same id get different keys.
 */
package com.ixvatro.detail.mvp.model;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.detail.bean.ArticleDetailResult;
import com.ixvatro.detail.bean.AskDetailResult;
import com.ixvatro.detail.bean.GovDetailResult;
import com.ixvatro.detail.bean.PaperDetailResult;
import com.ixvatro.detail.common.DetailApiService;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * 业务 基础模型
 *
 */
@ActivityScope
public class BaseDetailModel extends BaseModel implements BaseDetailContract.Model {
    @Inject
    Application mApplication;

    @Inject
    public BaseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only articleId reaches the API call. categoryId and sysCode are used solely in the cache
     * key, so the same article opened under different categories gets separate cache entries.
     */
    @Override
    public Observable<ArticleDetailResult> getArticleDetail(String categoryId,String articleId,String sysCode) {

        // Each call is wrapped by the cache service under a key made by concatenation with
        // "_" separators, and a null part becomes the text "null". For example, categoryId "12",
        // articleId "345" and sysCode "article" give "detail_12_345_article".
        Observable<ArticleDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getArticleDetail(articleId);
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "detail_" + categoryId + "_" + articleId + "_" + sysCode )
                .buildCache(ArticleDetailResult.class);
        return observable;
    }

    @Override
    public Observable<PaperDetailResult> getPaperDetail(String articleId) {
        // The second argument is a fixed code string sent with every paper request; only articleId
        // varies.
        Observable<PaperDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getPaperDetail(articleId, "code_hljxw");
        // The prefix is joined directly to the id with no separator, so articleId "345" gives
        // "paperdetail345".
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "paperdetail"  + articleId )
                .buildCache(PaperDetailResult.class);
        return observable;
    }

    @Override
    public Observable<GovDetailResult> getGovDetail(String articleId) {
        Observable<GovDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getGovDetail(articleId);
        // Same two-step pattern with the "govdetail" prefix; id "77" yields "govdetail77".
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "govdetail"  + articleId )
                .buildCache(GovDetailResult.class);
        return observable;
    }

    @Override
    public Observable<AskDetailResult> getAskDetail(String articleId) {
        Observable<AskDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getAskDetail(articleId);
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "askdetail"  + articleId )
                .buildCache(AskDetailResult.class);
        return observable;
    }

    @Override
    public Observable<PaperDetailResult> getRmrbPaperDetail(String articleId) {
        Observable<PaperDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getRmrbPaperDetail(articleId);
        // Returns PaperDetailResult like getPaperDetail but uses a different endpoint and the
        // "rmrbdetail" prefix, so the two paper kinds never share a cache entry for the same id.
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "rmrbdetail"  + articleId )
                .buildCache(PaperDetailResult.class);
        return observable;
    }

    @Override
    public Observable<ArticleDetailResult> getPublicArticleDetail(String articleld, String type) {
        // The map step is attached before the cache wrapper, so the cache service receives an
        // observable that already yields adjusted results.
        Observable<ArticleDetailResult> observable = mRepositoryManager.obtainRetrofitService(DetailApiService.class)
                .getPublicArticle(articleld, type).map(new Function<ArticleDetailResult, ArticleDetailResult>() {
                    @Override
                    public ArticleDetailResult apply(ArticleDetailResult result) throws Exception {
                        // A null result or null data passes through unchanged. Otherwise the title
                        // is copied into listTitle and the type into sysCode, which gives these
                        // results the listTitle the detail screen stores in reading history.
                        if (result!=null && result.getData()!=null){
                            result.getData().setListTitle(result.getData().getTitle());
                            result.getData().setArticleId(result.getData().getArticleId());
                            result.getData().setSysCode(result.getData().getType());
                        }

                        return result;
                    }
                });
        // Prefix, id and type are concatenated with no separator: articleld "345" and type
        // "ARTICLE" give "getPublicArticleDetail345ARTICLE".
        observable = mRepositoryManager
                .obtainCacheService(observable, RxCacheUtil.NET_CACHE,
                        "getPublicArticleDetail" + articleld + type )
                .buildCache(ArticleDetailResult.class);
        return observable;
    }
}
