/*
 * Turns original image addresses into sized ones in one of two ways: through one of the two cloud
 * processors, each chosen by a compile-time flag, or by rewriting the img/data path segment into a
 * thumbnail path. Each size is picked from the screen width, which is read once at class load,
 * using thresholds of 1080, 720 and 640 pixels.
 */
package com.ixvatro.commonsdk.imgaEngine;

import android.text.TextUtils;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.DeviceParameter;

/**
 * 图片参数设置工具包
 */
public class ImageParams {
    //腾讯云对象存储
    private static final boolean isSupportTecentYunImageDisplay = false;

    //阿里云对象存储
    private static final boolean isSupportAliYunImageDisplay = false;

    /**
     * Read once when the class loads, so the application context must already be set by then, and
     * later changes in screen width are not seen.
     */
    private static final int screen_w = DeviceParameter.getIntScreenWidth(BaseApplication.getContext()); //屏幕宽度

    /**
     * 详情图
     * @param originalUrl 原始图片地址
     * @return 处理后的图片地址
     */
    public static String getDetailAliImageUrl(String originalUrl) {
        //根据不同屏幕宽度获取图片大小
        int fixSize = 454;
        // Example: a 1080-wide screen asks for width 1020 with height 0, an 800-wide screen gets
        // 680, and a 480-wide screen falls to the 454 default.
        if(screen_w >= 1080) {
            fixSize = 1020;
        }else if(screen_w >= 720) {
            fixSize = 680;
        }else if(screen_w >= 640) {
            fixSize = 600;
        }

        String imageUrl = getImageUrl(originalUrl, fixSize, 0);
        return imageUrl;
    }

    /**
     * 轩辕期刊列表获取缩略图
     * @param imgUrl 原始图片地址
     * @return 缩略图地址
     */
    public static String getPaperListImgUrl(String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            //img/data1/2017/1031/1104
            String path = "img/thumbs/160/114/data";
            if (screen_w >= 1080) {
                path = "img/thumbs/360/256/data";
            } else if (screen_w >= 720) {
                path = "img/thumbs/240/270/data";
            } else if (screen_w >= 640) {
                path = "img/thumbs/320/240/data";
            }
            try {
                // Every occurrence of img/data is replaced, so img/data1/2017/1031/1104 on a
                // 1080-wide screen becomes img/thumbs/360/256/data1/2017/1031/1104. Addresses
                // without that segment come back unchanged.
                imgUrl = imgUrl.replace("img/data", path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgUrl;
    }

    /**
     * 轩辕期刊钢琴详情描述图片
     * @param imgUrl 原始图片地址
     * @return 详情图片地址
     */
    public static String getPaperDetailImgUrl(String imgUrl) {
        if(!TextUtils.isEmpty(imgUrl)) {
            //img/data1/2017/1031/1104
            //img/thumbs1/440/0/data1
            String path = "img/thumbs1/454/0/data";
            if (screen_w >= 1080) {
                path = "img/thumbs1/1020/0/data";
            } else if (screen_w >= 720) {
                path = "img/thumbs1/650/0/data";
            } else if (screen_w >= 640) {
                path = "img/thumbs1/600/0/data";
            }
            try {
                imgUrl = imgUrl.replace("img/data", path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgUrl;
    }

    /**
     * 获取图片处理后的地址
     * @param oldImageUrl 原始图片地址
     * @param sizeWidth
     * @param sizeHeight
     * @return 处理后的图片地址
     */
    public static String getImageUrl(String oldImageUrl, int sizeWidth, int sizeHeight) {
        // A quality of -1 adds no quality step in either processor, and blur stays off.
        return getImageUrl(oldImageUrl, sizeWidth, sizeHeight, -1, false);
    }

    /**
     *
     * @param oldImageUrl 原始图片地址
     * @param sizeWidth
     * @param sizeHeight
     * @param quality 1-100
     * @param isBlur 是否高斯模糊
     * @return 处理后的图片地址
     */
    private static String getImageUrl(String oldImageUrl, int sizeWidth, int sizeHeight, int quality, boolean isBlur) {
        //腾讯云支持
        if (isSupportTecentYunImageDisplay) {
            // The Tencent flag is checked first, so it would win if both flags were on. With both
            // false, the address is returned exactly as passed in.
            return TecentOssParms.getImageUrl(oldImageUrl, sizeWidth, sizeHeight, quality, isBlur);
        }

        //阿里云支持
        if (isSupportAliYunImageDisplay) {
            return AliyunOssParams.getImageUrl(oldImageUrl, sizeWidth, sizeHeight, quality, isBlur);
        }
        return oldImageUrl;
    }
}
