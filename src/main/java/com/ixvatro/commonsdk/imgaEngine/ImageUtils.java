/*
 * Static entry points for image work that fetch the app's AppComponent from the given Context and
 * hand a CommonImageConfigImpl to its imageLoader. The load, bitmap and stream paths first pass
 * the URL through ImageParams.getImageUrl with the requested or layout size, then build a config
 * carrying the rewritten URL; downloads use the config's URL as it is. Loader callbacks are
 * wrapped so that a null caller callback is skipped. The remaining methods talk to Fresco
 * directly: they look up cached files on disk, pause or resume the pipeline, and detach an
 * ImageView's drawable.
 */
package com.ixvatro.commonsdk.imgaEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.http.imageloader.ImageCallBack;
import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;

import java.io.File;
import java.io.InputStream;

public class ImageUtils {
    /**
     * Implemented by callers of loadBitmap, and invoked only when the caller passed a non-null
     * instance.
     */
    public interface BitmapCallBack {
        void call(Bitmap bitmap);
    }

    /**
     * Receives the path string the loader hands to downloadImage's callback.
     */
    public interface FileCallBack {
        void call(String path);
    }

    /**
     * 加载网络图片
     *
     * @param context
     * @param config
     */
    public static void loadImage(Context context, CommonImageConfigImpl config) {
        // The config goes to the loader unchanged, with no URL rewriting.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, config);
    }

    /**
     * 加载网络图片到指定布局
     *
     * @param context
     * @param view
     * @param imageUrl
     * @param errorImageRes
     */
    public static void loadImage(Context context, ImageView view, String imageUrl, int w, int h, int errorImageRes, boolean isOnlyWifi) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

        CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.builder()
                .placeholder(errorImageRes)
                .imageView(view)
                .isCrossFade(true)
                .isOnlyWifi(isOnlyWifi);

        //URL适配
        imageUrl = ImageParams.getImageUrl(imageUrl, w, h);
        // The same w and h feed both the URL rewrite and the loader's resize, so the processed
        // address and the resize request use one size.
        builder.resize(w, h);
        builder.url(imageUrl);

        appComponent.imageLoader().loadImage(context, builder.build());
    }

    /**
     * 加载网络图片到指定布局(参数初始化时指定采样大小)
     *
     * @param context
     * @param imageView
     * @param imageUrl
     * @param errorImageRes
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int errorImageRes, boolean isOnlyWifi) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

        CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.builder()
                .placeholder(errorImageRes)
                .imageView(imageView)
                .isCrossFade(true)
                .isOnlyWifi(isOnlyWifi);

        //URL适配
        if (imageView.getLayoutParams() != null) {
            imageUrl = ImageParams.getImageUrl(imageUrl, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            builder.resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        }

        builder.url(imageUrl);

        appComponent.imageLoader().loadImage(context, builder.build());
    }

    /**
     * 自定义是否为GIF预览模式或动态图片
     *
     * @param context
     * @param imageView
     * @param imageUrl
     * @param errorImageRes
     * @param isOnlyWifi
     * @param isOnlyLoadPreviewFrameGif
     */
    public static void loadImage(Context context, ImageView imageView, String imageUrl, int errorImageRes, boolean isOnlyWifi, boolean isOnlyLoadPreviewFrameGif) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

        CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.builder()
                .placeholder(errorImageRes)
                .imageView(imageView)
                .isCrossFade(true)
                .isOnlyWifi(isOnlyWifi)
                .isOnlyLoadPreviewFrameGif(isOnlyLoadPreviewFrameGif);

        //URL适配
        if (imageView.getLayoutParams() != null) {
            imageUrl = ImageParams.getImageUrl(imageUrl, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            builder.resize(imageView.getLayoutParams().width, imageView.getLayoutParams().height);
        }

        builder.url(imageUrl);

        appComponent.imageLoader().loadImage(context, builder.build());
    }

    /**
     * 加载网络图片到缓存（回调）
     *
     * @param context
     * @param imageUrl
     * @param callBack
     */
    public static void loadBitmap(Context context, String imageUrl, boolean isOnlyWifi, BitmapCallBack callBack) {
        CommonImageConfigImpl config = CommonImageConfigImpl.builder()
                .url(imageUrl)
                .resize(-1, -1)
                .isOnlyWifi(isOnlyWifi)
                .build();

        loadBitmap(context, config, callBack);
    }

    /**
     * 加载网络图片到缓存
     *
     * @param context
     * @param config
     * @param callBack
     */
    public static void loadBitmap(Context context, CommonImageConfigImpl config, BitmapCallBack callBack) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

        //URL适配
        String imageUrl = ImageParams.getImageUrl(config.getUrl(), config.getResizeX(), config.getResizeY());
        appComponent.imageLoader().loadBitmap(context, config.newBuilder()
                .url(imageUrl)
                .callBack(new ImageCallBack<Bitmap>() {
                    @Override
                    public void call(Bitmap t) {
                        // The wrapper is always passed to the loader, so a null callBack is
                        // checked here rather than there.
                        if (callBack != null) {
                            callBack.call(t);
                        }
                    }
                }).build());
    }

    /**
     * 下载
     *
     * @param context
     * @param config
     * @param callBack
     */
    public static void downloadImage(Context context, CommonImageConfigImpl config, FileCallBack callBack) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);

        // No URL rewriting happens here; the file is fetched from the config's URL as given.
        appComponent.imageLoader().downloadFile(context, config.newBuilder()
                .callBack(new ImageCallBack() {
                    @Override
                    public void call(Object t) {
                        if (callBack != null) {
                            // The result is cast to String, so the loader must deliver a path
                            // string here or this call throws ClassCastException.
                            callBack.call((String) t);
                        }
                    }
                }).build());
    }

    /**
     * 开启线程将指定对象储存到磁盘缓存中(适用于加载大图时,先缓存到磁盘,加载时可以增加加载速度)
     *
     * @param context
     * @param config
     */
    public static void prefetchImageToDiskCache(Context context, CommonImageConfigImpl config) {
        // Passes a null callback, which downloadImage tolerates, so nothing is reported when
        // prefetching finishes.
        downloadImage(context, config.newBuilder().
                isPrefetchToDiskCache(true).build(), null);
    }

    /**
     * 获取图片流，注意，图片流需手动关闭
     *
     * @param context
     * @param config
     */
    public static InputStream getInputStream(Context context, CommonImageConfigImpl config) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        //URL适配
        String imageUrl = ImageParams.getImageUrl(config.getUrl(), config.getResizeX(), config.getResizeY());
        // The stream uses the same URL rewrite as loadBitmap, so it reads the processed address
        // rather than the original one.
        return appComponent.imageLoader().getInputStream(context, config.newBuilder().url(imageUrl).build());
    }

    /**
     * 填入URL，获取图片缓存地址
     * @param uri
     * @return 文件对象，如果返回为空，此图片不在缓存当中！
     * 需要判断File!=null &&File.exists()
     */
    public static File getCachedImageOnDisk(Uri uri) {
        File localFile = null;
        if (uri != null) {
            // Builds the encoded cache key for a plain request from this uri. The main disk cache
            // is checked first, and the small-image cache only when the main one lacks the key.
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), null);
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                // A null resource, or one not backed by a file, leaves localFile null.
                if (resource != null && resource instanceof FileBinaryResource)
                    localFile = ((FileBinaryResource) resource).getFile();
            } else if(ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey);
                if (resource != null && resource instanceof FileBinaryResource)
                    localFile = ((FileBinaryResource) resource).getFile();
            }
        }
        return localFile;
    }

    public static void resumeFresco() {
        // Undoes pauseFresco on the shared Fresco image pipeline.
        Fresco.getImagePipeline().resume();
    }

    public static void pauseFresco() {
        // Pauses the shared Fresco pipeline; it stays paused until resumeFresco is called.
        Fresco.getImagePipeline().pause();
    }

    /**
     * 释放掉ImageView的图片资源
     *
     * @param view
     */
    public static void releaseImage(ImageView view) {
        if (view != null) {
            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                // Clearing the callback first detaches the drawable from the view, so the drawable
                // no longer refers back to the view once it is removed.
                drawable.setCallback(null);
            }
            view.setImageDrawable(null);
            // setBackgroundDrawable is the older name of setBackground; this clears the background
            // as well as the image.
            view.setBackgroundDrawable(null);
        }
    }
}
