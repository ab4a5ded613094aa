/*
 * Shows a news item as a title above a horizontal strip of banner images that ends in one footer
 * cell. initView builds a single inner ImageAdapter with a horizontal layout manager and divider,
 * and that adapter is reused for every bind. setView hands the model to the adapter, refreshes it,
 * scrolls the strip back to the start and sets the title. Every cell in the strip, and the row
 * itself, opens the same outer news item through NewsOpenHelper. The inner holder classes are
 * inner (non-static), so they exist only alongside an outer holder.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.NewsListItemDivider;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.BannerUrl;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.common.NewsOpenHelper;

import java.util.List;

public class BaseTypeSubjectViewHolder extends BaseViewHolder<NewsData> {
    public static final int LAYOUT_ID = R.layout.news_item_banner_subject;
    public static final float scale=0.4318181818181818f;
    private TextView mTitle;
    private RecyclerView mPics;
    /**
     * The holder creates this adapter once in initView and refills it on each bind instead of
     * replacing it.
     */
    private ImageAdapter adapter;

    private BaseTypeSubjectViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypeSubjectViewHolder newInstance(Context context) {
        return new BaseTypeSubjectViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View itemView) {
        mTitle = itemView.findViewById(R.id.title);
        mPics = itemView.findViewById(R.id.pics);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mPics.setLayoutManager(linearLayoutManager);
        // The divider is drawn between horizontal cells using the subjectt_divider drawable.
        NewsListItemDivider newsListItemDivider = new NewsListItemDivider(itemView.getContext(), RecyclerView.HORIZONTAL);
        newsListItemDivider.setDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.subjectt_divider));
        mPics.addItemDecoration(newsListItemDivider);
        mPics.setFocusableInTouchMode(false);
        mPics.requestFocus();
        adapter = new ImageAdapter(itemView.getContext());
        mPics.setAdapter(adapter);
    }

    @Override
    public void setView(NewsData model, int position, final Context context) {
        // The adapter reads the banner list from the model. The refresh is needed because the same
        // adapter instance served the previously bound item.
        adapter.setData(model);
        adapter.notifyDataSetChanged();
        // This resets the strip's scroll position, which a recycled row would otherwise keep from
        // its earlier item.
        mPics.smoothScrollToPosition(0);
        // The title is parsed as HTML only when the model says it came from HTML; otherwise the
        // raw string is used.
        mTitle.setText(model.isFromHtml()?Html.fromHtml(model.getListTitle()):model.getListTitle());
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, model);
            }
        });
    }

    public class ImageAdapter extends RecyclerView.Adapter {
        /**
         * This holds the model's banner list itself, not a copy. A null list makes the adapter
         * report no items.
         */
        private List<BannerUrl> data;
        private Context context;
        private NewsData newsData;

        /**
         * The stored list is shown only after the caller notifies the adapter of the change, as
         * setView does.
         */
        public void setData(NewsData newsData) {
            this.data = newsData.getBannerUrl();
            this.newsData = newsData;
        }

        public ImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 is a banner cell; any other type is the trailing footer cell.
            if (viewType == 0) {
                return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subject, null, false));
            } else {
                return new GoSubjectViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_footer, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only banner cells receive an image and a caption from their list entry. The footer
            // cell at index data.size() has no entry, so it is skipped here.
            if (holder instanceof ImageViewHolder) {
                ImageUtils.loadImage(context, ((ImageViewHolder) holder).imageView, data.get(position).getUrl(), R.drawable.pic_default, isOnlyWifi);
                ((ImageViewHolder) holder).title.setText(data.get(position).getDec());
            }
           // Each cell, banner or footer, opens the outer news item rather than the individual
           // banner.
           holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    NewsOpenHelper.open(context, newsData);
                }
            });
        }

        // The position after the last image is the footer item
        @Override
        public int getItemViewType(int position) {
            if (position == data.size()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getItemCount() {
            // One slot is added for the footer. With 3 banners the count is 4: positions 0 to 2
            // are banners and position 3 is the footer. With a null list the count is 0, so no
            // position is ever asked for.
            return data != null ? data.size() + 1 : 0;
        }
    }

    /**
     * Holds one banner cell's image and caption views, looked up once when the cell is created.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView title;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * The footer cell needs no view references, since it only takes the click listener set in
     * onBindViewHolder.
     */
    public class GoSubjectViewHolder extends RecyclerView.ViewHolder {

        public GoSubjectViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
