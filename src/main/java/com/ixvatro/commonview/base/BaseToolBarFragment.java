/*
 * Builds the fragment view inside the toolbar layout when useToolBar is true. It returns false
 * here, so subclasses override it to opt in. The page's initView(View) receives the whole toolbar
 * layout before initToolbar gets the delegate.
 */
package com.ixvatro.commonview.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.arms.mvp.IPresenter;

public abstract class BaseToolBarFragment<P extends IPresenter> extends BaseViewFragment<P> implements IToollBar {

    private ToolBarDelegate delegate;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (useToolBar()) {
            delegate = new ToolBarDelegate();
            View view = delegate.attachToFragment(this, inflater, container, getLayoutId());
            // Gets the outer layout, so lookups in initView also reach the toolbar views.
            initView(view);
            initToolbar(delegate);
            return view;
        } else
            return super.initView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean useToolBar() {
        return false;
    }
}
