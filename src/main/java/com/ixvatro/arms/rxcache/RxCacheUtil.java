package com.ixvatro.arms.rxcache;

import android.app.Application;

import java.io.File;

/**
 * Cache modes of IRepositoryManager.obtainCacheService:
 * ONLY_CACHE reads the disk cache only (a miss ends with RxCacheNullException);
 * ONLY_NET asks the network and stores the answer;
 * NET_CACHE asks the network and stores the answer, or falls back to the cache when it fails;
 * CACHE_NET emits the cached answer first, if there is one, then the network's, which it stores.
 */
public final class RxCacheUtil {
    public static final int ONLY_CACHE = 1;
    public static final int ONLY_NET = 2;
    public static final int NET_CACHE = 3;
    public static final int CACHE_NET = 4;

    private RxCacheUtil() {
    }

    public static void init(Application application) {
        RxCacheProvider.setDirectory(new File(application.getCacheDir(), "rxcache"));
    }
}
