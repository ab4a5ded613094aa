/*
 * Abstract fragment base that injects dependencies in onCreate and leaves view building to the
 * subclass. onCreate optionally subscribes to EventBus, then calls setupFragmentComponent with the
 * AppComponent reached through the fragment's context. onCreateView returns whatever initView
 * builds. onDestroy unsubscribes and destroys the presenter.
 */
package com.ixvatro.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * Fragment base: builds the fragment's component in onCreate and its view with initView. initData is
 * left to subclasses to call when their data should load.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs before onCreateView, so the presenter is already injected when initView is called.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter ends with the fragment itself, not with its view; a view rebuilt from the
        // back stack keeps the same presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean needLazy() {
        return false;
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Hands data to the fragment from outside.
     */
    public abstract void setData(@Nullable Object data);
}
