/*
 * Uploads one file or a list of files as multipart form data through a Retrofit interface and
 * reports the outcome to an UploadFileListener. Each public method builds an Observable with its
 * private builder. The builder wraps each file in a RequestBody typed by getMediaType, obtains
 * ApiService from Api.getDefault and applies RxSchedulers.io_Main(). Subscribing with an
 * RxObserver starts the request. Single uploads reach onSuccess, multiple uploads reach
 * onMultiSuccess, and any error reported through onError(int) reaches onFail.
 */
package com.ixvatro.commonbusiness.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonbusiness.bean.UploadFileResult;
import com.ixvatro.commonbusiness.bean.UploadFilesResult;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <pre>
 *      描    述：文件上传工具类
 * </pre>
 */

public class UploadFileManager {
    /**
     * Form field name used for every file part, in both the single and the multiple upload.
     */
    private static final String UPLOAD_DATA_PARAM = "file";

    /**
     * 上传结果监听器
     */
    public interface UploadFileListener {
        /**
         * 文件上传成功回调
         */
        void onSuccess(UploadFileResult result);

        /**
         * 多文件上传成功回调
         */
        void onMultiSuccess(UploadFilesResult result);

        /**
         * 文件上传失败回调
         */
        void onFail(Throwable throwable);
    }

    /**
     * 单个文件上传
     *
     * @param file     待上传的文件路径
     * @param listener 上传监听
     */
    public static void uploadFile(File file, final UploadFileListener listener) {
        getUploadFileObservable(file).subscribe(new RxObserver<UploadFileResult>() {
            @Override
            public void onNext(UploadFileResult result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onError(int code) {
                if (listener != null) {
                    // onFail is called with null here, so the listener gets neither a Throwable
                    // nor the error code.
                    listener.onFail(null);
                }
            }
        });
    }

    /**
     * 多文件上传
     *
     * @param files    待上传的文件路径
     * @param listener 上传监听
     */
    public static void uploadFiles(ArrayList<File> files, final UploadFileListener listener) {
        getUploadFileObservable(files).subscribe(new RxObserver<UploadFilesResult>() {
            @Override
            public void onNext(UploadFilesResult result) {
                if (listener != null) {
                    listener.onMultiSuccess(result);
                }
            }

            @Override
            public void onError(int code) {
                if (listener != null) {
                    listener.onFail(null);
                }
            }
        });
    }

    private static Observable<UploadFileResult> getUploadFileObservable(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(getMediaType(file)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(UPLOAD_DATA_PARAM, file.getName(), requestFile);
        ApiService mApiService = Api.getDefault(ApiService.class);
        return mApiService.uploadFile(body).compose(RxSchedulers.io_Main());
    }

    private static Observable<UploadFilesResult> getUploadFileObservable(ArrayList<File> files) {
        // All files go into one FORM-typed body under the same field name; an empty list makes
        // build() throw, since OkHttp requires at least one part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse(getMediaType(file)), file);
            builder.addFormDataPart(UPLOAD_DATA_PARAM, file.getName(), requestFile);
        }
        ApiService mApiService = Api.getDefault(ApiService.class);
        return mApiService.uploadFiles(builder.build()).compose(RxSchedulers.io_Main());
    }

    private static String getMediaType(File file) {
        // Fallback when the extension is missing or unknown: "a.png" maps to image/png, while a
        // name without an extension keeps this value.
        String type = "multipart/form-data";
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = myMime.getMimeTypeFromExtension(ext);
        if (!TextUtils.isEmpty(mimeType)) {
            type = mimeType;
        }
        MLog.s("getMediaType=" + type);
        return type;
    }

    interface ApiService {
        /**
         * Endpoints are absolute URLs, which Retrofit uses in place of the client's base URL.
         */
        @POST("https://upload.portal.example/api/upload/file")
        @Multipart
        Observable<UploadFileResult> uploadFile(@Part MultipartBody.Part file);

        @POST("https://upload.portal.example/api/upload/files")
        Observable<UploadFilesResult> uploadFiles(@Body MultipartBody file);
    }
}
