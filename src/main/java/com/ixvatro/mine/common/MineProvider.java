/*
 * Handles cross-module calls by method name: doMethod matches the name, unpacks values from the
 * param map with casts, and delegates to SettingsManager, ReadHistoryManager or CheckUpdateHelper.
 * Getters return their value; setters, unknown names and empty names return null. A value of the
 * wrong type in param throws ClassCastException, and a missing boxed value that gets unboxed
 * throws NullPointerException.
 */
package com.ixvatro.mine.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.mine.R;
import com.ixvatro.mine.manager.CheckUpdateHelper;
import com.ixvatro.mine.manager.ReadHistoryManager;
import com.ixvatro.mine.manager.SettingsManager;
import com.ixvatro.router.provider.MineRouterProvider;

import java.util.HashMap;

/**
 * Registered under this ARouter path so other modules can look the provider up without a
 * compile-time dependency on it.
 */
@Route(path = "/mine/provider")
public class MineProvider implements MineRouterProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public Object doMethod(Context context, String methodName, HashMap<String, Object> param) {
        // A null or empty name returns null before any match.
        if (TextUtils.isEmpty(methodName)) {
            return null;
        }

        if (methodName.equals("isNightMode")) {
            return isNightMode(context);
        } else if (methodName.equals("setNightMode")) {
            setNightMode(context, param);
            return null;
        } else if (methodName.equals("getHtmlFontSize")) {
            return getHtmlFontSize(context);
        } else if (methodName.equals("setHtmlFontSize")) {
            setHtmlFontSize(context, param);
            return null;
        } else if (methodName.equals("isPushEnable")) {
            return isPushEnable(context);
        } else if (methodName.equals("isWifiLoadImageEnable")) {
            return isWifiLoadImageEnable(context);
        } else if (methodName.equals("showFontSizeDialog")) {
            showFontSizeDialog(context, param);
            return null;
        } else if (methodName.equals("checkUpdate")) {
            checkUpdate(context, param);
            return null;
        } else if (methodName.equals("saveHistory")) {
            saveHistory(context, param);
            return null;
        } else if (methodName.equals("getImageMode")) {
            return SettingsManager.getImageMode(context);
        } else if (methodName.equals("setImageMode")) {
            // param must be non-null, and "mode" must hold a Boolean.
            SettingsManager.setImageMode(context, (Boolean) param.get("mode"));
        } else if (methodName.equals("clearCache")) {
            clearCache(context);
        } else if (methodName.equals("savePushId")) {
            savePushId(context, param);
        } else if (methodName.equals("getPushId")) {
            return getPushId(context);
        }
        // Setter branches without their own return, and unmatched names, end here.
        return null;
    }

    private void savePushId(Context context, HashMap<String, Object> param) {
        // Concatenating with "" turns any value into a string, so a missing key is saved as
        // "null".
        String pushId = param.get("pushId") + "";
        SettingsManager.savePushId(context, pushId);
    }

    private String getPushId(Context context) {
        return SettingsManager.getPushId(context);
    }

    private boolean isNightMode(Context context) {
        return SettingsManager.isNightMode(context);
    }

    private void setNightMode(Context context, HashMap<String, Object> param) {
        // Unboxing throws NullPointerException when "isNight" is missing and ClassCastException
        // when it is not a Boolean.
        boolean isNight = (boolean) param.get("isNight");
        SettingsManager.setNightMode(context, isNight);
    }

    private int getHtmlFontSize(Context context) {
        return SettingsManager.getHtmlFontSize(context);
    }

    private void setHtmlFontSize(Context context, HashMap<String, Object> param) {
        // "size" must be an Integer; a missing value throws on unboxing.
        int size = (int) param.get("size");
        SettingsManager.setHtmlFontSize(context, size);
    }

    private boolean isPushEnable(Context context) {
        return SettingsManager.getPushEnable(context);
    }

    private boolean isWifiLoadImageEnable(Context context) {
        return SettingsManager.getWifiLoadImageEnable(context);
    }

    private void showFontSizeDialog(Context context, HashMap<String, Object> param) {
    }

    private void checkUpdate(Context context, HashMap<String, Object> param) {
        // auto stays true only when param is null; a non-null map without "auto" throws on
        // unboxing.
        boolean auto = true;
        if (param != null) {
            auto = (boolean) param.get("auto");
        }
        // context must be an AppCompatActivity, otherwise the cast throws.
        new CheckUpdateHelper().checkUpdate((AppCompatActivity) context, auto);
    }

    private void saveHistory(Context context, HashMap<String, Object> param) {
        // These values must be Strings or null; only paperName accepts any type, and a missing
        // paperName becomes "".
        String articleId = (String) param.get("articleId");
        String type = (String) param.get("type");
        String sysCode = (String) param.get("sysCode");
        String title = (String) param.get("title");
        String paperName = param.get("paperName") == null ? "" : param.get("paperName") + "";
        ReadHistoryManager.save(articleId, type, sysCode, title, paperName);
    }

    private void clearCache(Context context) {
        SettingsManager.clearCahce(new Runnable() {
            @Override
            public void run() {
                // Shows the success message when SettingsManager runs this callback, using the
                // captured context.
                ToastUtils.showShort(context, context.getString(R.string.mine_clean_cache_success));
            }
        });
    }
}
