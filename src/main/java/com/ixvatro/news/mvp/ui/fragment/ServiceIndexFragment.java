/*
 * Shows one fixed service page in a WebView and keeps the view on that page. Navigation to any
 * other address, including pages the site opens as new windows, goes to the "/detail/link" route
 * as a "url" bundle argument instead of loading here, and tel: links open a dial prompt. initView
 * attaches the bridge, chrome client, page client and download listener, then loads mUrl. The
 * lastUrl field is shared between the page client, which drops a request matching the last one it
 * accepted, and onResume, which resets it. Page callbacks drive the progress bar and, when the
 * device is offline after a load, switch the empty view to an error state whose refresh reloads
 * the page.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonbusiness.BridgeTool;
import com.ixvatro.commonsdk.utils.CommonUtils;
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

@Route(path = "/news/service_index")
public class ServiceIndexFragment extends BaseViewFragment {

    private PDWebView webView;
    private PDEmptyView emptyView;

    /**
     * Start page. shouldOverrideUrlLoading lets only this exact string load in place, so any
     * variant of it, such as one with an extra query, is routed out.
     */
    private String mUrl = "https://www.hlj.gov.cn/hljapp/c116076/zwfw.shtml";
    private ProgressBar progressBar = null;
    /**
     * Last URL the page client accepted. It starts empty, so the first request is never treated as
     * a repeat.
     */
    private String lastUrl = "";

    @Override
    public void initView(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.internal_progress);
        webView = (PDWebView) view.findViewById(R.id.webview);
        emptyView = (PDEmptyView) view.findViewById(R.id.emptyView);

        BridgeTool.INSTANCE.initBridge(requireActivity(), webView);

        webView.setWebChromeClient(new WebChromeClient() {
            /**
             * 拦截打开新窗口，交给链接详情页打开
             */
            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
                // A page asking for a new window gets a new WebView that is not added to any
                // layout here. Its only job is to catch the URLs the new window tries to load and
                // route them to the link detail page. Both the smtt and the platform transport
                // types are checked, because the message may carry either.
                if (resultMsg.obj instanceof WebView.WebViewTransport) {
                    final WebView newWebView = new WebView(view.getContext());
                    newWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            Logger.e("shouldOverrideUrlLoading onCreateWindow= " + url);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            RouterHelper.open(mContext, "/detail/link", bundle);
                            return true;
                        }
                    });
                    WebView.WebViewTransport tran = (WebView.WebViewTransport) resultMsg.obj;
                    tran.setWebView(newWebView);
                    // Sending the message completes window creation so the new view starts
                    // loading, which is what reaches its shouldOverrideUrlLoading.
                    resultMsg.sendToTarget();
                } else if (resultMsg.obj instanceof android.webkit.WebView.WebViewTransport) {
                    final android.webkit.WebView newWebView = new android.webkit.WebView(view.getContext());
                    newWebView.setWebViewClient(new android.webkit.WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            Logger.e("shouldOverrideUrlLoading onCreateWindow= " + url);
                            //搜索页转到站内搜索
                            if (url.startsWith("https://www.hlj.gov.cn/search5/html/searchapp.html")) {
                                Uri _uri = Uri.parse(url);
                                String key = _uri.getQueryParameter("searchWord");
                                String sUrl = "https://www.hlj.gov.cn/so/s?tab=fw&qt=" + Uri.encode(key);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", sUrl);
                                RouterHelper.open(mContext, "/detail/link", bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                RouterHelper.open(mContext, "/detail/link", bundle);
                            }
                            return true;
                        }
                    });
                    android.webkit.WebView.WebViewTransport tran = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
                    tran.setWebView(newWebView);
                    resultMsg.sendToTarget();
                }
                // Returns true whatever the transport type, including when it matches neither
                // branch and no view is supplied.
                return true;
            }

            //获得网页的加载进度并显示
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides once progress reaches 100, and onPageStarted resets it to 0
                    // and shows it again for the next load.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // An empty URL or a missing view cancels the load, and nothing else happens.
                if (TextUtils.isEmpty(url) || view == null) {
                    return true;
                }
                // tel: links never load. The text after the 4-character prefix (tel:12345 gives
                // 12345) is shown in a dialog and is dialled through CommonUtils.callPhone only
                // when the positive button is pressed.
                if (url.startsWith("tel:")) {
                    String tel = url.substring(4);
                    AlertDialog build = new AlertDialog.Builder(view.getContext())
                            .setTitle("")
                            .setMessage(tel)
                            .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int p) {
                                    di.dismiss();
                                    CommonUtils.callPhone(mContext, tel);
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int p) {
                                    di.dismiss();
                                }
                            }).create();
                    build.show();
                    return true;
                }
                Logger.e("shouldOverrideUrlLoading =url" + url);
                // A request identical to the last accepted one is dropped. lastUrl is updated
                // before the start-page check, so a URL that is routed out also counts as
                // accepted.
                if (lastUrl.equals(url)) {
                    return true;
                } else {
                    lastUrl = url;
                }
                // Any URL other than the start page opens in the link detail route and returns
                // true, leaving this WebView on the start page. The start page itself falls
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
                // Any SSL error cancels the request, so a page with a certificate problem does not
                // load.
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
                // Downloads are not handled in the app. The URL goes to an external ACTION_VIEW
                // activity, and if none exists it is only logged.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("onDownloadStart no handler " + url);
                }
            }
        });

        // With caching off, each load, including a reload from the error view, fetches the page
        // again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loading comes last, so every handler above is attached before the first request.
        webView.loadUrl(mUrl);
    }


    @Override
    public int getLayoutId() {
        return R.layout.channel_webview;
    }

    private static class JsInterface {
        @JavascriptInterface
        public void search(String param) {
            Logger.e("search  " + param);
        }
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
            // Marking the start page as last seen on each resume drops a request for it right
            // after resuming, while a URL routed out before leaving can be followed again.
            lastUrl = mUrl;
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
        // view. The null checks in onResume, onPause and the refresh runnable depend on this
        // reset, and exceptions from destroy are only printed.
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
     * Puts the empty view into error mode and sets its refresh action to reload the WebView 500 ms
     * later on the main handler. The null check covers a view destroyed during that delay.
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
