/*
 * Common activity base for back navigation, finish animations, a centered progress bar and a
 * night-mode dimming overlay. onBackPressed is final and always goes through back(). In landscape,
 * back() sends the event to the video module through the router. Otherwise it calls forward, which
 * opens the main route first when the app is not running and this is the only tracked activity.
 * onResume reapplies night mode on every resume by asking the mine module through
 * RouterDataManager.
 */
package com.ixvatro.commonview.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ixvatro.arms.base.BaseActivity;
import com.ixvatro.arms.mvp.IPresenter;
import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.utils.SystemManager;
import com.ixvatro.commonview.R;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterCallBack;

import java.lang.ref.WeakReference;

public abstract class BaseViewActivity<P extends IPresenter> extends BaseActivity<P> {

    public FragmentActivity mContext;
    private ViewGroup mDecorView;
    private TextView nightView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // get() returns this same activity, so mContext refers to this activity.
        mContext = new WeakReference<FragmentActivity>(this).get();
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before the first onResume, where nightModeConfig uses it.
        mDecorView = (ViewGroup) getWindow().getDecorView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception from the router call or the overlay handling is printed, so it cannot
            // break onResume.
            nightModeConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void back() {
        if (DeviceParameter.isLand(this)) {
            // Landscape passes the back event to the video module by method name; this activity is
            // not finished here.
            RouterDataManager.doVideoMethod(this, "onBackPressd", null);
        } else {
            forward(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected final void forward(boolean isback) {
        // isback chooses whether the finishAnim slide-out follows finish().
        if (SystemManager.isAppRunning()) {
            finish();
            if (isback) {
                finishAnim();
            }

        } else {
            // 应用未在运行且只剩当前页面时，先打开首页再关闭
            if (ArmsUtils.obtainAppComponentFromContext(this).appManager().getActivityList().size() < 2) {
                RouterHelper.open(this, "/app/main", new RouterCallBack() {
                    @Override
                    public void onRouterSuccess(String data) {
                        finish();
                    }

                    @Override
                    public void onRouterFailed(Throwable throwable) {

                    }
                });

            } else {
                finish();
                if (isback) {
                    finishAnim();
                }
            }
        }
    }

    public void finishAnim() {
        // The enter animation comes from the left and the exit slides out to the right.
        overridePendingTransition(R.anim.common_in_from_left, R.anim.common_out_to_right);
    }

    @Override
    public final void onBackPressed() {
        back();
    }

    /**
     * 显示默认样式的进度条
     *
     * @param activity
     * @return
     */
    public ProgressBar createProgressBar(AppCompatActivity activity) {
        return createProgressBar(activity, null);
    }

    /**
     * 自定义进度条样式
     *
     * @param drawable
     */
    public ProgressBar createProgressBar(AppCompatActivity activity, Drawable drawable) {
        // An existing R.id.progressBar view is reused and made visible, so repeated calls do not
        // stack bars; the drawable argument is ignored in that case.
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            return progressBar;
        }

        // Otherwise a new bar is added at the center of the given activity's android.R.id.content
        // frame. It is tagged R.id.progressBar so later lookups find it.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setId(R.id.progressBar);
        progressBar.setLayoutParams(lp);

        if (drawable != null) {
            progressBar.setIndeterminateDrawable(drawable);
        }

        content.addView(progressBar);
        return progressBar;
    }

    public void showProgressBar() {
        View viewById = findViewById(R.id.progressBar);
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            // Creates the default bar on first use.
            createProgressBar(this, null);
        }
    }

    public void hideProgressBar() {
        View viewById = findViewById(R.id.progressBar);
        if (viewById != null) {
            // GONE keeps the bar attached, so the next showProgressBar only toggles visibility.
            viewById.setVisibility(View.GONE);
        }
    }

    public void nightModeConfig() {
        // A null result counts as day mode. A non-Boolean result fails the cast, and onResume
        // catches that exception.
        Object object = RouterDataManager.doMineMethod(mContext, "isNightMode", null);
        boolean isNightMode;
        if (object != null) {
            isNightMode = (boolean) object;
        } else {
            isNightMode = false;
        }
        if (isNightMode) {
            if (nightView == null) {
                nightView = new TextView(this);
                // A translucent black laid over the whole decor view to dim the page.
                int color = Color.parseColor("#73000000");
                nightView.setBackgroundColor(color);
            }
            try {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // On a later night-mode resume the overlay already has a parent, and addView
                // throws IllegalStateException. The empty catch absorbs this and the overlay stays
                // in place.
                mDecorView.addView(nightView, layoutParams);
            } catch (Exception e) {
            }
        } else {
            if (nightView!=null){
                mDecorView.removeView(nightView);
                // Clearing the field means the next night-mode resume builds a fresh overlay.
                nightView=null;
            }
        }
    }


}
