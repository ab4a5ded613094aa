/*
 * Static helpers: fetching the AppComponent through a context's application, and dp-to-pixel
 * conversion passed on to DeviceParameter.
 */
package com.ixvatro.arms.utils;

import android.content.Context;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.component.AppComponent;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        // A null context fails here with NullPointerException; an application that is not a
        // BaseApplication fails below with IllegalStateException.
        Preconditions.checkNotNull(context, "Context is required");
        Context application = context.getApplicationContext();
        if (!(application instanceof BaseApplication)) {
            throw new IllegalStateException("The application must be " + BaseApplication.class.getName());
        }
        return ((BaseApplication) application).getAppComponent();
    }

    public static int dip2px(Context context, float dpValue) {
        return DeviceParameter.dip2px(context, dpValue);
    }
}
