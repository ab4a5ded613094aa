package com.ixvatro.arms.http.imageloader.glide;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.ixvatro.arms.http.imageloader.BaseImageLoaderStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads images with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void init(Application application) {
        Glide.get(application);
    }

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        GlideArms.with(ctx).load(config.getUrl()).into(config.getImageView());
    }

    @Override
    public void downloadFile(Context ctx, ImageConfigImpl config) {
        Glide.with(ctx).downloadOnly().load(config.getUrl()).submit();
    }

    @Override
    public void loadBitmap(Context ctx, ImageConfigImpl config) {
        Glide.with(ctx).asBitmap().load(config.getUrl()).submit();
    }

    @Override
    public InputStream getInputStream(Context ctx, ImageConfigImpl config) {
        try {
            File file = Glide.with(ctx).downloadOnly().load(config.getUrl()).submit().get();
            return new FileInputStream(file);
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
