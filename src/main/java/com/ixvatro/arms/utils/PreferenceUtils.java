/*
 * The same typed helpers as PreferenceNoClearUtils, but over the private file named preference, so
 * keys in one file never collide with keys in the other.
 */
package com.ixvatro.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings.
 */
public final class PreferenceUtils {
    private static final String NAME = "preference";

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolPreference(String key, boolean defaultValue, Context context) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolPreference(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntPreference(String key, int defaultValue, Context context) {
        // getInt returns defaultValue only for a missing key; a saved 0 comes back as 0.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void saveIntPreference(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getStringPreference(String key, String defaultValue, Context context) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void saveStringPreference(String key, String value, Context context) {
        // apply commits asynchronously, but a get right after still sees the new value, because
        // the in-memory copy changes first.
        preferences(context).edit().putString(key, value).apply();
    }
}
