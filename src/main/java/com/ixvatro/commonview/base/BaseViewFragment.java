/*
 * Inflates getLayoutId, passes the view to initView(View), and runs initData(null) at most once
 * through loadData. Three callbacks feed flags into loadData. onActivityCreated marks the view as
 * ready, setUserVisibleHint records visibility, and onHiddenChanged records the hidden state.
 * Without needLazy, data loads as soon as the view is ready. With it, loading also waits until the
 * fragment is visible or shown.
 */
package com.ixvatro.commonview.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixvatro.arms.base.BaseFragment;
import com.ixvatro.arms.mvp.IPresenter;

import java.lang.ref.WeakReference;

public abstract class BaseViewFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean isLoaded = false;//数据是否加载
    private boolean isViewInitiated = false;//View是否初始化
    private boolean isVisibleToUser = false;//View是否可见
    /**
     * Starts true, so a lazy fragment loads only after a visible hint or onHiddenChanged(false).
     */
    private boolean isHidden=true;
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // get() returns the same context passed in, so mContext refers to that context.
        mContext = new WeakReference<Context>(context).get();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化View
     *
     * @param view
     */
    public abstract void initView(View view);


    /**
     * fragment对应的xml布局
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 是否开启fragment懒加载，默认不开启
     *
     * @return
     */
    @Override
    public boolean needLazy() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // Marks the view ready first, so a visibility hint that arrived earlier is acted on here.
        loadData();
    }

    /**
     * 记录可见状态并尝试加载数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // If this arrives before onActivityCreated, loadData does nothing and onActivityCreated
        // tries again.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (isViewInitiated && !isLoaded) {
            if (needLazy()) {
                // Either signal is enough. For example, onHiddenChanged(false) loads the fragment
                // even if no visible hint was ever given.
                if (isVisibleToUser||!isHidden) {
                    // Set before initData, so this fragment instance loads at most once.
                    isLoaded = true;
                    initData(null);
                }
            } else {
                isLoaded = true;
                initData(null);

            }

        }
    }
    public void hideStatusBar(View view) {
        // Acts only when the host extends BaseStatusBarActivity; any other host is ignored.
        if (getActivity() instanceof BaseStatusBarActivity) {
            ((BaseStatusBarActivity) getActivity()).hideStatusBar(view);
        }
    }

    public void hideStatusBar() {
        hideStatusBar(null);
    }

}
