/*
 * Robolectric tests of the news provider's "jumpFloating" method. jump() passes a JSON string as
 * "data" and returns the intent started from the main screen; content() builds the channel page
 * from that intent and returns its first fragment. Type "0" with a category id gives a news list
 * and type "0" with a category link gives a web fragment, while type "1" returns an intent
 * carrying the redirect link as "url". The second test lays out a video channel's list and checks
 * that play buttons start only one player at a time and that pausing the page stops the player.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.live.player.LivePlayerView;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.news.R;
import com.ixvatro.news.mvp.ui.adapter.NewsListAdapter;
import com.ixvatro.news.mvp.ui.adapter.viewholder.BaseTypeVideoViewHolder;
import com.ixvatro.news.mvp.ui.fragment.ChannelWebViewFagment;
import com.ixvatro.news.mvp.ui.fragment.NewsListFragment;
import com.ixvatro.router.RouterDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news provider's "jumpFloating" and the channel page "/news/channle/news" it opens. */
@RunWith(RobolectricTestRunner.class)
public class ChannelNewsActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Set by each test before jump() is called, since activities are started from it.
     */
    private MainActivity main;

    private Intent jump(String floating) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", floating);
        RouterDataManager.doNewsMethod(main, "jumpFloating", params);
        return shadowOf(main).getNextStartedActivity();
    }

    private Fragment content(Intent intent) {
        ChannelNewsActivity page = Robolectric.buildActivity(ChannelNewsActivity.class, intent).setup().get();
        Screens.waitFor(() -> true);
        // The page's first fragment is its content: a news list or a web page, depending on the
        // data.
        return page.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void aChannelOpensItsNewsListOrItsWebPage() throws Exception {
        main = App.main().get();
        Intent intent = jump("{\"type\":\"0\",\"realCategoryId\":\"9531985d5d9dc9f81818e811892f902b\",\"categoryName\":\"政务\"}");
        assertEquals(ChannelNewsActivity.class.getName(), intent.getComponent().getClassName());
        NewsListFragment list = (NewsListFragment) content(intent);
        NewsListAdapter adapter = (NewsListAdapter) list.simpleRecyclerView.getAdapter();
        // Ten groups come back for this channel, and the first carries the category id that was
        // passed in.
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 10);
        assertEquals("9531985d5d9dc9f81818e811892f902b", adapter.getNewsGroups().get(0).getChannelId());

        intent = jump("{\"type\":\"0\",\"categoryName\":\"专题\",\"categoryHref\":\"https://www.hlj.gov.cn/zt/\"}");
        assertEquals("https://www.hlj.gov.cn/zt/", content(intent).getArguments().getString("url"));
        // Each content(intent) call builds a new page, so the URL and the fragment class are
        // checked on two separate pages.
        assertEquals(ChannelWebViewFagment.class, content(intent).getClass());
        // Recreated, the page keeps its restored content and adds none over it.
        ActivityController<ChannelNewsActivity> recreated = Robolectric.buildActivity(ChannelNewsActivity.class, intent).setup().recreate();
        // After recreation only the restored fragment is present, not a second one added over it.
        assertEquals(1, recreated.get().getSupportFragmentManager().getFragments().size());

        // Type "1" opens no channel page; the started intent carries the redirect link as its
        // "url" extra.
        assertEquals("https://www.hlj.gov.cn/hd/", jump("{\"type\":\"1\",\"redirectUrl\":\"https://www.hlj.gov.cn/hd/\"}").getStringExtra("url"));
    }

    /** A list video starts from its row's play button, one row at a time, and pauses when its page does. */
    @Test
    public void aListVideoPlaysFromItsRowsButtonOneAtATimeAndPausesWithThePage() {
        main = App.main().get();
        ActivityController<ChannelNewsActivity> page = Robolectric.buildActivity(ChannelNewsActivity.class,
                jump("{\"type\":\"0\",\"realCategoryId\":\"6b0d549b6f03675a1600a35a099950d8\",\"categoryName\":\"视频\"}")).setup();
        NewsListFragment list = (NewsListFragment) page.get().getSupportFragmentManager().getFragments().get(0);
        NewsListAdapter adapter = (NewsListAdapter) list.simpleRecyclerView.getAdapter();
        Screens.waitFor(() -> adapter.getNewsGroups().size() > 0);
        RecyclerView rows = list.simpleRecyclerView.getRecyclerView();
        // A 20000-pixel-high layout gives every row a view holder; rows left off screen would come
        // back null from findViewHolderForAdapterPosition and would not be counted.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        List<View> videoRows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder instanceof BaseTypeVideoViewHolder) {
                videoRows.add(holder.itemView);
            }
        }
        assertEquals(2, videoRows.size());
        // Each video row's player is the first child of its fl_container.
        LivePlayerView first = (LivePlayerView) ((ViewGroup) videoRows.get(0).findViewById(R.id.fl_container)).getChildAt(0);
        LivePlayerView second = (LivePlayerView) ((ViewGroup) videoRows.get(1).findViewById(R.id.fl_container)).getChildAt(0);
        assertFalse(first.isPlaying() || second.isPlaying());

        videoRows.get(1).findViewById(R.id.btnPlay).performClick();
        assertTrue(second.isPlaying());
        // Starting the first row's player stops the second.
        videoRows.get(0).findViewById(R.id.btnPlay).performClick();
        assertTrue(first.isPlaying());
        assertFalse(second.isPlaying());
        // Moves the page through its lifecycle pause, which has to stop the playing video.
        page.pause();
        assertFalse(first.isPlaying());
    }
}
