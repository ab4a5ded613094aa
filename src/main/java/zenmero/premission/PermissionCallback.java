/*
 * Callback for a permission request, told which permissions were granted or denied.
 */
package zenmero.premission;

import java.util.List;

public interface PermissionCallback {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
