/*
 * Asks the server whether a newer client exists and, if so, shows an update dialog that either
 * installs an already downloaded APK or starts a download. A download finished in the background
 * is remembered by storing its file path under the MD5 of its URL. checkUpdate looks up that same
 * key to decide whether to offer installation. The auto flag separates silent checks from
 * user-triggered ones: only auto checks can force an update, and only manual checks report that
 * the version is current.
 */
package com.ixvatro.mine.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MD5Util;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.http.RxSchedulers;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.download.DownloadManager;
import com.ixvatro.mine.bean.VersionResult;
import com.ixvatro.mine.common.MineApiService;
import com.ixvatro.mine.widget.UpdateDialog;

import java.io.File;
import java.util.HashMap;

/**
 * 检查更新逻辑
 */

public class CheckUpdateHelper {

    /**
     * Sends the installed version name and packageType 1; nothing is shown for a non-200 code or
     * null data.
     */
    public void checkUpdate(final AppCompatActivity activity, final boolean auto) {
        final String versionStr = DeviceParameter.getVersionName(activity);

        HashMap<String, Object> map = new HashMap<>();
        map.put("currentVersionNum", versionStr);
        map.put("packageType", 1);

        Api.getDefault(MineApiService.class).checkUpdate(map)
                .compose(RxSchedulers.io_Main())
                .subscribe(new RxObserver<VersionResult>() {
                    @Override
                    public void onNext(VersionResult result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            Logger.e(result.toString());
                            String status = result.getData().getStatus();
                            // Status "1" or "2" means an update is offered; any other status is
                            // treated as up to date.
                            if ("1".equals(status) || "2".equals(status)) {
                                // The dialog is not shown on an activity that is already closing.
                                if(activity.isFinishing()){
                                    return;
                                }
                                final String down_url = result.getData().getFileDownloadUrl();
                                String key = MD5Util.getMD5(down_url);
                                final String filePath = PreferenceNoClearUtils.getStringPreference(key, "", BaseApplication.getContext());
                                final boolean hasDownload;
                                // A stored path counts only if the file still exists, so a deleted
                                // APK falls back to a fresh download.
                                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                                    hasDownload = true;
                                } else {
                                    hasDownload = false;
                                }
                                String dialogTitle = hasDownload ? "发现新版本(wifi已下载)" : "发现新版本";
                                boolean forceUpdate = auto && "2".equals(status); // 自动检查且状态为"2"时强制升级

                                UpdateDialog.show(activity, forceUpdate, dialogTitle, result.getData().getVersionContent(),
                                        new UpdateDialog.UpdateListener() {
                                            @Override
                                            public void onClickUpdate() {
                                                if (hasDownload) {
                                                    UpdateService.installAPK(new File(filePath));
                                                } else {
                                                    UpdateService.start(activity, down_url);
                                                }
                                            }

                                            @Override
                                            public void onClickCancel() {
                                                // Declining on Wi-Fi starts a quiet download so that
                                                // the next check finds the file and offers
                                                // installation; on mobile data nothing is fetched.
                                                if (NetworkUtils.isActiveNetworkWifi(BaseApplication.getContext()) && !hasDownload) {
                                                    downloadUpdateFile(down_url);
                                                }
                                            }
                                        });
                            } else {
                                // Only a user-started check gets the up-to-date toast; automatic
                                // checks stay silent.
                                if (!auto) {
                                    ToastUtils.showShort(BaseApplication.getContext(), "您的客户端版本已是最新版");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    // 下载更新文件
    public void downloadUpdateFile(final String down_url) {
        // The path is saved only in onSuccess, under the same MD5-of-URL key that checkUpdate
        // reads, so the URL's hash maps to the finished APK path.
        DownloadManager.getInstance().downloadFile(down_url, "", null, new DownloadManager.DownloadCallBack() {
            @Override
            public void onSuccess(String filePath) {
                PreferenceNoClearUtils.saveStringPreference(MD5Util.getMD5(down_url), filePath, BaseApplication.getContext());
            }
        });
    }
}
