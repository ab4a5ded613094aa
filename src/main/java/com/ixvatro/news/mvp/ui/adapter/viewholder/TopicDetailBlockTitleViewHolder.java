/*
 * Shows a block header in a topic detail list, made of a title and a "current / total" counter.
 * Each part's visibility follows its own flag on the model. When both flags are off, the whole row
 * is hidden. The views are looked up in the constructor, so initView has nothing to do.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsData;

public class TopicDetailBlockTitleViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_topic_detail_block_title;
    private TextView title;
    private TextView current;
    private View vLine;
    private TextView count;

    /**
     * The view IDs posiion, posiion1 and posiion2 hold the current index, the separator line and
     * the total count.
     */
    public TopicDetailBlockTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        current = itemView.findViewById(R.id.posiion);
        vLine=itemView.findViewById(R.id.posiion1);
        count=itemView.findViewById(R.id.posiion2);
    }

    @Override
    public void setView(NewsData model, int mPosition, Context context) {
        title.setText(model.getListTitle());
        // The model's position counts from zero, so the first of five blocks shows "1" and "5".
        current.setText((model.getPosition()+1)+"");
        count.setText(model.getBlockcount()+"");
        if (model.isClieantShowNumber()){
            current.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
        }else {
            current.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        }

        if (model.isClientShowTitle()){
            title.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.GONE);
        }

        // The row itself is hidden only when neither the counter nor the title is shown. The else
        // branch makes a recycled row visible again.
        if (!model.isClieantShowNumber()&&!model.isClientShowTitle()){
            itemView.setVisibility(View.GONE);
        }else {
            itemView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView(View itemView) {

    }

    /**
     * Inflates the layout against the given parent without attaching it, so the parent's layout
     * params apply.
     */
    public static TopicDetailBlockTitleViewHolder newInstance(Context context, ViewGroup viewGroup) {
        View layoutView = LayoutInflater.from(context).inflate(LAYOUT_ID, viewGroup, false);
        return new TopicDetailBlockTitleViewHolder(layoutView);
    }
}
