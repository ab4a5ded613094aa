/*
 * Opens InternalWebViewActivity through the "/detail/link" route with a bundle built by link, and
 * checks the page through Robolectric's shadow of the WebView that PDWebView wraps. The tests
 * cover three things. First, loading the given url under the given title, with the more menu
 * offered when showMore is true. Second, an error view when no network is active, and the retry
 * that loads once a network is back. Third, back presses that walk the web history before the
 * screen closes.
 */
package com.ixvatro.detail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.mvp.ui.activity.InternalWebViewActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternalWebViewActivityTest {
    /**
     * The page address every test loads; the history test also pushes it as the first history
     * entry.
     */
    private static final String URL = "https://www.hlj.gov.cn/c116056/202412/10001.shtml";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Bundle link(boolean showMore) {
        Bundle b = new Bundle();
        b.putString("url", URL);
        b.putString("title", "要闻");
        // Only the first test passes true, so only that screen is expected to offer the more menu.
        b.putBoolean("showMore", showMore);
        b.putString("manuscriptId", "10001");
        b.putString("articleName", "全省前三季度经济运行稳中向好");
        return b;
    }

    private static WebView web(InternalWebViewActivity a) {
        // getView returns the platform WebView inside PDWebView; the cast lets the shadow report
        // loads, history and back calls.
        return (WebView) ((PDWebView) a.findViewById(R.id.web)).getView();
    }

    @Test
    public void theLinkPageLoadsTheUrlUnderItsTitleAndOffersTheMoreMenu() {
        InternalWebViewActivity a = Screens.open("/detail/link", link(true), InternalWebViewActivity.class).get();

        assertEquals(URL, shadowOf(web(a)).getLastLoadedUrl());
        assertEquals("要闻", ((TextView) a.findViewById(com.ixvatro.commonview.R.id.title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.internal_error_view).getVisibility());
        // The more button is taken as the toolbar's last child, so a view added to the toolbar
        // after it would receive this click instead.
        View more = a.toolBarDelegate.getToolbar().getChildAt(a.toolBarDelegate.getToolbar().getChildCount() - 1);
        more.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetailMoreDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryReloadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same connection can be restored after the offline start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the screen shows its error view instead of the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        InternalWebViewActivity a = Screens.open("/detail/link", link(false), InternalWebViewActivity.class).get();
        View error = a.findViewById(R.id.internal_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        ((ViewGroup) error).getChildAt(2).performClick();
        // Runs a second of main-looper time so that work posted by the retry completes before the
        // view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, error.getVisibility());
        // The retry must not raise any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWalksTheWebHistoryBeforeClosing() {
        InternalWebViewActivity a = Screens.open("/detail/link", link(false), InternalWebViewActivity.class).get();
        // With two history entries, the first back press calls goBack once; the second finds
        // nothing to go back to, so the screen finishes.
        shadowOf(web(a)).pushEntryToHistory(URL);
        shadowOf(web(a)).pushEntryToHistory("https://www.hlj.gov.cn/c116056/202412/10002.shtml");

        a.onBackPressed();
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
