/*
 * Turns a channel page request into a cached, unwrapped news result. The three public calls share
 * load, which sends the page size and page number for the channel id and passes the Retrofit
 * observable through the repository's cache service. It then keeps only the response's data and
 * applies RxSchedulers.io_Main.
 */
package com.ixvatro.news.mvp.model;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.news.bean.newback.NewResultBack;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.common.NewsApiService;
import com.ixvatro.news.mvp.contract.InformationContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * 资讯Model: the keyword is a channel id; each page is that channel's news list with its
 * sub-channels (cached under "information" + keyword + "_" + page, by actionType).
 */
@FragmentScope
public class InformationModel extends BaseModel implements InformationContract.Model {
    /**
     * Sent as the text "10", so every page asks for ten items.
     */
    private static final String PAGE_SIZE = "10";

    @Inject
    public InformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The index, news-list and category-list calls differ only in name. For the same keyword and
     * page, they return the same request and use the same cache entry.
     */
    @Override
    public Observable<NewsResult> getInformationIndex(int actionType, String keyword, int pageNum, String siteCode) {
        return load(actionType, keyword, pageNum);
    }

    @Override
    public Observable<NewsResult> getInformationNewsList(int actionType, String keyword, int pageNum, String siteCode) {
        return load(actionType, keyword, pageNum);
    }

    @Override
    public Observable<NewsResult> getInformationCategoryList(int actionType, String keyword, int pageNum, String siteCode) {
        return load(actionType, keyword, pageNum);
    }

    private Observable<NewsResult> load(int actionType, String keyword, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("_pageSize", PAGE_SIZE);
        params.put("page", pageNum);
        Observable<NewResultBack> result = mRepositoryManager.obtainRetrofitService(NewsApiService.class).getNewsList(keyword, params);
        // Example: keyword "12" and page 2 give the key "information12_2", so each channel page
        // has its own entry. actionType goes to obtainCacheService unchanged. If getData returns
        // null, RxJava 2 ends the stream with a NullPointerException.
        return mRepositoryManager.obtainCacheService(result, actionType, "information" + keyword + "_" + pageNum)
                .buildCache(NewResultBack.class)
                .map(NewResultBack::getData)
                .compose(RxSchedulers.<NewsResult>io_Main());
    }
}
