/*
 * Tests the mine tab fragment, which the router returns and which is added to a plain
 * AppCompatActivity, in its logged-out and logged-in states. Before each test the encrypted MMKV
 * store is cleared, so the tab starts logged out. The logged-in test writes a ticket and a name,
 * then pauses and resumes the host so the tab shows them. tap moves the looper clock forward
 * before every click and returns the intent that click started.
 */
package com.ixvatro.mine.mvp.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.arms.base.BaseFragment;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.mine.R;
import com.ixvatro.mine.mvp.ui.activity.AboutUsActivity;
import com.ixvatro.mine.mvp.ui.activity.FeedBackActivity;
import com.ixvatro.mine.mvp.ui.activity.SettingsActivity;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.usercenter.mvp.ui.activity.EditUserInfoActivity;
import com.ixvatro.usercenter.mvp.ui.activity.MyCollectionActivity;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Kept so a test can drive the lifecycle again after changing the login state.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;
    private BaseFragment<?> tab;

    @Before
    public void openTheTab() {
        // Removes login data left by earlier tests, so each test starts logged out.
        SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        // For this path RouterHelper.open returns the fragment instance instead of starting a
        // screen, so the test attaches it itself.
        tab = (BaseFragment<?>) RouterHelper.open(host, RouterHelper.MINE_FRAGMENT);
        // commitNow attaches the fragment at once, so getView is non-null right after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row, past the tab's one-second click filter, and returns the screen it started. */
    private Intent tap(int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void loggedOutTheRowsAskForTheLoginAndComeBackToTheirPage() {
        TextView name = tab.getView().findViewById(R.id.nickName);
        // Logged out, the name field shows the login prompt string.
        assertEquals(host.getString(R.string.mine_login_tip), name.getText().toString());
        assertEquals(PassWordLoginActivity.class.getName(), tap(R.id.login_lay).getComponent().getClassName());

        // The click is made by hand here because tap reads only plain started activities, while
        // this row starts the login for a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.getView().findViewById(R.id.collect_lay).performClick();
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PassWordLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1000, login.requestCode);
        // The path extra names the collection route the row leads to, alongside request code 1000.
        assertEquals("/usercenter/collection", login.intent.getStringExtra("path"));
    }

    @Test
    public void loggedInTheTabShowsTheNameAndEachRowOpensItsScreen() throws Exception {
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", "t-1");
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("userName", "张三");
        // The name written to MMKV is shown only after this pause and resume.
        controller.pause().resume();
        TextView name = tab.getView().findViewById(R.id.nickName);
        assertEquals("张三", name.getText().toString());

        // Logged in, the same row opens the profile editor instead of the login.
        assertEquals(EditUserInfoActivity.class.getName(), tap(R.id.login_lay).getComponent().getClassName());
        assertEquals(MyCollectionActivity.class.getName(), tap(R.id.collect_lay).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(R.id.set_lay).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), tap(R.id.rl_feed_back).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), tap(R.id.rl_about).getComponent().getClassName());
        // The message row passes a web address in the "url" extra, and the test checks only that
        // extra, not the class of the screen.
        assertEquals("https://www.province-portal.example/portalapp/c116081/message.shtml?hideNavigation=1",
                tap(R.id.message_lay).getStringExtra("url"));
        // The tab is still visible after all the rows have been tapped.
        assertEquals(View.VISIBLE, tab.getView().getVisibility());
    }
}
