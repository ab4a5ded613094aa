package com.ixvatro.host;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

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
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field(warehouse, "routes");
        Map<String, ?> groups = (Map<String, ?>) field(warehouse, "groupsIndex");
        String group = path.split("/")[1];
        if (!groups.containsKey(group)) {
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, null, -1, Integer.MIN_VALUE));
        }
    }

    private static Object field(Class<?> c, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
