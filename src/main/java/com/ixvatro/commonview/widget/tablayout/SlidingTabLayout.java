/*
 * Turns a ViewPager's page titles into a scrollable row of text tabs and draws a short bar that
 * slides between titles as the pager scrolls. setViewPager builds the tabs and registers
 * pageListener. From then on onPageScrolled feeds currentTab and scrollOffset, which
 * scrollToCurrentTab and onDraw both read, and onPageSelected restyles the titles through
 * updateTabSelection. selectedTab remembers the last styled index, so the listener hears only
 * about tabs whose state changes.
 */
package com.ixvatro.commonview.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.commonview.R;
import com.ixvatro.commonview.widget.tablayout.listener.OnSlidingTablistener;

/**
 * Scrollable strip of page titles for a ViewPager, with a line under the current title that
 * follows the pager's scrolling. The current title is bold and in the selected colour, and the
 * strip scrolls to keep it in view. A tap on a title moves the pager to that page.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Only child of the scroll view; it holds one TextView per page, in page order.
     */
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator size and tab padding are fixed in dp and converted to pixels once in the
     * constructor.
     */
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final int tabPadding;
    private ViewPager viewPager;
    private OnSlidingTablistener listener;
    /**
     * Page at the left of the current scroll position, as onPageScrolled reports it; together with
     * scrollOffset it places both the indicator and the strip's scroll.
     */
    private int currentTab;
    /**
     * Index last styled as selected; -1 means none, so the first updateTabSelection reports a
     * select for its tab and no unselect.
     */
    private int selectedTab = -1;
    /**
     * Fraction of the way from currentTab towards the next page, in the range [0, 1).
     */
    private float scrollOffset;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every frame of a drag or settle; halfway from page 2 to page 3 gives
            // position 2 and offset 0.5, which puts the bar midway between titles 2 and 3.
            currentTab = position;
            scrollOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Titles are restyled only when a page is selected, not while dragging.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        indicatorWidth = (int) (16 * density);
        tabPadding = (int) (12 * density);
        setHorizontalScrollBarEnabled(false);
        // Lets the container stretch to the strip's width when the titles together are narrower.
        setFillViewport(true);
        // Makes sure onDraw runs so the indicator is painted.
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.comv_tab_selected));
    }

    public void setOnSlidingTablistener(OnSlidingTablistener listener) {
        this.listener = listener;
    }

    /**
     * Builds one title per page of the pager's adapter; call it again after the adapter changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so its page changes no longer move this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
        container.removeAllViews();
        // Reset because the old tab views are gone; the updateTabSelection below then reports a
        // select for the starting tab.
        selectedTab = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null title becomes empty text, so the tab still takes up its padding.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab of the page already shown does nothing; any other tap moves
                    // the pager, and the pager's callbacks then restyle the strip.
                    if (SlidingTabLayout.this.viewPager != null && SlidingTabLayout.this.viewPager.getCurrentItem() != position) {
                        SlidingTabLayout.this.viewPager.setCurrentItem(position);
                    }
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                // Each tab is only a TextView, so the same view goes in both arguments.
                listener.onTabCreate(i, tab, tab);
            }
        }
        // Clamps the pager's page into the tab range; Math.max keeps the upper bound at 0 when
        // there are no pages.
        currentTab = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        scrollOffset = 0;
        updateTabSelection(currentTab);
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public int getCurrentTab() {
        // While a pager is attached its page is used, since currentTab follows the scroll and can
        // name the page to the left mid-swipe.
        return viewPager == null ? currentTab : viewPager.getCurrentItem();
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // Positions outside the built tabs are ignored.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        // Without smooth scrolling the strip's state is set straight away instead of waiting for
        // page callbacks.
        if (!smoothScroll) {
            currentTab = position;
            scrollOffset = 0;
            updateTabSelection(position);
        }
    }

    /**
     * Styles the title at position as current and the others as not, telling the listener about
     * each tab whose state changes.
     */
    public void updateTabSelection(int position) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.comv_tab_selected);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.comv_tab_unselected);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(selected);
            if (listener != null) {
                // Only changes are reported: the new tab gets onTabSelect unless it was already
                // selected, and the old one gets onTabUnSelect, so applying the same position
                // again reports nothing.
                if (selected && i != selectedTab) {
                    listener.onTabSelect(i, tab);
                } else if (!selected && i == selectedTab) {
                    listener.onTabUnSelect(i, tab);
                }
            }
        }
        selectedTab = position;
        // Scrolling and drawing use currentTab and scrollOffset, which pageListener keeps in step
        // while paging.
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = container.getChildAt(currentTab);
        // Does nothing until a tab exists and the strip has a width; onLayout calls again once
        // sizes are known.
        if (tab == null || getWidth() == 0) {
            return;
        }
        int offset = (int) (scrollOffset * tab.getWidth());
        // Centres the tab in the strip, shifted by the scroll fraction of the tab's width; with a
        // 400 px strip, a tab at left 300 and width 100, and offset 0.5, the target is 300 + 50 −
        // 150 = 200.
        smoothScrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Repeats the scroll after layout, since earlier calls return while the width is still 0.
        scrollToCurrentTab();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = container.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = container.getChildAt(currentTab + 1);
        if (next != null && scrollOffset > 0) {
            // The bar's centre moves linearly from this tab's centre to the next tab's centre as
            // scrollOffset goes from 0 to 1; centres 100 and 300 with offset 0.25 give 150.
            center += scrollOffset * (next.getLeft() + next.getWidth() / 2f - center);
        }
        // The bar sits on the inner edge of the bottom padding, indicatorHeight tall and
        // indicatorWidth wide.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom, indicatorPaint);
    }
}
