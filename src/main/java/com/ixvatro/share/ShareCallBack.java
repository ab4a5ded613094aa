package com.ixvatro.share;

/**
 * Outcome of sharing to a platform.
 */
public interface ShareCallBack {

    void onSuccess(String platform, IShare share);

    void onCancel(String platform, IShare share);

    void onError(String error, String platform, IShare share);
}
