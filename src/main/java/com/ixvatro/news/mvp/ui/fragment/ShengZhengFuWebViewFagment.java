/*
 * Hosts a WebView for a start address passed in the "url" fragment argument. Every other address
 * the page navigates to goes to the "/detail/link" route, so this WebView stays on its start page.
 * initView reads the argument and attaches the back button, progress, page and download handlers,
 * then loads the page and seeds the history list with the start address. The back handler ties
 * that list to the WebView's own back stack and to the toolbar's visibility. An offline check
 * after each finished load turns the empty view into an error state with a delayed reload.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonbusiness.BridgeTool;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.news.R;
import com.ixvatro.router.RouterHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class ShengZhengFuWebViewFagment extends BaseViewFragment {

    private PDWebView webView;
    private PDEmptyView emptyView;

    /**
     * Read from the "url" argument in initView. It must be non-null before the first navigation,
     * because shouldOverrideUrlLoading calls mUrl.equals.
     */
    private String mUrl;
    private ProgressBar progressBar = null;
    private ImageView ivBack = null;
    private ConstraintLayout clToolbar = null;
    /**
     * Addresses the back handler treats as visited, oldest first. initView resets the list to just
     * the start address.
     */
    private ArrayList<String> history = new ArrayList<>();

    @Override
    public void initView(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.internal_progress);
        webView = (PDWebView) view.findViewById(R.id.webview);
        mUrl = getArguments().getString("url");
        emptyView = (PDEmptyView) view.findViewById(R.id.emptyView);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        clToolbar = (ConstraintLayout) view.findViewById(R.id.cl_toolbar);

        BridgeTool.INSTANCE.initBridge(requireActivity(), webView);


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back acts only when the WebView has history. The top entry is dropped (the start
                // page always stays), and the new top decides the toolbar: the start page hides it,
                // and any other entry shows it.
                if (webView.canGoBack()) {
                    if (history.size() > 1) history.remove(history.size() - 1);
                    webView.goBack();
                    String s = history.get(history.size() - 1);
                    if (s.equals(mUrl)) {
                        clToolbar.setVisibility(View.GONE);
                    } else {
                        clToolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            //获得网页的加载进度并显示
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100, and onPageStarted resets and shows it for the next
                    // load.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Logger.e("shouldOverrideUrlLoading =url " + url);
                // Exact string comparison. Any URL not identical to the start address, tel: links
                // included, opens in the detail route and returns true. The start address falls
                // through to default handling.
                if (!mUrl.equals(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    RouterHelper.open(mContext, "/detail/link", bundle);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                if (progressBar != null) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Connectivity is checked after every finished load. When offline the error view
                // is shown, and when online the empty view is hidden.
                if (!NetworkUtils.isNetConnected(mContext)) {
                    setWebPageError();
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the request, so such a page does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });

        //增加对跳转下载的监听
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads go to an external ACTION_VIEW activity, and if none can handle the URL
                // it is only logged.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("onDownloadStart no activity for " + url);
                }
            }
        });

        // With caching off, every load, including a reload from the error view, goes to the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(mUrl);
        // History is reset after the load starts, so each time the view is built it holds only the
        // start address.
        history.clear();
        history.add(mUrl);
    }


    @Override
    public int getLayoutId() {
        return R.layout.shengzhengfu_webview;
    }


    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is hidden, destroyed and set to null before the base class tears down the
        // view. The null checks in onResume, onPause and the refresh runnable depend on this, and
        // exceptions from destroy are only printed.
        try {
            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Switches the empty view to error mode and sets its refresh action to reload the WebView 500
     * ms later on the main handler. The runnable skips the reload if the view was destroyed in the
     * meantime.
     */
    private void setWebPageError() {
        if (emptyView != null) {
            emptyView.setErrorMode();
            emptyView.setOnRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                webView.reload();
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
