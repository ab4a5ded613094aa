/*
 * Wraps the AndPermission library to request runtime permissions from an activity, fragment or
 * context and report the outcome to a PermissionCallback. It also checks the write-settings and
 * draw-over-apps permissions and opens their settings screens. Each preset request pairs a fixed
 * request code with a fixed permission array and funnels into one of the general requestPermission
 * overloads. On failure, the activity and fragment overloads can first show the library's settings
 * dialog when a permission was denied for good; the callback then learns of the failure only if
 * that dialog is cancelled. A null callback is accepted and receives nothing.
 */
package zenmero.premission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PermissionsUtils {

    // 权限请求码
    public static final int REQUEST_PERMISSION_WRTTING_SETTING = 3001;//Write settings
    /**
     * Each code is distinct and comes back as requestCode in the callback, so one callback can
     * tell several requests apart; 3001 and 3002 go through startActivityForResult instead of
     * AndPermission.
     */
    public static final int REQUEST_PERMISSION_SYS_ALERT_WINDOW = 3002;//Draw over other app
    public static final int REQUEST_PERMISSION_IMEI_STORAGE_CAMERA= 3003;//读写存储，相机
    public static final int REQUEST_PERMISSION_STORAGE = 3004;//读写存储
    public static final int REQUEST_PERMISSION_LOCALE = 3005;//定位
    public static final int REQUEST_PERMISSION_CAMERA = 3006;//相机
    public static final int REQUEST_PERMISSION_IMEI = 3007;//获取IMEI号
    public static final int REQUEST_PERMISSION_STORAGE_CAMERA = 3008;//读写存储，相机

    /**
     * 存储权限
     */
    public static String[] StorageNeedPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 拿IMEI号码需申请READ_PHONE_STATE权限
     */
    public static String[] GetIMEINeedPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Camera plus both storage permissions, requested under code 3008.
     */
    public static String[] CameraWithStoragePermissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] CameraNeedPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Both location levels, coarse and fine, asked for in one request under code 3005.
     */
    public static String[] LocaledNeedPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Phone state, camera and storage together, requested under code 3003.
     */
    public static String[] IMEI_STORGE_CAMERA = new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};



    /**
     * Defaults checkDeniedPermission to true, so a lasting denial opens the settings dialog before
     * the failure is reported.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallback permissionCallback, String... permissions) {
        requestPermission(activity, requestCode, true, permissionCallback, permissions);
    }

    public static void requestPermission(final Activity activity, final int requestCode, final boolean checkDeniedPermission,
                                         final PermissionCallback permissionCallback, String... permissions) {
        // Starts the request at once; the outcome comes back through the listener below, not as a
        // return value.
        AndPermission.with(activity)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // A null callback is allowed; the outcome is then dropped.
                        if (null != permissionCallback) {
                            permissionCallback.onSucceed(requestCode, grantPermissions);
                        }
                    }

                    @Override
                    public void onFailed(final int requestCode, final List<String> deniedPermissions) {
                        // The settings dialog appears only when checking is on and the library
                        // reports a permanently denied permission among those refused. Example:
                        // requestGetIMEINeedPermissions passes false, so even a lasting denial of
                        // phone state goes straight to onFailed.
                        if (checkDeniedPermission && AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(activity, requestCode)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionCallback) {
                                                permissionCallback.onFailed(requestCode, deniedPermissions);
                                            }
                                        }
                                    })
                                    .show();
                        } else if (null != permissionCallback) {
                            // Reached when checking is off or when no refused permission was
                            // denied for good.
                            permissionCallback.onFailed(requestCode, deniedPermissions);
                        }
                    }
                })
                .start();
    }

    /**
     * The fragment versions mirror the activity ones, with the fragment as both the request's host
     * and the dialog's owner.
     */
    public static void requestPermission(final Fragment fragment, final int requestCode, final PermissionCallback permissionCallback, String... permissions) {
        requestPermission(fragment, requestCode, true, permissionCallback, permissions);
    }

    public static void requestPermission(final Fragment fragment, final int requestCode, final boolean checkDeniedPermission,
                                         final PermissionCallback permissionCallback, String... permissions) {
        AndPermission.with(fragment)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (null != permissionCallback) {
                            permissionCallback.onSucceed(requestCode, grantPermissions);
                        }
                    }

                    @Override
                    public void onFailed(final int requestCode, final List<String> deniedPermissions) {
                        if (checkDeniedPermission && AndPermission.hasAlwaysDeniedPermission(fragment, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(fragment, requestCode)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            if (null != permissionCallback) {
                                                permissionCallback.onFailed(requestCode, deniedPermissions);
                                            }
                                        }
                                    })
                                    .show();
                        } else if (null != permissionCallback) {
                            permissionCallback.onFailed(requestCode, deniedPermissions);
                        }
                    }
                })
                .start();
    }

    /**
     * The Context form has no settings-dialog branch, so every failure goes straight to onFailed.
     */
    public static void requestPermission(Context context, int requestCode, final PermissionCallback permissionCallback, String... permissions) {
        AndPermission.with(context)
                .requestCode(requestCode)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (null != permissionCallback) {
                            permissionCallback.onSucceed(requestCode, grantPermissions);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (null != permissionCallback) {
                            permissionCallback.onFailed(requestCode, deniedPermissions);
                        }
                    }
                })
                .start();
    }

    /**
     * Only checks the current state and asks the user for nothing.
     */
    public static boolean checkPermission(Context context, String... permissions) {
        return AndPermission.hasPermission(context, permissions);
    }


    /**
     * Preset requests fix a request code and a permission array and keep the default dialog
     * behaviour, except the IMEI pair further down.
     */
    public static void request_IMEI_STORAGE_CAMERA(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_IMEI_STORAGE_CAMERA, permissionCallback, IMEI_STORGE_CAMERA);
    }
    public static void request_IMEI_STORAGE_CAMERA(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_IMEI_STORAGE_CAMERA, permissionCallback, IMEI_STORGE_CAMERA);
    }

    /**
     * Storage requests use code 3004 and ask for both read and write external storage.
     */
    public static void requestStorageNeedPermissions(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_STORAGE, permissionCallback, StorageNeedPermissions);
    }

    public static void requestStorageNeedPermissions(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_STORAGE, permissionCallback, StorageNeedPermissions);
    }

    public static void requestLocaledNeedPermissions(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_LOCALE, permissionCallback, LocaledNeedPermissions);
    }

    public static void requestLocaledNeedPermissions(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_LOCALE, permissionCallback, LocaledNeedPermissions);
    }

    public static void requestCameraWithStoragePermissions(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_STORAGE_CAMERA, permissionCallback, CameraWithStoragePermissions);
    }

    public static void requestCameraWithStoragePermissions(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_STORAGE_CAMERA, permissionCallback, CameraWithStoragePermissions);
    }

    public static void requestCameraPermissions(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_CAMERA, permissionCallback, CameraNeedPermissions);
    }

    public static void requestCameraPermissions(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_CAMERA, permissionCallback, CameraNeedPermissions);
    }

    /**
     * Passes false, so a lasting denial of phone state is reported at once, without a dialog.
     */
    public static void requestGetIMEINeedPermissions(Activity activity, PermissionCallback permissionCallback) {
        requestPermission(activity, REQUEST_PERMISSION_IMEI, false, permissionCallback, GetIMEINeedPermissions);
    }

    public static void requestGetIMEINeedPermissions(Fragment fragment, PermissionCallback permissionCallback) {
        requestPermission(fragment, REQUEST_PERMISSION_IMEI, false, permissionCallback, GetIMEINeedPermissions);
    }

    /**
     * 检查是否有修改系统设置的权限
     */
    public static boolean checkWriteSettingPermission(Activity activity) {
        // Below Android 6.0 (API 23) the check is skipped and the result is true; from API 23 on
        // it follows Settings.System.canWrite. Example: API 22 returns true, while API 28 without
        // the grant returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            return false;
        } else {
            return true;
        }
    }

    public static void requestWriteSettingPermission(Activity activity) {
        // Opens the system write-settings screen for this app through a package: URI; the result
        // arrives in the activity's onActivityResult with code 3001, where
        // checkWriteSettingPermission can read the new state.
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_PERMISSION_WRTTING_SETTING);
    }

    /**
     * 弹窗允许权限
     */
    public static boolean checkAlertWindowPermission(Activity activity) {
        // Same API 23 rule as checkWriteSettingPermission, but based on Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            return false;
        } else {
            return true;
        }
    }

    public static void requestAlertWindowPermission(Activity activity) {
        // Opens the overlay screen for this package; the result comes back under code 3002.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_PERMISSION_SYS_ALERT_WINDOW);
    }

    /**
     * 处理用户拒绝权限的问题，假如用户选的是禁止并且不再提示的话
     */
    public static void checkDeniedPermission(Activity activity, final int requestCode, final List<String> deniedPermissions, final PermissionCallback permissionCallback) {
        // Standalone form of the failure branch in requestPermission, for callers that got denied
        // permissions elsewhere; it always checks for a lasting denial and has no flag to skip the
        // dialog.
        if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
            AndPermission.defaultSettingDialog(activity, requestCode)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionCallback) {
                                permissionCallback.onFailed(requestCode, deniedPermissions);
                            }
                        }
                    })
                    .show();
        } else if (null != permissionCallback) {
            permissionCallback.onFailed(requestCode, deniedPermissions);
        }
    }

    public static void checkDeniedPermission(Fragment fragment, final int requestCode, final List<String> deniedPermissions, final PermissionCallback permissionCallback) {
        // Fragment counterpart, in which the fragment hosts the settings dialog.
        if (AndPermission.hasAlwaysDeniedPermission(fragment, deniedPermissions)) {
            AndPermission.defaultSettingDialog(fragment, requestCode)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            if (null != permissionCallback) {
                                permissionCallback.onFailed(requestCode, deniedPermissions);
                            }
                        }
                    })
                    .show();
        } else if (null != permissionCallback) {
            permissionCallback.onFailed(requestCode, deniedPermissions);
        }
    }

}
