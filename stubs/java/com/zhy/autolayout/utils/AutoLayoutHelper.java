// Stand-in for AutoLayout (com.zhy:autolayout), which no registry serves: reads a child's px sizes
// from its layout attributes and scales them by screen width / design width, the design width
// being the manifest meta-data "design_width".
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final ViewGroup mHost;

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    public AutoLayoutHelper(ViewGroup host) {
        this.mHost = host;
    }

    public void adjustChildren() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View child = mHost.getChildAt(i);
            if (child.getLayoutParams() instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) child.getLayoutParams()).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(child);
                }
            }
        }
    }

    /**
     * The child's designed sizes, or null when the app names no design width or the child gives
     * no size in px.
     */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        int width = px(attrs.getAttributeValue(ANDROID, "layout_width"));
        int height = px(attrs.getAttributeValue(ANDROID, "layout_height"));
        int designWidth = designWidth(context);
        if (designWidth <= 0 || (width <= 0 && height <= 0)) {
            return null;
        }
        float scale = context.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
        return new AutoLayoutInfo(width, height, scale);
    }

    private static int px(String value) {
        if (value == null || !value.endsWith("px")) {
            return -1;
        }
        try {
            return (int) Float.parseFloat(value.substring(0, value.length() - 2));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int designWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
