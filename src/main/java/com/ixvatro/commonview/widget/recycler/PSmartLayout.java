/*
 * Overrides the refresh layout's finishRefresh so the finish steps run after a delay and one extra
 * update listener can follow the rebound animation. The listener set through
 * addRefreshAnimListener is read only inside the delayed task, so it can be set any time before
 * that task runs.
 */
package com.ixvatro.commonview.widget.recycler;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class PSmartLayout extends SmartRefreshLayout {
    /**
     * Extra listener added to the rebound animator in finishRefresh; null means none is added.
     */
    ValueAnimator.AnimatorUpdateListener refreshAnimListener;

    public PSmartLayout(Context context) {
        super(context);
    }

    public PSmartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSmartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SmartRefreshLayout finishRefresh(final int delayed, final boolean success) {
        // A successful refresh clears the no-more-data flag at once, before the delayed part runs,
        // so the new page can load more again.
        if (mState == RefreshState.Refreshing && success) {
            setNoMoreData(false);//恢复没有更多数据的原始状态
        }
        // A zero or negative delay becomes 1 ms, so the finish always goes through postDelayed
        // rather than running inline.
        int startDelay = delayed > 0 ? delayed : 1;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The state is checked again when the task runs; if the refresh has already ended
                // or there is no header, nothing happens.
                if (mState == RefreshState.Refreshing && mRefreshHeader != null) {
                    if (mRefreshContent == null) {
                        return;
                    }
                    notifyStateChanged(RefreshState.RefreshFinish);
                    final int delayed = mRefreshHeader.onFinish(PSmartLayout.this, success);
                    if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader) {
                        mOnMultiPurposeListener.onHeaderFinish((RefreshHeader) mRefreshHeader, success);
                    }
                    // If the header's onFinish returns Integer.MAX_VALUE, the spinner is left
                    // where it is and no rebound is started here.
                    if (delayed < Integer.MAX_VALUE) {
                        if (mIsBeingDragged || mNestedInProgress) {
                            if (mIsBeingDragged) {
                                mTouchY = mLastTouchY;
                                mTouchSpinner = 0;
                                mIsBeingDragged = false;
                            }
                            long time = System.currentTimeMillis();
                            // A down event and a move event two touch slops apart are replayed so
                            // the gesture restarts from the current spinner. For example, with
                            // slop 8, spinner 100 and last y 500, the down is at 584 and the move
                            // is at 600.
                            PSmartLayout.super.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, mLastTouchX, mLastTouchY + mSpinner - mTouchSlop * 2, 0));
                            PSmartLayout.super.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, mLastTouchX, mLastTouchY + mSpinner, 0));
                            if (mNestedInProgress) {
                                mTotalUnconsumed = 0;//重置越界累计
                            }
                        }
                        // When the content is pulled down, the rebound to 0 gets the header's
                        // delay plus the content-scroll and refreshAnimListener listeners. When it
                        // is pulled up, it gets a plain rebound. At rest, the spinner is zeroed
                        // and the state is reset at once.
                        if (mSpinner > 0) {
                            ValueAnimator valueAnimator = animSpinner(0, delayed, mReboundInterpolator, mReboundDuration);
                            ValueAnimator.AnimatorUpdateListener listener = null;
                            if (mEnableScrollContentWhenRefreshed) {
                                listener = mRefreshContent.scrollContentWhenFinished(mSpinner);
                            }
                            if (valueAnimator != null && listener != null) {
                                valueAnimator.addUpdateListener(listener);
                            }
                            if (valueAnimator != null && refreshAnimListener != null) {
                                valueAnimator.addUpdateListener(refreshAnimListener);
                            }
                        } else if (mSpinner < 0) {
                            animSpinner(0, delayed, mReboundInterpolator, mReboundDuration);
                        } else {
                            mKernel.moveSpinner(0, false);
                            resetStatus();
                        }
                    }
                }
            }
        }, startDelay);
        return this;
    }

    /**
     * Replaces any listener set before, since only one is kept; null removes it.
     */
    public void addRefreshAnimListener(ValueAnimator.AnimatorUpdateListener animListener) {
        this.refreshAnimListener = animListener;
    }
}
