package com.ixvatro.message.manager;

/**
 * Receives upload progress as byte counts in doubles, and also error and finish notifications.
 */
public interface UploadCallbacks {
    void onProgressUpdate(double uploaded, double total);

    void onError();

    void onFinish();

}
