package com.ixvatro.main.utils;

import android.app.Activity;
import android.app.Application;

import com.mob.MobSDK;

import java.lang.ref.WeakReference;

/**
 * Start-up links: the SDK behind them is set up after consent, the splash page registers while it
 * is shown, and doJump decides where the splash leads. No link is pending on this build, so every
 * jump goes to the home page.
 */
public class MWHelper {

    private static WeakReference<Activity> sActivity;

    public interface JumpCallBack {
        void jumpToHome();
    }

    public static void initSDK(Application application) {
        MobSDK.init(application);
    }

    public static void register(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    /**
     * Safe without a prior register().
     */
    public static void unregister() {
        sActivity = null;
    }

    public static void doJump(Activity activity, boolean isLink, JumpCallBack callBack) {
        if (callBack != null) {
            callBack.jumpToHome();
        }
    }
}
