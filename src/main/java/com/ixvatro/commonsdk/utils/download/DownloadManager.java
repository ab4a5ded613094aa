/*
 * Works out the target file, then on a new thread streams the response body into it, reporting
 * progress, success or failure to the callback through MainHandler so the callback runs on the
 * main thread. The file is removed again if anything fails.
 */
package com.ixvatro.commonsdk.utils.download;

import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonsdk.utils.MainHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file in the background with the app's HTTP client.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Saves the file to dir (the installer folder when empty) under fileName (the URL's last part
     * when empty) and reports the path on the main thread.
     */
    public void downloadFile(String url, String dir, String fileName, DownloadCallBack callBack) {
        String folder = CheckUtils.isEmptyStr(dir) ? FileCache.getApkPath() : dir;
        // Example: for ".../files/app.apk" the name is "app.apk"; with no slash, lastIndexOf gives
        // -1 and the whole URL is used.
        String name = CheckUtils.isEmptyStr(fileName) ? url.substring(url.lastIndexOf('/') + 1) : fileName;
        File file = new File(folder, name);
        new Thread(() -> {
            try {
                // execute() runs the request on this background thread; a null body is turned into
                // a failure by the throw below.
                ResponseBody body = Api.getDefault(DownloadService.class).download(url).execute().body();
                if (body == null) {
                    throw new IllegalStateException("Empty response");
                }
                // contentLength is -1 when the size is unknown; in that case no progress is
                // reported.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // done * 100 is computed in long, so large files do not overflow:
                            // 4,000 of 16,000 bytes gives 25.
                            int progress = (int) (done * 100 / total);
                            // A post is made for every chunk read, even when the percentage has
                            // not changed.
                            MainHandler.runOnUiThread(() -> callBack.onProgress(progress));
                        }
                    }
                }
                MainHandler.runOnUiThread(() -> callBack.onSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                // A partly written file is deleted so a failure leaves no truncated download
                // behind.
                file.delete();
                MainHandler.runOnUiThread(() -> callBack.onFailed(e.getMessage()));
            }
        }, "DownloadManager").start();
    }

    interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * Only onSuccess has to be implemented; progress and failure do nothing by default.
     */
    public interface DownloadCallBack {
        void onSuccess(String filePath);

        default void onProgress(int progress) {
        }

        default void onFailed(String message) {
        }
    }
}
