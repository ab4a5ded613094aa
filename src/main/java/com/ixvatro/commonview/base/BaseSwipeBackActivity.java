/*
 * Adds swipe-to-go-back in one of two ways, chosen by isForSWipeImage. Normally initSwipeBack
 * attaches a SwipeBackLayout to the activity before super.onCreate. When the flag is set before
 * this onCreate runs, as BaseToolBarActivity does, setContentView instead wraps the page view in a
 * new SwipeBackLayout. Orientation changes turn swiping off outside portrait and restore
 * directMode in portrait.
 */
package com.ixvatro.commonview.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.commonview.R;
import com.ixvatro.commonview.widget.swipeback.SwipeBackLayout;

public abstract class BaseSwipeBackActivity<P extends IPresenter> extends BaseStatusBarActivity<P> {

    protected SwipeBackLayout mSwipeBackLayout;
    /**
     * Direction mode restored when swiping is re-enabled; DIRECTION_OFF is passed to switch swiping
     * off.
     */
    private int directMode = SwipeBackLayout.DIRECTION_LEFT;
    /**
     * Read in onCreate and in both setContentView overloads, so it only takes effect if set before
     * onCreate.
     */
    boolean isForSWipeImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!isForSWipeImage) {
            initSwipeBack();
        }
        // initSwipeBack runs before super.onCreate, so mSwipeBackLayout exists before any content
        // is set.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        if (isForSWipeImage) {
            // Reassigns mSwipeBackLayout, so setSwipeEnabled, addIngoreView and setSwipeFromEdge
            // act on this wrapper.
            mSwipeBackLayout = new SwipeBackLayout(this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mSwipeBackLayout.addView(view, lp);
            super.setContentView(mSwipeBackLayout);
        } else {
            super.setContentView(view);
        }

    }

    @Override
    public void setContentView(int layoutResId) {
        if (isForSWipeImage) {
            // Inflates with no parent through mContext, which BaseViewActivity sets in its
            // onCreate. The view then goes through setContentView(View), which wraps it at full
            // size.
            setContentView(LayoutInflater.from(mContext).inflate(layoutResId, null, false));
        } else {
            super.setContentView(layoutResId);

        }
    }

    private void initSwipeBack() {
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than portrait turns swiping off, landscape included.
        if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
            setSwipeEnabled(false);
        } else {
            setSwipeEnabled(true);
        }
    }

    public void swipeBack() {
        // forward(false) finishes without the slide-out, so the fade-out set next is the
        // transition used.
        forward(false);
        overridePendingTransition(0, R.anim.common_alpha_out);
    }

    /**
     * 设置侧滑是否可用
     *
     * @param swipeEnabled
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        if (swipeEnabled) {
            // Restores directMode, which stays DIRECTION_LEFT because nothing in this class
            // changes it.
            mSwipeBackLayout.setDirectionMode(directMode);
        } else {
            mSwipeBackLayout.setDirectionMode(SwipeBackLayout.DIRECTION_OFF);
        }
    }

    public void addIngoreView(View v) {
        mSwipeBackLayout.addIgnoreView(v);
    }

    /**
     * 设置是否是侧滑返回
     *
     * @param isFormIamge 图片查看界面，图片无法消费onTouchEvent，所以看图界面手势侧滑无效，在此设置
     */
    public void setForSWipeImage(boolean isFormIamge) {
        this.isForSWipeImage = isFormIamge;
    }

    /**
     * @param enableEdge 是否有边缘侧滑
     */
    public void setSwipeFromEdge(boolean enableEdge) {
        mSwipeBackLayout.setSwipeFromEdge(enableEdge);
    }
}
