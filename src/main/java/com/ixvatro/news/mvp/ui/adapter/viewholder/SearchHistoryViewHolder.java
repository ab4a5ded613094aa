/*
 * Shows one past search query with a delete icon, and reports taps through a SearchClicklisnter
 * supplied at bind time. The constructor looks up both views; no initView step is involved.
 * Tapping the delete icon reports the bound position, and tapping the row reports the query text.
 * A null listener makes both taps do nothing.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.mvp.ui.activity.SearchClicklisnter;

public class SearchHistoryViewHolder extends BaseViewHolder {
    public static int LAYOUT_ID = R.layout.item_search_history;
    private ImageView mDelete;
    private TextView mTitle;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
        mDelete = itemView.findViewById(R.id.delete);
        mTitle = itemView.findViewById(R.id.title);
    }
    /**
     * Inflates LAYOUT_ID without a parent view and wraps it in a new holder.
     */
    public static SearchHistoryViewHolder newsInstance(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SearchHistoryViewHolder(inflater.inflate(LAYOUT_ID, null, false));
    }

    /**
     * The delete callback receives the position captured at this bind, so the holder must be
     * rebound whenever list positions shift.
     */
    public void setView(NewsData model, final int position, Context context, final SearchClicklisnter clicklisnter) {
        mTitle.setText(model.getListTitle());
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clicklisnter!=null){
                    clicklisnter.onClickDelete(position);
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clicklisnter!=null){
                    // The query is passed as text, taken from the model's list title, rather than
                    // as the model itself.
                    clicklisnter.onClickHistory(model.getListTitle());
                }
            }
        });
    }


}
