/*
 * Builds the search request. It puts page size, page number, a fixed site code and the keyword
 * into a query map, and adds the column filter only when one is given. It then calls
 * NewsApiService.getSearch and maps the SearchResult to its SearchResultAll before applying the
 * shared RxSchedulers.io_Main transformer.
 */
package com.ixvatro.news.mvp.model;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.integration.IRepositoryManager;
import com.ixvatro.arms.mvp.BaseModel;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.news.bean.SearchResult;
import com.ixvatro.news.bean.SearchResultAll;
import com.ixvatro.news.common.NewsApiService;
import com.ixvatro.news.mvp.contract.SearchContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 搜索页面Model
 */
@ActivityScope
public class SearchModel extends BaseModel implements SearchContract.Model {
    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<SearchResultAll> getSearch(String keyword, String column, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("siteCode", 2300000061L);
        params.put("searchWord", keyword);
        // column must not be null, since isEmpty is called on it; an empty column leaves the
        // filter out, as SearchPresenter sends for any type other than 3.
        if (!column.isEmpty()){
            params.put("colunm", column);
        }

        Observable<SearchResultAll> searchResultAllObservable = mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                .getSearch(params).map(new Function<SearchResult, SearchResultAll>() {
                    @Override
                    public SearchResultAll apply(SearchResult searchResult) throws Exception {
                        // Only the SearchResultAll part reaches the presenter.
                        return searchResult.getSearchResultAll();
                    }
                }).compose(RxSchedulers.<SearchResultAll>io_Main());
        return searchResultAllObservable;
    }
}
