/*
 * Holds every option of one image request in final fields. Callers fill a Builder and call build,
 * and the constructor copies the builder's values, including url, imageView, placeholder and
 * errorPic, which live in the ImageConfig parent. newBuilder copies the values back out, so a
 * changed variant can be built while the original config stays as it was. The getters are how the
 * loading strategy reads the options.
 */
package com.ixvatro.commonsdk.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixvatro.arms.http.imageloader.ImageCallBack;
import com.ixvatro.arms.http.imageloader.ImageConfig;

/**
 * Options of one request to the Fresco image strategy.
 */
public class CommonImageConfigImpl extends ImageConfig {
    /**
     * Disk cache limits of the image pipeline: normally, on low and on very low disk space.
     */
    public static final long MAX_DISK_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * The products are computed in int and then widened to long. 100 MB is 104,857,600 bytes,
     * below the int limit of 2,147,483,647, so nothing overflows; the same holds for 50 MB
     * (52,428,800) and 20 MB (20,971,520).
     */
    public static final long MAX_DISK_CACHE_SIZE_LOW_SPACE = 50 * 1024 * 1024;
    public static final long MAX_DISK_CACHE_SIZE_VERY_LOW_SPACE = 20 * 1024 * 1024;

    private final Drawable placeHolderDrawable;
    private final int resizeX;
    private final int resizeY;
    private final String filePath;
    private final ImageCallBack callBack;
    private final boolean isOnlyWifi;
    private final boolean isCrossFade;
    private final boolean isCropCircle;
    private final boolean isOnlyLoadPreviewFrameGif;
    private final boolean isPrefetchToDiskCache;
    private final boolean isClearDiskCache;
    private final boolean isClearMemory;

    /**
     * Private, so a config is made only through build; any option the builder never set keeps its
     * default of null, 0 or false.
     */
    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.placeHolderDrawable = builder.placeHolderDrawable;
        this.resizeX = builder.resizeX;
        this.resizeY = builder.resizeY;
        this.filePath = builder.filePath;
        this.callBack = builder.callBack;
        this.isOnlyWifi = builder.isOnlyWifi;
        this.isCrossFade = builder.isCrossFade;
        this.isCropCircle = builder.isCropCircle;
        this.isOnlyLoadPreviewFrameGif = builder.isOnlyLoadPreviewFrameGif;
        this.isPrefetchToDiskCache = builder.isPrefetchToDiskCache;
        this.isClearDiskCache = builder.isClearDiskCache;
        this.isClearMemory = builder.isClearMemory;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder holding every option of this config.
     */
    public Builder newBuilder() {
        // The new builder is separate from this config, so its setters never change it; the
        // Drawable, ImageView and callback are shared references, not copies.
        Builder builder = new Builder();
        builder.url = url;
        builder.imageView = imageView;
        builder.placeholder = placeholder;
        builder.errorPic = errorPic;
        builder.placeHolderDrawable = placeHolderDrawable;
        builder.resizeX = resizeX;
        builder.resizeY = resizeY;
        builder.filePath = filePath;
        builder.callBack = callBack;
        builder.isOnlyWifi = isOnlyWifi;
        builder.isCrossFade = isCrossFade;
        builder.isCropCircle = isCropCircle;
        builder.isOnlyLoadPreviewFrameGif = isOnlyLoadPreviewFrameGif;
        builder.isPrefetchToDiskCache = isPrefetchToDiskCache;
        builder.isClearDiskCache = isClearDiskCache;
        builder.isClearMemory = isClearMemory;
        return builder;
    }

    /**
     * Null unless placeHolderDrawable was set on the builder.
     */
    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    /**
     * 0 unless resize was called; width and height are always set together.
     */
    public int getResizeX() {
        return resizeX;
    }

    public int getResizeY() {
        return resizeY;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Null unless a callback was set; the builder hands over the same instance.
     */
    public ImageCallBack getCallBack() {
        return callBack;
    }

    public boolean isOnlyWifi() {
        return isOnlyWifi;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCropCircle() {
        return isCropCircle;
    }

    public boolean isOnlyLoadPreviewFrameGif() {
        return isOnlyLoadPreviewFrameGif;
    }

    public boolean isPrefetchToDiskCache() {
        return isPrefetchToDiskCache;
    }

    public boolean isClearDiskCache() {
        return isClearDiskCache;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    /**
     * Each setter stores one value and returns the same builder so calls can be chained; calling a
     * setter again replaces the earlier value.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private Drawable placeHolderDrawable;
        private int resizeX;
        private int resizeY;
        private String filePath;
        private ImageCallBack callBack;
        private boolean isOnlyWifi;
        private boolean isCrossFade;
        private boolean isCropCircle;
        private boolean isOnlyLoadPreviewFrameGif;
        private boolean isPrefetchToDiskCache;
        private boolean isClearDiskCache;
        private boolean isClearMemory;

        /**
         * Private, so a builder comes only from builder() or newBuilder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder placeHolderDrawable(Drawable placeHolderDrawable) {
            this.placeHolderDrawable = placeHolderDrawable;
            return this;
        }

        /**
         * Sets width and height in one call; the values are not checked, so 0 or negatives pass
         * through unchanged.
         */
        public Builder resize(int resizeX, int resizeY) {
            this.resizeX = resizeX;
            this.resizeY = resizeY;
            return this;
        }

        public Builder callBack(ImageCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder isOnlyWifi(boolean isOnlyWifi) {
            this.isOnlyWifi = isOnlyWifi;
            return this;
        }

        public Builder isCrossFade(boolean isCrossFade) {
            this.isCrossFade = isCrossFade;
            return this;
        }

        public Builder isOnlyLoadPreviewFrameGif(boolean isOnlyLoadPreviewFrameGif) {
            this.isOnlyLoadPreviewFrameGif = isOnlyLoadPreviewFrameGif;
            return this;
        }

        public Builder isPrefetchToDiskCache(boolean isPrefetchToDiskCache) {
            this.isPrefetchToDiskCache = isPrefetchToDiskCache;
            return this;
        }

        /**
         * Each call makes a new config from the current values, so one builder can produce several
         * configs.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
