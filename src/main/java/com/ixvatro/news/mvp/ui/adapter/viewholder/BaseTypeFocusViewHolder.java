/*
 * Shows a NewsItem's head list as a carousel in NewsCyclerViewPager with a dot indicator row.
 * setView configures the inner pager for one page or many, builds one dot per item, and gives the
 * items to the banner with a listener whose selection callback moves the selected dot and whose
 * click opens the item. The banner height is SCALE times the screen width, and the city switch
 * view is hidden on every bind. An empty head list returns before any view is touched.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.ViewUtil;
import com.ixvatro.commonview.widget.cycle.CycleViewPager;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.common.NewsOpenHelper;
import com.ixvatro.news.widget.NewsCyclerViewPager;

import java.util.List;

/**
 * 2.banners 轮播图
 */
public class BaseTypeFocusViewHolder extends BaseViewHolder<NewsItem> {

    public static final int LAYOUT_ID = R.layout.news_item_carousel;

    /**
     * Height-to-width ratio of the carousel; a 1080 px wide screen gives (int) (0.548 * 1080) =
     * 591 px.
     */
    public static float SCALE = 0.54812837f;
    private View mSwitchCity;
    private LinearLayout mIndicator;
    private NewsCyclerViewPager banner;
    private ViewPager carouselViewPager;

    public static BaseTypeFocusViewHolder newInstance(Context context) {
        return new BaseTypeFocusViewHolder(getLayoutView(context, LAYOUT_ID));
    }


    private BaseTypeFocusViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView(View view) {
        banner = (NewsCyclerViewPager) findViewById(R.id.news_item_carousel_banner);
        // The inner pager is kept so setView can change its clipping and offscreen limit directly.
        carouselViewPager = banner.getViewPager();
        mSwitchCity = findViewById(R.id.switchCity);
        mIndicator = (LinearLayout) findViewById(R.id.circleIndicator);

    }

    @Override
    public void setView(NewsItem newsItem, int pos, final Context context) {

        final List<NewsItem> headNews = newsItem.getHead();

        // Nothing is changed on an empty list, so the views keep whatever an earlier bind set.
        if (CheckUtils.isEmptyList(headNews)) {
            return;
        }

        // One page is clipped with one offscreen page; with several, children may draw outside the
        // pager's bounds and three offscreen pages are kept.
        if (1 == headNews.size()) {
            carouselViewPager.setClipChildren(true);
            carouselViewPager.setOffscreenPageLimit(1);

        } else {
            carouselViewPager.setClipChildren(false);
            carouselViewPager.setOffscreenPageLimit(3);
        }

        banner.setScale(SCALE);
        // Dots are built before setData, so they exist if setData reports a selection.
        initIndicator(context, headNews);
        // Automatic wheeling is only turned on with more than one item.
        if (headNews.size() > 1) {
            banner.setWheel(true);
        } else {
            banner.setWheel(false);
        }
        banner.setData(headNews, new CycleViewPager.ImageCycleViewListener<NewsItem>() {
            @Override
            public void onImageClick(NewsItem newsItem, int position, View imageView) {
                 NewsOpenHelper.open(context, newsItem);
            }

            @Override
            public void onImageSelectListener(NewsItem imageInfo, int position) {

                setIndicator(position);
            }


        }, 0);

        int screenWidth = (int) DeviceParameter.getScreenWidth(context);
        int height = (int) (SCALE * screenWidth);
        ViewUtil.setViewSize(banner, ViewGroup.LayoutParams.MATCH_PARENT, height);
        mSwitchCity.setVisibility(View.GONE);
    }

    private void initIndicator(Context ctx, List<NewsItem> headNews) {
        // Dots from an earlier bind are removed first; a single item hides the row and adds no
        // dots.
        mIndicator.removeAllViews();
        int count = headNews.size();
        if (count == 1) {
            mIndicator.setVisibility(View.GONE);
            return;
        }
        mIndicator.setVisibility(View.VISIBLE);
        int w = (int) ctx.getResources().getDimension(R.dimen.focus_point_w);
        int h = (int) ctx.getResources().getDimension(R.dimen.focus_point_h);
        int margin = (int) ctx.getResources().getDimension(R.dimen.focus_point_margin);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
        layoutParams.setMargins(margin, 0, margin, 0);
        for (int i = 0; i < count; i++) {
            View view = new View(ctx);
            view.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.focus_in_bg));
            mIndicator.addView(view, layoutParams);
        }
    }

    /**
     * Marks the dot at position as selected and clears the rest, touching only dots whose state
     * differs; a position outside the dot count clears them all.
     */
    private void setIndicator(int position) {
        int count = mIndicator.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mIndicator.getChildAt(i);
            boolean flag = i == position;
            if (view.isSelected() != flag) {
                view.setSelected(flag);
            }
        }
    }

    public void bannerStart(boolean isPlay) {
    }

}
