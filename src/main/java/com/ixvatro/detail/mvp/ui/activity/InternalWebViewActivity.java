/*
 * Shows a link inside the app. initToolbar sets the title and the optional more button. initView
 * binds the views, builds the shareable page record from the intent, installs the web and chrome
 * clients and loads the url. Progress callbacks drive the progress bar, a network check runs at
 * startup and after each page, and links the scheme router handles are taken out of the web view.
 * back and the lifecycle overrides forward to the web view.
 */
package com.ixvatro.detail.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonbusiness.dispatch.SchemeRouter;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.detail.R;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.databinding.ActivityDetailInternalWebviewBinding;
import com.ixvatro.detail.utils.DetailUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

/**
 * The web link page "/detail/link": loads the url extra in a web view with a progress bar, shows
 * the error view with retry when offline, walks the web history on back, and when showMore (default
 * true) offers the more menu (refresh, collect, share) for the page given by manuscriptId,
 * articleName, shareImage (or shareImg) and type.
 */
@Route(path = "/detail/link")
public class InternalWebViewActivity extends BaseToolBarActivity {
    /**
     * Set in initView and used afterwards by the web callbacks, the menu and the lifecycle
     * methods.
     */
    private ActivityDetailInternalWebviewBinding binding;
    /**
     * Built once from the intent extras; the dialog reads it when it is first created.
     */
    private ArticleDetailData page;
    /**
     * Created on the first tap of more and reused, so its share data is fixed from that first
     * time.
     */
    private DetailMoreDialog dialog;
    private String url;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_internal_webview;
    }

    @Override
    public void initToolbar(ToolBarDelegate delegate) {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to articleName.
        delegate.setTitleText(TextUtils.isEmpty(title) ? getIntent().getStringExtra("articleName") : title);
        // A missing showMore counts as true, so the button is left out only when the extra is
        // false.
        if (getIntent().getBooleanExtra("showMore", true)) {
            ImageView more = new ImageView(this);
            more.setImageResource(R.drawable.btn_nav_more);
            more.setOnClickListener(v -> showMore());
            delegate.setActionView(more);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The binding is taken from the web view's parent, which must also hold the progress bar
        // and the error view.
        binding = ActivityDetailInternalWebviewBinding.bind((View) findViewById(R.id.web).getParent());
        // url must be read before linkData, which copies it into shareUrl and link.
        url = getIntent().getStringExtra("url");
        page = linkData();
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Each new page restarts the bar from 0.
                binding.internalProgress.setProgress(0);
                binding.internalProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Re-checks the network after each load so the error view matches the current
                // state.
                showPageError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Empty links are dropped, and links the scheme router handles are opened by it
                // rather than loaded here; anything else gets the default handling.
                if (TextUtils.isEmpty(link) || SchemeRouter.router(InternalWebViewActivity.this, link, false)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, link);
            }
        });
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.internalProgress.setProgress(newProgress);
                // Hidden at 100; it shows again at the next onPageStarted.
                if (newProgress >= 100) {
                    binding.internalProgress.setVisibility(View.GONE);
                }
            }
        });
        // Retry waits 500 ms on the main handler, then hides the error view and reloads; the check
        // skips this if the web view is gone.
        binding.internalErrorView.setOnRefreshListener(v -> MainHandler.getInstance().postDelayed(() -> {
            if (binding.web != null) {
                binding.internalErrorView.setVisibility(View.GONE);
                binding.web.reload();
            }
        }, 500));
        // Without a url the web view stays blank, though the network check below still runs.
        if (!TextUtils.isEmpty(url)) {
            binding.web.loadUrl(url);
        }
        // Shows the error view at once when the screen opens offline.
        showPageError();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /** Offline: the error view covers the page until a retry finds the network. */
    private void showPageError() {
        if (NetworkUtils.isNetConnected(this)) {
            binding.internalErrorView.setVisibility(View.GONE);
        } else {
            binding.internalErrorView.setVisibility(View.VISIBLE);
            binding.internalErrorView.setErrorMode();
        }
    }

    /** The page as an article of type link, for sharing and collecting. */
    private ArticleDetailData linkData() {
        ArticleDetailData data = new ArticleDetailData();
        data.setArticleId(getIntent().getStringExtra("manuscriptId"));
        data.setListTitle(getIntent().getStringExtra("articleName"));
        // A missing or empty type becomes link.
        data.setType(TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "link" : getIntent().getStringExtra("type"));
        data.setShareUrl(url);
        data.setLink(url);
        // shareImage wins; shareImg is read only when shareImage is missing or empty.
        String image = getIntent().getStringExtra("shareImage");
        if (TextUtils.isEmpty(image)) {
            image = getIntent().getStringExtra("shareImg");
        }
        // images stays unset when neither extra gives an image.
        if (!TextUtils.isEmpty(image)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(image);
            data.setImages(images);
        }
        return data;
    }

    private void showMore() {
        if (dialog == null) {
            dialog = new DetailMoreDialog(this);
            // Share parameters and collect state come from page, with the link type and the
            // article id.
            dialog.setParams(DetailUtil.articleDataToShare(page));
            dialog.setType(DetailMoreDialog.TYPE_LINK, page.getArticleId());
            dialog.setOnDetailDialogListener(new DetailMoreDialog.OnDetailDialogListener() {
                @Override
                public void onClickRefresh() {
                    // The menu's refresh reloads the page now shown.
                    binding.web.reload();
                }

                // Download and font size do nothing on this screen.
                @Override
                public void onClickDownload() {
                }

                @Override
                public void onClickCollect(boolean isCollected, View collectIv) {
                    // Collecting goes through DetailUtil with the page record, the current state
                    // and the icon view.
                    DetailUtil.collect(InternalWebViewActivity.this, isCollected, page, collectIv);
                }

                @Override
                public void onClickFontSize() {
                }
            });
        }
        dialog.show();
    }

    @Override
    public void back() {
        // Back walks the web history first and leaves the screen only when there is none.
        if (binding != null && binding.web.canGoBack()) {
            binding.web.goBack();
        } else {
            super.back();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and pauses the web view together with the activity.
        binding.web.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.web.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity finishes its own teardown.
        binding.web.destroy();
        super.onDestroy();
    }
}
