/*
 * Framework configuration module: applyOptions sets BUSINESS_API as the base URL and adds an HTTP
 * logging interceptor, while the three lifecycle hooks add nothing to their lists.
 */
package com.ixvatro.commonbusiness.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ixvatro.arms.base.delegate.AppLifecycles;
import com.ixvatro.arms.di.module.GlobalConfigModule;
import com.ixvatro.arms.integration.ConfigModule;
import com.ixvatro.commonbusiness.common.Host;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(Host.BUSINESS_API);
        // HttpLoggingInterceptor starts at level NONE, so nothing is logged unless a level is set
        // elsewhere.
        builder.addInterceptor(new HttpLoggingInterceptor());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }


}
