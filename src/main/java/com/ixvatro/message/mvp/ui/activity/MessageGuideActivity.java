/*
 * Shows a fixed web page under the toolbar title set in initToolbar. initView picks the web view's
 * cache mode from the network state, installs a client that cancels the load on any SSL error, and
 * then loads the page.
 */
package com.ixvatro.message.mvp.ui.activity;

import android.os.Bundle;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.message.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MessageGuideActivity extends BaseToolBarActivity {
    private PDWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_guide_activity;
    }

    @Override
    public void initToolbar(ToolBarDelegate toolbar) {
        toolbar.setTitleText("留言指南");
    }

    /**
     * Nothing is injected here, so the body stays empty.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mWebView = findViewById(R.id.webView);
        // When online, the page is always fetched fresh; when offline, any cached copy is shown
        // instead of failing.
        if (NetworkUtils.isNetConnected(mContext)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling rather than proceeding stops a page with a certificate error from
                // being shown.
                sslErrorHandler.cancel();
            }
        });

        // 加载用户同意协议
        String url = "http://agreement.example/user-agreement.html";
        mWebView.loadUrl(url);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
