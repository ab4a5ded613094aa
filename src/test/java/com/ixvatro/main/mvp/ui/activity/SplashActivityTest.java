/*
 * Covers the splash screen's privacy dialog on first start and where the splash sends the user
 * afterwards. Every test builds a fully set-up SplashActivity through start(). The first two tests
 * click a button in the privacy dialog. The last two first write to the no-clear preferences
 * (privacy accepted, app installed, a stored guide version) so that no dialog appears. The stored
 * guide version picks the next screen: equal to GUIDE_PAGE_VERSION leads to the main screen, and
 * one below leads to the guide, after which the stored version is raised to the current one.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.commonsdk.utils.SystemManager;
import com.ixvatro.host.Backend;
import com.ixvatro.main.R;
import com.ixvatro.main.app.AppConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static SplashActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the privacy dialog is
        // already showing when start returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstStartAgreeOpensTheGuide() {
        SplashActivity splash = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.yes).performClick();
        // Idling runs the work posted by the click, so the started intent and the finishing state
        // become readable.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(privacy.isShowing());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        // The read uses a default of true, so false proves that agreeing actually wrote
        // showPrivacy.
        assertFalse(PreferenceNoClearUtils.getBoolPreference("showPrivacy", true, splash));
        assertFalse(SystemManager.isFirstInstall(splash));
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After a refusal, showPrivacy still reads true, so the dialog would show again on the
        // next start.
        assertTrue(PreferenceNoClearUtils.getBoolPreference("showPrivacy", true, splash));
    }

    @Test
    public void aLaterStartSkipsTheGuide() {
        Context context = RuntimeEnvironment.getApplication();
        // These three writes, with the version equal to the current one, make the splash treat
        // this as a later start.
        PreferenceNoClearUtils.saveBoolPreference("showPrivacy", false, context);
        SystemManager.setInstalled(context);
        PreferenceNoClearUtils.saveIntPreference("guide_page_version", AppConstant.GUIDE_PAGE_VERSION, context);

        SplashActivity splash = start();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anOlderGuideVersionShowsTheGuideAgain() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceNoClearUtils.saveBoolPreference("showPrivacy", false, context);
        SystemManager.setInstalled(context);
        // The version is one below the current one, so the guide counts as outdated.
        PreferenceNoClearUtils.saveIntPreference("guide_page_version", AppConstant.GUIDE_PAGE_VERSION - 1, context);

        SplashActivity splash = start();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstant.GUIDE_PAGE_VERSION,
                PreferenceNoClearUtils.getIntPreference("guide_page_version", 0, context));
    }
}
