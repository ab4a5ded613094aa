/*
 * Routed news fragment that settles on one channel id and passes it to the presenter calls behind
 * BaseNewsFragment's cache, refresh and load-more hooks. setupFragmentComponent injects the
 * presenter through the Dagger component, and needLazy returns true. initData resolves channelId
 * first and only then calls super.initData. All three presenter callbacks pass their NewsResult to
 * notifyNewsData.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.commonview.widget.HeadBgView;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.TopChannelDataNew;
import com.ixvatro.news.bean.newback.NewsResult;
import com.ixvatro.news.di.component.DaggerInformationComponent;
import com.ixvatro.news.manager.TopChannelManager;
import com.ixvatro.news.mvp.contract.InformationContract;
import com.ixvatro.news.mvp.presenter.InformationPresenter;

import java.util.List;

/**
 * 资讯: the news of the channel given as "channelId" (by default the first channel of the home
 * pager, with its sub-channels), cached page 1 first, then refreshed, then page by page. It loads
 * when first shown, by which time the home tab has stored the channels.
 */
@Route(path = "/news/info_index")
public class InformationFragment extends BaseNewsFragment<InformationPresenter> implements InformationContract.View {

    /**
     * Assigned only in initData and null before then. Afterwards it holds the "channelId"
     * argument, the first shown channel's id, or the empty string when no channel is shown.
     */
    private String channelId;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInformationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public boolean needLazy() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The title comes from the "title" argument and defaults to the empty string. When there
        // are no arguments, the head keeps whatever title the layout gives it.
        if (getArguments() != null) {
            ((HeadBgView) view.findViewById(R.id.head)).setTitle(getArguments().getString("title", ""));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        channelId = getArguments() != null ? getArguments().getString("channelId") : null;
        if (channelId == null) {
            List<TopChannelDataNew> channels = TopChannelManager.INSTANCE.getShowTopChannel();
            // An empty channel list gives the empty string instead of failing on get(0). For
            // example, a list of three channels gives the first one's id.
            channelId = channels.isEmpty() ? "" : channels.get(0).getChannelId();
        }
        // super.initData runs after channelId is set, so any load it starts uses the resolved id
        // rather than null.
        super.initData(savedInstanceState);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void getCacheData() {
        // The cache pass and the refresh both ask for page 1 of the index. They differ only in
        // cache mode, and both answer through onInformationIndexResult.
        mPresenter.getInformationIndex(RxCacheUtil.ONLY_CACHE, channelId, 1, "");
    }

    @Override
    public void getRefreshData() {
        mPresenter.getInformationIndex(RxCacheUtil.ONLY_NET, channelId, 1, "");
    }

    @Override
    public void getMoreData(int page) {
        // Later pages come from the news-list call, not the index call. The page number is
        // whatever the base class passes in.
        mPresenter.getInformationNewsList(RxCacheUtil.ONLY_NET, channelId, page, "");
    }

    @Override
    public void onInformationIndexResult(NewsResult result) {
        notifyNewsData(result);
    }

    @Override
    public void onInformationNewsListResult(NewsResult result) {
        notifyNewsData(result);
    }

    @Override
    public void onInformationCategoryListResult(NewsResult result) {
        // All three callbacks share notifyNewsData, so a category list is handled the same way as
        // an index page or a list page.
        notifyNewsData(result);
    }
}
