/*
 * Handles a response error only by printing the throwable's stack trace through MLog; the context
 * goes unused.
 */
package com.ixvatro.commonsdk.core;

import android.content.Context;

import com.ixvatro.arms.http.ResponseErrorListener;
import com.ixvatro.arms.utils.MLog;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        MLog.printStackTrace(t);
    }
}
