/*
 * Wraps each page layout in a toolbar through ToolBarDelegate when useToolBar returns true, then
 * passes the delegate to initToolbar for the page to configure. isMaterial switches the page to
 * the wrapping swipe mode and to a hidden, dark-mode status bar. showTitleBar and hideTitleBar
 * need setContentView(int) to have run first, because toolBarDelegate is created there.
 */
package com.ixvatro.commonview.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;

import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.commonsdk.utils.StatusBarUtil;

public abstract class BaseToolBarActivity<P extends IPresenter> extends BaseSwipeBackActivity<P> implements IToollBar {

    public ToolBarDelegate toolBarDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isMaterial()) {
            // Must happen before super.onCreate, because BaseSwipeBackActivity reads the flag
            // there.
            setForSWipeImage(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(int layoutResId) {
        if (useToolBar()) {
            toolBarDelegate = new ToolBarDelegate();
            // The delegate calls the activity's setContentView(View), which reaches the final
            // override below and then the swipe-back handling.
            toolBarDelegate.attachToActivity(this, layoutResId, isMaterial(), isRound());
            initToolbar(toolBarDelegate);
        } else {
            super.setContentView(layoutResId);
        }
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }

    public void showTitleBar() {
        if (useToolBar()) {
            toolBarDelegate.setToolbarVisible(true);
        }
    }

    public void hideTitleBar() {
        if (useToolBar()) {
            toolBarDelegate.setToolbarVisible(false);
        }
    }

    @Override
    public void setStatusBarColor(@ColorRes int color) {
        if(isMaterial()){
            // Material pages hide the status bar and switch it to dark mode, ignoring the color
            // argument.
            hideStatusBar();
            StatusBarUtil.setDarkMode(BaseToolBarActivity.this);
        }
        else {
            super.setStatusBarColor(color);
        }
    }

    /**
     * UI效果修改，需要toolbar加入背景图片，那么该方法设置为true
     */
    public boolean isMaterial() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    @Override
    public boolean useToolBar() {
        return true;
    }
}
