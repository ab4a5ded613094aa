/*
 * Pairs three model queries (index, news list and category list) with one view callback each for
 * its NewsResult; all three queries take the same action type, keyword, page and site code.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.newback.NewsResult;

import io.reactivex.Observable;

public interface InformationContract {

    interface  View extends IView{
        void onInformationIndexResult(NewsResult result);
        void onInformationNewsListResult(NewsResult result);
        void onInformationCategoryListResult(NewsResult result);
    }

    interface Model extends IModel{
        /**
         * InformationPresenter routes this result to onInformationIndexResult, and the two queries
         * below to their matching callbacks.
         */
        Observable<NewsResult> getInformationIndex(int actionType, String keyword, int pageNum, String siteCode);

        Observable<NewsResult> getInformationNewsList(int actionType, String keyword, int pageNum, String siteCode);

        Observable<NewsResult> getInformationCategoryList(int actionType, String keyword, int pageNum, String siteCode);
    }

}
