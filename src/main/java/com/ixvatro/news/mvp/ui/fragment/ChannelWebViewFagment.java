/*
 * Shows a single web page whose URL comes from the fragment arguments. initView attaches a chrome
 * client, a page client, a download handler and no-cache settings, then loads the URL. Navigation
 * to any other http or file URL, and any new-window request, is routed to the /detail/link screen
 * instead of loading here; tel: links ask for confirmation before dialing. The progress bar tracks
 * page start and progress, and an offline finish shows an error view with a delayed reload. The
 * web view follows the fragment's resume and pause and is destroyed and nulled in onDestroyView.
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
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.NetworkUtils;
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

public class ChannelWebViewFagment extends BaseViewFragment {

    private PDWebView webView;
    private String mUrl;
    private ProgressBar progressBar = null;
    private PDEmptyView emptyView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_webview;
    }

    @Override
    public void initView(View view) {
        progressBar = view.findViewById(R.id.internal_progress);
        webView = (PDWebView) view.findViewById(R.id.webview);
        // The url argument is required: it is loaded at the end of initView and compared against
        // every later navigation.
        mUrl = getArguments().getString("url");
        emptyView = view.findViewById(R.id.emptyView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                if (resultMsg.obj instanceof WebView.WebViewTransport) {
                    WebView childWebView1 = new WebView(view.getContext());
                    childWebView1.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            MLog.s("shouldOverrideUrlLoading onCreateWindow=url"+url);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            RouterHelper.open(mContext, "/detail/link", bundle);
                            return true;
                        }
                    });
                    WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                    webViewTransport.setWebView(childWebView1);
                    resultMsg.sendToTarget();
                } else if (resultMsg.obj instanceof android.webkit.WebView.WebViewTransport) {
                    android.webkit.WebView childWebView2 = new android.webkit.WebView(view.getContext());
                    childWebView2.setWebViewClient(new android.webkit.WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            MLog.s("shouldOverrideUrlLoading onCreateWindow=url"+url);

                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            RouterHelper.open(mContext, "/detail/link", bundle);

                            return true;
                        }
                    });
                    android.webkit.WebView.WebViewTransport webViewTransport = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
                    webViewTransport.setWebView(childWebView2);
                    resultMsg.sendToTarget();
                }

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and is reset and shown again by the next onPageStarted.
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView senderView, String url) {
                // An empty URL or missing sender cancels the load by returning true.
                if (TextUtils.isEmpty(url) || senderView == null) {
                    return true;
                }
                // The number after the four-character tel: prefix is shown in a dialog and dialed
                // only if the user confirms; the page itself does not navigate.
                if (url.startsWith("tel:")) {
                    final String tel = url.substring(4);
                    new AlertDialog.Builder(senderView.getContext()).setTitle("").setMessage(tel)
                            .setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    CommonUtils.callPhone(mContext, tel);
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    return true;
                } else if (url.startsWith("http") || url.startsWith("file")) {

                    MLog.s("shouldOverrideUrlLoading =url"+url);



                    // Only the fragment's own URL loads in place. For example, a tap from mUrl to
                    // another article opens /detail/link and returns true, leaving this page as it
                    // is.
                    if (!mUrl.equals(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        RouterHelper.open(mContext, "/detail/link", bundle);

                        return true;
                    }
                    return super.shouldOverrideUrlLoading(senderView, url);


                }

                // Every scheme other than tel, http and file is blocked here.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Connectivity at finish time decides, not the load result: offline shows the
                // error view, and online hides the empty view.
                if (!NetworkUtils.isNetConnected(mContext)) {
                    setWebPageError();
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, so no page is shown for that request.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are handed to an external app through ACTION_VIEW. If no app can
                // handle the URL, the download is skipped.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // load without cache
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Loading happens last, after every client and setting is attached, so the first page
        // already uses them.
        webView.loadUrl(mUrl);


    }

    @Override
    public void initData(Bundle savedInstanceState) {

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
     * Retry waits 500 ms before reloading, and the null check covers a view destroyed during that
     * delay.
     */
    private void setWebPageError() {
        if (emptyView != null) {
            emptyView.setErrorMode();

            emptyView.setOnRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
}
