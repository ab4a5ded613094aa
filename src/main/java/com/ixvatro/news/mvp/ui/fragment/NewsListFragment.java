package com.ixvatro.news.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.di.component.DaggerNewsListComponent;
import com.ixvatro.news.mvp.contract.NewsListContract;
import com.ixvatro.news.mvp.presenter.NewsListPresenter;

/**
 * The news list of one channel (argument "channelId"): pull to refresh reloads page 1, load-more
 * asks for the next page while page * rows < total.
 */
public class NewsListFragment extends BaseNewsFragment<NewsListPresenter> implements NewsListContract.View {

    String channelId = "";
    /** Rows per page, sent as a string. */
    String size = "10";
    String topNewsCount = "";

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId", "");
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void returnNewsListData(NewsResult result) {
        if (result != null) {
            notifyNewsData(result);
        }
    }

    /** The channel lists have no cache layer; the refresh that follows loads them. */
    @Override
    public void getCacheData() {
    }

    @Override
    public void getRefreshData() {
        if (mPresenter != null) {
            mPresenter.getNewsListDataRequeset(RxCacheUtil.ONLY_NET, channelId, 1, size, topNewsCount, "");
        }
    }

    @Override
    public void getMoreData(int page) {
        if (mPresenter != null) {
            mPresenter.getNewsListDataRequeset(RxCacheUtil.ONLY_NET, channelId, page, size, topNewsCount, "");
        }
    }
}
