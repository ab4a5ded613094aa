package com.ixvatro.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ixvatro.arms.base.delegate.AppLifecycles;
import com.ixvatro.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * A module's configuration, named in the manifest as
 * {@code <meta-data android:name="<class>" android:value="ConfigModule"/>} and run by BaseApplication.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
