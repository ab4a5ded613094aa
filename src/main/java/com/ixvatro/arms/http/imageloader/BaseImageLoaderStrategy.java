/*
 * Contract for an image library adapter, typed by its own ImageConfig subclass so each adapter
 * reads its own options. ImageLoader forwards each of its calls to one implementation through the
 * raw type.
 */
package com.ixvatro.arms.http.imageloader;

import android.app.Application;
import android.content.Context;

import java.io.InputStream;

/**
 * An image library behind ImageLoader.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void init(Application application);

    void loadImage(Context ctx, T config);

    void downloadFile(Context ctx, T config);

    void loadBitmap(Context ctx, T config);

    InputStream getInputStream(Context ctx, T config);

    void clear(Context ctx, T config);
}
