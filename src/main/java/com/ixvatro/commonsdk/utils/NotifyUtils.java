/*
 * Creates two notification channels and hands out builders bound to one of them by id. On Android
 * O and later, createNotifyChannel must run before posting, since a notification posted to a
 * channel that does not exist is not shown.
 */
package com.ixvatro.commonsdk.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotifyUtils {
    private static final String CHANNEL_ID = "app_notify";
    private static final String CHANNEL_SILENT_ID = "app_notify_silent";

    private NotifyUtils() {
    }

    /**
     * Creates the app's notification channels: one with sound and one silent.
     */
    public static void createNotifyChannel(Context context) {
        // Channels exist only from Android O; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channels show the app label as their user-visible name.
        String name = CommonUtils.getAppName(context);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationChannel silent = new NotificationChannel(CHANNEL_SILENT_ID, name, NotificationManager.IMPORTANCE_LOW);
        // Clearing the sound keeps this channel quiet in addition to its low importance.
        silent.setSound(null, null);
        manager.createNotificationChannel(silent);
    }

    /**
     * A builder on the silent channel, or on the one with sound.
     */
    public static NotificationCompat.Builder getNotificationCompatBuilder(Context context, boolean silent) {
        // The id chosen here must be one that createNotifyChannel registered.
        return new NotificationCompat.Builder(context, silent ? CHANNEL_SILENT_ID : CHANNEL_ID);
    }
}
