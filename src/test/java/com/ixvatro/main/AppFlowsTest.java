/*
 * Tests of user flows that cross modules, driven from MainActivity against the StubServer that
 * Backend starts once for the class. Before and after each test the encrypted MMKV store is
 * cleared, so every flow begins logged out, and after each test Backend.settle lets this test's
 * requests finish. Activities that the screens start are read from Robolectric's record of started
 * intents, and each is built with start. Results that an activity returns are handed back by hand
 * through receiveResult.
 */
package com.ixvatro.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;
import com.ixvatro.comment.mvp.ui.activity.CommentListActivity;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.tablayout.CommonTabLayout;
import com.ixvatro.detail.mvp.ui.activity.InternalWebViewActivity;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.news.mvp.ui.adapter.NewsListAdapter;
import com.ixvatro.news.mvp.ui.fragment.HomeFirstNewsFragment;
import com.ixvatro.news.mvp.ui.fragment.HomeFragment;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.usercenter.mvp.ui.activity.MyCollectionActivity;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does across modules, from the main screen the splash opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowsTest {

    /**
     * Set anew before each test and used by the helpers and asserts.
     */
    private MMKV store;

    @BeforeClass
    public static void backend() {
        // Sets the server URL before any application is created.
        Backend.start();
    }

    @After
    public void settle() {
        // Lets the requests this test started answer inside it.
        Backend.settle();
    }

    /** Each flow starts logged out and leaves the next test so. */
    @Before
    @After
    public void loggedOut() {
        store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        // Wipes every key, including the kept credentials and userName.
        store.clearAll();
    }

    /** The start of one who logged in before: the main screen logs in again with the kept password. */
    private ActivityController<MainActivity> startLoggedIn() {
        store.encode("user", "lisi");
        // The kept user and password make the main screen log in on start. userName is written
        // only after the login answer, so the helper returns logged in.
        store.encode("pwd", "Ls123456");
        ActivityController<MainActivity> main = App.main();
        Screens.waitFor(() -> store.decodeString("userName") != null);
        return main;
    }

    private static void tab(MainActivity main, int position) {
        ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(position).performClick();
        // A condition that is always true runs a single 50 ms looper turn, enough for the tab
        // switch's posted work.
        Screens.waitFor(() -> true);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Checks which activity the intent names, then builds it and takes it through setup.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A home row opens its article's page on the link screen; collected there, it is in the mine tab's collection. */
    @Test
    public void aHomeRowOpensItsPageWhichCollectedShowsInTheMineTabsCollection() {
        MainActivity main = startLoggedIn().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        ViewPager pager = home.getView().findViewById(com.ixvatro.news.R.id.viewPager);
        // The home pager holds six channel pages once its answer is in.
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        HomeFirstNewsFragment first = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFirstNewsFragment) {
                // Keeps the last HomeFirstNewsFragment among the children; if there is none, first
                // stays null and the next line throws.
                first = (HomeFirstNewsFragment) f;
            }
        }
        NewsListAdapter rows = (NewsListAdapter) first.simpleRecyclerView.getAdapter();
        Screens.waitFor(() -> rows.getNewsGroups().size() > 3);
        // Row 3 is tapped only once more than three groups have loaded, so the row exists.
        App.item(first.mRecyclerView, 3).performClick();

        InternalWebViewActivity page = start(shadowOf(main).getNextStartedActivity(), InternalWebViewActivity.class);
        String url = "https://www.hlj.gov.cn/c116056/202412/10001.shtml";
        WebView web = (WebView) ((PDWebView) page.findViewById(com.ixvatro.detail.R.id.web)).getView();
        // The row's article opens InternalWebViewActivity, which loads the article's page URL.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("全省前三季度经济运行稳中向好",
                ((TextView) page.findViewById(com.ixvatro.commonview.R.id.title)).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        // The toolbar's last child opens the more dialog, which holds the collect item.
        page.toolBarDelegate.getToolbar().getChildAt(page.toolBarDelegate.getToolbar().getChildCount() - 1).performClick();
        View collect = ShadowDialog.getLatestDialog().findViewById(com.ixvatro.commonview.R.id.comv_more_collect);
        collect.performClick();
        // The toast comes after the server answers, so the wait counts new toasts from the number
        // seen before.
        Screens.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(page.getString(com.ixvatro.detail.R.string.collect_success), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ixvatro.commonsdk.R.id.message)).getText().toString());
        assertTrue(collect.isSelected());

        tab(main, 4);
        main.findViewById(com.ixvatro.mine.R.id.collect_lay).performClick();
        // While logged in, collect_lay opens the collection directly; it lists the one page just
        // collected, with id 10001.
        MyCollectionActivity collection = start(shadowOf(main).getNextStartedActivity(), MyCollectionActivity.class);
        SimpleRecyclerView list = collection.findViewById(com.ixvatro.usercenter.R.id.collectionlist);
        Screens.waitFor(() -> list.getAdapter().getData().size() == 1);
        MyCollectItem item = (MyCollectItem) list.getAdapter().getData().get(0);
        assertEquals("10001", item.getManuscriptId());
        assertEquals("全省前三季度经济运行稳中向好", item.getArticleName());
        assertEquals(url, item.getFullArticlePath());

        // Tapped again, the collected page is taken out of the collection.
        int shown = ShadowToast.shownToastCount();
        // The dialog's collect view still works, and a second tap removes the page from the
        // collection.
        collect.performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(page.getString(com.ixvatro.detail.R.string.collect_cancel), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ixvatro.commonsdk.R.id.message)).getText().toString());
        assertFalse(collect.isSelected());
    }

    /** The mine tab's collection asks for a login; a right password brings the user back to it, named on the tab. */
    @Test
    public void theMineTabLogsInAndGoesOnToTheCollection() {
        ActivityController<MainActivity> controller = App.main();
        MainActivity main = controller.get();
        tab(main, 4);
        TextView name = main.findViewById(com.ixvatro.mine.R.id.nickName);
        assertEquals(main.getString(com.ixvatro.mine.R.string.mine_login_tip), name.getText().toString());
        // While logged out, collect_lay asks for a login with request code 1000 instead.
        main.findViewById(com.ixvatro.mine.R.id.collect_lay).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1000, asked.requestCode);
        PassWordLoginActivity login = start(asked.intent, PassWordLoginActivity.class);
        ((EditText) login.findViewById(com.ixvatro.usercenter.R.id.phone)).setText("zhangsan");
        ((EditText) login.findViewById(com.ixvatro.usercenter.R.id.password)).setText("Zs123456");
        ((CheckBox) login.findViewById(com.ixvatro.usercenter.R.id.cb_agree)).setChecked(true);
        login.findViewById(com.ixvatro.usercenter.R.id.commeit).performClick();
        Screens.waitFor(login::isFinishing);

        // The login's result is handed back to main by hand, and main then goes on to the
        // collection.
        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        start(shadowOf(main).getNextStartedActivity(), MyCollectionActivity.class);
        // Pausing and resuming the screen refreshes the mine tab, which then shows the logged-in
        // user's name.
        controller.pause().resume();
        assertEquals("张三", name.getText().toString());
    }

    /** From an article's bottom bar a comment is written, appended to the page, and listed first under the writer's name. */
    @Test
    public void aCommentWrittenOnAnArticleIsAppendedAndListed() {
        MainActivity main = startLoggedIn().get();
        HashMap<String, Object> article = new HashMap<>();
        article.put("articleId", "10006");
        // getDetail starts the detail screen only after its request answers, so the test waits for
        // the started intent.
        RouterDataManager.doDetailMethod(main, "getDetail", article);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        NewsDetailActivity detail = start(shadowOf(main).getNextStartedActivity(), NewsDetailActivity.class);
        // The bottom bar is enabled once the article has loaded.
        Screens.waitFor(() -> detail.mBottombar.isEnabled());

        detail.findViewById(com.ixvatro.detail.R.id.commentlay).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // The comment bar asks CommentEditActivity for a result.
        CommentEditActivity edit = start(asked.intent, CommentEditActivity.class);
        ((EditText) edit.findViewById(com.ixvatro.comment.R.id.edit)).setText("三号线通车方便多了");
        edit.findViewById(com.ixvatro.comment.R.id.save).performClick();
        Screens.waitFor(edit::isFinishing);
        // The editor's result goes back to the detail screen, which appends the comment by calling
        // appendComment in the page's JavaScript.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        WebView web = (WebView) ((PDWebView) detail.findViewById(com.ixvatro.detail.R.id.webView)).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.appapi.appendComment("));

        detail.findViewById(com.ixvatro.detail.R.id.comment).performClick();
        CommentListActivity comments = start(shadowOf(detail).getNextStartedActivity(), CommentListActivity.class);
        SimpleRecyclerView list = comments.findViewById(com.ixvatro.comment.R.id.commentlist);
        Screens.waitFor(() -> !list.getAdapter().getData().isEmpty());
        List<?> rows = list.getAdapter().getData();
        // The new comment comes first in the list, under the name stored at login.
        assertEquals("三号线通车方便多了", ((CommentData) rows.get(0)).getContent());
        assertEquals(store.decodeString("userName"), ((CommentData) rows.get(0)).getUserName());
    }
}
