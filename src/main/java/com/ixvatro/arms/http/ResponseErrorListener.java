package com.ixvatro.arms.http;

import android.content.Context;

/**
 * Told of an error that a network subscription ended with.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
