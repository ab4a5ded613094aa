/*
 * Glide bitmap transformation that blurs with a separable box filter. transform copies the pixels
 * into an array and averages down each column. It then averages along each row of that result and
 * writes the outcome into an ARGB_8888 bitmap from Glide's pool. That bitmap has the input's size,
 * whatever output size was requested.
 */
package com.ixvatro.arms.http.imageloader.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Box blur with the given radius in pixels.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ixvatro.arms.http.imageloader.glide.BlurTransformation";
    private final int radius;

    public BlurTransformation(int blurValue) {
        // Values below 1 are raised to 1; for example, 0 or -5 give a 3-pixel window.
        this.radius = Math.max(1, blurValue);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // With lineStep 1 and step w, each line is a column: line x, element y reads index x + y *
        // w, so this pass blurs vertically. The next call, with lineStep w and step 1, blurs each
        // row.
        int[] pass = blur(pixels, w, h, 1, w);
        int[] out = blur(pass, h, w, w, 1);
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel over a window of 2 * radius + 1 along one direction. */
    private int[] blur(int[] in, int lines, int length, int lineStep, int step) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it. For
                // example, radius 2 at i = 0 averages elements 0 to 2 with n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[line * lineStep + k * step];
                    // >>> keeps alpha unsigned. The other channels are masked with 0xff, so the
                    // sign bits that >> carries in are dropped.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average, e.g. (255 + 0 + 0) / 3 gives
                // 85.
                out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so blurs of different strength don't share cached files.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations through equals and hashCode; both depend only on the
        // radius.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
