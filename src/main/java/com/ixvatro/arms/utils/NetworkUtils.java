/*
 * Connection checks on the active network from ConnectivityManager. Each method asks again and
 * reports false when there is no active network or it is not connected.
 */
package com.ixvatro.arms.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager gives null, which every public method reads as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isActiveNetworkMobile(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires both a connection and the mobile type; a connected network of any other type
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isActiveNetworkWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
