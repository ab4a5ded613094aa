/*
 * Lists NewsData search history entries with a single row type, each row built by
 * SearchHistoryViewHolder and bound with the click listener set through setClicklisnter.
 */
package com.ixvatro.news.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.mvp.ui.activity.SearchClicklisnter;
import com.ixvatro.news.mvp.ui.adapter.viewholder.SearchHistoryViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<NewsData, SearchHistoryViewHolder> {

    private Context mContext;
    private SearchClicklisnter clicklisnter;

    public SearchHistoryAdapter(Context context, List<NewsData> data, RecyclerView recyclerView) {
        super(data);
        this.mContext = context;
    }


    public void setClicklisnter(SearchClicklisnter clicklisnter) {
        this.clicklisnter = clicklisnter;
    }

    @Override
    protected SearchHistoryViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return SearchHistoryViewHolder.newsInstance(mContext);
    }

    @Override
    protected void onBindDefViewHolder(SearchHistoryViewHolder helper, NewsData item, int position) {
        // The listener is read at bind time, so rows bound before setClicklisnter is called
        // receive null until they are bound again.
        helper.setView(item, position, mContext, clicklisnter);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A single type 0 for every position, so all rows share one holder pool.
        return 0;
    }

}
