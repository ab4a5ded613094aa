/*
 * Robolectric tests of the live room screen, opened through its route and fed by the StubServer
 * that Backend starts for the class. Each test opens a room by id, and the server's data decides
 * its state: 60001 is live and ends while polled, 60002 has ended, 60003 is offline and 60004
 * stays live. The tests advance the main looper's clock to fire polls and read views and adapter
 * data. A helper stops the server and starts it again, so that a step sees failed requests.
 */
package com.ixvatro.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.live.bean.LiveRoomData;
import com.ixvatro.live.mvp.ui.activity.LiveRoomActivity;
import com.ixvatro.live.mvp.ui.activity.VideoActivity;
import com.ixvatro.live.mvp.ui.adapter.ChatLeftViewHolder;
import com.ixvatro.live.mvp.ui.adapter.ChatRightViewHolder;
import com.ixvatro.live.player.LivePlayerView;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    @BeforeClass
    public static void backend() {
        // Must run before the application is created, so that the app's HTTP client picks up the
        // server URL from the system property; a second call reuses the URL.
        Backend.start();
    }

    /**
     * The room is picked by articleId; Screens.open fails unless the route starts
     * LiveRoomActivity, and it returns the controller after setup.
     */
    private static ActivityController<LiveRoomActivity> open(String id) {
        Bundle b = new Bundle();
        b.putString("articleId", id);
        b.putString("sysCode", "live");
        return Screens.open("/live/live_detail", b, LiveRoomActivity.class);
    }

    private static SimpleRecyclerView list(LiveRoomActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Takes the fragment for the tab from the pager's adapter: tab 0 holds the posts and tab 1
        // the chat. Its view must exist already, or getView is null.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return f.getView().findViewById(R.id.simpleRecyclerView);
    }

    @SuppressWarnings("unchecked")
    private static List<LiveRoomData> data(SimpleRecyclerView list) {
        // Unchecked cast: both tabs' adapters are read as lists of LiveRoomData.
        return (List<LiveRoomData>) list.getAdapter().getData();
    }

    private static RecyclerView laidOut(SimpleRecyclerView list) {
        RecyclerView rv = list.getRecyclerView();
        // An exact 1080 by 20000 measure and layout binds view holders far down the list, so
        // findViewHolderForAdapterPosition finds rows such as id 119. Without it the holders can
        // be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    @Test
    public void theLiveRoomPagesPollsAndEndsWhenTheRoomEnds() {
        // The first answer fills 20 posts; asking the first fragment for more adds 2, giving 22.
        // The sticky top post stays at row 0 above the newest post.
        LiveRoomActivity a = open("60001").get();
        Screens.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals("冰雪大世界开园直播", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("阅读量5200", ((TextView) a.findViewById(R.id.hits)).getText().toString());
        assertEquals("2", a.getStatus());

        SimpleRecyclerView posts = list(a, 0);
        Screens.waitFor(() -> data(posts).size() == 20);
        assertTrue(data(posts).get(0).isTop());
        assertEquals("121", data(posts).get(1).getId());
        ((com.ixvatro.commonview.widget.recycler.SimpleRecyclerListener) a.getSupportFragmentManager().getFragments().get(0))
                .loadMoreDataFromNet();
        Screens.waitFor(() -> data(posts).size() == 22);

        // The first poll, 10 s later, brings the host's new post; the second finds the room ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After the first 10 s advance, the new post with id 200 is placed at row 1, under the
        // pinned row 0.
        Screens.waitFor(() -> "200".equals(data(posts).get(1).getId()));
        assertTrue(data(posts).get(0).isTop());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Status 2 is live and 3 is ended; once the room has ended, the video container holds one
        // player view.
        Screens.waitFor(() -> "3".equals(a.getStatus()));
        FrameLayout video = a.findViewById(R.id.videoContainer);
        assertEquals(1, video.getChildCount());

        // Ended: the chat's next poll (30 s) finds it too, and no poll is pending any more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Waits one real second so that requests still running land and their answers run. A zero
        // next-task time then means nothing is queued on the main looper, so no poll remains.
        long settled = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > settled);
        // Zero here means the main looper holds no scheduled task.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theChatShowsTheRoomsCommentsAndAppendsANewOne() {
        LiveRoomActivity a = open("60001").get();
        Screens.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        SimpleRecyclerView chat = list(a, 1);
        Screens.waitFor(() -> data(chat).size() == 2);
        assertEquals("太美了！", data(chat).get(0).getContent());
        assertEquals("雪乡游客", data(chat).get(0).getUsername());

        // What the comment editor answers goes to the end of the chat.
        ((com.ixvatro.live.mvp.ui.fragment.ChatRoomFragment) a.getSupportFragmentManager().getFragments().get(1))
                .appendTmpData("{\"content\":\"我也来了\",\"username\":\"我\",\"imageUrls\":[\"http://127.0.0.1/a.png\"]}");
        // The appended message becomes the third entry, and the first of its imageUrls is what
        // getImage returns.
        assertEquals("我也来了", data(chat).get(2).getContent());
        assertEquals("http://127.0.0.1/a.png", data(chat).get(2).getImage());
    }

    @Test
    public void inTheChatOwnMessagesAreOnTheRightAndATapRepliesThroughTheCommentProvider() {
        // Logged in as the writer of the room's first chat message.
        MMKV store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        // A ticket and uuid u002 in the encrypted store count as logged in as the writer of
        // message 0, so that row uses the right-hand holder.
        store.encode("ticket", "t-1");
        store.encode("uuid", "u002");
        LiveRoomActivity a = open("60001").get();
        Screens.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        SimpleRecyclerView chat = list(a, 1);
        Screens.waitFor(() -> data(chat).size() == 2);
        RecyclerView rows = laidOut(chat);
        assertTrue(rows.findViewHolderForAdapterPosition(0) instanceof ChatRightViewHolder);
        assertTrue(rows.findViewHolderForAdapterPosition(1) instanceof ChatLeftViewHolder);

        // Tapping someone else's message asks the comment editor for a reply: request code 2000,
        // the room's articleId, and the tapped message (id 51) as commentData.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult reply = shadowOf(a).getNextStartedActivityForResult();
        // Cleared before the asserts, so a failing assert still leaves later tests logged out.
        store.clearAll();
        assertEquals(CommentEditActivity.class.getName(), reply.intent.getComponent().getClassName());
        assertEquals(2000, reply.requestCode);
        assertEquals("60001", reply.intent.getStringExtra("articleId"));
        assertEquals("51", reply.intent.<CommentData>getParcelableExtra("commentData").getId());
    }

    /** Runs the step with the backend down; it comes back (its data as at the start) for the steps and tests after. */
    private static <T> T whileBackendDown(Supplier<T> step) throws Exception {
        // The server lives in a private static field of Backend, so it is read and later replaced
        // by reflection.
        Field field = Backend.class.getDeclaredField("server");
        field.setAccessible(true);
        StubServer server = (StubServer) field.get(null);
        server.stop();
        try {
            return step.get();
        } finally {
            // Runs even when the step throws. The new server takes the old port, so the URL kept
            // in the system property still reaches it, and Backend.settle sees the new instance.
            field.set(null, StubServer.start(URI.create(server.baseUrl()).getPort()));
        }
    }

    @Test
    public void aRoomThatFailedToLoadRetriesFromItsErrorView() throws Exception {
        LiveRoomActivity a = whileBackendDown(() -> {
            LiveRoomActivity room = open("60002").get();
            // Child 2 of the empty view is its text, which shows comv_error_text once the load has
            // failed.
            TextView text = (TextView) ((PDEmptyView) room.findViewById(R.id.emptyview)).getChildAt(2);
            Screens.waitFor(() -> room.getString(com.ixvatro.commonview.R.string.comv_error_text).equals(text.getText().toString()));
            return room;
        });
        PDEmptyView error = a.findViewById(R.id.emptyview);
        TextView text = (TextView) error.getChildAt(2);
        // With the server back, a tap on the error text loads the room again; the empty view goes
        // and the title of room 60002 appears.
        text.performClick();
        Screens.waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals("政府工作报告新闻发布会", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aFailedChatLoadEndsThePullThatAskedForIt() throws Exception {
        LiveRoomActivity a = open("60001").get();
        Screens.waitFor(() -> ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        SimpleRecyclerView chat = list(a, 1);
        Screens.waitFor(() -> data(chat).size() == 2);
        SmartRefreshLayout pull = chat.getSmartRefreshLayout();
        // Both pulls fail while the server is down, and each must return the layout to None. If
        // one stayed in Refreshing or Loading, waitFor would time out after 15 s.
        RefreshState settled = whileBackendDown(() -> {
            // Older messages, pulled at the top.
            chat.setRecyclerMode(SimpleRecyclerMode.BOTH);
            chat.autoRefresh();
            assertEquals(RefreshState.Refreshing, pull.getState());
            Screens.waitFor(() -> pull.getState() == RefreshState.None);
            // The whole chat again, pulled at the bottom (the stand-in starts it from a scroll to the end).
            try {
                // startLoadMore is private in SmartRefreshLayout; calling it starts a bottom load
                // without any scroll. A Supplier can't throw checked exceptions, so failures are
                // wrapped.
                Method drag = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
                drag.setAccessible(true);
                drag.invoke(pull);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            assertEquals(RefreshState.Loading, pull.getState());
            Screens.waitFor(() -> pull.getState() == RefreshState.None);
            return pull.getState();
        });
        // The state is read inside the step and checked after the server is back.
        assertEquals(RefreshState.None, settled);
    }

    @Test
    public void aVideoPostPlaysOnTheVideoPageAndPausesWithIt() {
        LiveRoomActivity a = open("60001").get();
        SimpleRecyclerView posts = list(a, 0);
        Screens.waitFor(() -> data(posts).size() == 20);
        int row = 0;
        // Linear search for post 119; a missing id ends in an IndexOutOfBoundsException.
        while (!"119".equals(data(posts).get(row).getId())) {
            row++;
        }
        laidOut(posts).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the image of a video post starts VideoActivity with the post's size extra, 2048
        // here.
        assertEquals("2048", intent.getStringExtra(VideoActivity.SIZE));

        ActivityController<VideoActivity> page = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        ViewGroup box = page.get().findViewById(R.id.fl_video);
        LivePlayerView player = (LivePlayerView) box.getChildAt(0);
        assertTrue(player.getUrl().endsWith("/detail/video/119.mp4"));
        // The video provider, reached through RouterDataManager, reports multi-playing while the
        // page is visible. Stopping the page clears it, resuming sets it again, and destroying the
        // page removes the player from its box.
        assertEquals(true, RouterDataManager.doVideoMethod(page.get(), "isMultiPlaying", null));
        page.pause().stop();
        assertEquals(false, RouterDataManager.doVideoMethod(page.get(), "isMultiPlaying", null));
        page.restart().start().resume();
        assertEquals(true, RouterDataManager.doVideoMethod(page.get(), "isMultiPlaying", null));
        page.pause().stop().destroy();
        assertEquals(0, box.getChildCount());
    }

    private static TextView audioControl(RecyclerView rows, SimpleRecyclerView posts, String id) {
        int row = 0;
        while (!id.equals(data(posts).get(row).getId())) {
            row++;
        }
        // The audio player view is the first child of the row's fl_audio box, and its player_play
        // text is the control. The rows must be laid out, or the holder is null.
        ViewGroup box = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.fl_audio);
        return box.getChildAt(0).findViewById(R.id.player_play);
    }

    /** Each audio post keeps its own player; the one started pauses the one before, and leaving the room stops it. */
    @Test
    public void theAudioPostStartedLastPlaysAloneUntilTheRoomIsLeft() {
        LiveRoomActivity a = open("60001").get();
        SimpleRecyclerView posts = list(a, 0);
        Screens.waitFor(() -> data(posts).size() == 20);
        RecyclerView rows = laidOut(posts);
        TextView first = audioControl(rows, posts, "117");
        TextView second = audioControl(rows, posts, "116");
        // Starting the first post switches its label; starting the second switches the first one
        // back. Leaving the room returns the second's label too.
        first.performClick();
        assertEquals("暂停", first.getText().toString());
        second.performClick();
        assertEquals("播放", first.getText().toString());
        assertEquals("暂停", second.getText().toString());
        a.back();
        assertEquals("播放", second.getText().toString());
    }

    @Test
    public void theProvidersAnswerWithoutAPlayerAndPollingEndsWithTheScreen() {
        // With no player and a null context, the providers' calls still return and report nothing
        // playing.
        RouterDataManager.doVideoMethod(null, "exit", null);
        assertEquals(false, RouterDataManager.doVideoMethod(null, "isPlaying", null));
        assertEquals(false, RouterDataManager.doVideoMethod(null, "isMultiPlaying", null));
        RouterDataManager.doVideoMethod(null, "onPause", null);
        RouterDataManager.doMusicMethod(null, "stopLiveAudio", null);

        // A room still live polls until its screen goes.
        ActivityController<LiveRoomActivity> room = open("60004");
        // An empty view count of 1 in the chat means room 60004 has no messages.
        Screens.waitFor(() -> ((ViewPager) room.get().findViewById(R.id.viewPager)).getAdapter() != null
                && list(room.get(), 1).getAdapter().getEmptyViewCount() == 1);
        long settled = System.currentTimeMillis() + 500;
        Screens.waitFor(() -> System.currentTimeMillis() > settled);
        // A positive next-task time after half a second shows that a poll is queued while the
        // screen lives.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        room.pause().stop().destroy();
        // After the screen is destroyed, a one-second advance leaves nothing queued, so its
        // polling has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void anEndedVideoLiveShowsItsPlaybackAndAnOfflineOneCloses() {
        LiveRoomActivity ended = open("60002").get();
        FrameLayout video = ended.findViewById(R.id.videoContainer);
        // An ended room plays its recording: one player whose URL ends with the room id.
        Screens.waitFor(() -> video.getChildCount() == 1);
        assertTrue(((LivePlayerView) video.getChildAt(0)).getUrl().endsWith("60002.mp4"));

        LiveRoomActivity offline = open("60003").get();
        // An offline room finishes its own activity.
        Screens.waitFor(offline::isFinishing);
    }
}
