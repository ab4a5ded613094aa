/*
 * An OkHttp request body that streams a file to the sink in chunks of a fixed size. Before each
 * chunk is written, a progress update is posted to the main thread through a Handler. onFinish is
 * then called from the writing thread, whether or not the copy succeeded.
 */
package com.ixvatro.message.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private File mFile;
    private String mPath;
    private String mMediaType;
    /**
     * Stays at 1024 bytes when the three-argument constructor is used.
     */
    private int mEachBufferSize = 1024;
    private UploadCallbacks mListener;

    public ProgressRequestBody(File file, String mediaType, int eachBufferSize, UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        mEachBufferSize = eachBufferSize;
        this.mListener = listener;
    }

    public ProgressRequestBody(File file, String mediaType, UploadCallbacks listener) {
        mFile = file;
        mMediaType = mediaType;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp's parse returns null if the media type string is not valid.
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();//總長度

        byte[] buffer = new byte[mEachBufferSize];


        double uploaded = 0;

        FileInputStream in = new FileInputStream(mFile);

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());

            //循環讀取直到結束 ,下輪循環取buffer的read長度 下輪循環讀取下一個read長度的字串
                //read輪循返回已裝好的長度
                //uploaded上輪已運作長度
            while ((read = in.read(buffer)) != -1) {
                //UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
                // The update posted above carries the bytes sent before this chunk. For example, a
                // 2500-byte file with a 1024-byte buffer posts 0, 1024 and 2048, never 2500.
                uploaded += read;

                sink.write(buffer, 0, read);
            }
        } finally {
            // Runs even if a read or write throws, and it runs on the upload thread, not the main
            // thread.
            mListener.onFinish();
            in.close();
        }
    }

    /**
     * Copies both values when the update is created, so the later main-thread run reports the
     * values from the time it was posted.
     */
    private class ProgressUpdater implements Runnable {
        private double mUploaded;
        private double mTotal;

        public ProgressUpdater(double mUploaded, double mTotal) {
            this.mUploaded = mUploaded;
            this.mTotal = mTotal;
        }

        @Override
        public void run() {

            mListener.onProgressUpdate(mUploaded, mTotal);
        }
    }
}
