/*
 * Shows one article in an embedded WebView and wires the page to the app's native modules.
 * initView builds the web view and its bridge, loads the launch URL if there is one, and starts
 * the detail fetch. onFetchDetailDataSuccess then loads the share URL when needed, fills the
 * bottom bar, adds audio views and turns on video handling. The page calls native code through the
 * NativeBridge exposed as "Android", gated by bridgeAllowed. Native state goes back to the page by
 * loading javascript: URLs that call window.appapi functions. For video content a connectivity
 * receiver is registered in onResume and removed in onPause.
 */
package com.ixvatro.detail.mvp.ui.activity.newdetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonbusiness.NativeBridge;
import com.ixvatro.commonbusiness.dispatch.SchemeRouter;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.HttpConnectionUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.ViewUtil;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.ChangeFontSizeDialog;
import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.detail.R;
import com.ixvatro.detail.app.DetailConstans;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.MediaData;
import com.ixvatro.news.bean.MediaInfo;
import com.ixvatro.detail.di.component.DaggerBaseDetailComponent;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;
import com.ixvatro.detail.mvp.ui.activity.BaseDetailActivity;
import com.ixvatro.detail.utils.DetailUtil;
import com.ixvatro.detail.widget.DetailBottomBar;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/detail/common")
public class NewsDetailActivity extends BaseDetailActivity<BaseDetailPresenter> {
    /**
     * Destroyed and set to null in onDestroy, so later callbacks and helpers check it for null
     * before use.
     */
    private PDWebView mWebView;
    private NativeBridge nativeBridge;
    /**
     * Starts disabled in initView and is enabled only by setTopBarData once detail data has
     * arrived.
     */
    public  DetailBottomBar mBottombar;
    private ProgressBar     mWebProgress;
    private PDEmptyView     mPdEmptyView;
    private FrameLayout mAudioFloating;
    private FrameLayout mAudioContainer;
    private View mBottomShaow;
    private FrameLayout mVideoContainer;
    private View mVideoEmpty;
    private View mVideoClose;
    private TextView mClose;
    /**
     * Created lazily on the first font-size click from the more dialog, then reused.
     */
    private ChangeFontSizeDialog changeFontSizeDialog;
    /**
     * Starts true so the bottom bar stays up until detail data reports that comments are not
     * allowed.
     */
    private boolean isShowComment = true;
    /**
     * Set by the error view's retry so that the next successful fetch reloads the share URL even
     * though url is already filled.
     */
    private boolean isReload = false;
    /**
     * Set once detail data shows video; it gates fullscreen handling in onWindowAttributesChanged
     * and lets registVideoNet register the receiver.
     */
    private boolean hasVideo;
    /**
     * Guards setFullScreen so system UI flags change only on a real switch into or out of
     * fullscreen.
     */
    private boolean isFullScreen;
    private boolean videoFlag;
    /**
     * True between a registerReceiver in registVideoNet and the matching unregister, so
     * unregistVideoNet never unregisters a receiver that is not registered.
     */
    private boolean hasRegisterVideoNet;
    /**
     * Checked by every bridge handler at call time; loadUrl sets it from type alone, and each
     * onPageStarted narrows it to non-link pages on the same host as url.
     */
    private boolean bridgeAllowed;
    private ToolBarDelegate toolBarDelegate;
    @Override
    public boolean useToolBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_webview;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBaseDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar(ToolBarDelegate delegate) {
        super.initToolbar(delegate);
        toolBarDelegate = delegate;
        // The toolbar's left text view doubles as a close button; onPageFinished shows it only
        // when the page has back history.
        mClose = delegate.getLeftTextView();

        mClose.setText("关闭");
        mClose.setVisibility(View.GONE);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the base back directly, skipping this class's back override, so it leaves
                // the activity even when the WebView could still go back.
                NewsDetailActivity.super.back();
            }
        });

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.btn_nav_more);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be shared or collected before detail data arrives, so clicks before
                // then do nothing.
                if (articleDetailData == null)return;
                // Built once; the share params are taken from the detail data as it was on the
                // first click and are not refreshed on later clicks.
                if (dialog == null) {
                    dialog = new DetailMoreDialog(mContext);
                    dialog.setParams(DetailUtil.articleDataToShare(articleDetailData));
                    if ("link".equals(type)) {
                        dialog.setType(2, articleId);
                    }
                    dialog.setOnDetailDialogListener(new DetailMoreDialog.OnDetailDialogListener() {
                        @Override
                        public void onClickRefresh() {
                            if (mWebView != null) {
                                mWebView.reload();
                            }
                        }

                        @Override
                        public void onClickDownload() {

                        }

                        @Override
                        public void onClickCollect(boolean isCollected, View collectIv) {
                            Logger.e("onClickCollect");
                            DetailUtil.collect(mContext,isCollected, articleDetailData,collectIv);
                        }

                        @Override
                        public void onClickFontSize() {
                            Logger.e("onClickFontSize");
                            if (changeFontSizeDialog == null) {
                                changeFontSizeDialog = new ChangeFontSizeDialog(mContext);
                                changeFontSizeDialog.setListner(new ChangeFontSizeDialog.ChangeFontSizeListner() {
                                    @Override
                                    public void onSizeChanged(int size) {
                                        // changeFontSize ignores the size for link pages or after
                                        // the WebView is destroyed.
                                        changeFontSize(size);
                                    }
                                });
                            }
                            changeFontSizeDialog.show();
                        }
                    });
                }
                dialog.show();
            }
        });

        delegate.setActionView(imageView);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {
        mWebProgress = findViewById(R.id.webProgress);
        mPdEmptyView = findViewById(R.id.detailEmpty);
        mAudioFloating = findViewById(R.id.audioFloating);
        mAudioContainer = findViewById(R.id.audioContainer);
        mBottomShaow = findViewById(R.id.bottomshadow);
        mVideoContainer = findViewById(R.id.videoContainer);
        mVideoEmpty = findViewById(R.id.videoEmpty);
        mVideoClose = findViewById(R.id.videoClose);

        ViewUtil.setViewSizeByScreen(mContext, mVideoContainer, 1f, 0.5625f);
        ViewUtil.setViewSizeByScreen(mContext, mVideoEmpty, 1f, 0.5625f);
        // Must run before loadUrl below, because loadUrl uses mWebView without a null check.
        addWebView();
        mBottombar = findViewById(R.id.detailBottombar);
        mBottombar.setEnabled(false);

        // At this point isShowComment is still true, so only the sysCode and type rules can hide
        // the bar here.
        setShowComment();

        // With a launch URL the page loads at once while details are fetched; without one,
        // onFetchDetailDataSuccess loads the share URL later.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
        mPdEmptyView.setLoadingResId(R.drawable.bg_detail_loading);
        mPdEmptyView.setLoadingMode();
        showLoadingView();
        fetchDetailData();
        addVoiceView();

        // Link and video pages always allow swipe-back from the screen edge; other pages get it
        // later only if their content has audio or video.
        if ("link".equals(type) || "video".equals(type)) {
            setSwipeFromEdge(true);
        }
    }

    /**
     * Paper system code and ARTICLE or PUBLICINFO types always hide the bar and its shadow; other
     * pages hide them when comments are off. Nothing here makes them visible again.
     */
    private void setShowComment() {
        if ("paper".equals(sysCode) || "ARTICLE".equals(type) || "PUBLICINFO".equals(type)) {
            mBottombar.setVisibility(View.GONE);
            mBottomShaow.setVisibility(View.GONE);
            return;
        }
        if (!isShowComment) {
            mBottombar.setVisibility(View.GONE);
            mBottomShaow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }

        // Registered again on each resume because onPause always unregisters it.
        registVideoNet();
        // Pushes the current subscription state to the page again so it matches any change made
        // while the activity was paused.
        refreshSub();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }

        if (videoFlag) {
            RouterDataManager.doVideoMethod(this, "onPause", null);
        }

        // Paired with registVideoNet in onResume.
        unregistVideoNet();
    }

    @Override
    protected void onDestroy() {
        // The view is hidden, destroyed and dropped first; any exception is swallowed so the rest
        // of onDestroy still runs.
        if (mWebView != null) {
            try {
                mWebView.setVisibility(View.GONE);
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A child in the video container means a player was added, so the video module is told to
        // stop it.
        if (mVideoContainer != null && mVideoContainer.getChildCount() > 0) {
            RouterDataManager.doVideoMethod(mContext, "stopVideo", null);
        }

        super.onDestroy();
    }

    @Override
    public void onFetchDetailDataSuccess(ArticleDetailData articleDetailData) {
        // A null result is ignored, which leaves the loading view as it was.
        if (articleDetailData != null) {
            mPdEmptyView.release();
            // Example: opened with no URL, the share URL is loaded now; after an error retry
            // isReload is true, so the share URL is loaded again even though url is set. isReload
            // is cleared only when the WebView still exists.
            if (TextUtils.isEmpty(url) || isReload) {
                url = articleDetailData.getShareUrl();
                if(mWebView != null){
                    loadUrl(url);
                    isReload = false;
                }
            }

            // An inline audio tag in the content also enables edge swipe.
            if (!TextUtils.isEmpty(articleDetailData.getContent()) && articleDetailData.getContent().contains("<audio")) {
                setSwipeFromEdge(true);
            }
            setTopBarData();

            // Audio articles get a full audio view in the container; every other type gets the
            // floating player.
            if ("audio".equals(articleDetailData.getType())) {
                addAudio(mAudioContainer);
            } else {
                addFloating(mAudioFloating);
            }

            // Video is detected either from the type or from a video tag in the content; the
            // receiver is registered here if onResume has not already done so.
            if ("video".equals(articleDetailData.getType())
                    || (articleDetailData.getContent() != null && articleDetailData.getContent().contains("<video"))) {
                hasVideo = true;
                setSwipeFromEdge(true);

                if (!hasRegisterVideoNet) {
                    registVideoNet();
                }
            }

            // Applies the article's comment setting now that it is known.
            isShowComment = articleDetailData.isAllowComment();
            setShowComment();
        }
    }

    @Override
    public void onFetchDetailDataError() {
        showErrorView();
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    /**
     * The message text is not shown; a fixed network-error toast appears only when the device is
     * offline.
     */
    @Override
    public void showMessage(String message) {
        // 当没有网络时显示toast
        if (!NetworkUtils.isNetConnected(mContext)) {
            ToastUtils.showShort(mContext, R.string.net_error_message);
        }
    }


    @Override
    public void swipeBack() {
        // While a video player is present, the whole window content is hidden before the
        // swipe-back runs.
        if (mVideoContainer != null && mVideoContainer.getChildCount() > 0) {
            getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        super.swipeBack();
    }

    @Override
    public void back() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // nothing to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.back();
        }
    }


    @SuppressLint({"AddJavascriptInterface","SetJavaScriptEnabled"})
    private void addWebView() {
        mWebView = findViewById(R.id.webView);

        // Handlers are registered before the bridge is exposed to the page as "Android".
        nativeBridge = new NativeBridge();
        setNativeBridge();

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(nativeBridge, "Android");

        // Zoom by gesture is enabled only for link pages, with the on-screen zoom buttons hidden.
        if ("link".equals(type)) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);// 隐藏缩放按钮
        }
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(webView, pageUrl, bitmap);
                mWebProgress.setProgress(0);
                mWebProgress.setVisibility(View.VISIBLE);
                // Example: a non-link article whose page moves to another host gets false here, so
                // all bridge calls from that page are ignored; link pages always get false.
                bridgeAllowed = noLink() && isSameHost(pageUrl, url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                MLog.s("webview onReceivedError=" + "code= " + i + "filuel=" + s1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                MLog.s("SslError =" + sslError.toString());
                // On any SSL error the load is cancelled and the page is never shown.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                MLog.s("webview onPageFinished=" + "s" + s);
                try {
                    // A current history index of 1 or more means a back entry exists, so the close
                    // button appears; on the first page (index 0) it is hidden.
                    if (webView != null && webView.copyBackForwardList() != null
                            && webView.copyBackForwardList().getCurrentIndex() >= 1) {
                        mClose.setVisibility(View.VISIBLE);
                    } else {
                        mClose.setVisibility(View.INVISIBLE);
                    }
                    // setWebPageError only acts on link pages.
                    setWebPageError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MLog.s("shouldOverrideUrlLoading url=" + url);

                // An empty URL or a missing view is consumed, so nothing is loaded.
                if (TextUtils.isEmpty(url) || view == null) {
                    return true;
                }

                // URLs that SchemeRouter handles are consumed here; all others fall through to
                // default WebView handling.
                if (SchemeRouter.router(mContext, url, false)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
                // Pages may open new windows through either the SDK's or the platform's
                // WebViewTransport, so both are handled. The new view is only a carrier: the URL
                // it is asked to load is loaded into mWebView instead.
                if (msg.obj instanceof WebView.WebViewTransport) {
                    WebView newWebView = new WebView(view.getContext());
                    newWebView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            MLog.s("shouldOverrideUrlLoading onCreateWindow=" + "url" + url);
                            if (mWebView != null) {
                                mWebView.loadUrl(url);
                            }
                            return false;
                        }
                    });
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                    transport.setWebView(newWebView);
                    msg.sendToTarget();
                } else if (msg.obj instanceof android.webkit.WebView.WebViewTransport) {
                    android.webkit.WebView newWebView = new android.webkit.WebView(view.getContext());
                    newWebView.setWebViewClient(new android.webkit.WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            if (mWebView != null) {
                                mWebView.loadUrl(url);
                            }
                            return false;
                        }
                    });
                    android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) msg.obj;
                    transport.setWebView(newWebView);
                    msg.sendToTarget();
                }

                // Returning true tells the WebView that the window request was handled.
                return true;

            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The page's confirm() becomes a native dialog; OK also calls videoConfirm before
                // confirming, and Cancel cancels the JavaScript result.
                new AlertDialog.Builder(mContext).setTitle("").setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                videoConfirm();
                                result.confirm();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }).create().show();
                return true;
            }

            // 设置进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mWebProgress.setProgress(newProgress);
                // At 100 percent the bar hides; onPageStarted resets it to 0 and shows it for the
                // next page.
                if (newProgress >= 100) {
                    mWebProgress.setVisibility(View.GONE);
                }
            }

        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not handled in the WebView. The URL is handed to an outside app
                // through a browsable VIEW Intent; if no app can handle it, the download is skipped.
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
    }

    /**
     * The retry button marks a reload, shows progress and fetches again after 500 ms; the success
     * path then reloads the share URL because isReload is set.
     */
    private void showErrorView() {
        mPdEmptyView.setErrorMode(0);
        mPdEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReload = true;
                showLoading();
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchDetailData();
                    }
                },500);
            }
        });
    }

    private void showLoadingView() {
        mPdEmptyView.setLoadingMode();
    }

    /**
     * The page calls Android.invoke(name, json); each name runs the handler of the same name
     * only while the page comes from the host of the article URL and the type is not "link".
     * "render" tells that the page is ready for the subscription state.
     */
    private void setNativeBridge() {
        // Each handler reads bridgeAllowed when the page calls it, not when it is registered, so a
        // later page change takes effect at once.
        nativeBridge.registerInvokerListener("loadPhraiseData", json -> { if (bridgeAllowed) loadPhraiseData(); });
        nativeBridge.registerInvokerListener("comment", json -> { if (bridgeAllowed) comment(json); });
        nativeBridge.registerInvokerListener("phraise", json -> { if (bridgeAllowed) phraise(json); });
        nativeBridge.registerInvokerListener("startVoice", json -> { if (bridgeAllowed) startVoice(); });
        nativeBridge.registerInvokerListener("loadVideoConfirmDialog", json -> { if (bridgeAllowed) loadVideoConfirmDialog(); });
        nativeBridge.registerInvokerListener("loadNetState", json -> { if (bridgeAllowed) loadNetState(); });
        nativeBridge.registerInvokerListener("render", json -> {
            if (!bridgeAllowed) return;
            // isRender is set only here, and refreshSub does nothing until the page has sent
            // render.
            isRender = true;
            refreshSub();
        });
        nativeBridge.registerInvokerListener("subOrNot", json -> {
            // The office id comes from the fetched data, so the call is skipped before data
            // arrives; on success the page gets the new state, and a failure is ignored.
            if (bridgeAllowed && articleDetailData != null) {
                subOrNot(mContext, articleDetailData.getOfficeId(), new RouterDataCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        refreshSub();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                    }
                });
            }
        });
    }

    private void setTopBarData() {
        // For paper system code the bar stays disabled and keeps no data.
        if (!"paper".equals(sysCode)) {
            mBottombar.setEnabled(true);
            mBottombar.setData(articleDetailData);
        }
    }

    private void changeFontSize(int size) {
        if (mWebView == null || "link".equals(type)) {
            return;
        }
        // The size is an int, so it goes into the script without escaping.
        String url = "javascript:window.appapi.changeFontSize(" + size + ")";
        mWebView.loadUrl(url);
    }

    private void appendComment(String data) {
        if (mWebView == null || "link".equals(type)) {
            return;
        }
        // The text is escaped so it stays inside the single-quoted JavaScript string.
        String url = "javascript:window.appapi.appendComment('" + escapeJsString(data) + "')";
        mWebView.loadUrl(url);
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() * 2);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void loadPhraiseData() {
        if (mWebView == null || "link".equals(type)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        // The comment module's result is cast to String, and a null result reaches the page as the
        // text null after escaping.
        Object object = RouterDataManager.doCommentMethod(mContext, "getPhraiseId", params);
        String url = "javascript:window.appapi.loadPhraiseData('" + escapeJsString((String) object) + "')";
        mWebView.loadUrl(url);
    }

    private void refreshSub() {
        try {
            // Runs only for the gov system code, after detail data has arrived and after the page
            // has sent render; until then the call does nothing.
            if (mWebView == null || !"gov".equals(sysCode) || articleDetailData == null || !isRender)return;
//          页面渲染完成后才调用 js
            String url = "javascript:window.appapi.refreshSub(" + (isSub(mContext, articleDetailData.getOfficeId()) ? 1 : 0) + ")";
            mWebView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUserInfo() {
        Object openId = RouterDataManager.doUserMethod(mContext, "getOpenId", null);
        Object nickName = RouterDataManager.doUserMethod(mContext, "getNickName", null);
        Object loginName = RouterDataManager.doUserMethod(mContext, "getLoginName", null);
        Object bindPhone = RouterDataManager.doUserMethod(mContext, "getBindPhone", null);

        // Missing user values become empty strings, so the casts and escaping below never see
        // null.
        if (openId == null) {
            openId = "";
        }

        if (nickName == null) {
            nickName = "";
        }

        if (loginName == null) {
            loginName = "";
        }

        // An empty login name falls back to the bound phone, when that is not empty.
        if (TextUtils.isEmpty((String) loginName)) {
            if (bindPhone == null) {
                bindPhone = "";
            }
            if (!TextUtils.isEmpty((String) bindPhone)) {
                loginName = bindPhone;
            }
        }

        String userInfo = "{\"openId\":\"" + escapeJsString((String) openId) + "\",";
        userInfo = userInfo + "\"nickName\":\"" + escapeJsString((String) nickName) + "\",";
        userInfo = userInfo + "\"loginName\":\"" + escapeJsString((String) loginName) + "\"";
        userInfo = userInfo + "}";

        if (mWebView != null) {
            String url = "javascript:vote.setUserInfo(" + userInfo + ")";
            mWebView.loadUrl(url);
        }
    }

    private void addAudio(ViewGroup container) {
        if (container == null) {
            return;
        }

        container.setVisibility(View.VISIBLE);
        addIngoreView(container);

        // Only the first media item and its first resource are used; with none, url and times stay
        // empty strings.
        List<MediaData> medias = articleDetailData.getMedias();
        String url = "";
        String times = "";
        if (medias != null && medias.size() != 0) {
            List<MediaInfo> resources = medias.get(0).getResources();
            times = medias.get(0).getTimes();
            if (resources != null && resources.size() != 0) {
                url = resources.get(0).getUrl();
            }
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Map<String, Object> params2 = new HashMap<>();
        params2.put("container", container);
        params2.put("layoutParams", params);
        params2.put("title", articleDetailData.getListTitle());
        params2.put("url", url);
        params2.put("intentAction", DetailConstans.DETAIL_INTENT_ACTION);
        params2.put("articleId", articleId);
        params2.put("categoryId", categoryId);
        params2.put("sysCode", sysCode);
        // Concatenation turns a null times from the media item into the text null.
        params2.put("times", "" + times);
        params2.put("image",getAudioImg(articleDetailData));
        params2.put("id", articleDetailData.getId());
        // The music module gets the container plus the article fields and builds the audio view
        // inside it.
        RouterDataManager.doMusicMethod(mContext, "addDetailAudioView", params2);

    }

    private void addFloating(ViewGroup container) {
        Map<String, Object> params = new HashMap<>();
        // The floating player is always placed in mAudioFloating.
        params.put("container", mAudioFloating);
        RouterDataManager.doMusicMethod(NewsDetailActivity.this, "addFloatingAudioView", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Result code 1001 sends user info to the page, 2000 appends the returned comment, and
        // 20005 passes a scan result to the page.
        if (requestCode == 1001) {
            setUserInfo();
        } else if (requestCode == 2000) {
            appendComment(data.getStringExtra("data"));

        } else if (requestCode == 20005) {
            String scanCode = data.getStringExtra("code");
            String js = "javascript:window.appapi.setScanResult('" + escapeJsString(scanCode) + "')";
            mWebView.loadUrl(js);
        }

    }

    private String getUrl(String url) {
        // Non-link pages get a fontsize query parameter; for example, with no stored setting the
        // URL gains fontsize=3.
        if (!"link".equals(type)) {
            url = HttpConnectionUtils.setUrlParameter(url, "fontsize", "" + getHtmlFontSize());
        }
        MLog.s("getUrl=" + url);
        return url;
    }

    private int getHtmlFontSize() {
        Object obj = RouterDataManager.doMineMethod(mContext, "getHtmlFontSize", null);
        // 3 is used when the mine module returns nothing.
        int fontSize = 3;
        if (obj != null) {
            fontSize = (int)obj;
        }
        return fontSize;
    }

    private void comment(String data) {
        if (articleDetailData == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Ids are taken from the fetched data rather than from the launch fields.
        params.put("articleId", articleDetailData.getArticleId());
        params.put("sysCode", articleDetailData.getSysCode());
        params.put("categoryId", articleDetailData.getCategoryId());
        params.put("commentData", data);
        RouterDataManager.doCommentMethod(mContext, "comment", params);
    }

    private void phraise(String data) {
        // Errors from the comment module are logged and swallowed so a bridge call cannot crash
        // the activity.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("data", data);
            RouterDataManager.doCommentMethod(mContext, "phraise", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        MLog.s("onWindowAttributesChanged=" + params.flags);
        // Only pages with video react. The whole flags word is compared with one fixed value: a
        // match enters fullscreen, and any other value leaves it.
        if (hasVideo) {
            if (getWindow().getAttributes().flags == -1988033152) {
                if (!isFullScreen) {
                    setFullScreen(true);
                }
            } else {
                setFullScreen(false);
            }
        }
    }

    private void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {

            // Entering fullscreen hides the status and navigation bars with sticky immersive mode,
            // and only on a switch from non-fullscreen.
            if (!this.isFullScreen) {
                this.isFullScreen = true;
                getWindow().getDecorView().
                        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |        // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN |             // hide status bar
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }

        } else {
            if (this.isFullScreen) {
                this.isFullScreen = false;
                // Leaving fullscreen sets a fixed visibility value, restores the status bar colour
                // and clears FLAG_FULLSCREEN from the window attributes.
                getWindow().getDecorView().setSystemUiVisibility(0x00001100);

                setStatusBarColor(com.ixvatro.commonview.R.color.status_bar_color);
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(params);
            }
        }
    }

    private void startVoice() {
        if (articleDetailData == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("sysCode", sysCode);
        params.put("type", type);
        params.put("title", articleDetailData.getListTitle());
        // The spoken content is the title, an empty paragraph, then the article HTML.
        params.put("content", articleDetailData.getTitle() + "<p></p>" + articleDetailData.getContent());
        params.put("image", articleDetailData.getImage());
        RouterDataManager.doVoiceMethod(mContext, "start", params);

    }

    private void addVoiceView() {
        Map<String, Object> params = new HashMap<>();
        // The voice module places its floating view in the textSpeak container.
        params.put("container", findViewById(R.id.textSpeak));
        params.put("articleId", articleId);
        RouterDataManager.doVoiceMethod(mContext, "addFloatingView", params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swipe-back works only in portrait and is turned off in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSwipeEnabled(true);
        } else {
            setSwipeEnabled(false);
        }
    }

    /**
     * Set by the page's render call; refreshSub waits for it.
     */
    boolean isRender = false;

    private void registVideoNet() {
        // Registers only for video-type pages or content found to have video.
        if ("video".equals(type) || hasVideo) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netBroadcastReceiver, intentFilter);
            hasRegisterVideoNet = true;
        }
    }

    private void unregistVideoNet() {
        if (netBroadcastReceiver != null && hasRegisterVideoNet) {
            unregisterReceiver(netBroadcastReceiver);
            hasRegisterVideoNet = false;
        }
    }

    BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When connectivity changes and the active network is mobile, the page is told only if
            // the video module still wants its dialog.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && NetworkUtils.isActiveNetworkMobile(context)) {
                if (NewsDetailActivity.this.isShowVideoDialog() && mWebView != null) {
                    String url = "javascript:window.appapi.changeNetwork()";
                    mWebView.loadUrl(url);
                }
            }

        }
    };

    private boolean isShowVideoDialog() {
        Object object = RouterDataManager.doVideoMethod(mContext, "isShowDialog", null);
        // A null answer from the video module counts as false.
        if(object != null) {
            return (boolean) object;
        }
        return false;
    }

    private void videoConfirm() {
        RouterDataManager.doVideoMethod(mContext, "setDialogConfirm", null);
    }

    private void loadVideoConfirmDialog() {
        // Only video pages answer; the page gets 0 when the video dialog should show and 1 when it
        // should not.
        if ("video".equals(type)) {
            if (isShowVideoDialog() && mWebView != null) {
                String url = "javascript:window.appapi.handleVideoDialog(0)";
                mWebView.loadUrl(url);
            } else {
                String url = "javascript:window.appapi.handleVideoDialog(1)";
                mWebView.loadUrl(url);
            }
        }
    }

    private void loadNetState() {
        // Example: on mobile data with the dialog still wanted, the page gets loadNetState(1,0);
        // on other networks with no dialog, loadNetState(0,1).
        int dialogFlag = 0;
        if (!isShowVideoDialog()) {
            dialogFlag = 1;
        }

        int netState = NetworkUtils.isActiveNetworkMobile(mContext) ? 1 : 0;
        String url = "javascript:window.appapi.loadNetState(" + netState + "," + dialogFlag + ")";
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    private void setWebPageError() {
        // Only link pages use this check. When online the empty view is hidden; when offline it
        // shows an error whose retry reloads the WebView after 500 ms.
        if (mPdEmptyView == null || !"link".equals(type)) {
            return;
        }

        if (NetworkUtils.isNetConnected(mContext)) {
            mPdEmptyView.setVisibility(View.GONE);
        } else {
            mPdEmptyView.setErrorMode();
            mPdEmptyView.setOnRefreshListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mWebView != null) {
                                mWebView.reload();
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    public String getAudioImg(ArticleDetailData mArticle){
        String img = "";
        // Tailored articles use their first image. Others use the second real image when there is
        // more than one, else the first; for example, with three real images, index 1 is used.
        // With no images the result is an empty string.
        if(mArticle.isTailor()){
            if(CheckUtils.isNoEmptyList(mArticle.getImages())){
                img = mArticle.getImages().get(0);
            }
        }else{
            if(CheckUtils.isNoEmptyList(mArticle.getRealImages())){
                if(mArticle.getRealImages().size()>1){
                    img = mArticle.getRealImages().get(1);
                }else{
                    img = mArticle.getRealImages().get(0);
                }
            }
        }
        return img;
    }

    private boolean noLink() {
        return !"link".equals(type);
    }

    private static boolean isSameHost(String pageUrl, String baseUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        // Hosts compare case-insensitively; an empty URL or a URL with no host gives false.
        String host = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(baseUrl).getHost());
    }

    public static boolean isSub(Context context, String subPublishId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId",subPublishId);
        Object obj = RouterDataManager.doUserMethod(context, "isSub", params);
        // A null answer from the user module counts as not subscribed.
        if (obj != null) {
            return (boolean) obj;
        }
        return false;
    }

    public static void subOrNot(Context context, String subPublishId, RouterDataCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId",subPublishId);
        // The callback rides in the params map, so the user module reports the result through it.
        params.put("callBack", callBack);
        RouterDataManager.doUserMethod(context, "sub", params);
    }

    private void loadUrl(String url) {
        // Reset from the type before each load; onPageStarted then narrows it by host.
        bridgeAllowed = noLink();
        mWebView.loadUrl(getUrl(url));
    }

}
