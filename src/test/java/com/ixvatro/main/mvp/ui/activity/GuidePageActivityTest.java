/*
 * Drives the guide screen under Robolectric and checks that it advances by itself and then opens
 * the main screen. The activity is only created at first, so a page-change listener can record
 * every selection before start and resume run. The test then lets the main looper run ten seconds
 * of simulated time, finds the single visible go button among the pages, clicks it, and checks
 * that the main activity is started and the guide finishes.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvatro.host.Backend;
import com.ixvatro.main.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuidePageActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void goingThroughTheGuideOpensTheMainPage() {
        // Only create runs here; the later lifecycle steps wait until the listener is attached, so
        // that no automatic page change goes unrecorded.
        ActivityController<GuidePageActivity> controller = Robolectric.buildActivity(GuidePageActivity.class).create();
        GuidePageActivity guide = controller.get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        List<Integer> shown = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                shown.add(position);
            }
        });

        // Each page's animation moves the guide on by one page, up to the last.
        controller.start().postCreate(null).resume().visible();
        // Ten simulated seconds cover both automatic advances. With three pages the recorded
        // positions are 1 and then 2, and 0 never appears because it is the starting page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList(1, 2), shown);
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.indicator).getVisibility());

        View go = null;
        // Each page may hold a go button, and only one may be visible; the assertNull fails on a
        // second visible one, and go stays null if none is visible.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_go);
            if (button.getVisibility() == View.VISIBLE) {
                assertNull(go);
                go = button;
            }
        }
        go.performClick();
        // Idling runs the work the click posted, so the started intent and the finishing state can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
