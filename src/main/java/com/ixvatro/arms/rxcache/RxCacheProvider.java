/*
 * Caches objects on disk as UTF-8 Gson JSON, one file per key named by the MD5 hex of the key.
 * Files go in the directory set through setDirectory, or else in rxcache under the app cache
 * directory. get returns null on a miss or on any read or parse failure, and put ignores write
 * errors.
 */
package com.ixvatro.arms.rxcache;

import com.google.gson.Gson;
import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Disk cache of response objects, one JSON file per key.
 */
public final class RxCacheProvider {
    private static final Gson GSON = new Gson();
    /**
     * Guarded by the class lock that setDirectory and file both take.
     */
    private static File sDirectory;

    private RxCacheProvider() {
    }

    static synchronized void setDirectory(File directory) {
        sDirectory = directory;
    }

    private static synchronized File file(String key) {
        if (sDirectory == null) {
            sDirectory = new File(BaseApplication.getContext().getCacheDir(), "rxcache");
        }
        // Runs on every call, so a directory removed while the app runs is made again before use.
        sDirectory.mkdirs();
        return new File(sDirectory, MD5Util.getMD5(key));
    }

    public static boolean containsKey(String key) {
        return file(key).exists();
    }

    public static <T> T get(String key, Class<T> type) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(String key, Object value) {
        try {
            Files.write(file(key).toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
