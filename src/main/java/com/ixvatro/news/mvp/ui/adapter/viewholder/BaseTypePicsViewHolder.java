/*
 * Binds a picture-set card: a horizontal strip of the item's images, where a tap on the card or on
 * any single image opens the same news item through NewsOpenHelper. initView sets up the strip's
 * divider, horizontal layout manager and adapter once. setView gives the adapter the new item,
 * redraws it, and may reset the scroll position. The static IS_REFRESH flag is shared by every
 * instance of this holder.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.NewsListItemDivider;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.bean.newback.Res;
import com.ixvatro.news.common.NewsOpenHelper;

import java.util.List;

public class BaseTypePicsViewHolder extends BaseViewHolder<NewsItem> {
    public static final int LAYOUT_ID = R.layout.news_item_banner_pics;
    /**
     * Static, so one value applies to all holders; while it is true, each bind scrolls its strip
     * back to the first image.
     */
    public static boolean IS_REFRESH = false;
    private ImageAdapter adapter;

    // 评论数
    private TextView mCommuntNum;
    // 相册数
    private TextView mImageCount;
    // 标题
    private TextView mTitle;
    private TextView mTag;
    // 发布时间
    private TextView mDate;
    // 查看图集图集
    private RecyclerView mPics;

    private  LinearLayoutManager linearLayoutManager ;

    private BaseTypePicsViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseTypePicsViewHolder newInstance(Context context) {
        return new BaseTypePicsViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mCommuntNum = findViewById(R.id.commentnum);
        mImageCount = findViewById(R.id.img_count);
        mTitle = findViewById(R.id.title);
        mDate = findViewById(R.id.date);
        mPics = findViewById(R.id.pics);
        // A horizontal divider drawn with a transparent drawable, so it spaces the images without
        // a visible line.
        NewsListItemDivider divider = new NewsListItemDivider(view.getContext(), NewsListItemDivider.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.transparent_divider));
        mPics.addItemDecoration(divider);

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPics.setLayoutManager(linearLayoutManager);
        adapter = new ImageAdapter(view.getContext());
         mPics.setAdapter(adapter);
         mPics.setFocusableInTouchMode(false);
        mPics.requestFocus();

    }

    @Override
    public void setView(final NewsItem newsData, int position, final Context context) {
        // The holder is recycled across cards, so the adapter gets the new item's list and a full
        // redraw each time.
        adapter.setNewsData(newsData);
        adapter.notifyDataSetChanged();
        if(IS_REFRESH){
            // Offset 0 puts the first image flush with the strip's start; without this, a recycled
            // strip keeps the scroll offset of the card it showed before.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, newsData);
            }
        });
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private List<Res> images;
        private Context context;
        private NewsItem newsData;

        /**
         * Builds an adapter that already holds an item's list; the single-argument form starts
         * empty and waits for setNewsData.
         */
        public ImageAdapter(Context context, NewsItem newsData) {
            this.images = newsData.getResList();
            this.context = context;
            this.newsData = newsData;
        }

        public ImageAdapter(Context context) {
            this.context = context;
        }

        public void setNewsData(NewsItem newsData) {
            this.newsData = newsData;
            images = newsData.getResList();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, null, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            // Each entry's full path is logged through Logger.e before it is loaded.
            String image = images.get(position).getFullPath();
            Logger.e("image  " + image);
            ImageUtils.loadImage(context, holder.imageView, image, R.drawable.pic_default, isOnlyWifi);
            holder.imageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Every image opens the whole news item rather than the single image, the same
                    // as a tap on the card.
                    NewsOpenHelper.open(context, newsData);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null resource list gives an empty strip instead of a crash on size().
            return images != null ? images.size() : 0;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }

    }
}
