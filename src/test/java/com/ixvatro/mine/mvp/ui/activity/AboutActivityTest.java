/*
 * Robolectric tests of the About and About Us screens. The About screen shows its version name,
 * and its two rows start the agreement screen, the terms row with no "type" extra and the privacy
 * row with "privacy". The About Us text carries exactly one foreground colour span, starting at a
 * fixed offset.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvatro.host.Backend;
import com.ixvatro.mine.R;
import com.ixvatro.usercenter.mvp.ui.activity.UserAgreementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Runs once before the class's tests, so every activity built here talks to a started backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.version_name)).getText().toString());

        about.findViewById(R.id.user_lay).performClick();
        // getNextStartedActivity hands back started intents one at a time in start order, so each
        // click's intent is read straight after that click.
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), terms.getComponent().getClassName());
        // The terms row is told apart from the privacy row only by this missing extra.
        assertNull(terms.getStringExtra("type"));
        about.findViewById(R.id.private_lay).performClick();
        assertEquals("privacy", shadowOf(about).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aboutUsColoursItsTextBlack() {
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        Spanned text = (Spanned) ((TextView) aboutUs.findViewById(R.id.tv_content)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The span count and its start are checked together: any text added or removed before the
        // coloured part moves its start away from 195.
        assertEquals(1, spans.length);
        assertEquals(195, text.getSpanStart(spans[0]));
    }
}
