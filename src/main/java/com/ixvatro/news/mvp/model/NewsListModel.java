/*
 * Builds the Observables that feed the news list screens from NewsApiService. A plain channel list
 * is requested directly by page and page size. The home first list is requested the same way, but
 * on page 1 it is zipped with the home banner and home service requests and reassembled into one
 * page with banner and service rows on top. The home result is then wrapped by the repository
 * cache service under a key made from channel and page, built for NewResultBack.
 */
package com.ixvatro.news.mvp.model;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.news.bean.newback.NewResultBack;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsApiService;
import com.ixvatro.news.mvp.contract.NewsListContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per fragment scope; the repository manager held by BaseModel supplies both the
 * Retrofit service and the cache wrapper.
 */
@FragmentScope
public class NewsListModel extends BaseModel implements NewsListContract.Model {
    @Inject
    public NewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewResultBack> getNewsListData(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode, String cid) {
        // pageSize is sent under "_pageSize" and pageNum under "page"; this list goes through no
        // cache layer.
        Map<String, Object> params = new HashMap<>();
        params.put("_pageSize", pageSize);
        params.put("page", pageNum);

        // The identity map passes each response through unchanged.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getNewsList(channelId, params)
                .map(new Function<NewResultBack, NewResultBack>() {
                    @Override
                    public NewResultBack apply(NewResultBack newsItems) throws Exception {
                        return newsItems;
                    }
                });
    }

    @Override
    public Observable<NewResultBack> getHomeFirstNewsListData(int cacheMode, String channelId, int pageNum, String pageSize, String siteCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("_pageSize", pageSize);
        params.put("page", pageNum);
        // Same request shape as getNewsListData but a different endpoint; the identity map again
        // passes the response through unchanged.
        Observable<NewResultBack> result = mRepositoryManager.obtainRetrofitService(NewsApiService.class).getFirstNewsList(channelId, params)
                .map(new Function<NewResultBack, NewResultBack>() {
                    @Override
                    public NewResultBack apply(NewResultBack newsItems) throws Exception {
                        return newsItems;
                    }
                });
        // Observable.zip waits for one emission from each of banner, first page and service, and
        // errors if any of them errors, so page 1 is only delivered when all three requests
        // succeed.
        if (pageNum == 1) {
            //如果是首页第一页，则对首页banner、首页服务和首页第一页内容重新组装
            result = Observable.zip(mRepositoryManager.obtainRetrofitService(NewsApiService.class).getHomeBanner(), result, mRepositoryManager.obtainRetrofitService(NewsApiService.class).getHomeServiceData(), new Function3<NewResultBack, NewResultBack, NewResultBack, NewResultBack>() {
                        @Override
                        public NewResultBack apply(NewResultBack banner, NewResultBack firstPage, NewResultBack serviceResult) throws Exception {
                            // Reassembly happens only when the service request has at least one
                            // result; otherwise the first page is returned as it came, with no
                            // banner row either.
                            if (null != serviceResult && serviceResult.getData() != null && serviceResult.getData().getResults().size() > 0) {
                                NewsItem titleItem = new NewsItem();
                                titleItem.setViewType("VIEW_TYPE_WANT_MESSAGE");
                                // The title row goes in first: if isNoEmptyList reports false the
                                // page becomes just that row; otherwise it is placed after a
                                // leading VIEW_TYPE_SERVICE row, or at the top.
                                if (firstPage.getData() != null && !CheckUtils.isNoEmptyList(firstPage.getData().getResults())) {
                                    List<NewsItem> listNewsItem = new ArrayList<NewsItem>();
                                    listNewsItem.add(titleItem);
                                    firstPage.getData().setResults(listNewsItem);
                                } else if (firstPage.getData() != null) {
                                    NewsItem newsItem = firstPage.getData().getResults().get(0);
                                    if ("VIEW_TYPE_SERVICE".equals(newsItem.getViewType())) {
                                        firstPage.getData().getResults().add(1, titleItem);
                                    } else {
                                        firstPage.getData().getResults().add(0, titleItem);
                                    }
                                }

                                // Next, the service row carrying the service results is prepended.
                                NewsItem newsItem = new NewsItem();
                                newsItem.setViewType("VIEW_TYPE_SERVICE");
                                newsItem.setServiceData(serviceResult.getData().getResults());
                                if (firstPage.getData()!=null){
                                    if (CheckUtils.isNoEmptyList(firstPage.getData().getResults())){
                                        firstPage.getData().getResults().add(0, newsItem);
                                    }else {
                                        List<NewsItem> listNewsItem = new ArrayList<NewsItem>();
                                        listNewsItem.add(newsItem);
                                        firstPage.getData().setResults(listNewsItem);
                                    }
                                }

                                // Last, the banner row is prepended, so it ends up first. Example
                                // with items [A, B] where A is not a service row: [T, A, B], then
                                // [S, T, A, B], then [banner, S, T, A, B]. If A is a
                                // VIEW_TYPE_SERVICE row, the result is [banner, S, A, T, B].
                                NewsItem bannerData = new NewsItem();
                                bannerData.setViewType("home_banner");
                                bannerData.setHead(banner.getData().getResults());
                                if (firstPage.getData()!=null){
                                    if (CheckUtils.isNoEmptyList(firstPage.getData().getResults())){
                                        firstPage.getData().getResults().add(0, bannerData);
                                    }else {
                                        List<NewsItem> listNewsItem = new ArrayList<NewsItem>();
                                        listNewsItem.add(bannerData);
                                        firstPage.getData().setResults(listNewsItem);
                                    }
                                }
                            }
                            // firstPage is changed in place and returned as the zipped value.
                            return firstPage;
                        }
                    });
        }
        // cacheMode selects the cache mode. Example key for channelId "news" and page 2:
        // "homenewslistnews2". Page 1 is cached after assembly.
        return mRepositoryManager.obtainCacheService(result, cacheMode, "homenewslist" + channelId + pageNum)
                .buildCache(NewResultBack.class);

    }


}
