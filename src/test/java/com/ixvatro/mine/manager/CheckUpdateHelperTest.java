/*
 * Exercises the app update check against the backend's version info. Below the minimum a forced
 * dialog with no cancel button appears. An older version that is still allowed gets an optional
 * dialog, whose confirm button starts UpdateService to download the installer and offer it. The
 * newest version gets only a toast on a manual check. installed sets the version the check
 * compares by editing the package info Robolectric reports, and each check waits on the looper
 * because the answer comes from a request.
 */
package com.ixvatro.mine.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.mine.R;
import com.ixvatro.mine.mvp.ui.activity.AboutActivity;
import com.ixvatro.router.RouterDataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateHelperTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The server offers 2.0.0 and needs at least 1.0.0. */
    private static void installed(String versionName) {
        Context context = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo edits the stored record itself, so later package lookups
        // see the new versionName.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.versionName = versionName;
    }

    private static Dialog dialog() {
        // The dialog appears only after the update request returns on a background thread, so this
        // polls for it first.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVersionBelowTheMinimumGetsAForcedUpdateAtStart() {
        installed("0.9.0");
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The update check is reached by name through the router, with a plain activity as its
        // host.
        RouterDataManager.doMineMethod(main, "checkUpdate", null);
        Dialog update = dialog();
        assertEquals(View.GONE, update.findViewById(R.id.no).getVisibility());
        // With the "no" button hidden and the dialog not cancelable, a forced update cannot be
        // dismissed.
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void anOlderVersionMayUpdateAndTheInstallerIsDownloadedAndOffered() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.version_lay).performClick();
        Dialog update = dialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.no).getVisibility());

        update.findViewById(R.id.yes).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the test takes the intent
        // and runs the IntentService's handleIntent itself.
        Robolectric.buildIntentService(UpdateService.class, start).create().handleIntent();
        // The download ends by starting the installer activity, so waiting for that intent means
        // the file has been written.
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        File apk = new File(FileCache.getApkPath() + "ixvatro-2.0.0.apk");
        // The backend serves a 204800-byte file, so a matching length shows the whole file
        // arrived.
        assertEquals(204800, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent views the downloaded file with the Android package-archive MIME
        // type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("ixvatro-2.0.0.apk"));
    }

    @Test
    public void theNewestVersionGetsNoDialogAndAManualCheckSaysSo() {
        // Equal to the offered version, so there is nothing newer to install.
        installed("2.0.0");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.version_lay).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.ixvatro.commonsdk.R.id.message);
        assertEquals("您的客户端版本已是最新版", toast.getText().toString());
        // No dialog is created at all, only the toast.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
