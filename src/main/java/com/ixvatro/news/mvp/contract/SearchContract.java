/*
 * Pairs one paged search query with two view callbacks; SearchPresenter sends page 0 results to
 * onSearchResult and later pages to onSearchMoreResult.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.SearchResultAll;

import io.reactivex.Observable;

public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onSearchResult(SearchResultAll result);
        void onSearchMoreResult(SearchResultAll result);


    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        /**
         * SearchModel treats type as a column filter and adds it to the query only when it is
         * non-empty.
         */
        Observable<SearchResultAll> getSearch(String keyword,String type,int page,int pageSize);
    }
}
