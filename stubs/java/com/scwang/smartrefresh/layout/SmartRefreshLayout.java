// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh:SmartRefreshLayout 1.1), not on Maven
// Central: lays out header, content and footer one above the other, offset by the spinner; runs
// refresh and load-more states, headers, footers and listeners. There is no touch dragging: a
// refresh starts from autoRefresh(), a load-more when a RecyclerView content is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshState mState = RefreshState.None;
    protected RefreshInternal mRefreshHeader;
    protected RefreshContent mRefreshContent;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected RefreshKernel mKernel = this::moveSpinner;
    protected boolean mIsBeingDragged;
    protected boolean mNestedInProgress;
    protected float mTouchY;
    protected float mLastTouchX;
    protected float mLastTouchY;
    protected int mTouchSpinner;
    protected int mSpinner;
    protected int mTouchSlop;
    protected int mTotalUnconsumed;
    protected Interpolator mReboundInterpolator = new DecelerateInterpolator();
    protected int mReboundDuration = 300;
    protected boolean mEnableScrollContentWhenRefreshed = true;

    private RefreshInternal mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mNoMoreData;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private ValueAnimator mReboundAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // Over-scroll only happens while dragging, which this stand-in does not simulate.
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Only blocks later load-mores here; the library also tells the footer and ends a load that is
     * running.
     */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Setting a listener does not turn load-more on here; the library enables it when a listener
     * is set unless setEnableLoadMore was called.
     */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    public boolean autoRefresh(int delayed) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        Runnable start = () -> {
            if (mState != RefreshState.None || !mEnableRefresh) {
                return;
            }
            ensureParts();
            notifyStateChanged(RefreshState.RefreshReleased);
            int height = height(mRefreshHeader);
            if (mRefreshHeader != null) {
                mRefreshHeader.onReleased(this, height, 0);
                mRefreshHeader.onStartAnimator(this, height, 0);
            }
            // The spinner jumps to the full header height at once and the pull-down states are
            // skipped, where the library animates the header open over time.
            mKernel.moveSpinner(height, false);
            notifyStateChanged(RefreshState.Refreshing);
            mHandler.post(() -> {
                if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            });
        };
        runAfter(delayed, start);
        return true;
    }

    /**
     * Finishes with no wait here, where the library keeps the refresh showing for up to 300 ms
     * after it started.
     */
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        Runnable finish = () -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            notifyStateChanged(RefreshState.RefreshFinish);
            int wait = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, success);
            if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader) {
                mOnMultiPurposeListener.onHeaderFinish((RefreshHeader) mRefreshHeader, success);
            }
            if (wait < Integer.MAX_VALUE) {
                runAfter(wait, this::resetStatus);
            }
        };
        runAfter(delayed, finish);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            notifyStateChanged(RefreshState.LoadFinish);
            int wait = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
            runAfter(wait, () -> {
                if (mEnableScrollContentWhenLoaded && mSpinner < 0 && mRefreshContent != null) {
                    // The content scrolls in one jump here, where the library animates this scroll
                    // while the footer closes.
                    mRefreshContent.getView().scrollBy(0, -mSpinner);
                }
                resetStatus();
            });
        }
        return this;
    }

    private void startLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return;
        }
        ensureParts();
        notifyStateChanged(RefreshState.Loading);
        int height = height(mRefreshFooter);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, 0);
        }
        mKernel.moveSpinner(-height, false);
        mHandler.post(() -> {
            if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    protected void resetStatus() {
        if (mSpinner != 0) {
            // Snaps straight back to zero here, where the library animates the header or footer
            // closed.
            mKernel.moveSpinner(0, false);
        }
        notifyStateChanged(RefreshState.None);
    }

    protected ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (mSpinner == endSpinner) {
            return null;
        }
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> mKernel.moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (mReboundAnimator == animator) {
                    mReboundAnimator = null;
                    if (mSpinner == 0 && (mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish)) {
                        resetStatus();
                    }
                }
            }
        });
        mReboundAnimator = animator;
        animator.start();
        return animator;
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        if (spinner >= 0 && mRefreshHeader != null) {
            int h = height(mRefreshHeader);
            mRefreshHeader.onMoving(isDragging, h == 0 ? 0 : spinner / (float) h, spinner, h, 0);
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            int h = height(mRefreshFooter);
            mRefreshFooter.onMoving(isDragging, h == 0 ? 0 : -spinner / (float) h, -spinner, h, 0);
        }
        requestLayout();
    }

    private void runAfter(int delay, Runnable action) {
        if (delay > 0) {
            mHandler.postDelayed(action, delay);
        } else {
            action.run();
        }
    }

    private static int height(RefreshInternal part) {
        return part == null ? 0 : part.getView().getMeasuredHeight();
    }

    private void ensureParts() {
        for (int i = 0; mRefreshContent == null && i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshInternal)) {
                mRefreshContent = new ContentWrapper(getChildAt(i));
                if (getChildAt(i) instanceof RecyclerView) {
                    ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView view, int dx, int dy) {
                            if (dy > 0 && !view.canScrollVertically(1)) {
                                startLoadMore();
                            }
                        }
                    });
                }
            }
        }
        // Without a creator the layout stays without a header or footer here, where the library
        // falls back to its own default header and footer.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        View content = mRefreshContent == null ? null : mRefreshContent.getView();
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec));
        if (mState == RefreshState.Refreshing) {
            mSpinner = height(mRefreshHeader);
        } else if (mState == RefreshState.Loading) {
            mSpinner = -height(mRefreshFooter);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mRefreshContent != null) {
            View content = mRefreshContent.getView();
            int top = mSpinner > 0 && !mEnableHeaderTranslationContent ? 0 : mSpinner;
            content.layout(0, top, width, top + content.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().layout(0, mSpinner - height(mRefreshHeader), width, mSpinner);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().layout(0, height + mSpinner, width, height + mSpinner + height(mRefreshFooter));
        }
    }

    private static class ContentWrapper implements RefreshContent {
        private final View view;

        ContentWrapper(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(final int spinner) {
            return new ValueAnimator.AnimatorUpdateListener() {
                private int last = spinner;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    view.scrollBy(0, value - last);
                    last = value;
                }
            };
        }
    }
}
