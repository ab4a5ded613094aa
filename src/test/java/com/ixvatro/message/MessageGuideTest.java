/*
 * Checks two message-board screens under Robolectric: that the guide activity loads its agreement
 * page into its web view, and that opening WrapFgActivity with the protocol fragment shows text
 * starting with the posting rules heading. The second check uses the guide as the starting
 * context, drops any intents it queued earlier, then builds the next one.
 */
package com.ixvatro.message;

import android.content.Intent;
import android.widget.TextView;

import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.host.Backend;
import com.ixvatro.message.mvp.ui.activity.MessageGuideActivity;
import com.ixvatro.message.mvp.ui.activity.WrapFgActivity;
import com.ixvatro.message.mvp.ui.fragment.WantedMessageProtocolFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixvatro.message.Screens.build;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageGuideTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test in the class, so the backend is ready before the activity
        // requests anything.
        Backend.start();
    }

    @Test
    public void theGuideLoadsItsPageAndWrapFgActivityShowsTheProtocolText() {
        MessageGuideActivity guide = Robolectric.buildActivity(MessageGuideActivity.class).setup().get();
        // shadowOf works on the platform WebView, so the PDWebView wrapper is unwrapped through
        // getView before the last loaded URL is read.
        PDWebView web = guide.findViewById(R.id.webView);
        assertEquals("http://agreement.example/user-agreement.html",
                shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());

        // Without this, getNextStartedActivity could return an intent queued while the guide was
        // set up instead of the one open fires.
        Screens.forgetStarted(guide);
        WrapFgActivity.open(guide, WantedMessageProtocolFragment.class);
        Intent next = shadowOf(guide).getNextStartedActivity();
        WrapFgActivity wrap = build(next);
        TextView protocol = wrap.findViewById(R.id.agreement_txt);
        assertTrue(protocol.getText().toString().startsWith("留言须知"));
    }
}
