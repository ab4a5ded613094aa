/*
 * Facade that forwards image calls to the one BaseImageLoaderStrategy given at construction. Every
 * method goes through strategy(), which checks mStrategy against null with a message naming the
 * builder option to set. A missing setup therefore shows at the first image call rather than at
 * startup. The raw strategy type accepts any ImageConfig, so a config of the wrong subclass fails
 * only inside the strategy.
 */
package com.ixvatro.arms.http.imageloader;

import android.app.Application;
import android.content.Context;

import com.ixvatro.arms.utils.Preconditions;

import java.io.InputStream;

/**
 * Hands image requests to the strategy set with GlobalConfigModule.Builder.imageLoaderStrategy.
 */
@SuppressWarnings("unchecked")
public final class ImageLoader {
    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public void init(Application application) {
        strategy().init(application);
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy().loadImage(context, config);
    }

    public <T extends ImageConfig> void loadBitmap(Context context, T config) {
        strategy().loadBitmap(context, config);
    }

    public <T extends ImageConfig> void downloadFile(Context context, T config) {
        strategy().downloadFile(context, config);
    }

    public <T extends ImageConfig> InputStream getInputStream(Context context, T config) {
        return strategy().getInputStream(context, config);
    }

    private BaseImageLoaderStrategy strategy() {
        return Preconditions.checkNotNull(mStrategy,
                "Please set an image loader strategy with GlobalConfigModule.Builder#imageLoaderStrategy");
    }
}
