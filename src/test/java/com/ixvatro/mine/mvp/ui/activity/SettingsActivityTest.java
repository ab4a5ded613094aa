/*
 * Robolectric test of the settings screen. It stores a ticket in the encrypted MMKV store and a
 * 2048-byte file in the cache, then checks the cache size label, that clearing the cache deletes
 * the file and shows "0M", that the About row opens the About screen, and that logging out through
 * the confirm dialog removes the ticket and finishes the screen.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.mine.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void clearingTheCacheShowsTheNewSizeAndLoggingOutEmptiesTheStore() throws Exception {
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", "t-1");
        // Built without setup only to reach the application's cache dir; the file has to exist
        // before the screen that is set up measures the cache.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).get();
        File cached = new File(settings.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.cache_size);
        Screens.waitFor(() -> size.getText().length() > 0);
        // The 2048 bytes are shown in kilobytes.
        assertTrue(size.getText().toString().endsWith("KB"));

        settings.findViewById(R.id.clear_lay).performClick();
        Screens.waitFor(() -> "0M".contentEquals(size.getText()));
        assertTrue(!cached.exists());

        settings.findViewById(R.id.about_lay).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        View exit = settings.findViewById(R.id.exit);
        // With a ticket stored, the exit row is expected to be shown.
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog click left on the main looper before the store and the finishing
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket"));
        assertTrue(settings.isFinishing());
    }
}
