package com.ixvatro.commonsdk.utils;

import com.ixvatro.arms.base.BaseApplication;

import java.io.File;

public final class ACache {

    private ACache() {
    }

    /**
     * The folder that holds every cache of the app.
     */
    public static File getRootCacheDir() {
        return BaseApplication.getContext().getCacheDir();
    }
}
