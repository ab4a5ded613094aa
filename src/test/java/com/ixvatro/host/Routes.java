package com.ixvatro.host;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * For routes served by a module that is not in the build: ARouter gets a plain Activity for the
 * path, so a test sees the navigation (a started intent with the postcard's extras) instead of a
 * lost route. A path that ARouter already serves is left alone.
 */
public final class Routes {
    private Routes() {
    }

    @SuppressWarnings("unchecked")
    public static void standIn(String path) throws ReflectiveOperationException {
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path));
            return;
        } catch (NoRouteFoundException e) {
            // not served: stand one in below
        }
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }
}
