/*
 * Appends an imageView2 processing query, chaining size, quality and WebP steps, to http or https
 * addresses on myqcloud.com. The address must contain neither a '?' nor imageView2 yet, since the
 * appended text starts its own query with '?'. Every other address is returned as given, and each
 * result is logged through MLog.s.
 */
package com.ixvatro.commonsdk.imgaEngine;

import android.text.TextUtils;

import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.imgaEngine.Strategy.BitmapUtils;

/**
 * 腾讯云图片处理（imageView2 缩略图参数）
 */

public class TecentOssParms {
    protected static String getImageUrl(String originalUrl, int width, int height, int quality, boolean isBlur) {
        if (!TextUtils.isEmpty(originalUrl) && isHttp(originalUrl)) {
            if(originalUrl.contains("myqcloud.com")) {
                if(!originalUrl.contains("?") && !originalUrl.contains("imageView2")) {
                    String parms = "?imageView2";
                    // A missing side is copied from the other, so width 300 with height -1 becomes
                    // 300 by 300. Both sides are then clamped to the BitmapUtils maximum.
                    if(width > 0 && height < 0) {
                        height = width;
                    }

                    if(width < 0 && height > 0) {
                        width = height;
                    }
                    int maxSize = BitmapUtils.getBitmapMaxSize();
                    if(width > maxSize) {
                        width = maxSize;
                    }
                    if(height > maxSize) {
                        height = maxSize;
                    }

                    // The size step appears only when both sides are positive, so width 300 with
                    // height 0 adds no size but still gets /format/webp. A .jpg at 300 by 300 with
                    // quality 80 ends as ?imageView2/3/w/300/h/300/q/80/format/webp.
                    if(width > 0 && height > 0) {
                        parms = parms + "/" + 3 + "/w/" + width + "/h/" + height;
                    }

                    //质量百分比
                    if(quality > 0) {
                        parms = parms + "/q/" + quality;
                    }

                    if (originalUrl.contains(".gif") || originalUrl.contains(".GIF")) {

                    } else {
                        //图片转webp
                        parms = parms + "/format/webp";
                    }
                    originalUrl = originalUrl + parms;
                }
            }
        }
        MLog.s("TecentOssParms:" + originalUrl);
        return originalUrl;
    }

    private static boolean isHttp(String url) {
        if(url.startsWith("http") || url.startsWith("HTTP")) {
            return true;
        }
        return false;
    }
}
