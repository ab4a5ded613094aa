package com.ixvatro.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry to requests whose options are set with the GlideRequest methods.
 */
public final class GlideArms {

    private GlideArms() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.get(context), Glide.with(context), context);
    }
}
