/*
 * Robolectric tests of three tabs of MainActivity. Each tab is reached through tab, which clicks
 * the bottom bar's child at a position and looks the fragment up by its tag. The tests cover the
 * info tab's paged list and row clicks, the hudong tab's login gate and message entries, and the
 * service tab's web page and link handling. Login state lives in the encrypted MMKV store from
 * SingleMMKV, which the hudong test clears before its first click.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.tablayout.CommonTabLayout;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.message.mvp.ui.activity.ProvinceAllMessageActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepTwoActivity;
import com.ixvatro.news.R;
import com.ixvatro.news.mvp.ui.adapter.NewsListAdapter;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The info, hudong and service tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private MainActivity main;

    /**
     * Sets main as a side effect, so later intent checks read from that activity. The unchecked
     * cast relies on the caller naming the class registered under tag; a wrong type surfaces as a
     * ClassCastException where the result is assigned.
     */
    private <T> T tab(int position, String tag) {
        main = App.main().get();
        ((CommonTabLayout) main.findViewById(com.ixvatro.main.R.id.tab_layout)).getChildAt(position).performClick();
        Screens.waitFor(() -> true);
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /** Shown once the home tab stored the channels: the first channel's news with its sub-channels', by pages. */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void theInfoTabListsTheNewsOfAllChannels() throws Exception {
        InformationFragment info = tab(1, "info");
        NewsListAdapter adapter = (NewsListAdapter) info.simpleRecyclerView.getAdapter();
        // The first page holds ten rows. loadMoreDataFromNet is called directly rather than by
        // scrolling, and it brings the count to 20.
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 10);
        assertEquals("省政府常务会议研究部署冬季安全生产工作", adapter.getNewsGroups().get(0).getTitle());
        info.loadMoreDataFromNet();
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 20);
        // Position 12 lies on the second page, so this checks that rows appended by paging also
        // open their own detail path.
        App.item(info.mRecyclerView, 12).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(adapter.getNewsGroups().get(12).getDetailFullPath(), detail.getStringExtra("url"));
    }

    @Test
    public void theHudongTabLeadsToLoginBeforeAMessageAndToAllMessages() throws Exception {
        HudongFragment hudong = tab(2, "hudong");
        MMKV store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        // Clearing the store removes any ticket, so the first click on the message entry takes the
        // logged-out path.
        store.clearAll();
        RecyclerView list = ((SimpleRecyclerView) hudong.getView().findViewById(R.id.news_list)).getRecyclerView();
        App.item(list, 0).findViewById(R.id.wantMessage).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PassWordLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen receives, in its path extra, the route to continue to after logging in.
        assertEquals("/message/step2?anim=1", login.getStringExtra("path"));

        // Once a ticket is stored, the same message entry opens the second message step directly
        // instead of the login.
        store.encode("ticket", "t");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        App.item(list, 0).findViewById(R.id.wantMessage).performClick();
        assertEquals(WantMessageStepTwoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.item(list, 1).performClick();
        assertEquals(ProvinceAllMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theServiceTabLoadsItsPageAndHandsLinksOn() throws Exception {
        ServiceIndexFragment service = tab(3, "service");
        PDWebView web = service.getView().findViewById(R.id.webview);
        WebView page = (WebView) web.getView();
        assertEquals("https://www.hlj.gov.cn/hljapp/c116076/zwfw.shtml", shadowOf(page).getLastLoadedUrl());

        // The web view client returns true for an ordinary page link and hands the url to a newly
        // started screen, instead of letting the page load it in place.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.hlj.gov.cn/fw/sbcx.shtml"));
        assertEquals("https://www.hlj.gov.cn/fw/sbcx.shtml", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // A tel: link opens a dialog rather than starting a screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:12345");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
