/*
 * Builds an OSS image-processing address. For an http or https URL that has no x-oss-process
 * parameter yet, it chains resize, quality, blur and WebP steps into one "image/..." string and
 * sets that string as the parameter. Empty, non-http or already processed addresses come back as
 * given.
 */
package com.ixvatro.commonsdk.imgaEngine;

import android.text.TextUtils;

import com.ixvatro.commonsdk.imgaEngine.Strategy.BitmapUtils;
import com.ixvatro.commonsdk.utils.HttpConnectionUtils;

/**
 * 阿里云图片缓存策略
 */
public class AliyunOssParams {
    /**
     * 阿里云图片图片处理
     * @param originalUrl 原始图片地址
     * @param width
     * @param height
     * @param quality 1-100
     * @param isBlur 是否高斯模糊
     * @return 带 x-oss-process 参数的图片地址
     */
    protected static String getImageUrl(String originalUrl, int width, int height, int quality, boolean isBlur) {
        if (!TextUtils.isEmpty(originalUrl) && isHttp(originalUrl)) {
            // An address that already carries processing steps is returned untouched, so calling
            // this twice never stacks a second parameter.
            if (originalUrl.contains("x-oss-process")) {
                return originalUrl;
            }

            String parms = "image";
            if(width > BitmapUtils.getBitmapMaxSize()) {
                width = BitmapUtils.getBitmapMaxSize();
            }
            if(height > BitmapUtils.getBitmapMaxSize()) {
                height = BitmapUtils.getBitmapMaxSize();
            }
            // Example: width 300, height 200, quality 80, no blur and a .jpg address give
            // image/resize,w_300,h_200/quality,q_80/format,webp.
            if (width < 0 || height < 0 || (width == 0 && height == 0)) {
                //当宽度或高度为负数，或两者都为0时不缩放
            } else {
                parms = parms + "/resize,w_" + width + ",h_" + height;
            }

            //质量百分比
            if (quality > 0) {
                parms = parms + "/quality,q_" + quality;
            }

            //高斯模糊
            if (isBlur) {
                parms = parms + "/blur,r_" + 20 + ",s_" + 20;
            }

            // GIF addresses keep their format. The check is a plain substring match, so .gif or
            // .GIF anywhere in the URL counts.
            if (originalUrl.contains(".gif") || originalUrl.contains(".GIF")) {

            } else {
                //图片转webp
                parms = parms + "/format,webp";
            }
            originalUrl = HttpConnectionUtils.setUrlParameter(originalUrl, "x-oss-process", parms);
        }
        return originalUrl;
    }

    private static boolean isHttp(String url) {
        if (url.startsWith("http") || url.startsWith("HTTP")) {
            return true;
        }
        return false;
    }
}
