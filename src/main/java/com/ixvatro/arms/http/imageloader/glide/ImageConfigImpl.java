/*
 * Holds the options of one image load. Instances come only from Builder: builder() returns a new
 * Builder, each setter stores one value and returns the same Builder for chaining, and build()
 * hands the Builder to the private constructor, which copies its values into a new instance. After
 * that the options are read through getters; this class has no setters, so a built config keeps
 * its values.
 */
package com.ixvatro.arms.http.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixvatro.arms.http.imageloader.ImageConfig;

/**
 * Options of one Glide request. cacheStrategy 0..4 stands for ALL, NONE, RESOURCE, DATA, AUTOMATIC.
 */
public class ImageConfigImpl extends ImageConfig {
    private int cacheStrategy;
    private int fallback;
    private int imageRadius;
    private int blurValue;
    private int resizeX;
    private int resizeY;
    private Drawable placeHolderDrawable;
    private DecodeFormat decodeFormat;
    private BitmapTransformation transformation;
    private boolean isCrossFade;
    private boolean isCropCenter;
    private boolean isCropCircle;
    private boolean isFitCenter;

    /**
     * Copies six values: url, imageView and placeholder into the inherited ImageConfig fields,
     * plus radius, center-crop and cache strategy. The other fields have no Builder setter and
     * keep their defaults, so fallback, blur and resize are 0, the drawable, decode format and
     * transformation are null, and the remaining flags are false.
     */
    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.imageRadius = builder.imageRadius;
        this.isCropCenter = builder.isCropCenter;
        this.cacheStrategy = builder.cacheStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public Drawable getPlaceHolderDrawble() {
        return placeHolderDrawable;
    }

    public int getFallback() {
        return fallback;
    }

    public int getResizeX() {
        return resizeX;
    }

    public int getResizeY() {
        return resizeY;
    }

    public DecodeFormat decodeFormate() {
        return decodeFormat;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    public boolean isCropCenter() {
        return isCropCenter;
    }

    public boolean isCropCircle() {
        return isCropCircle;
    }

    public boolean isFitCenter() {
        return isFitCenter;
    }

    /**
     * True only for a radius above 0; the default 0 and negative values both read as no rounding.
     */
    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * Same rule as isImageRadius: only a value above 0 counts as blur.
     */
    public boolean isBlurImage() {
        return blurValue > 0;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    /**
     * Mutable staging object with no checks, so url and imageView may be null and cacheStrategy
     * stays 0 when its setter is never called.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int imageRadius;
        private boolean isCropCenter;
        private int cacheStrategy;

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

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder isCropCenter(boolean isCropCenter) {
            this.isCropCenter = isCropCenter;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
