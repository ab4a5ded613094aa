/*
 * Hands the app's files to other apps as content URIs instead of file paths.
 */
package com.ixvatro.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the app's files with other apps through the FileProvider "<package>.fileprovider".
 */
public final class FilePermissionUtils {

    private FilePermissionUtils() {
    }

    public static void grantUriPermission(Context context, Intent intent) {
        // The flags give the receiving app read and write access to the content URIs the intent
        // carries.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a provider declared in the manifest, or getUriForFile fails.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
