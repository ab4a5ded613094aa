package com.ixvatro.detail;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void anArticleLoadsItsPageWithTheFontSizeAndFillsTheBottomBar() {
        NewsDetailActivity a = Screens.open("/detail/common", article("10001", "article", "common"), NewsDetailActivity.class).get();
        Screens.waitFor(() -> loaded(a) != null);

        assertTrue(loaded(a), loaded(a).matches("http://127\\.0\\.0\\.1:\\d+/detail/page/10001\\?fontsize=3"));
        assertTrue(a.mBottombar.isEnabled());
        assertEquals("2", ((TextView) a.findViewById(R.id.commentnum)).getText().toString());
        assertEquals("5", ((TextView) a.findViewById(R.id.phraiseNum)).getText().toString());
    }
}
