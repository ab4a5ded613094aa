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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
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
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        // Each page's animation moves the guide on; the indicator hides on the last page.
        for (int page = 1; page < 3; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(page, pager.getCurrentItem());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.indicator).getVisibility());

        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_go);
            if (button.getVisibility() == View.VISIBLE) {
                assertEquals(null, go);
                go = button;
            }
        }
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
