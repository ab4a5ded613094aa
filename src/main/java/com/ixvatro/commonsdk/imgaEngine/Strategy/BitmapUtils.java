package com.ixvatro.commonsdk.imgaEngine.Strategy;

public final class BitmapUtils {
    /**
     * Largest bitmap side GPUs accept for a texture (OpenGL ES 2.0 guarantees at least 2048;
     * 4096 is what current devices take).
     */
    private static final int MAX_BITMAP_SIZE = 4096;

    private BitmapUtils() {
    }

    public static int getBitmapMaxSize() {
        return MAX_BITMAP_SIZE;
    }
}
