/*
 * Shows one search result as a highlighted title and a local date and time. A tap passes the whole
 * model to the SearchClicklisnter given at bind time. The views are looked up in the constructor,
 * and each bind replaces the click listener.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.StringUtils;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.mvp.ui.activity.SearchClicklisnter;

public class SearchViewHolder extends BaseViewHolder {
    public static int LAYOUT_ID = R.layout.item_search;
    private TextView mTitle;
    private TextView mDate;

    public SearchViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.title);
        mDate = itemView.findViewById(R.id.date);
    }

    public void setView(final NewsData model, String key, Context context, final SearchClicklisnter searchClicklisnter) {
        // The title goes through StringUtils.highlight; the key argument is not used for this.
        mTitle.setText(StringUtils.highlight(model.getListTitle()));
        // The model's date is converted by TimeUtils.utc2Local and formatted as "yyyy-MM-dd
        // HH:mm", for example "2020-01-31 08:05".
        mDate.setText(TimeUtils.utc2Local(model.getDate(), "yyyy-MM-dd HH:mm"));
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A null listener turns the tap into a no-op.
                if (searchClicklisnter!=null){
                    searchClicklisnter.onClickNews(model);
                }
            }
        });
    }
}
