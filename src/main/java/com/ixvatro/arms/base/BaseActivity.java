/*
 * Abstract activity base whose onCreate fixes the order of setup for every subclass. It first
 * hooks the application's fragment lifecycle callbacks into the fragment manager and optionally
 * subscribes to EventBus. Next, setupActivityComponent lets the subclass's injection fill
 * mPresenter. Only after that are the layout and the init methods run. onDestroy reverses the
 * EventBus registration and destroys the presenter, then drops it.
 */
package com.ixvatro.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

/**
 * Page base: builds the page's component (which injects the presenter), sets the layout, then runs
 * initView and initData.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    /**
     * Filled through BaseActivity_MembersInjector while setupActivityComponent runs; it stays null
     * if nothing injects it.
     */
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with recursive set to true, so fragments in child fragment managers are seen
        // too. This is skipped when the application is not a BaseApplication.
        if (useFragment() && getApplication() instanceof BaseApplication) {
            for (FragmentManager.FragmentLifecycleCallbacks callbacks
                    : ((BaseApplication) getApplication()).getFragmentLifecycles()) {
                getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Must run before initView and initData, which may use the injected presenter.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = getLayoutId();
        // A layout id of 0 means the subclass sets its own content view.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Null when no presenter was injected. The field is cleared afterwards so the destroyed
        // presenter is no longer reachable from the activity.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Whether the page receives AndroidEventBus events (its @Subscriber methods).
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Whether the ConfigModules' fragment lifecycle callbacks watch this page's fragments.
     */
    public boolean useFragment() {
        return true;
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int getLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
