/*
 * Binds a service grid card: an optional channel header showing the card title, and below it a
 * four-column RecyclerView of service icons. initView builds the grid, its adapter and its spacing
 * once. setView updates the header, hands the card item to the inner adapter and forces a full
 * redraw. The inner adapter reads the service list from the card item and opens each tapped
 * service through NewsOpenHelper.openService.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsOpenHelper;

import java.util.List;

/**
 * 特殊服务
 */

public class BaseTypeOtherServiceViewHolder extends BaseViewHolder<NewsItem> {
    public static final int LAYOUT_ID = R.layout.news_item_other_servicel;
    public static final String FLAG_HOME = "home";

    private RecyclerView mPics;

    private View mChannelLay;
    private TextView mChannelName;
    private TextView mMore;
    private View mLine;
    private ImageAdapter adapter;
    private String flag;

    private BaseTypeOtherServiceViewHolder(View view) {
        super(view);
    }

    public static BaseTypeOtherServiceViewHolder newInstance(Context context) {
        return new BaseTypeOtherServiceViewHolder(getLayoutView(context, LAYOUT_ID));
    }

    @Override
    public void initView(View view) {
        mPics = findViewById(R.id.pics);
        mChannelLay = findViewById(R.id.channelLay);
        mChannelName = (TextView) findViewById(R.id.channelName);
        mMore = (TextView) findViewById(R.id.more);
        mLine = findViewById(R.id.vLine);
        // Four columns: a card with 6 services fills one full row of 4 and a second row of 2.
        GridLayoutManager manager = new GridLayoutManager(view.getContext(), 4);
        mPics.setLayoutManager(manager);
        adapter = new ImageAdapter(view.getContext());
        mPics.setAdapter(adapter);
        // Added once here rather than in setView, since each added decoration would stack its
        // offsets on top of the others.
        mPics.addItemDecoration(new ServiceDivider());


    }

    @Override
    public void setView(NewsItem newsData, int position, Context context) {


        // A null or empty title hides the whole header, leaving the grid alone on the card.
        if (TextUtils.isEmpty(newsData.getTitle())) {
            mChannelLay.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mChannelLay.getLayoutParams();
            // One fixed title gets no top margin and every other title gets 15dp; the margin is
            // written into the header's existing params object.
            if ("便民服务".equals(newsData.getTitle())) {
                layoutParams.topMargin = DeviceParameter.dip2px(context, 0);
            } else {
                layoutParams.topMargin = DeviceParameter.dip2px(context, 15);
            }
            mChannelLay.setVisibility(View.VISIBLE);
            mChannelName.setText(newsData.getTitle());
            mMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // setNewsData only swaps the list, so notifyDataSetChanged is what makes the grid redraw
        // with the new services.
        adapter.setNewsData(newsData);
        adapter.notifyDataSetChanged();

    }

    /**
     * Declared as an inner class so onBindViewHolder can read the outer holder's isOnlyWifi flag.
     * Its list comes from setNewsData and is null before the first bind.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

        private List<NewsItem> images;
        private Context context;
        private NewsItem newsData;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        public void setNewsData(NewsItem newsData) {
            this.newsData = newsData;
            // Takes the list reference straight from the card item; getItemCount treats a null
            // list as empty.
            images = newsData.getServiceData();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated without a parent, so the root's XML layout params are not applied and the
            // RecyclerView supplies default ones.
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item_other_service_item, null, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            final NewsItem item = images.get(position);
            String image = item.getFirstImageFullPath();
            String title = item.getTitle();
            // Every icon is forced to 40dp square whatever the item layout says, and the title's
            // top margin is reset to 0 on each bind.
            holder.imageView.getLayoutParams().width = DeviceParameter.dip2px(context, 40);
            holder.imageView.getLayoutParams().height = DeviceParameter.dip2px(context, 40);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.title.getLayoutParams();
            lp.topMargin = 0;
            holder.title.setText(title);
            ImageUtils.loadImage(context, holder.imageView, image, R.drawable.pic_default, isOnlyWifi);
            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // The click opens this cell's own service item, not the card it sits in.
                    NewsOpenHelper.openService(context, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields 0 cells, so nothing is bound until a list has been set.
            return images != null ? images.size() : 0;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView title;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
        }

    }


    private class ServiceDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            // The decoration holds no context of its own, so it converts 16dp with the application
            // context. Every cell, first row included, gets 16dp above it and no side or bottom
            // gap.
            outRect.top = DeviceParameter.dip2px(BaseApplication.getContext(), 16);
            outRect.right = outRect.left;
            outRect.bottom = 0;
        }
    }
}
