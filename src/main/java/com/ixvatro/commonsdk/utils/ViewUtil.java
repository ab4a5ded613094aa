/*
 * Measures and resizes views. One check compares the full display with the app's usable area to
 * detect an on-screen navigation bar. Two helpers write width and height into a view's existing
 * layout params.
 */
package com.ixvatro.commonsdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;

public class ViewUtil {
    public static boolean isHaveSoftKey(AppCompatActivity appCompatActivity) {
        // 获取屏幕的真实尺寸
        Display defaultDisplay = appCompatActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;

        // 获取应用可用区域的尺寸
        DisplayMetrics windowMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(windowMetrics);
        int windowHeight = windowMetrics.heightPixels;
        int windowWidth = windowMetrics.widthPixels;

        // 获取软键盘导航栏是否存在
        boolean hasSoftKey = false;
        // A shortfall in either dimension counts: a side bar in landscape shows as a width
        // difference, a bottom bar as a height difference.
        int widthInc = realWidth - windowWidth;
        if (widthInc > 0) {// 宽度有变化
            hasSoftKey = true;
        }
        int heightInc = realHeight - windowHeight;
        if (heightInc > 0) {// 高度有变化
            hasSoftKey = true;
        }
        return hasSoftKey;
    }

    /**
     * 通过屏幕宽度，将View设置成指定比例大小,width height = 屏幕width * 比例
     *
     * @param context
     * @param view
     * @param widthRatio  view的宽度是屏幕宽度的多倍 屏幕宽度*widthRatio,比如0.5
     * @param heightRatio view的高度是屏幕宽度的多倍 屏幕宽度*heightRatio
     */
    public static void setViewSizeByScreen(Context context, View view, float widthRatio, float heightRatio) {

        // Both sizes scale the screen width: 1080 px with ratios 1.0 and 0.5625 gives 1080 by 607
        // after truncation. Only the params fields are written, so the size applies at the next
        // layout pass.
        int width = (int) (DeviceParameter.getIntScreenWidth(context) * widthRatio);
        int height = (int) (DeviceParameter.getIntScreenWidth(context) * heightRatio);
        if (view.getLayoutParams() != null) {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
        } else {
            MLog.s("setViewSizeByScreen null");
        }
    }

    /**
     * 直接设置View的宽高
     *
     * @param view
     * @param width  ，宽度小于等于0时不设置
     * @param height ，高度小于等于0时也不设置
     */
    public static void setViewSize(View view, int width, int height) {
        // Non-positive sizes are skipped, so MATCH_PARENT and WRAP_CONTENT cannot be set here. A
        // view without params is left untouched.
        if (view.getLayoutParams() != null) {
            if (width > 0) {
                view.getLayoutParams().width = width;
            }
            if (height > 0) {
                view.getLayoutParams().height = height;
            }
        }
    }


}
