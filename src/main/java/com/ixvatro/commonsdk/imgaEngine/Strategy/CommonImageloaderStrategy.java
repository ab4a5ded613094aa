/*
 * Connects the app's image loading to the Fresco pipeline and sends GIFs that must show rounded
 * corners to a Glide delegate. init must run first: it builds the pipeline once (OkHttp
 * networking, RGB_565 bitmaps, a tiered disk cache) and hooks system memory-trim callbacks to the
 * pipeline's memory caches. The public methods read a CommonImageConfigImpl and then bind a drawee
 * view, write a file, deliver a Bitmap, or return a stream of the encoded bytes. Every path
 * honours the config's wifi-only flag through isImageDownloaded, so an image already in the disk
 * cache can still be used over mobile data. The private helpers downloadImage and loadBimap
 * deliver results asynchronously through callbacks.
 */
package com.ixvatro.commonsdk.imgaEngine.Strategy;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixvatro.arms.http.imageloader.BaseImageLoaderStrategy;
import com.ixvatro.arms.http.imageloader.glide.ImageConfigImpl;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonsdk.utils.MainHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Satisfies BaseImageLoaderStrategy for CommonImageConfigImpl. Its only state is the Glide
 * delegate, which init creates.
 */
public class CommonImageloaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl> {

    //带圆角的 GIF 图片交由 Glide 加载
    GlideImageLoaderStrategyImpl glideImageLoaderStrategy;

    /**
     * Call this before any other method. The others use Fresco's static pipeline, and the GIF path
     * in loadImage also needs the delegate created here.
     */
    @Override
    public void init(Application application) {

        // Returns early if Fresco is already initialized, so a repeat call does nothing. In that
        // case this instance never creates its Glide delegate.
        if (Fresco.hasBeenInitialized()) {
            return;
        }

        // A copy-on-write list lets the trim loop below iterate while trimmables are registered or
        // unregistered from other threads.
        final List<MemoryTrimmable> memoryTrimmables = new CopyOnWriteArrayList<>();
        // Passed to the pipeline config below. Anything registered through it ends up in
        // memoryTrimmables and receives the trim types computed in onTrimMemory.
        MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                memoryTrimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                memoryTrimmables.remove(trimmable);
            }
        };
        // Turns Android trim levels into Fresco trim types. Level 15 (RUNNING_CRITICAL) falls in
        // [RUNNING_LOW, UI_HIDDEN) and maps to the foreground type. Level 40 and above maps to the
        // background type. Levels 5 (RUNNING_MODERATE) and 20 (UI_HIDDEN) map to nothing, so no
        // trimming happens.
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                MemoryTrimType trimType = null;
                if (level >= TRIM_MEMORY_BACKGROUND) {
                    trimType = MemoryTrimType.OnSystemLowMemoryWhileAppInBackground;
                } else if (level >= TRIM_MEMORY_RUNNING_LOW && level < TRIM_MEMORY_UI_HIDDEN) {
                    trimType = MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;
                }
                if (trimType != null) {
                    for (MemoryTrimmable trimmable : memoryTrimmables) {
                        trimmable.trim(trimType);
                    }
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                // TRIM_MEMORY_COMPLETE is 80, which is at least TRIM_MEMORY_BACKGROUND, so a
                // low-memory event is handled as the background case.
                onTrimMemory(TRIM_MEMORY_COMPLETE);
            }
        });
        // Clears every pipeline memory cache when the trim type's suggested ratio equals that of
        // any of the three listed types. Because the comparison is by ratio, any type sharing one
        // of those ratios also triggers a clear.
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType memoryTrimType) {
                final double suggestedTrimRatio = memoryTrimType.getSuggestedTrimRatio();
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // Disk cache goes in subfolder "v1" of the app image cache directory. The limit changes
        // as free disk space shrinks.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(application)
                .setBaseDirectoryPath(new File(FileCache.getAppImageCacheDirectory()))
                .setBaseDirectoryName("v1")
                .setMaxCacheSize(CommonImageConfigImpl.MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(CommonImageConfigImpl.MAX_DISK_CACHE_SIZE_LOW_SPACE)
                .setMaxCacheSizeOnVeryLowDiskSpace(CommonImageConfigImpl.MAX_DISK_CACHE_SIZE_VERY_LOW_SPACE)
                .setVersion(1)
                .build();
        // Fresco's network fetches go through this client, which allows 30 seconds for a
        // connection.
        OkHttpClient okHttpClient =
                new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
        // RGB_565 uses 2 bytes per pixel instead of 4 and keeps no alpha channel. Downsampling and
        // resize-for-network let ResizeOptions shrink images while they are decoded.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(application, okHttpClient)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                .build();

        Fresco.initialize(application, config);

        // The delegate is created only after Fresco is initialized, and only on the call that
        // performed that initialization.
        glideImageLoaderStrategy = new GlideImageLoaderStrategyImpl();
        glideImageLoaderStrategy.init(application);
    }

    /**
     * Works only on GenericDraweeView targets and updates their hierarchy in place before
     * attaching a new controller. An OutOfMemoryError thrown while doing this is caught: memory
     * caches are cleared and the error is not rethrown.
     */
    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        try {
            String url = config.getUrl();
            if (config.getImageView() instanceof GenericDraweeView) {
                GenericDraweeView genericDraweeView = (GenericDraweeView) config.getImageView();

                // A drawee view whose hierarchy has not been set yet gets a default one, so the
                // setters below always have a hierarchy to work on.
                if (genericDraweeView.getHierarchy() == null) {
                    genericDraweeView.setHierarchy(new GenericDraweeHierarchyBuilder(ctx.getResources()).build());
                }
                GenericDraweeHierarchy hierarchy = genericDraweeView.getHierarchy();

                if (config.getPlaceholder() > 0) {
                    hierarchy.setPlaceholderImage(config.getPlaceholder(), ScalingUtils.ScaleType.FIT_XY);
                }

                // When both a placeholder resource and a drawable are set, the drawable is applied
                // second and wins.
                if (config.getPlaceHolderDrawable() != null) {
                    hierarchy.setPlaceholderImage(config.getPlaceHolderDrawable(), ScalingUtils.ScaleType.FIT_XY);
                }

                // Detects a GIF by the substring ".gif" or ".GIF" anywhere in the URL, so a query
                // string containing it also matches. The rounding check reads whatever rounding
                // params the hierarchy already has (from layout or an earlier call), not the
                // crop-circle setting applied further down.
                if (!TextUtils.isEmpty(url) && (url.contains(".gif") || url.contains(".GIF"))) {
                    if (hierarchy.getRoundingParams() != null) {
                        if (!hierarchy.getRoundingParams().getRoundAsCircle()) {
                            if (hierarchy.getRoundingParams().getCornersRadii() != null) {
                                float[] f = hierarchy.getRoundingParams().getCornersRadii();
                                // Only the first corner radius decides. For radii {12,12,0,0,…},
                                // Glide gets imageRadius 12 on every corner. Cache strategy 3 maps
                                // to DiskCacheStrategy.DATA in the delegate.
                                if (f != null && f[0] > 0) {
                                    Log.i("xxxx", "gif Url=" + url);
                                    glideImageLoaderStrategy.loadImage(ctx, ImageConfigImpl
                                            .builder()
                                            .imageView(config.getImageView())
                                            .url(config.getUrl())
                                            .placeholder(config.getPlaceholder())
                                            .imageRadius((int) f[0])
                                            .isCropCenter(true)
                                            .cacheStrategy(3)
                                            .build());
                                    // Returning here skips the failure image, fade, scale type and
                                    // Fresco request set up below.
                                    return;
                                }
                            }
                        }
                    }
                }


                if (config.getErrorPic() > 0) {
                    hierarchy.setFailureImage(config.getErrorPic());
                }

                if (config.isCrossFade()) {
                    // Fade duration is in milliseconds, so the cross-fade lasts 120 ms.
                    hierarchy.setFadeDuration(120);
                }

                if (config.isCropCircle()) {
                    RoundingParams roundingParams = RoundingParams.asCircle();
                    hierarchy.setRoundingParams(roundingParams);
                }


                // Copies the view's ImageView scale type onto the drawee hierarchy. A type not
                // listed, such as MATRIX, leaves the hierarchy's current scale type as it is.
                ImageView.ScaleType scaleType = config.getImageView().getScaleType();
                if (scaleType == ImageView.ScaleType.CENTER) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
                } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                } else if (scaleType == ImageView.ScaleType.FIT_END) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_END);
                } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                } else if (scaleType == ImageView.ScaleType.FIT_START) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
                } else if (scaleType == ImageView.ScaleType.FIT_XY) {
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                }

                ImageRequestBuilder imageRequestBuilder;

                // Uses the real URL when it is non-empty and any of these holds: wifi-only is off,
                // the active network is not mobile, or the image is already in the disk cache.
                // Otherwise the request uses an empty Uri, so nothing is fetched over mobile data.
                if (!TextUtils.isEmpty(url) && (!config.isOnlyWifi() || !NetworkUtils.isActiveNetworkMobile(ctx) ||
                        isImageDownloaded(Uri.parse(url)))) {
                    imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                } else {
                    imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(""));
                }

                // ResizeOptions apply only when both dimensions are positive; 300×0, for example,
                // leaves the request unresized.
                if (config.getResizeX() > 0 && config.getResizeY() > 0) {
                    imageRequestBuilder.setResizeOptions(new ResizeOptions(config.getResizeX(), config.getResizeY()));
                }

                // Forcing a static image with preview-frame decoding makes an animated source show
                // a single frame instead of playing.
                if (config.isOnlyLoadPreviewFrameGif()) {
                    imageRequestBuilder.setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(true)
                            .setDecodePreviewFrame(true).build());
                }

                // Passing the old controller lets Fresco reuse it for this view. Auto-play starts
                // animations as soon as they load.
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setOldController(genericDraweeView.getController())
                        .setImageRequest(imageRequestBuilder.build())
                        .build();
                genericDraweeView.setController(draweeController);

            } else {
                Log.i("Imageloader", "the ImageView not instanceof PImageView or SimpleDraweeView");
            }
        } catch (OutOfMemoryError ex) {
            Fresco.getImagePipeline().clearMemoryCaches();
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the target path, then either reports "" right away (wifi-only, on mobile, not
     * cached) or downloads the encoded bytes to that path. An empty string means skipped, while
     * null from the download callback means failure.
     */
    @Override
    public void downloadFile(Context ctx, final CommonImageConfigImpl config) {
        String file = config.getFilePath();
        if (TextUtils.isEmpty(file)) {
            // With no explicit path, the file goes into the "image_cache" area under a name
            // FileCache derives from the URL.
            file = FileCache.getACachePath("image_cache", config.getUrl()).getAbsolutePath();
        }
        if (config.isOnlyWifi() &&
                NetworkUtils.isActiveNetworkMobile(ctx) && !isImageDownloaded(Uri.parse(config.getUrl()))) {
            if (config.getCallBack() != null) {
                config.getCallBack().call("");
            }

        } else {
            // The URL is passed as downloadImage's file argument. With prefetchToDiskCache set,
            // the download subscriber ignores every event, so this callback is never invoked. An
            // empty URL also returns without a callback.
            downloadImage(ctx, config.getUrl(), config.getResizeX(), config.getResizeY(), config.isPrefetchToDiskCache(), new IDownloadResult(file) {
                @Override
                public void onResult(String filePath) {
                    if (config.getCallBack() != null) {
                        config.getCallBack().call(filePath);
                    }
                }
            });
        }
    }

    /**
     * Same wifi-only gate as downloadFile, but a skip reports null. Otherwise the decoded Bitmap
     * is delivered by loadBimap's callback on the UI executor.
     */
    @Override
    public void loadBitmap(Context ctx, final CommonImageConfigImpl config) {


        if (config.isOnlyWifi() &&
                NetworkUtils.isActiveNetworkMobile(ctx) && !isImageDownloaded(Uri.parse(config.getUrl()))) {
            if (config.getCallBack() != null) {
                config.getCallBack().call(null);
            }

        } else {
            loadBimap(ctx, config.getUrl(), config.getResizeX(), config.getResizeY(), new IResult<Bitmap>() {
                @Override
                public void onResult(Bitmap o) {
                    if (config.getCallBack() != null) {
                        config.getCallBack().call(o);
                    }
                }
            });

        }
    }

    /**
     * Returns null for an empty URL. With wifi-only set, it also returns null unless the image is
     * already in the disk cache, whatever the network type.
     */
    @Override
    public InputStream getInputStream(Context ctx, CommonImageConfigImpl imageConfig) {
        // The flag is held in a one-element array so the anonymous Runnable can set it from
        // another thread.
        final boolean[] timeOut = {false};
        if (TextUtils.isEmpty(imageConfig.getUrl())) {
            return null;
        }
        if (imageConfig.isOnlyWifi()) {
            boolean downloaded = isImageDownloaded(Uri.parse(imageConfig.getUrl()));
            if (!downloaded) {
                return null;
            }
        }
        Uri uri = Uri.parse(imageConfig.getUrl());
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequestBuilder.newBuilderWithSource(uri).build(), ctx);
        try {
            //最多等待 5 秒，直到数据源完成
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeOut[0] = true;
                }
            }, 5000L);
            while (!timeOut[0]) {
                if (dataSource.isFinished()) {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the fetch did not finish within the wait, the result is typically null and the method
        // falls through to return null. Closing the data source after getResult does not close the
        // reference it returned, which is closed in finally.
        CloseableReference<PooledByteBuffer> result = dataSource.getResult();
        dataSource.close();
        if (result != null) {
            // The clone is this method's own reference to the pooled buffer. It is closed when the
            // returned stream is closed; the other reference is closed in finally.
            final CloseableReference<PooledByteBuffer> cloneResult = result.clone();
            try {
                PooledByteBuffer buffer = cloneResult.get();
                PooledByteBufferInputStream inputStream = new PooledByteBufferInputStream(buffer) {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        cloneResult.close();
                    }
                };
                return inputStream;
            } catch (Exception e) {
                e.printStackTrace();
                cloneResult.close();
            } finally {
                result.close();
            }
        }
        return null;
    }

    @Override
    public void clear(Context ctx, CommonImageConfigImpl config) {
        if (config.isClearDiskCache()) {
            Fresco.getImagePipeline().clearDiskCaches();
        }
        if (config.isClearMemory()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }


    /**
     * Checks only the disk caches, main and then small-image, using the encoded-image cache key
     * for a request built from the bare Uri. An image that is only in the memory cache counts as
     * not downloaded.
     */
    private static boolean isImageDownloaded(Uri loadUri) {
        if (loadUri == null) {
            return false;
        }
        CacheKey cacheKey =
                DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(loadUri), null);
        boolean inCache = ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey);

        if (inCache) {
            return true;
        }
        inCache = ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey);
        return inCache;
    }

    /**
     * file holds the image URL. Either a fire-and-forget disk prefetch, or a fetch of the encoded
     * bytes that are then written to loadFileResult's path. Each call subscribes on a new
     * single-thread executor.
     */
    private static void downloadImage(Context context, String file, int resizeX, int resizeY, boolean onlyToDiskCache, IDownloadResult loadFileResult) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        Uri ui = Uri.parse(file);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(ui);
        if (resizeX > 0 && resizeY > 0) {
            builder.setResizeOptions(new ResizeOptions(resizeX, resizeY));
        }

        ImageRequest request = builder.build();
        if (onlyToDiskCache) {
            // Prefetching only fills the disk cache. The subscriber's methods are empty, so
            // loadFileResult is never told the outcome.
            DataSource<Void> dataSource = imagePipeline.prefetchToDiskCache(request, context);
            dataSource.subscribe(new DataSubscriber<Void>() {
                @Override
                public void onNewResult(DataSource<Void> dataSource) {

                }

                @Override
                public void onFailure(DataSource<Void> dataSource) {

                }

                @Override
                public void onCancellation(DataSource<Void> dataSource) {

                }

                @Override
                public void onProgressUpdate(DataSource<Void> dataSource) {

                }
            }, Executors.newSingleThreadExecutor());
        } else {
            DataSource<CloseableReference<PooledByteBuffer>> dataSource = imagePipeline.fetchEncodedImage(request, context);
            dataSource.subscribe(
                    new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                        @Override
                        public void onNewResultImpl(
                                DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            // Intermediate results, for example from progressive streaming, are
                            // skipped; bytes are written only once the source is finished.
                            if (!dataSource.isFinished()) {
                                return;
                            }
                            if (loadFileResult == null) {
                                return;
                            }
                            CloseableReference<PooledByteBuffer> image = dataSource.getResult();
                            if (image != null) {
                                // The clone keeps the pooled buffer alive while it is read. Both
                                // the original and the clone are closed in finally.
                                CloseableReference<PooledByteBuffer> imageRef = image.clone();
                                try {
                                    PooledByteBuffer buffer = imageRef.get();
                                    PooledByteBufferInputStream in = new PooledByteBufferInputStream(buffer);
                                    final String filepath = loadFileResult.getFilePath();
                                    // Reads the whole encoded image into memory, then writes it to
                                    // the target path on this executor thread.
                                    StreamTool.write(filepath, StreamTool.read(in));
                                    // Success is reported on the UI thread. The IOException path
                                    // below reports null on the executor thread instead.
                                    MainHandler.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadFileResult.onResult(filepath);
                                        }
                                    });

                                } catch (IOException e) {
                                    loadFileResult.onResult(null);
                                    e.printStackTrace();
                                } finally {
                                    image.close();
                                    imageRef.close();
                                }
                            }
                        }

                        @Override
                        public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                            float p = dataSource.getProgress();
                            // Progress goes from 0..1 to 0..100 by truncation, so 0.375 becomes
                            // 37.
                            int progress = (int) (p * 100.0f);
                            if (loadFileResult != null) {
                                loadFileResult.onProgress(progress);
                            }
                        }

                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                            if (loadFileResult != null) {
                                loadFileResult.onResult(null);
                            }
                            dataSource.getFailureCause();

                        }

                    },
                    Executors.newSingleThreadExecutor());
        }

    }

    /**
     * Fetches a decoded image and hands the caller a Bitmap it owns. Subscribing on the UI-thread
     * immediate executor means the callbacks run on the UI thread.
     */
    private static void loadBimap(Context context, String file, int resizeX, int resizeY, final IResult<Bitmap> loadImageResult) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        Uri ui = Uri.parse(file);
        if (!UriUtil.isNetworkUri(ui)) {
            ui = new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME)
                    .path(file).build();
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(ui);
        if (resizeX > 0 && resizeY > 0) {
            builder.setResizeOptions(new ResizeOptions(resizeX, resizeY));
        }

        ImageRequest request = builder.build();

        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, context);
        dataSource.subscribe(
                new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    public void onNewResultImpl(
                            DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (!dataSource.isFinished()) {
                            return;
                        }

                        if (loadImageResult == null) {
                            return;
                        }

                        CloseableReference<CloseableImage> imageReference = dataSource.getResult();

                        if (imageReference != null) {
                            CloseableReference<CloseableImage> closeableReference = imageReference.clone();
                            try {
                                CloseableImage closeableImage = closeableReference.get();
                                Bitmap bitmap = null;
                                // For an animated image, frame 0 is rendered at full size into a
                                // new RGB_565 bitmap. If the animated result or its image is
                                // missing, the method returns without calling the callback, and
                                // finally still closes both references.
                                if (closeableImage instanceof CloseableAnimatedImage) {
                                    AnimatedImageResult animatedImageResult = ((CloseableAnimatedImage) closeableImage).getImageResult();
                                    if (animatedImageResult == null || animatedImageResult.getImage() == null) {
                                        return;
                                    }
                                    int drawableWidth = animatedImageResult.getImage().getWidth();
                                    int drawableHeight = animatedImageResult.getImage().getHeight();
                                    bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.RGB_565);
                                    animatedImageResult.getImage().getFrame(0).renderFrame(drawableWidth, drawableHeight, bitmap);
                                    if (loadImageResult != null) {
                                        loadImageResult.onResult(bitmap);
                                    }
                                } else if (closeableImage instanceof CloseableBitmap) {
                                    // This bitmap belongs to the pipeline, so the caller gets a
                                    // copy. Its references are closed right after onResult returns.
                                    bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        if (loadImageResult != null) {
                                            loadImageResult.onResult(bitmap.copy(bitmap.getConfig(), false));
                                        }
                                    }
                                }

                            } finally {
                                imageReference.close();
                                closeableReference.close();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        // Failure is reported as a null Bitmap. Calling getFailureCause here does
                        // not use its value.
                        if (loadImageResult != null) {
                            loadImageResult.onResult(null);
                        }
                        dataSource.getFailureCause();
                    }
                },
                UiThreadImmediateExecutorService.getInstance());
    }
}
