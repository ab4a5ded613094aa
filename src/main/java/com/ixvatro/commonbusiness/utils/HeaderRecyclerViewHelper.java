/*
 * Snaps a RecyclerView whose first item holds a header to one of two resting offsets when the
 * finger lifts: header fully hidden or fully shown. addHelper installs a touch listener that
 * forwards events to OnTouch. On release, with item 0 visible and the refresh layout not
 * refreshing, the offset from getScollYDistance is compared with a 30dp threshold to pick the
 * direction. smoothTop scrolls straight to the hidden offset.
 */
package com.ixvatro.commonbusiness.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * <pre>
 * 带有Header的RecyclerView滑动处理工具类
 * </pre>
 */
public class HeaderRecyclerViewHelper {

    private SimpleRecyclerView mPDRecyclerView;
    private int min_distance;
    private View header;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    public HeaderRecyclerViewHelper(View header, RecyclerView recyclerView, SimpleRecyclerView mPDRecyclerView) {
        this.header = header;
        this.recyclerView = recyclerView;
        // Read once here, so the LinearLayoutManager must be set on the RecyclerView before
        // construction.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.mPDRecyclerView = mPDRecyclerView;
        min_distance = DeviceParameter.dip2px(recyclerView.getContext(), 30.0F);
    }

    private void OnTouch(MotionEvent event){
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        if (recyclerView != null && header != null && mPDRecyclerView != null && layoutParams != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (layoutManager.findFirstVisibleItemPosition() == 0 && mPDRecyclerView.getSmartRefreshLayout().getState() != RefreshState.Refreshing) {//第一个子item
                    // Example with a 300px header and a 90px threshold: offset 120 scrolls by 180
                    // to reach 300, hiding the header; offset 50 scrolls by -50 back to 0.
                    if (getScollYDistance() > min_distance) {
                        // Posted so the scroll starts after the RecyclerView has handled this
                        // release itself; the offset is read again when the runnable runs.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollBy(0, header.getHeight() - getScollYDistance());
                            }
                        });

                    } else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.smoothScrollBy(0, -getScollYDistance());
                            }
                        });
                    }
                }

            }

        }
    }
    public void addHelper(){
        if (recyclerView != null && header != null && mPDRecyclerView != null) {
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    OnTouch(event);
                    // Returning false leaves the event unconsumed, so normal scrolling and
                    // flinging still happen.
                    return false;
                }
            });

        }
    }

    public  int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            // Assumes every item above has the first visible item's height: position 2, height 100
            // and top -40 give 240.
            return (position) * itemHeight - firstVisiableChildView.getTop();
        }else {
            return 0;
        }
    }
    public void smoothTop(){
        recyclerView.smoothScrollBy(0, header.getHeight() - getScollYDistance());
    }

}
