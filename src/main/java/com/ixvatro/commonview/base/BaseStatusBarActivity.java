/*
 * Tints the status bar in onCreate and lets pages recolor or hide it. BaseToolBarActivity
 * overrides setStatusBarColor, so the call in onCreate reaches that version for its subclasses.
 */
package com.ixvatro.commonview.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;

import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.commonsdk.utils.StatusBarUtil;
import com.ixvatro.commonview.R;

/**
 * <pre>
 *     desc   : 需要改变状态栏颜色Activity复写此类
 * </pre>
 */
public abstract class BaseStatusBarActivity<P extends IPresenter> extends BaseViewActivity<P> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_bar_color);
    }

    /**
     * 状态栏现在默认显示,如果想隐藏使用hideStatusBar方法
     *
     * @param color
     */
    public void setStatusBarColor(@ColorRes int color) {
        StatusBarUtil.setColor(this, color);
        // Light mode is applied after the color on every call, so any recolor keeps it.
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 隐藏状态栏并设置ImageView处理状态栏高度
     *
     * @param imageView
     */
    public void hideStatusBar(View imageView) {
        StatusBarUtil.setTransparentForImageView(this, imageView);
    }

    public void hideStatusBar() {
        // Passes a null view to StatusBarUtil, so no view is given for adjusting to the bar's
        // height.
        hideStatusBar(null);
    }
}
