/*
 * Exercises NewsDetailActivity opened through "/detail/common" with an article id, sysCode and
 * type. The screen is judged by the last URL its WebView loaded and by its bottom bar. The article
 * page's URL carries a fontsize query taken from the mine module's setting, while later loads of
 * "javascript:window.appapi..." URLs show what the native side told the page. Other tests cover
 * the read history shown in HistoryActivity, praise kept through PraiseHelper, sharing to the
 * clipboard, the more menu's font size, the NativeBridge registered as "Android", connectivity
 * broadcasts, and an audio article whose player floats over the next article until the music
 * module's exit call. Most tests wait for mBottombar to become enabled before acting on the
 * screen.
 */
package com.ixvatro.detail;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonbusiness.NativeBridge;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.manager.PraiseHelper;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.live.player.LivePlayerView;
import com.ixvatro.mine.bean.ReadData;
import com.ixvatro.mine.mvp.ui.activity.HistoryActivity;
import com.ixvatro.mine.mvp.ui.adapter.HistoryAdapter;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static Bundle article(String id, String sysCode, String type) {
        Bundle b = new Bundle();
        b.putString("articleId", id);
        b.putString("sysCode", sysCode);
        b.putString("type", type);
        return b;
    }

    private static String loaded(NewsDetailActivity a) {
        PDWebView web = a.findViewById(R.id.webView);
        // Null until the first load; afterwards it is the latest URL, which may be a javascript:
        // call rather than the page.
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void anArticleLoadsItsPageWithTheFontSizeAndFillsTheBottomBar() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        // The page loads asynchronously after the screen opens, so the test waits before matching
        // the URL.
        Screens.waitFor(() -> loaded(a) != null);

        // The pattern accepts any port of the local server; with no font size set in this test,
        // the page is asked for fontsize 3.
        assertTrue(loaded(a), loaded(a).matches("http://127\\.0\\.0\\.1:\\d+/detail/page/10001\\?fontsize=3"));
        assertTrue(a.mBottombar.isEnabled());
        // The counts shown come from the backend's data for article 10001: 12 comments and 5
        // praises.
        assertEquals("12", ((TextView) a.findViewById(R.id.commentnum)).getText().toString());
        assertEquals("5", ((TextView) a.findViewById(R.id.phraiseNum)).getText().toString());
    }

    @Test
    public void thePageTakesMinesFontSizeAndTheArticleIsInMinesHistory() {
        HashMap<String, Object> size = new HashMap<>();
        size.put("size", 5);
        // The size must be stored through the mine module before the screen opens, since it is
        // expected in the first page URL.
        RouterDataManager.doMineMethod(RuntimeEnvironment.getApplication(), "setHtmlFontSize", size);
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> loaded(a) != null);
        assertTrue(loaded(a), loaded(a).endsWith("/detail/page/10001?fontsize=5"));

        HistoryActivity history = Screens.open(RouterHelper.MINE_READ_HISTORY, null, HistoryActivity.class).get();
        HistoryAdapter rows = (HistoryAdapter) ((RecyclerView) history.findViewById(com.ixvatro.mine.R.id.historyList)).getAdapter();
        // The history list loads asynchronously, and the article just opened is expected as the
        // second of two rows.
        Screens.waitFor(() -> rows.getData().size() == 2);
        ReadData read = rows.getData().get(1);
        assertEquals("10001", read.getArticleId());
        assertEquals("全省前三季度经济运行稳中向好", read.getTitle());
    }

    @Test
    public void theEndpointFollowsSysCodeThenType() {
        // sysCode paper, gov and ask win over type; type ARTICLE asks the public-information call.
        String[][] cases = {{"20001", "paper"}, {"30001", "gov"}, {"40001", "ask"}, {"50001", ""}};
        // Each case opens a fresh screen with type ARTICLE; whichever call its sysCode picks, the
        // loaded page must be that id's page at the default font size.
        for (String[] c : cases) {
            NewsDetailActivity a = Screens.open("/detail/common", article(c[0], c[1], "ARTICLE"), NewsDetailActivity.class).get();
            Screens.waitFor(() -> loaded(a) != null);
            assertTrue(loaded(a), loaded(a).endsWith("/detail/page/" + c[0] + "?fontsize=3"));
        }
    }

    @Test
    public void anOfflineArticleToastsAndCloses() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10005", "article", "common"), NewsDetailActivity.class).get();
        // The backend marks article 10005 as offline, so the screen finishes; the toast text is
        // then read from the toast's own view.
        Screens.waitFor(a::isFinishing);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.ixvatro.commonsdk.R.id.message);
        assertEquals("该文章已下线", toast.getText().toString());
    }

    @Test
    public void praiseCountsOnceAndIsShownOnTheNextOpen() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10002", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        View praise = a.findViewById(R.id.phraise);
        TextView num = a.findViewById(R.id.phraiseNum);
        // Before any praise, the count shows empty text rather than "0".
        assertEquals("", num.getText().toString());

        praise.performClick();
        // Both the count and the re-enabled button are awaited, so the second click lands after
        // the first praise completes.
        Screens.waitFor(() -> "1".equals(num.getText().toString()) && praise.isEnabled());
        // A second click must not count again: once PraiseHelper records the article as praised,
        // the count stays at 1.
        praise.performClick();
        Screens.waitFor(() -> PraiseHelper.isPraised("10002", "article", ""));
        assertEquals("1", num.getText().toString());

        // A new screen for the same article must show the stored state, with the count at 1 and
        // selected.
        NewsDetailActivity again = Screens.open("/detail/common", article("10002", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> again.mBottombar.isEnabled());
        assertEquals("1", ((TextView) again.findViewById(R.id.phraiseNum)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.phraiseNum)).isSelected());
    }

    @Test
    public void shareFromTheBottomBarCopiesTheArticleLink() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        a.findViewById(R.id.share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView grid = share.findViewById(com.ixvatro.share.R.id.reyclerview);
        // Measuring and laying out the dialog's grid creates its item views, so a child can be
        // clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Of the six targets, the one at index 5 is the one expected to copy the link.
        grid.getChildAt(5).performClick();

        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the article's page URL, which ends with its id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/detail/page/10001"));
    }

    @Test
    public void theMoreMenuChangesTheFontSizeThroughThePageScript() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        ViewGroup bar = ((BaseToolBarActivity<?>) a).toolBarDelegate.getToolbar();
        // The more button is taken as the toolbar's last child, as in the link screen's test.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.ixvatro.commonview.R.id.comv_more_font_size).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.ixvatro.commonview.R.id.comv_font_size_5).performClick();
        // The new size reaches the page as a script call, not by reloading the page URL with a new
        // fontsize.
        assertEquals("javascript:window.appapi.changeFontSize(5)", loaded(a));
    }

    @Test
    public void thePageBridgeRunsTheHandlersItNames() throws Exception {
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        // The test calls invoke with a handler name and an argument, in the same way as the page's
        // script.
        NativeBridge bridge = bridge(a);
        bridge.invoke("loadPhraiseData", "");
        // Each handler answers by loading the appapi script call of the same name.
        Screens.waitFor(() -> loaded(a).startsWith("javascript:window.appapi.loadPhraiseData("));
        bridge.invoke("loadNetState", "");
        Screens.waitFor(() -> loaded(a).startsWith("javascript:window.appapi.loadNetState("));
    }

    /** The page's comment call waits for the article's data, and malformed JSON from it is only logged. */
    @Test
    public void thePagesCommentCallNeedsTheArticleAndTakesMalformedJson() {
        // Id 99999 has no article data, but the explicit url still gives the WebView a page and a
        // bridge.
        Bundle unknown = article("99999", "article", "common");
        unknown.putString("url", Backend.start() + "detail/page/10001");
        NewsDetailActivity missing = Screens.open("/detail/common", unknown, NewsDetailActivity.class).get();
        Screens.waitFor(() -> loaded(missing) != null);
        // A comment call made before any article data exists must leave the screen open.
        bridge(missing).invoke("comment", "{}");
        // Idling the main looper runs whatever the bridge posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(missing.isFinishing());

        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        // Malformed JSON must also leave the screen open.
        bridge(a).invoke("comment", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
    }

    private static NativeBridge bridge(NewsDetailActivity a) {
        PDWebView web = a.findViewById(R.id.webView);
        return (NativeBridge) shadowOf((WebView) web.getView()).getJavascriptInterface("Android");
    }

    @Test
    public void onAVideoArticleMobileDataTellsThePage() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10003", "article", "video"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes mobile data the active network before sending the broadcast the screen listens
        // for.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A video page is told about the change through changeNetwork with no arguments.
        Screens.waitFor(() -> "javascript:window.appapi.changeNetwork()".equals(loaded(a)));
    }

    /**
     * An audio article's page plays and pauses its audio with the player's own control; the audio
     * goes on after its page: the next article floats it, until the app exits.
     */
    @Test
    public void anAudioArticlesControlPlaysItAndTheNextArticleFloatsItUntilTheAppExits() {
        // The controller is kept, not just the activity, so the screen can be paused, stopped and
        // destroyed later.
        ActivityController<NewsDetailActivity> audio = Screens.open("/detail/common", article("10007", "article", "audio"), NewsDetailActivity.class);
        ViewGroup box = audio.get().findViewById(R.id.audioContainer);
        // The player view arrives in audioContainer asynchronously.
        Screens.waitFor(() -> box.getChildCount() == 1);
        LivePlayerView player = (LivePlayerView) box.getChildAt(0);
        TextView control = player.findViewById(com.ixvatro.live.R.id.player_play);
        assertEquals("播放", control.getText().toString());
        control.performClick();
        assertTrue(player.isPlaying());
        assertEquals("暂停", control.getText().toString());
        control.performClick();
        assertFalse(player.isPlaying());
        // The third click resumes playback before the screen is destroyed, so the floating control
        // on the next article starts with the pause label.
        control.performClick();
        audio.pause().stop().destroy();

        NewsDetailActivity next = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        ViewGroup floating = next.findViewById(R.id.audioFloating);
        // The floating player is added to the next article's audioFloating container
        // asynchronously.
        Screens.waitFor(() -> floating.getChildCount() == 1);
        assertEquals("听新闻：全省冬季供暖全面启动", ((TextView) floating.findViewById(com.ixvatro.live.R.id.floating_title)).getText().toString());
        TextView play = floating.findViewById(com.ixvatro.live.R.id.floating_play);
        assertEquals("暂停", play.getText().toString());
        play.performClick();
        assertEquals("播放", play.getText().toString());
        // The floating control acts on the same player object as the destroyed page's control.
        assertFalse(player.isPlaying());
        play.performClick();
        assertTrue(player.isPlaying());

        // The exit call through the music module must remove the floating view and stop the
        // player.
        RouterDataManager.doMusicMethod(next, "exit", null);
        assertEquals(0, floating.getChildCount());
        assertFalse(player.isPlaying());
    }
}
