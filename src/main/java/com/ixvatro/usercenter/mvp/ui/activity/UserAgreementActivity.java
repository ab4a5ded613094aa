/*
 * Shows the user agreement, the privacy policy or any linked page in a WebView, chosen from the
 * launching intent's extras. An instance opened with a type extra loads one of two fixed pages.
 * Links tapped there open another instance of this same route with linkUrl and isHyperLinks set,
 * and that instance then follows further links in place. Non-http links are handed to other apps
 * as browsable intents, and back steps through web history before closing.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.usercenter.R;

import java.net.URISyntaxException;

@Route(path = "/usercenter/agreement")
public class UserAgreementActivity extends BaseToolBarActivity {
private WebView webView;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initToolbar(ToolBarDelegate delegate) {


    }

    @Override
    public void back() {
        // Steps back through web history first, so the activity closes only when the WebView has
        // no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            finishAnim();
        }
    }

    @Override
    public void swipeBack() {
        // Closes at once without stepping through web history, with no enter animation and a
        // fade-out.
        finish();
        overridePendingTransition(0, com.ixvatro.commonview.R.anim.common_alpha_out);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.agreement_txt);
        String type = getIntent().getStringExtra("type");
        boolean isHyperLinks = getIntent().getBooleanExtra("isHyperLinks",false);
        String url= getIntent().getStringExtra("linkUrl");
        // While online the cache is skipped so the latest text loads; offline, cached copies are
        // used when they exist.
        if (NetworkUtils.isNetConnected(mContext)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 无网络时优先从缓存加载
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels any load whose certificate check fails, so that page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(isHyperLinks){
                    // startsWith("http") also matches https, so only other schemes such as tel: or
                    // mailto: reach startBrowsableIntent. Returning true keeps the WebView from
                    // loading the URL itself, even when the intent fails to parse or start.
                    if (!url.startsWith("http")) {
                        try {
                            startBrowsableIntent(url);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return true;
                    } else {
                        view.loadUrl(url);
                        return true;
                    }
                }else{
                    if (!url.startsWith("http")) { // 这是一个可以唤起第三方app的url
                        try {
                            startBrowsableIntent(url);
                        } catch (Exception exception) {

                            exception.printStackTrace();
                        }
                        return true;
                    } else { // 可以在webview中加载的链接
                        // In agreement mode an http link opens a new instance of this route, so
                        // the agreement page stays underneath and back returns to it.
                        Bundle bundle = new Bundle();

                        bundle.putString("linkUrl",url);
                        bundle.putBoolean("isHyperLinks",true);
                        RouterHelper.open(mContext,"/usercenter/agreement",bundle);
                        return true;
                    }
                }

            }
        });
        // A hyperlink instance loads linkUrl under the privacy-policy title. Otherwise type
        // "privacy" selects the privacy page, and any other or missing type selects the user
        // agreement.
        if(isHyperLinks){
            toolBarDelegate.setTitleText("隐私政策");
            webView.loadUrl(url);
        }else{
            if ("privacy".equals(type)) {
                toolBarDelegate.setTitleText("隐私政策");
                webView.loadUrl("https://www.portal.example/app/c116099/about_list.shtml?hideNavigation=1");
            } else {
                toolBarDelegate.setTitleText("用户协议");
                webView.loadUrl("https://www.portal.example/app/c116098/about_list.shtml?hideNavigation=1");
            }
        }

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void startBrowsableIntent(String url) throws URISyntaxException {
        // URI_INTENT_SCHEME parses intent: URIs into their full intent, and other schemes become a
        // view intent on that URI. The added browsable category and the cleared component and
        // selector limit the launch to activities that accept browsable intents, not a specific
        // class named in the URI.
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }
}
