/*
 * Shows message attachments in a full-screen black pager that opens on a chosen page. The
 * builder-style setters only store values, and initPopupContent reads them to build the pager, a
 * page counter at the bottom left and, unless turned off, a save button at the bottom right. Each
 * page is a new ImageView showing a rounded placeholder until the supplied XPopupImageLoader fills
 * it. Every page index is reduced modulo the attachment count, so the counter, the source-view
 * listener, the loader and the save button all agree on the attachment.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.message.bean.MsgAttachment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.PopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a message's attachments: pictures by their original file, videos by their
 * cover, paged from the tapped one, with "n/total" and an optional save button.
 */
public class MyImageViewerPopupView extends BasePopupView {
    /**
     * The viewer's own copy of the attachments, so changing the caller's list afterwards does not
     * change what is shown.
     */
    private final List<MsgAttachment> urls = new ArrayList<>();
    private int position;
    private boolean isInfinite;
    private boolean isShowSaveButton = true;
    private int placeholderColor = -1;
    private int placeholderStrokeColor = -1;
    /**
     * All three placeholder settings stay -1 until set. instantiateItem clamps the radius at 0, so
     * the default draws square corners.
     */
    private int placeholderRadius = -1;
    private OnMySrcViewUpdateListener srcViewUpdateListener;
    private XPopupImageLoader imageLoader;
    private MyHackyViewPager pager;

    public MyImageViewerPopupView(Context context) {
        super(context);
    }

    /**
     * Sets the start page, which initPopupContent passes to the pager and to the first counter
     * text. Call it before the popup builds its content.
     */
    public MyImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.position = position;
        return this;
    }

    public MyImageViewerPopupView setImageUrls(List<MsgAttachment> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    /**
     * When on, the adapter reports Integer.MAX_VALUE / 2 pages and maps each one back onto the
     * list, so swiping keeps cycling through the attachments.
     */
    public MyImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderStrokeColor(int color) {
        this.placeholderStrokeColor = color;
        return this;
    }

    public MyImageViewerPopupView setPlaceholderRadius(int radius) {
        this.placeholderRadius = radius;
        return this;
    }

    public MyImageViewerPopupView isShowSaveButton(boolean isShow) {
        this.isShowSaveButton = isShow;
        return this;
    }

    public MyImageViewerPopupView setSrcViewUpdateListener(OnMySrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public MyImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * An original type of "2" takes the video cover. Any other value, null included, takes the
     * original file.
     */
    private static String url(MsgAttachment attachment) {
        return "2".equals(attachment.getOriginalType()) ? attachment.getVideoPicUrl() : attachment.getOrgFileUrl();
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.BLACK);
        final TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        pager = new MyHackyViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite ? Integer.MAX_VALUE / 2 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                GradientDrawable placeholder = new GradientDrawable();
                placeholder.setColor(placeholderColor);
                placeholder.setStroke(1, placeholderStrokeColor);
                placeholder.setCornerRadius(Math.max(placeholderRadius, 0));
                image.setImageDrawable(placeholder);
                if (imageLoader != null) {
                    // With three attachments, page 7 loads attachment 7 % 3 = 1, the second one.
                    // Without a loader the page keeps showing the placeholder.
                    imageLoader.loadImage(index, url(urls.get(index % urls.size())), image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The counter counts from 1, so page 7 of three attachments reads "2/3". The
                // listener also gets the reduced index, never the raw page.
                indicator.setText((index % urls.size() + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(MyImageViewerPopupView.this, index % urls.size());
                }
            }
        });
        pager.setCurrentItem(position);
        // This is set here because selecting page 0 on a fresh pager reports no change, so
        // onPageSelected would otherwise leave the counter empty.
        indicator.setText((position + 1) + "/" + urls.size());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        if (isShowSaveButton) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            // The attachment is looked up at tap time from the pager's current page, so it follows
            // any swipes made after the popup opened.
            save.setOnClickListener(v -> PopupUtils.INSTANCE.saveBmpToAlbum(getContext(), imageLoader,
                    url(urls.get(pager.getCurrentItem() % urls.size()))));
            addView(save, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
    }
}
