package com.ixvatro.main.app;

import android.content.Context;

import com.ixvatro.router.RouterDataManager;

/**
 * The main page's calls into the other modules.
 */
public class MainRouterHelper {

    /**
     * Asks the mine module to look for a new version of the app.
     */
    public static void checkUpdate(Context context) {
        RouterDataManager.doMineMethod(context, "checkUpdate", null);
    }
}
