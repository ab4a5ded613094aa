/*
 * Wraps a BannerViewPager whose adapter maps pager pages to data items through realIndex, adding
 * two buffer pages when there are two or more items. select reports each page change to the
 * listener once per real item. When scrolling settles on a buffer page, the pager jumps without
 * animation to the matching real page. The wheel is a single Runnable that reposts itself; touch,
 * attach, detach, setWheel and setData all cancel or restart it. Nothing shows until setData, the
 * only place the adapter is set.
 */
package com.ixvatro.commonview.widget.cycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.commonview.widget.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless banner over a list of items. With more than one item the pager holds a copy of the last
 * item before the first and of the first after the last, and jumps over them when a swipe settles
 * there; with the wheel on it advances by itself every interval, pausing while touched. Subclasses
 * build one view per pager page: getAdapterItemView gets the page index (stable until the next
 * setData) and the item shown there.
 */
public abstract class CycleViewPager<T> extends FrameLayout {
    /**
     * In milliseconds.
     */
    private static final int DEFAULT_INTERVAL = 4000;

    private final BannerViewPager viewPager;
    private final List<T> data = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean wheel;
    private int interval = DEFAULT_INTERVAL;
    /**
     * Reset to -1 by setData so the first select after new data always notifies.
     */
    private int lastSelected = -1;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // Advancing from the last real page n lands on buffer page n + 1, and the idle handler
            // then jumps to page 1. Reposting after each step keeps a steady interval.
            if (wheel && data.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, interval);
            }
        }
    };

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the pager page to a data index before notifying.
                select(realIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int n = data.size();
                // Only on idle, so the jump waits until the swipe animation ends. With 3 items the
                // pages run 0 to 4: resting on page 0 (the copy of item 2) jumps to page 3, and
                // page 4 (the copy of item 0) jumps to page 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && n > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(n, false);
                    } else if (current == n + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    /**
     * itemPot is the pager page, not the data index. With 3 items, pages 0 and 3 both show the
     * last item and get separate views.
     */
    public abstract View getAdapterItemView(int itemPot, T item, Context ctx);

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * @param time wheel interval in ms; 0 or less keeps 4 s
     */
    public void setData(List<T> list, ImageCycleViewListener listener, int time) {
        this.listener = listener;
        data.clear();
        if (list != null) {
            // The items are copied, so later changes to the caller's list do not reach the banner.
            data.addAll(list);
        }
        interval = time > 0 ? time : DEFAULT_INTERVAL;
        lastSelected = -1;
        // With one item or none, swiping is turned off.
        viewPager.setScrollable(data.size() > 1);
        // A new adapter each time rebuilds every page from the new data.
        viewPager.setAdapter(new CyclePagerAdapter());
        // With buffers, page 1 holds the first real item; otherwise page 0 does.
        viewPager.setCurrentItem(data.size() > 1 ? 1 : 0, false);
        if (!data.isEmpty()) {
            // Reports the first item directly; if onPageSelected also reports index 0,
            // lastSelected turns the repeat into a no-op.
            select(0);
        }
        restartWheel();
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        restartWheel();
    }

    private void restartWheel() {
        removeCallbacks(advance);
        // Not started while detached; onAttachedToWindow starts it later.
        if (wheel && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(advance, interval);
        }
    }

    @SuppressWarnings("unchecked")
    private void select(int index) {
        // Repeats and out-of-range indexes, such as any index on empty data, are ignored.
        if (index != lastSelected && index >= 0 && index < data.size()) {
            lastSelected = index;
            if (listener != null) {
                listener.onImageSelectListener(data.get(index), index);
            }
        }
    }

    private int realIndex(int page) {
        int n = data.size();
        // Example, n 3: page 0 gives 2, page 1 gives 0, page 3 gives 2 and page 4 gives 0. With 0
        // or 1 items the page is the index.
        return n > 1 ? (page - 1 + n) % n : page;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down stops the wheel; lifting or cancelling restarts it with a full
            // interval.
            removeCallbacks(advance);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartWheel();
        }
        // The touch still goes on to the pager, so swipes and clicks work while the wheel pauses.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartWheel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach so the Runnable does not keep advancing a view that is off screen.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // n items give n + 2 pages when n > 1; 3 items give 5 pages.
            return data.size() > 1 ? data.size() + 2 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The item and index are captured per page so the click reports the real item.
            final int index = realIndex(position);
            final T item = data.get(index);
            final View view = getAdapterItemView(position, item, getContext());
            // A view the subclass returns from an earlier parent is detached first, since addView
            // throws for a child that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The click reports the data index, not the pager page.
                        listener.onImageClick(item, index, view);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener<T> {
        void onImageClick(T info, int position, View imageView);

        void onImageSelectListener(T info, int position);
    }
}
