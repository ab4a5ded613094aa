/*
 * Robolectric tests of the reading settings. Each screen is opened by router, changed through its
 * views, and its saved value is read back through the mine provider by method name. NewsList
 * subscribes to the two EventBus tags these settings are posted on and records each value as text,
 * so the order of the posts can be compared as one string. The font-size test checks that the seek
 * bar settles on a level and that the saved level follows it.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.Context;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.ixvatro.host.Backend;
import com.ixvatro.mine.R;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReadModeActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Stands for the news lists, which follow these two settings. */
    public static class NewsList {
        /**
         * One entry per event, in the order the events arrive.
         */
        final List<String> heard = new ArrayList<>();

        @Subscriber(tag = "tag_image_mode")
        public void imageMode(Boolean hasImage) {
            heard.add("image " + hasImage);
        }

        @Subscriber(tag = "tag_only_wifi")
        public void onlyWifi(Boolean onlyWifi) {
            heard.add("wifi " + onlyWifi);
        }
    }

    @Test
    public void imageModeAndWifiOnlyAreSavedAndPostedToTheNewsLists() {
        Context context = RuntimeEnvironment.getApplication();
        RouterHelper.open(context, RouterHelper.MINE_READ_MODE);
        assertEquals(ReadModeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        NewsList list = new NewsList();
        // Registered before the activity is built, so posts made during setup are heard as well.
        EventBus.getDefault().register(list);
        ReadModeActivity readMode = Robolectric.buildActivity(ReadModeActivity.class).setup().get();
        SwitchCompat wifi = readMode.findViewById(R.id.wifi);

        wifi.setChecked(true);
        assertEquals(Boolean.TRUE, RouterDataManager.doMineMethod(context, "isWifiLoadImageEnable", null));
        readMode.findViewById(R.id.noLay).performClick();
        assertEquals(Boolean.FALSE, RouterDataManager.doMineMethod(context, "getImageMode", null));
        // Choosing the no-image mode leaves the Wi-Fi switch disabled.
        assertFalse(wifi.isEnabled());
        // Runs what is still queued on the main looper before unregistering, so that both posts
        // reach the list; the expected string has the Wi-Fi post first, then the image post.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(list);
        assertEquals("[wifi true, image false]", list.heard.toString());
    }

    @Test
    public void theFontSizeLevelIsSavedForTheDetailPage() {
        Context context = RuntimeEnvironment.getApplication();
        RouterHelper.open(context, RouterHelper.MINE_FONT_SIZE);
        assertEquals(FontSizeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        FontSizeActivity fontSize = Robolectric.buildActivity(FontSizeActivity.class).setup().get();
        // The stored level starts at 3, and the seek bar shows it as progress 50.
        assertEquals(3, RouterDataManager.doMineMethod(context, "getHtmlFontSize", null));
        SeekBar seek = fontSize.findViewById(R.id.mine_news_details_more_font_seek);
        assertEquals(50, seek.getProgress());

        seek.setProgress(90);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand
        // the way a released touch would call it.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Progress 90 lies between positions; on release the bar moves to 100 and the saved level
        // becomes 5.
        assertEquals(100, seek.getProgress());
        assertEquals(5, RouterDataManager.doMineMethod(context, "getHtmlFontSize", null));
    }
}
