package com.ixvatro.commonsdk.utils;

import android.net.Uri;

public final class HttpConnectionUtils {

    private HttpConnectionUtils() {
    }

    /**
     * The URL with the query parameter set to the value, replacing an earlier value of it.
     */
    public static String setUrlParameter(String url, String key, String value) {
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String old : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, old);
                }
            }
        }
        return builder.appendQueryParameter(key, value).build().toString();
    }
}
