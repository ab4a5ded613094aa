/*
 * Robolectric tests of the channel editor opened from the home tab. edit() builds the main screen,
 * waits for the home pager to hold six channels, taps the edit button and builds the editor from
 * the intent it starts; it keeps the pager in a field so the tests can check the home tab
 * afterwards. One test hides two channels, brings one back at the end, and checks the stored
 * channels, the hidden list and the pager titles after back. The other taps a channel and expects
 * the pager to turn to it.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.TopChannelDataNew;
import com.ixvatro.news.manager.TopChannelManager;
import com.ixvatro.news.mvp.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelEditActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Set by edit(); titles() and the waits read it, so edit() has to run first.
     */
    private ViewPager pager;

    /** The home tab with its channels, then its edit button: the channel editor. */
    private ChannelEditActivity edit() {
        MainActivity main = App.main().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        pager = home.getView().findViewById(R.id.viewPager);
        // The editor is opened only once all six channels are in the pager, so the positions used
        // by the tests are stable.
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        home.getView().findViewById(R.id.edit).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChannelEditActivity.class, intent).setup().get();
    }

    private static List<String> names(List<TopChannelDataNew> channels) {
        List<String> names = new ArrayList<>();
        for (TopChannelDataNew c : channels) {
            names.add(c.getChannelName());
        }
        return names;
    }

    private List<String> titles() {
        PagerAdapter adapter = pager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    /** A channel hidden and one moved to the end are saved to Room on back, and the home pager follows. */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void hiddenAndMovedChannelsAreSavedAndTheHomePagerRebuilt() {
        ChannelEditActivity edit = edit();
        RecyclerView top = edit.findViewById(R.id.top_recycler_view);
        RecyclerView bottom = edit.findViewById(R.id.bottom_recycler_view);
        // Hides position 4 (政务公开) before position 2 (要闻), so the first tap does not shift the row
        // the second tap aims at.
        App.item(top, 4).findViewById(R.id.option).performClick();
        App.item(top, 2).findViewById(R.id.option).performClick();
        assertEquals(List.of("要闻", "政务公开"), names(((ChannelEditActivity.EditChannelAdapter) bottom.getAdapter()).getData()));
        // Tapping the first hidden channel (要闻) shows it again, after the others.
        App.item(bottom, 0).performClick();

        edit.findViewById(R.id.cBack).performClick();
        Screens.waitFor(() -> true);
        assertTrue(edit.isFinishing());
        // From 推荐, 省政府, 要闻, 政务, 政务公开, 视频: 政务公开 stays hidden and 要闻 returns at the end.
        List<String> expected = List.of("推荐", "省政府", "政务", "视频", "要闻");
        assertEquals(expected, names(TopChannelManager.INSTANCE.getShowTopChannel()));
        assertEquals(List.of("政务公开"), names(TopChannelManager.INSTANCE.getDaoChannel().getAllInVisible()));
        assertEquals(expected, titles());
    }

    /** Tapping a channel closes the editor and the home tab turns to that channel. */
    @Test
    public void aTappedChannelIsShownOnTheHomeTab() {
        ChannelEditActivity edit = edit();
        RecyclerView top = edit.findViewById(R.id.top_recycler_view);
        // Position 3 among the six channels is 政务.
        App.item(top, 3).performClick();
        assertTrue(edit.isFinishing());
        // The pager changes after the editor has finished, so the test waits for it rather than
        // checking at once.
        Screens.waitFor(() -> pager.getCurrentItem() == 3);
        assertEquals("政务", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }
}
