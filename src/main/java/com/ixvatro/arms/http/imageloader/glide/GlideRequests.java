/*
 * Creates Glide requests from the Glide, RequestManager and Context it was given, so callers never
 * pass them for each load.
 */
package com.ixvatro.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideRequests {
    private final Glide glide;
    private final RequestManager requestManager;
    private final Context context;

    GlideRequests(Glide glide, RequestManager requestManager, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.context = context;
    }

    public GlideRequest<Drawable> load(String url) {
        // Each call makes a new request that decodes to Drawable and sets the URL as its model;
        // requests are not reused.
        return new GlideRequest<>(glide, requestManager, Drawable.class, context).load(url);
    }
}
