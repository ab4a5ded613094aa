package com.ixvatro.commonview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 web view with the settings every page of the app needs: JavaScript, DOM storage and pages
 * fitted to the view width.
 */
public class PDWebView extends WebView {

    public PDWebView(Context context) {
        super(context);
        init();
    }

    public PDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
