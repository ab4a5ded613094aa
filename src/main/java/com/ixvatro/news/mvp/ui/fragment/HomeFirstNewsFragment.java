/*
 * Specialises NewsListFragment for the first home channel with a custom loading image, pages of 30
 * rows, and a tap-to-load-more footer. Cache, refresh and load-more all call the presenter's
 * home-first request; only the cache policy and the page number differ.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.view.View;

import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.header.ClickLoadMoreView;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsResult;

public class HomeFirstNewsFragment extends NewsListFragment {

    private ClickLoadMoreView mLoadMoreView;

    @Override
    public void initView(View view) {
        super.initView(view);
        mPDEmptyView.setLoadingResId(R.drawable.bg_home_loading);
        mPDEmptyView.setLoadingMode();
        this.size = "30";
        mLoadMoreView=new ClickLoadMoreView(mContext);
        mLoadMoreView.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoreDataFromNet();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_home_first_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getCacheData() {
        if (mPresenter != null) {
            // Reads only from the cache and always asks for page 1, while refresh below asks the
            // network for page 1.
            mPresenter.getHomeFirstNewsListDataRequeset(RxCacheUtil.ONLY_CACHE,channelId, 1, size,topNewsCount);
        }
    }

    @Override
    public void getRefreshData() {
        if (mPresenter != null) {
            mPresenter.getHomeFirstNewsListDataRequeset(RxCacheUtil.ONLY_NET,channelId, 1, size,topNewsCount);
        }
    }

    @Override
    public void getMoreData(int page) {
        if (mPresenter != null) {
            mPresenter.getHomeFirstNewsListDataRequeset(RxCacheUtil.ONLY_NET,channelId, page, size,topNewsCount);
        }
    }

    @Override
    public void notifyNewsData(NewsResult newsResult) {
        super.notifyNewsData(newsResult);
        simpleRecyclerView.setRecyclerMode(SimpleRecyclerMode.PULL_FROM_START);
        // Removing the footer first keeps at most one footer in the list.
        removeFooter(mLoadMoreView);
        // The footer comes back only while rows remain. Page 1 with 30 rows and a total of 75
        // gives 30 < 75, so it shows. Page 3 gives 90, so it stays off.
        if (newsResult.getPage() * newsResult.getRows() < newsResult.getTotal()) {
            addFooter(mLoadMoreView);
        }
    }

    @Override
    public void hideLoading(){
        super.hideLoading();
        // Also stops the footer's animation once loading ends.
        mLoadMoreView.stopAnim();
    }

}
