package com.ixvatro.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * A Glide request whose option setters change this request in place.
 */
public class GlideRequest<T> extends RequestBuilder<T> {

    GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<T> load(String string) {
        return (GlideRequest<T>) super.load(string);
    }

    public GlideRequest<T> diskCacheStrategy_2(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    public GlideRequest<T> placeholder_2(Drawable drawable) {
        placeholder(drawable);
        return this;
    }

    public GlideRequest<T> placeholder_3(int resourceId) {
        placeholder(resourceId);
        return this;
    }

    public GlideRequest<T> error_3(int resourceId) {
        error(resourceId);
        return this;
    }

    public GlideRequest<T> fallback_3(int resourceId) {
        fallback(resourceId);
        return this;
    }

    public GlideRequest<T> override_2(int width, int height) {
        override(width, height);
        return this;
    }

    public GlideRequest<T> format_2(DecodeFormat format) {
        format(format);
        return this;
    }

    @SafeVarargs
    public final GlideRequest<T> transforms_2(Transformation<Bitmap>... transformations) {
        transform(transformations);
        return this;
    }

    public GlideRequest<T> transform_2(Transformation<Bitmap> transformation) {
        transform(transformation);
        return this;
    }
}
