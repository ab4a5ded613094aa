/*
 * Loads images through Glide (the GlideArms request wrapper) from an ImageConfigImpl; the Fresco
 * strategy uses it for GIFs with rounded corners. loadImage turns the config flags into a single
 * GlideRequest in a fixed order (disk cache, placeholders, error and fallback images, size,
 * format, transition, transforms) and then binds it to the view. getInputStream downloads the
 * source file through Glide and blocks until it is ready.
 */
package com.ixvatro.commonsdk.imgaEngine.Strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.ixvatro.arms.http.imageloader.glide.BlurTransformation;
import com.ixvatro.arms.http.imageloader.glide.GlideArms;
import com.ixvatro.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.ixvatro.arms.http.imageloader.glide.GlideRequest;
import com.ixvatro.arms.http.imageloader.glide.ImageConfigImpl;
import com.ixvatro.arms.utils.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class GlideImageLoaderStrategyImpl extends GlideImageLoaderStrategy {
    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        // Context, config and target view must all be non-null. Preconditions rejects a null
        // before any request is built.
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        GlideRequest<Drawable> glideRequest = GlideArms
                .with(ctx)//传入Context
                .load(config.getUrl());//传入要加载的地址

        //设置缓存策略
        switch (config.getCacheStrategy()) {
            // Cache-strategy codes 0–4 select a Glide disk strategy, and any other value falls
            // back to ALL. The Fresco strategy passes 3, which caches the source data only.
            case 0:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图像
                break;
            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);//不缓存
                break;
            case 2:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图像
                break;
            case 3:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);//只缓存原来分辨率的图像
                break;
            case 4:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);//让Glide根据图片资源智能地选择使用哪一种缓存策略
                break;
            default:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);//缓存所有版本的图像
                break;
        }

        if (config.getPlaceHolderDrawble() != null) {
            glideRequest.placeholder(config.getPlaceHolderDrawble());//图片加载出来前的默认图
        }

        // When both are set, the resource placeholder is applied second and takes precedence over
        // the drawable.
        if (config.getPlaceholder() != 0) {
            glideRequest.placeholder(config.getPlaceholder());//图片加载出来前的默认图
        }

        if (config.getErrorPic() != 0) {
            glideRequest.error(config.getErrorPic());//图片加载失败的图
        }


        if (config.getFallback() != 0) {
            glideRequest.fallback(config.getFallback());//设置 url 为空的图
        }

        // The size override applies only when both dimensions are non-zero.
        if (config.getResizeX() != 0 && config.getResizeY() != 0) {
            glideRequest.override(config.getResizeX(), config.getResizeY());//指定图片的大小
        }

        if (config.decodeFormate() != null) {
            glideRequest.format(config.decodeFormate());//设置解码格式
        }
        if (config.isCrossFade()) {
            glideRequest.transition(DrawableTransitionOptions.withCrossFade());//设置动画过渡
        }

        // The base transformation defaults to CenterCrop. Crop-center and crop-circle keep it, and
        // fit-center, checked last, replaces it. It is applied only together with rounded corners
        // below.
        BitmapTransformation transformation = new CenterCrop();
        if (config.isCropCenter()) {
            transformation = new CenterCrop();
        }

        if (config.isCropCircle()) {
            transformation = new CenterCrop();
        }

        if (config.isFitCenter()) {
            transformation = new FitCenter();
        }

        if (config.isImageRadius()) {
            // The radius is in pixels. With CenterCrop and radius 12, the image is cropped to fill
            // the view and then gets 12-pixel corners.
            glideRequest.transform(transformation, new RoundedCorners(config.getImageRadius()));
        }

        if (config.isBlurImage()) {
            glideRequest.transform(new BlurTransformation(config.getBlurValue()));
        }

        if (config.getTransformation() != null) {
            glideRequest.transform(config.getTransformation());
        }

        // The request starts only here, so every option above must be set before this call.
        glideRequest.into(config.getImageView());
    }


    /**
     * Return an {@link InputStream} for accessing an image specified by a
     * URL. The specifics of how the InputStream is retrieved and created are flexible.
     *
     * @param ctx represents some resource to base a connection off of.
     */
    @Override
    public InputStream getInputStream(Context ctx, ImageConfigImpl imageConfig) {
        // get() blocks the calling thread until Glide has the downloaded file or fails. The caller
        // must close the returned FileInputStream.
        FutureTarget<File> futureTarget =
                Glide.with(ctx)
                        .downloadOnly()
                        .load(imageConfig.getUrl())
                        .submit();
        try {
            File file = futureTarget.get();
            return new FileInputStream(file);

        } catch (Exception e) {
            // Restores the interrupt flag that an interrupted wait cleared, so code further up the
            // stack can still see it. The method then returns null.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            return null;
        }
    }
}
