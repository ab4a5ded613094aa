/*
 * Runs a keyword search with a fixed page size of 10 and routes the result by page: page 0 goes to
 * onSearchResult, any other page to onSearchMoreResult. Loading is shown before the request and
 * hidden on either outcome, and an error shows its numeric type as the message.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.news.bean.SearchResultAll;
import com.ixvatro.news.mvp.contract.SearchContract;

import javax.inject.Inject;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    @Inject
    Application mApplication;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    public void getSearch(String keyword, final int pageNum, int type) {
        mRootView.showLoading();
        // An empty string means no column filter, so SearchModel leaves the column key out of the
        // query.
        String typeStr = "";
        // type 3 restricts the search to the government-affairs column
        if (type == 3) {
            typeStr = "政务公开";
        }
        mModel.getSearch(keyword, typeStr, pageNum, 10)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<SearchResultAll>() {
                    @Override
                    public void onNext(SearchResultAll searchResultAll) {
                        mRootView.hideLoading();
                        // Example: getSearch("x", 0, 1) ends in onSearchResult, while
                        // getSearch("x", 2, 1) ends in onSearchMoreResult.
                        if (pageNum == 0) {
                            mRootView.onSearchResult(searchResultAll);
                        } else {
                            mRootView.onSearchMoreResult(searchResultAll);
                        }
                    }

                    @Override
                    public void onError(int type) {
                        mRootView.hideLoading();
                        mRootView.showMessage(type + "");
                    }
                });

    }

}
