/*
 * Wraps an activity's content root and lets a rightward drag slide it across.
 * onInterceptTouchEvent decides on ACTION_DOWN whether the gesture may become a swipe and claims
 * it once it moves far enough right. onTouchEvent then tracks offset and velocity, and on release
 * settle animates the content out to the full width, finishing the activity, or back to 0.
 * setOffset is the one place that moves children and triggers the dimmed strip drawn in
 * dispatchDraw. candidate and dragging are shared across these methods and reset on each
 * ACTION_DOWN and release.
 */
package com.ixvatro.commonview.widget.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvatro.commonview.base.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout whose content follows a rightward drag; released past a third of the width or flung, the
 * page slides out and the activity finishes. Direction mode 1 allows the drag, -1 turns it off.
 * With setSwipeFromEdge(true) a drag must start at the left edge; otherwise it may start anywhere
 * that is not in an ignored view and where nothing under the finger can scroll left.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_OFF = -1;

    private final Activity activity;
    private final List<View> ignoreViews = new ArrayList<>();
    private final int touchSlop;
    private final int edgeSize;
    private final int minFlingVelocity;
    private final Rect rect = new Rect();
    private int directionMode = DIRECTION_LEFT;
    private int maskAlpha = 0x99;
    private boolean swipeFromEdge;
    private boolean candidate;
    private boolean dragging;
    private float downX;
    private float downY;
    private float offset;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        ViewConfiguration config = ViewConfiguration.get(activity);
        touchSlop = config.getScaledTouchSlop();
        // A release counts as a fling only at eight times the platform's minimum fling velocity.
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 8;
        // Width of the left edge zone used when setSwipeFromEdge(true) is set: 24 dp in pixels.
        edgeSize = (int) (24 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /**
     * Moves the window's content root into this layout. May run before setContentView: the
     * content frame keeps its id, so views set later still land in it.
     */
    public void attachToActivity(Activity activity) {
        // The decor's first child is the window's content root that gets moved.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        decor.removeView(content);
        // Gives the sliding page the theme's window background when it has none, so it stays
        // opaque as it moves.
        if (content.getBackground() == null && background != 0) {
            content.setBackgroundResource(background);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts this layout where the content root was.
        decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    /** Darkest alpha (0-255) of the strip uncovered while swiping; 0 shows no dimming. */
    public void setMaskAlpha(int maskAlpha) {
        this.maskAlpha = maskAlpha;
    }

    public void addIgnoreView(View view) {
        ignoreViews.add(view);
    }

    public void setSwipeFromEdge(boolean swipeFromEdge) {
        this.swipeFromEdge = swipeFromEdge;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Decided once per gesture: swiping on, no settle animation running, inside the
                // edge zone when required, and not over an ignored view.
                candidate = directionMode == DIRECTION_LEFT && (animator == null || !animator.isRunning())
                        && (!swipeFromEdge || downX < edgeSize) && !inIgnoredView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = Math.abs(ev.getY() - downY);
                // Needs a rightward move beyond touch slop and more than twice the vertical move:
                // with slop 16, dx 30 and dy 10 pass, while dx 30 and dy 20 do not. Without the
                // edge rule, a view under the finger that can scroll left keeps the gesture.
                if (candidate && dx > touchSlop && dx > dy * 2
                        && (swipeFromEdge || !canScrollLeft(this, (int) ev.getRawX(), (int) ev.getRawY()))) {
                    dragging = true;
                    // Resetting the origin makes the offset start at 0 where the drag is claimed,
                    // instead of jumping by the slop.
                    downX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events arrive here after interception, or when no child consumed ACTION_DOWN.
        if (!candidate) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps the rest of the gesture coming here when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Path for gestures that were not intercepted: it applies only the slop test,
                // without the angle test.
                if (!dragging && ev.getX() - downX > touchSlop) {
                    dragging = true;
                    downX = ev.getX();
                }
                if (dragging) {
                    // Clamped at 0, so moving back left past the start point cannot push the page
                    // left of its rest position.
                    setOffset(Math.max(0, ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is taken in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    // A cancel always slides back. Example: at width 1080, an offset of 400 passes
                    // 360 and closes; an offset of 200 closes only with a fast fling.
                    boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (offset > getWidth() / 3f || velocity > minFlingVelocity);
                    settle(close);
                }
                dragging = false;
                candidate = false;
                return true;
            default:
                return true;
        }
    }

    private void settle(final boolean close) {
        // Animates from the current offset over 200 ms, to the full width or back to 0.
        animator = ValueAnimator.ofFloat(offset, close ? getWidth() : 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips an activity already finishing. A BaseSwipeBackActivity is handed to its
                // swipeBack; any other activity finishes with no transition, since the page has
                // already slid away.
                if (close && !activity.isFinishing()) {
                    if (activity instanceof BaseSwipeBackActivity) {
                        ((BaseSwipeBackActivity) activity).swipeBack();
                    } else {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(float offset) {
        this.offset = offset;
        // Moves every child, not only the content root added by attachToActivity.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0 && getWidth() > 0) {
            // Dims the uncovered strip, fading out as the page leaves.
            int alpha = (int) (maskAlpha * (1 - offset / getWidth()));
            canvas.save();
            canvas.clipRect(0, 0, offset, getHeight());
            // Shifting the alpha into the top byte gives black at that alpha; the clip limits it
            // to the strip left of the content.
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
    }

    private boolean inIgnoredView(MotionEvent ev) {
        for (View view : ignoreViews) {
            // Compares the touch's raw coordinates with the global visible rect of each shown
            // ignored view.
            if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search under the touch point; children go last to first, so the topmost drawn
     * child is checked first. The layout itself is excluded. canScrollHorizontally(-1) means the
     * content can move back toward its start, so a rightward drag belongs to that view.
     */
    private boolean canScrollLeft(View view, int rawX, int rawY) {
        if (view != this && view.canScrollHorizontally(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && child.getGlobalVisibleRect(rect) && rect.contains(rawX, rawY)
                        && canScrollLeft(child, rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
