/*
 * Every path hangs off ACache.getRootCacheDir. Object entries live in the file_cache sub-folder
 * under names made by MD5Util.getMD5 from the key, and getCache and putCache read and write them
 * with Java serialization.
 */
package com.ixvatro.commonsdk.utils;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Files kept in the app's cache folder: objects stored by key, downloads and image caches.
 */
public final class FileCache {
    private static final String OBJECT_DIR = "file_cache";

    private FileCache() {
    }

    private static File root() {
        return ACache.getRootCacheDir();
    }

    /**
     * The file a key maps to inside the given sub-folder of the cache.
     */
    public static File getACachePath(String dir, String key) {
        File folder = new File(root(), dir);
        // mkdirs runs on every lookup, so the folder exists again after clearCache has removed it.
        folder.mkdirs();
        return new File(folder, MD5Util.getMD5(key));
    }

    /**
     * Folder for downloaded installers, ending with a separator.
     */
    public static String getApkPath() {
        File folder = new File(root(), "apk");
        folder.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return folder.getAbsolutePath() + File.separator;
    }

    public static String getAppImageCacheDirectory() {
        File folder = new File(root(), "image");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    public static Object getCache(String key) {
        File file = getACachePath(OBJECT_DIR, key);
        // A missing entry and any read failure, such as a corrupt file or a changed class, both
        // give null.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void putCache(String key, Serializable value) {
        // An existing entry is overwritten; any write error is caught and dropped, so a failed put
        // gives no sign to the caller.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getACachePath(OBJECT_DIR, key)))) {
            out.writeObject(value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes everything in the cache folder.
     */
    public static void clearCache() {
        // false keeps the cache root itself; its sub-folders are removed and come back on next use
        // through mkdirs.
        delete(root(), false);
    }

    private static void delete(File file, boolean self) {
        // Children go first because File.delete removes a folder only when it is empty; listFiles
        // gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
