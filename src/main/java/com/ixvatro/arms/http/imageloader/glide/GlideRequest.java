/*
 * A Glide RequestBuilder subclass whose load(String) is overridden only to return GlideRequest, so
 * calls chained after load keep this type.
 */
package com.ixvatro.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * A Glide request whose option setters change this request in place.
 */
public class GlideRequest<T> extends RequestBuilder<T> {

    /**
     * Package-private; GlideRequests.load creates the instances.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<T> load(String string) {
        return (GlideRequest<T>) super.load(string);
    }
}
