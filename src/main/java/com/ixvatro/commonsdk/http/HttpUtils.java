/*
 * Adds request interceptors to an OkHttpClient builder: one sets the Accept and Accept-Charset
 * headers, the other sets a User-Agent built once from the package name, version name, Android
 * release and device model.
 */
package com.ixvatro.commonsdk.http;

import android.content.Context;
import android.os.Build;

import com.ixvatro.commonsdk.utils.CommonUtils;

import okhttp3.OkHttpClient;

public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * Every request asks for JSON in UTF-8.
     */
    public static void addHeader(OkHttpClient.Builder builder) {
        // header() replaces any value of the same name already on the request instead of adding a
        // second one.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Charset", "UTF-8")
                .build()));
    }

    /**
     * User-Agent: package/version (Android release; model), ASCII as headers must be.
     */
    public static void addUA(Context context, OkHttpClient.Builder builder) {
        // The regex turns each character outside 0x20–0x7E into "?", for example a model named
        // "Café" becomes "Caf?"; the string is built once here, so it does not change during the
        // client's lifetime.
        String ua = (context.getPackageName() + "/" + CommonUtils.getCurrentVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")")
                .replaceAll("[^\\x20-\\x7E]", "?");
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("User-Agent", ua)
                .build()));
    }
}
