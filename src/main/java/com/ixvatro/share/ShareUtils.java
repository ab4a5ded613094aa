/*
 * Helpers for the share module: copying bundled logo images from assets to the app's external
 * files directory, building the path of a copied logo, reading the app label, and showing short
 * toasts. init runs the copy off the calling thread so that ShareManager.setImage can later find
 * the default logo at getDefaultLogoPath.
 */
package com.ixvatro.share;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * Description: 分享工具类
 */

public class ShareUtils {

   /**
    * Starts a new background thread for the asset copies and does not wait for it. The copy may
    * therefore still be in progress when the first share runs.
    */
   public static void init(final Application application){
       new Thread(new Runnable() {
           @Override
           public void run() {
               for (String name:ShareConfig.ASSETS){
                   copyImageToSdcard(application, name);
               }

           }
       }).start();
   }

    /**
     * Prefix added in front of each asset name to form the copied file's name.
     */
    public static final String FILE_SP = "file";
    public static final String ASSETS_LOGO_NAME = "ic_launcher2.png";
    public static final String ASSETS_GOV_LOGO_NAME = "gov_logo2.png";

    public static void toast(Context context, int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                .show();

    }



    /**
     * Copies each asset at most once. An existing target file is left untouched, and nothing is
     * written when the external files directory is null.
     */
    public static void copyImageToSdcard(Context context, String srcPathName) {
        InputStream in = null;
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        try {
            in = context.getAssets().open(srcPathName);
            if (getDefaultLogoDir() != null) {

                if (!getDefaultLogoDir().exists()) {
                    getDefaultLogoDir().mkdirs();
                }

                String path = getDefaultLogoPath(srcPathName);
                File file = new File(path);

                if (file.exists()) {
                    return;
                }
                file.createNewFile();
                out = new FileOutputStream(file);

                int len;
                // Copies in 1024-byte chunks until read reports no more bytes.
                while ((len = in.read(buff)) > 0) {
                    out.write(buff, 0, len);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes both streams even after the early return or an IOException.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * logo文件夹路径
     *
     * @return logo文件夹路径
     */
    public static File getDefaultLogoDir() {
        // Resolved through the context held by MobSDK. getExternalFilesDir can return null when
        // external storage is unavailable, and copyImageToSdcard checks for that.
        return MobSDK.getContext().getExternalFilesDir("");
    }

    /**
     * logo的地址
     *
     * @return logo的本地地址
     */
    public static String getDefaultLogoPath(String name) {
        // For "gov_logo2.png", this gives "filegov_logo2.png" inside that directory.
        return new File(getDefaultLogoDir(), FILE_SP + name).getAbsolutePath();
    }

    /**
     * Returns the application label, or "" if the package lookup fails. ShareManager uses it for
     * the default title, the site name and the Weibo hashtag.
     */
    public static String getAppName(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo
                    .loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }
}
