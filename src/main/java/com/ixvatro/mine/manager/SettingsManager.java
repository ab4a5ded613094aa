/*
 * Reads and writes the user's display, push and image preferences through PreferenceUtils, each
 * under its own key with a fixed default, and clears cached files and WebView data.
 */
package com.ixvatro.mine.manager;

import android.content.Context;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.PreferenceUtils;
import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.QbSdkUtils;

public class SettingsManager {
    public static final String SP_NIGHT_MODE_STATUS = "night_mode_status";
    // 是否允许推送   true 打开  false 关闭
    public static final String SP_PUSH_ENABLE = "push_enable";
    public static final String SP_IMG_HAS_MODE = "has_img";
    public static final String SP_PUSH_ZW = "push_zw";
    public static final String SP_PUSH_ZH = "push_zh";
    public static final String SP_ONLY_WIFI_LOAD_IMAGE = "only_wifi_load_image";

    /**
     * Holds an int level read by getHtmlFontSize; when nothing was saved it returns
     * FONT_SIZE_MIDDLE.
     */
    public static final String SP_HTML_FONT_SIZE = "html_font_size";

    public static final int FONT_SIZE_MIDDLE = 3;
    public static final String SP_PUSH_ID = "push_id";

    public static void setHtmlFontSize(Context context, int size) {
        PreferenceUtils.saveIntPreference(SP_HTML_FONT_SIZE, size, context);
    }

    public static int getHtmlFontSize(Context context) {
        return PreferenceUtils.getIntPreference(SP_HTML_FONT_SIZE, FONT_SIZE_MIDDLE, context);
    }

    public static void setNightMode(Context context, boolean flag) {
        PreferenceUtils.saveBoolPreference(SP_NIGHT_MODE_STATUS, flag, context);
    }

    /**
     * Defaults differ per key: night mode and Wi-Fi-only images default to false, push and image
     * mode to true, and the push id to an empty string.
     */
    public static boolean isNightMode(Context context) {
        return PreferenceUtils.getBoolPreference(SP_NIGHT_MODE_STATUS, false, context);
    }

    public static boolean getPushEnable(Context context) {
        return PreferenceUtils.getBoolPreference(SP_PUSH_ENABLE, true, context);
    }

    public static void setPushEnable(Context context, boolean flag) {
        PreferenceUtils.saveBoolPreference(SP_PUSH_ENABLE, flag, context);
    }

    /**
     * Reads the value stored under SP_ONLY_WIFI_LOAD_IMAGE; the setter has a different name but
     * writes the same key.
     */
    public static boolean getWifiLoadImageEnable(Context context) {
        return PreferenceUtils.getBoolPreference(SP_ONLY_WIFI_LOAD_IMAGE, false, context);
    }

    public static void setOnlyWifiLoadImageEnable(Context context, boolean isChecked) {
        PreferenceUtils.saveBoolPreference(SP_ONLY_WIFI_LOAD_IMAGE, isChecked, context);
    }

    public static void setImageMode(Context context, boolean flag) {
        PreferenceUtils.saveBoolPreference(SP_IMG_HAS_MODE, flag, context);
    }

    public static boolean getImageMode(Context context) {
        return PreferenceUtils.getBoolPreference(SP_IMG_HAS_MODE, true, context);
    }

    /**
     * Overwrites any earlier id; getPushId returns an empty string until one is saved.
     */
    public static void savePushId(Context context, String pushId) {
        PreferenceUtils.saveStringPreference(SP_PUSH_ID, pushId, context);
    }

    public static String getPushId(Context context) {
        return PreferenceUtils.getStringPreference(SP_PUSH_ID, "", context);
    }

    /**
     * FileCache.clearCache runs on a new thread, and the runnable is posted to the UI thread only
     * after it returns; the WebView cache is cleared on the calling thread right away, without
     * waiting for the file cache.
     */
    public static void clearCahce(final Runnable runnable) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileCache.clearCache();
                MainHandler.runOnUiThread(runnable);
            }
        }).start();

        QbSdkUtils.clearAllWebViewCache(BaseApplication.getContext());
    }
}
