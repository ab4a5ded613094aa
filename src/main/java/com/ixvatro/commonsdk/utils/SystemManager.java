/*
 * Keeps app-wide status flags: whether the app is running and whether the splash screen was shown
 * live only in static fields, so they reset when the process restarts. The first-install flag is
 * instead stored through PreferenceNoClearUtils.
 */
package com.ixvatro.commonsdk.utils;

import android.content.Context;

import com.ixvatro.arms.utils.PreferenceNoClearUtils;

/**
 * @description 系统重要状态工具类
 */
public class SystemManager {
    public static final String SP_USER_FIRST_INSTALL = "user_first_install"; // 用户是否首次安装APP
    private static boolean isAppRunning = false; // APP是否已在运行
    private static boolean isOpenSplash = false; // 启动APP时是否展示了SplashActivity
    public static void setAppRunning(boolean result) {
        isAppRunning = result;
    }

    public static boolean isAppRunning() {
        return isAppRunning;
    }

    public static boolean isOpenSplash() {
        return isOpenSplash;
    }

    public static void setIsOpenSplash(boolean isOpenSplash) {
        SystemManager.isOpenSplash = isOpenSplash;
    }

    /**
     * Reads true until setInstalled has written false, because true is the default for a missing
     * key.
     */
    public static boolean isFirstInstall(Context context) {
        return PreferenceNoClearUtils.getBoolPreference(SP_USER_FIRST_INSTALL, true, context);
    }

    public static void setInstalled(Context context) {
        PreferenceNoClearUtils.saveBoolPreference(SP_USER_FIRST_INSTALL, false, context);
    }
}
