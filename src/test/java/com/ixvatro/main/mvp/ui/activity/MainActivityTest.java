/*
 * Checks that the main screen has five tabs, each backed by a fragment added under a fixed tag,
 * and that only one fragment is not hidden at any time. Most tests take a ready activity from
 * App.main and then drive it through tab clicks, EventBus posts, a key event or a direct activity
 * result. Screens.waitFor lets asynchronous work finish before the checks. Backend.settle runs
 * after every test. The ticket test writes to the encrypted MMKV store, which tests share, so it
 * clears the store first.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.tablayout.CommonTabLayout;
import com.ixvatro.detail.mvp.ui.activity.InternalWebViewActivity;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.R;
import com.ixvatro.mine.mvp.ui.MineFragment;
import com.ixvatro.news.mvp.ui.fragment.HomeFragment;
import com.ixvatro.news.mvp.ui.fragment.HudongFragment;
import com.ixvatro.news.mvp.ui.fragment.InformationFragment;
import com.ixvatro.news.mvp.ui.fragment.ServiceIndexFragment;
import com.ixvatro.router.RouterDataManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The tags are in tab order, so TAGS.get(i) names the fragment that tab i should show.
     */
    private static final List<String> TAGS = List.of("home", "info", "hudong", "service", "mine");

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static CommonTabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.tab_layout);
    }

    /** The one tab fragment not hidden. */
    private static String shown(MainActivity main) {
        // The loop walks all five tags and keeps the one fragment that is not hidden. A tag with
        // no fragment gives null and throws, a second visible fragment fails the assertion, and
        // the result is null if all five are hidden.
        FragmentManager fm = main.getSupportFragmentManager();
        String shown = null;
        for (String tag : TAGS) {
            Fragment f = fm.findFragmentByTag(tag);
            if (!f.isHidden()) {
                assertEquals(null, shown);
                shown = tag;
            }
        }
        return shown;
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void fiveTabsEachWithTheFragmentOfItsRoute() {
        MainActivity main = App.main().get();
        CommonTabLayout tabs = tabs(main);
        assertEquals(5, tabs.getTabCount());
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("home") instanceof HomeFragment);
        assertTrue(fm.findFragmentByTag("info") instanceof InformationFragment);
        assertTrue(fm.findFragmentByTag("hudong") instanceof HudongFragment);
        assertTrue(fm.findFragmentByTag("service") instanceof ServiceIndexFragment);
        assertTrue(fm.findFragmentByTag("mine") instanceof MineFragment);
        assertEquals("home", shown(main));

        // Clicking from the last tab back to the first makes every click change the selection, and
        // the last click returns to home, which was shown at the start.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            Screens.waitFor(() -> true);
            assertEquals(TAGS.get(i), shown(main));
        }
    }

    @Test
    public void theSelectedTabSurvivesRecreation() {
        ActivityController<MainActivity> controller = App.main();
        tabs(controller.get()).getChildAt(3).performClick();
        // recreate replaces the activity, so the code reads main from the controller again
        // afterwards instead of keeping the old instance.
        controller.recreate();
        Screens.waitFor(() -> true);
        MainActivity main = controller.get();
        assertEquals(3, tabs(main).getCurrentTab());
        assertEquals("service", shown(main));
        // Five tabs give five children. If the restored fragments had been added a second time,
        // the container would hold more.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.content_main)).getChildCount());
    }

    @Test
    public void theHudongWantMessageEventOpensTheHudongTab() {
        MainActivity main = App.main().get();
        // The payload is an empty string; only the tag routes the event. Tab index 2 is hudong, as
        // in TAGS.
        EventBus.getDefault().post("", "tag_hudong_want_message");
        Screens.waitFor(() -> true);
        assertEquals(2, tabs(main).getCurrentTab());
        assertEquals("hudong", shown(main));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = App.main().get();
        // The same ACTION_DOWN event is sent twice in a row with no time between, so the second
        // press falls well within the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first press only shows the exit toast and leaves the activity running.
        assertEquals(main.getString(R.string.app_exit_notify_text), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /**
     * Counts the posts tagged for a login change. Only the ticket test registers it, and that test
     * unregisters it at its end.
     */
    public static class LoginChanges {
        int count;

        @Subscriber(tag = "tag_login_change")
        public void changed(Boolean logged) {
            count++;
        }
    }

    /** With a stored password the main screen renews the login ticket at once (E7), told once. */
    @Test
    public void theTicketIsRefreshedOnStart() {
        // The splash step runs before the credentials are written; App.main runs only after the
        // store is seeded.
        App.splash();
        LoginChanges changes = new LoginChanges();
        EventBus.getDefault().register(changes);
        MMKV store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        // clearAll removes any ticket left by an earlier test, so the wait below passes only on a
        // ticket written during this start.
        store.clearAll();
        store.encode("user", "zhangsan");
        store.encode("pwd", "Zs123456");
        App.main();
        Screens.waitFor(() -> store.decodeString("ticket") != null);
        assertEquals("张三", store.decodeString("userName"));
        Screens.waitFor(() -> changes.count > 0);
        // Waiting for a count above zero and then asserting exactly one shows that the login
        // change is posted only once.
        assertEquals(1, changes.count);
        EventBus.getDefault().unregister(changes);
    }

    /** Two seconds after start the mine module checks for a new version: the stand-in offers one. */
    @Test
    public void theUpdateCheckRunsTwoSecondsAfterStart() {
        App.main();
        // No dialog exists right after start, so the dialog seen later comes from the delayed
        // check.
        assertNull(ShadowDialog.getLatestDialog());
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The yes id comes from the mine module's resources, not from the main module's R.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(com.ixvatro.mine.R.id.yes) != null);
    }

    /** The "nightMode" event lays the night shade over the screen, or takes it off. */
    @Test
    public void theNightModeEventShadesTheScreen() {
        MainActivity main = App.main().get();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // This is the baseline: the decor's child count before any night shade is added.
        int views = decor.getChildCount();
        HashMap<String, Object> night = new HashMap<>();
        night.put("isNight", true);
        // The router call sets the mode first. The event carries no value, so the main screen
        // reads the mode set here and adds or removes one decor child.
        RouterDataManager.doMineMethod(main, "setNightMode", night);
        EventBus.getDefault().post("", "nightMode");
        assertEquals(views + 1, decor.getChildCount());
        night.put("isNight", false);
        RouterDataManager.doMineMethod(main, "setNightMode", night);
        EventBus.getDefault().post("", "nightMode");
        assertEquals(views, decor.getChildCount());
    }

    /** A result for request 1000 (a login asked for by a row) opens the route it names. */
    @Test
    public void aResultNamingARouteOpensIt() throws Exception {
        MainActivity main = App.main().get();
        Intent data = new Intent().putExtra("path", "/detail/link")
                .putExtra("url", "https://www.hlj.gov.cn/hd/").putExtra("showMore", true);
        // onActivityResult is called directly with request 1000 and RESULT_OK. The path extra
        // picks the route, and url and showMore are carried on into the started web view's intent.
        main.onActivityResult(1000, Activity.RESULT_OK, data);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(InternalWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://www.hlj.gov.cn/hd/", link.getStringExtra("url"));
        assertTrue(link.getBooleanExtra("showMore", false));
    }
}
