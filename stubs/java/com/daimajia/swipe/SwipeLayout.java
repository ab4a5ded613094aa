// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout; the served build needs the
// support library): a row whose last child (the surface) slides aside by a horizontal drag to
// uncover the bottom view given to addDrag. A drag past half the bottom view's width opens it,
// a shorter one closes it again.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum Status { Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private DragEdge edge = DragEdge.Right;
    private View bottomView;
    private boolean swipeEnabled = true;
    private boolean open;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Ignored: the bottom view stays where FrameLayout put it, whereas the library lays it down or
     * pulls it out with the surface.
     */
    public void setShowMode(ShowMode mode) {
    }

    /**
     * Keeps only the latest edge and view, while the library keeps one bottom view per edge.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        edge = dragEdge;
        bottomView = child;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public Status getOpenStatus() {
        return open ? Status.Open : Status.Close;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    /** How far the surface moves to uncover the bottom view: right for the left edge. */
    private int openOffset() {
        int w = bottomView == null ? 0 : bottomView.getWidth();
        // Top and Bottom act like Right here, a leftward slide, whereas the library drags those
        // edges vertically.
        return edge == DragEdge.Left ? w : -w;
    }

    /**
     * Jumps straight to the open offset with no animation, unlike the library's smooth open().
     */
    public void open() {
        for (SwipeListener l : listeners) {
            l.onStartOpen(this);
        }
        move(openOffset());
        open = true;
        for (SwipeListener l : listeners) {
            l.onOpen(this);
        }
    }

    public void close() {
        for (SwipeListener l : listeners) {
            l.onStartClose(this);
        }
        move(0);
        open = false;
        // As after the library's animated close, onClose comes once close() has returned.
        post(() -> {
            for (SwipeListener l : listeners) {
                l.onClose(this);
            }
        });
    }

    private void move(float x) {
        surface().setTranslationX(x);
        for (SwipeListener l : listeners) {
            l.onUpdate(this, (int) x, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || bottomView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || bottomView == null) {
            return super.onTouchEvent(ev);
        }
        int full = openOffset();
        float start = open ? full : 0;
        float x = start + ev.getX() - downX;
        x = full > 0 ? Math.max(0, Math.min(full, x)) : Math.min(0, Math.max(full, x));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (SwipeListener l : listeners) {
                    // Velocities are always 0 here, whereas the library passes the measured fling
                    // speed.
                    l.onHandRelease(this, 0, 0);
                }
                if (full != 0 && Math.abs(x) * 2 > Math.abs(full)) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return true;
        }
    }
}
