/*
 * BaseImageLoaderStrategy backed by Glide and working on ImageConfigImpl. loadImage builds one
 * GlideRequest through GlideArms, applies the cache mode, placeholder and crop options from the
 * config, and loads into the config's view. downloadFile and loadBitmap submit background requests
 * and keep no handle to them. getInputStream blocks until the file is downloaded, and clear
 * cancels the request bound to the view.
 */
package com.ixvatro.arms.http.imageloader.glide;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixvatro.arms.http.imageloader.BaseImageLoaderStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads images with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    /** Indexed by the config's cache strategy code; any other code caches everything. */
    private static final DiskCacheStrategy[] CACHE_STRATEGIES = {DiskCacheStrategy.ALL, DiskCacheStrategy.NONE,
            DiskCacheStrategy.RESOURCE, DiskCacheStrategy.DATA, DiskCacheStrategy.AUTOMATIC};

    @Override
    public void init(Application application) {
        // Glide.get builds the Glide singleton now instead of at the first load.
        Glide.get(application);
    }

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        int cache = config.getCacheStrategy();
        GlideRequest<Drawable> request = GlideArms.with(ctx).load(config.getUrl());
        // Code 2 selects RESOURCE, for example, while -1 or 7 fall back to ALL.
        request.diskCacheStrategy(cache >= 0 && cache < CACHE_STRATEGIES.length ? CACHE_STRATEGIES[cache] : DiskCacheStrategy.ALL);
        // 0 means no placeholder, since Android resource ids are never 0.
        if (config.getPlaceholder() != 0) {
            request.placeholder(config.getPlaceholder());
        }
        // Rounded corners take precedence over isCropCenter. The image is center-cropped before
        // the corners are rounded, so the corners follow the cropped edges.
        if (config.isImageRadius()) {
            request.transform(new CenterCrop(), new RoundedCorners(config.getImageRadius()));
        } else if (config.isCropCenter()) {
            request.centerCrop();
        }
        request.into(config.getImageView());
    }

    @Override
    public void downloadFile(Context ctx, ImageConfigImpl config) {
        // submit starts the download on Glide's threads and returns at once.
        Glide.with(ctx).downloadOnly().load(config.getUrl()).submit();
    }

    @Override
    public void loadBitmap(Context ctx, ImageConfigImpl config) {
        Glide.with(ctx).asBitmap().load(config.getUrl()).submit();
    }

    @Override
    public InputStream getInputStream(Context ctx, ImageConfigImpl config) {
        try {
            // get blocks the calling thread until the download finishes or fails.
            File file = Glide.with(ctx).downloadOnly().load(config.getUrl()).submit().get();
            // The caller owns the returned stream and must close it.
            return new FileInputStream(file);
        } catch (Exception e) {
            // Any failure returns null. An interrupt is flagged again on the thread so callers can
            // still see it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        // A config without a view clears nothing.
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
