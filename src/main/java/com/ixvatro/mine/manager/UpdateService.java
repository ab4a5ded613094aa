/*
 * Downloads an APK from a URL in the background and shows its progress in an ongoing notification,
 * then opens the package installer when the download completes. start() passes the URL to
 * onHandleIntent, which prepares the target file, posts the initial notification and streams the
 * bytes. The download loop reports progress, success or failure as messages to handler, which
 * updates, replaces or cancels the notification. The static isStart flag is set in onCreate and
 * cleared in onDestroy; it blocks a second start and also ends a running download loop.
 * createNotification must run before any message arrives, because handler uses builder and
 * notificationManager.
 */
package com.ixvatro.mine.manager;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonsdk.utils.FilePermissionUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.NotifyUtils;
import com.ixvatro.mine.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

/**
 * 更新
 */
public class UpdateService extends IntentService {
    private String app_name;
    private static String down_url;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 1;
    private static final int DOWN_ING = 2;
    /**
     * True from onCreate until onDestroy; start() skips launching while it is set, and
     * downloadUpdateFile leaves its read loop once it turns false.
     */
    public static boolean  isStart = false;
    /**
     * Never assigned in this class, so every notify and cancel uses the same default id, which is
     * how stop() can cancel the notification posted by any run.
     */
    private static int notification_id;

    /**
     * Records that a notification was posted, so stop() only cancels when one exists; it is
     * cleared when a successful download cancels the notification.
     */
    private static boolean isCreateNotify = false;
    private String updateFile;
    /**
     * Does nothing while a run is active; only the down_url extra is put on the intent.
     */
    public static void start(Context context, String pro_url) {
        if (!isStart) {
            Intent it = new Intent(context, UpdateService.class);
            it.putExtra("down_url", pro_url);
            context.startService(it);
        }

    }

    /**
     * Cancels the notification from outside the service; any exception from the system service is
     * only logged.
     */
    public static void stop(Context context) {
        try {
            if (isCreateNotify) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notification_id);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public UpdateService() {
        // IntentService uses this name for its worker thread, where intents are handled one at a
        // time.
        super("");
    }

    public UpdateService(String name) {
        super(name);
    }

    public void onCreate() {
        super.onCreate();
        isStart = true;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                app_name = intent.getStringExtra("app_name");
                down_url = intent.getStringExtra("down_url");
                // Takes the text between the last '/' and the last '.', so .../app-2.apk gives
                // app-2; a URL whose last '.' comes before its last '/' throws here and ends in
                // the catch below.
                String app_file = down_url.substring(down_url.lastIndexOf("/") + 1, down_url.lastIndexOf("."));

                // An existing file is kept here and later truncated when FileOutputStream opens
                // it.
                File file = new File(FileCache.getApkPath() + app_file + ".apk");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists())
                    file.createNewFile();
                createNotification();
                downloadUpdateFile(down_url, file.getAbsolutePath());
            } catch (Exception ex) {
                ex.printStackTrace();
                // A failure before createNotification leaves builder null, and the DOWN_ERROR case
                // dereferences it, so the notification is created first.
                if (builder == null)
                    createNotification();
                handler.sendEmptyMessage(DOWN_ERROR);
            }

        }
    }

    public void createNotification() {
        // Posts the initial 0% notification and keeps builder for later updates; API 21 and 22 get
        // a custom RemoteViews layout, while other levels use the builder's standard title and
        // progress bar.
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = NotifyUtils.getNotificationCompatBuilder(this, true);
        if (isLToM()) {
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.updae_notification);
            contentView.setTextViewText(R.id.title, "下载中");
            contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
            contentView.setTextViewText(R.id.time, getTime());
            contentView.setProgressBar(R.id.progress, 100, 0, false);
            builder.setContent(contentView);
        } else {
            // Below API 24 the large icon is set explicitly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                builder.setLargeIcon(BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.ic_launcher));
            }

            builder.setContentTitle("下载中");
            builder.setProgress(100, 0, false);
        }

        builder.setSmallIcon(R.drawable.ic_push_notify);
        builder.setTicker("下载中");
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        notificationManager.notify(notification_id, builder.build());
        isCreateNotify = true;
    }

    /**
     * Returns the current hour and minute for the custom layout, or an empty string if formatting
     * throws.
     */
    private static String getTime() {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(System.currentTimeMillis());
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Streams the URL into the file in 128-byte chunks and reports through handler; it returns
     * true only after posting DOWN_OK.
     */
    public boolean downloadUpdateFile(String down_url, String file) {
        long totalSize;//文件总大小
        long downloadCount = 0;//已经下载好的大小
        updateFile = file;
        long updateCount = 0;//上次通知的进度百分比
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(down_url);
            URLConnection conn = url.openConnection();
            conn.connect();
            // getContentLength returns -1 when the server sends no length; this turns off
            // percentage updates and is accepted as success below.
            totalSize = conn.getContentLength();//根据响应获取文件大小
            inputStream = conn.getInputStream();
            if (inputStream == null) {
                throw new RuntimeException("stream is null");
            }
            outputStream = new FileOutputStream(updateFile);
            byte[] buf = new byte[128];
            while (true) {
                int numread = inputStream.read(buf);
                // A false isStart, cleared when the service is destroyed, ends the loop early; the
                // file is left partial and no message is sent.
                if (!isStart || numread <= 0) {
                    break;
                }
                downloadCount += numread;
                outputStream.write(buf, 0, numread);
                // Integer percent, e.g. 1280 of 2000 bytes gives 100*1280/2000 = 64; a message is
                // sent only when the percent changes, so there is at most one per percent.
                long progress = totalSize > 0 ? 100 * downloadCount / totalSize : 0;
                if (progress != updateCount) {
                    Message message = handler.obtainMessage();
                    message.what = DOWN_ING;
                    message.arg1 = (int) progress;
                    handler.sendMessage(message);
                    updateCount = progress;
                }
            }
            // Success means the length was unknown or exactly the announced number of bytes
            // arrived; a shorter stream returns false with no message, and the notification stays
            // at its last progress.
            if (totalSize < 0 || downloadCount == totalSize) {
                Message message = handler.obtainMessage();
                message.what = DOWN_OK;
                handler.sendMessage(message);
                return true;
            }
            return false;
        } catch (Exception ex) {
            Message message = handler.obtainMessage();
            message.what = DOWN_ERROR;
            handler.sendMessage(message);
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the download messages to the notification, relying on builder and
     * notificationManager from createNotification.
     */
    final Handler handler = new MainHandler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ING:
                    int d = msg.arg1;

                    if (isLToM()) {
                        // On API 21 and 22 the progress goes into the built notification's
                        // contentView instead of the builder's standard progress bar.
                        Notification notification = builder.build();
                        RemoteViews contentView = notification.contentView;
                        contentView.setProgressBar(R.id.progress, 100, d, false);
                        contentView.setTextViewText(R.id.title, "下载中..." + d + "%");

                        notificationManager.notify(notification_id, notification);
                    } else {
                        builder.setProgress(100, d, false);
                        builder.setContentTitle("下载中..." + d + "%");
                        notificationManager.notify(notification_id, builder.build());
                    }

                    break;
                case DOWN_OK:
                    // Opens the installer first, then removes the notification and clears
                    // isCreateNotify.
                    installAPK(new File(updateFile));
                    notificationManager.cancel(notification_id);
                    isCreateNotify = false;
                    break;
                case DOWN_ERROR:
                    if (isLToM()) {
                        // On failure the notification becomes dismissable and no longer ongoing.
                        builder.setOngoing(false);
                        builder.setAutoCancel(true);
                        Notification notification = builder.build();
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.title, "下载失败");
                        notificationManager.notify(notification_id, notification);
                    } else {
                        builder.setContentTitle("下载失败");
                        builder.setOngoing(false);
                        builder.setAutoCancel(true);
                        notificationManager.notify(notification_id, builder.build());
                        isCreateNotify = true;
                    }
                    break;
                default:
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * Opens the APK in the system package installer through a URI from FilePermissionUtils;
     * NEW_TASK is needed because the activity starts from the application context, not from an
     * activity.
     */
    public static void installAPK(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FilePermissionUtils.grantUriPermission(BaseApplication.getContext(),intent);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(FilePermissionUtils.getUriForFile(BaseApplication.getContext(),file), "application/vnd.android.package-archive");
        BaseApplication.getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the flag lets start() launch again and stops any loop that is still
            // reading.
            isStart = false;
        } catch (Exception ex) {
        }
    }

    /**
     * True only on API 21 and 22, which take the custom RemoteViews path.
     */
    public boolean isLToM() {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23)
            return true;
        else
            return false;
    }


}
