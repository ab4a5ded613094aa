package com.ixvatro.detail.mvp.ui.activity.newdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.R;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailResultsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void aWrittenCommentAndAScannedCodeReachThePageScript() {
        Bundle b = new Bundle();
        b.putString("articleId", "10001");
        b.putString("sysCode", "article");
        b.putString("type", "common");
        NewsDetailActivity a = Screens.open("/detail/common", b, NewsDetailActivity.class).get();
        Screens.waitFor(() -> a.mBottombar.isEnabled());
        WebView web = (WebView) ((PDWebView) a.findViewById(R.id.webView)).getView();

        a.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("data", "{\"content\":\"好\"}"));
        assertEquals("javascript:window.appapi.appendComment('\\u007b\\u0022content\\u0022\\u003a\\u0022\\u597d\\u0022\\u007d')",
                shadowOf(web).getLastLoadedUrl());

        a.onActivityResult(20005, Activity.RESULT_OK, new Intent().putExtra("code", "A1"));
        assertEquals("javascript:window.appapi.setScanResult('A1')", shadowOf(web).getLastLoadedUrl());
    }
}
