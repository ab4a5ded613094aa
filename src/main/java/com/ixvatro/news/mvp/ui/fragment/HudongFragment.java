/*
 * Routed fragment that shows a fixed two-row list. initView gives the SimpleRecyclerView a
 * vertical LinearLayoutManager and an inner adapter, with the recycler mode set to DISABLED. The
 * adapter starts with two empty NewsData items and picks each row's holder by position. Each
 * holder then draws itself from its item, its position and the fragment's context. No data is
 * loaded and no component is injected.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerConfig;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeHudongMoreMessageViewHolder;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeHudongWangMessageViewHolder;

import java.util.Arrays;

/**
 * 互动: the "leave a message" row and the "more messages" row.
 */
@Route(path = "/news/hudong_index")
public class HudongFragment extends BaseViewFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hudong;
    }

    @Override
    public void initView(View view) {
        SimpleRecyclerView list = view.findViewById(R.id.news_list);
        list.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The two rows are everything the adapter holds, so the config passes
        // SimpleRecyclerMode.DISABLED rather than a paging mode.
        list.setConfig(new SimpleRecyclerConfig.Builder()
                .adapter(new HudongAdapter())
                .mode(SimpleRecyclerMode.DISABLED)
                .build());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * No Dagger component is built, so this fragment gets no injected presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    private class HudongAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

        HudongAdapter() {
            // The two blank NewsData items give the adapter a count of two. Only their positions
            // decide the row type; their contents play no part in it.
            super(Arrays.asList(new NewsData(), new NewsData()));
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Position 0 returns the leave-a-message layout id and every other position returns
            // the more-messages id, so with two items, positions 0 and 1 give one row of each. The
            // layout id doubles as the view type, so the two ids must differ or both rows get the
            // first holder.
            return position == 0 ? BaseTypeHudongWangMessageViewHolder.LAYOUT_ID : BaseTypeHudongMoreMessageViewHolder.LAYOUT_ID;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout id returned by getDefItemViewType. Any value other than the
            // leave-a-message id falls through to the more-messages holder, which is the only one
            // given the parent.
            return viewType == BaseTypeHudongWangMessageViewHolder.LAYOUT_ID
                    ? BaseTypeHudongWangMessageViewHolder.newInstance(HudongFragment.this.mContext)
                    : BaseTypeHudongMoreMessageViewHolder.newInstance(HudongFragment.this.mContext, parent);
        }

        @Override
        protected void onBindDefViewHolder(BaseViewHolder holder, NewsData item, int position) {
            // Binding is handed to the holder's setView, which receives the blank item, its
            // position and the fragment's mContext.
            holder.setView(item, position, HudongFragment.this.mContext);
        }
    }
}
