/*
 * Settings screen that shows the cache size, clears the cache, opens the about page and logs out.
 * The cache size is measured on a background thread and posted back to the label on the UI thread.
 * The logout entry is shown only while a non-empty ticket is in the encrypted MMKV store.
 * isLogin() reads that ticket on every resume, and logout clears the whole store, so the entry
 * hides itself after logout.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.utils.ACache;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.commonsdk.utils.FileUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;
import com.ixvatro.mine.manager.SettingsManager;
import com.ixvatro.router.RouterHelper;

/**
 * 文件名 :SettingsActivity
 * 描 述 :设置页面
 */
@Route(path = "/mine/setting")
public class SettingsActivity extends BaseToolBarActivity implements View.OnClickListener {

    private RelativeLayout mClear_lay;
    private RelativeLayout mAbout_lay;
    private TextView mExit;
    private TextView mCache_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the visibility follows login changes made on other screens.
        if (isLogin() && mExit != null) {
            mExit.setVisibility(View.VISIBLE);
        } else {
            mExit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_activity_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mClear_lay = findViewById(R.id.clear_lay);
        mAbout_lay = findViewById(R.id.about_lay);
        mExit = findViewById(R.id.exit);
        mCache_size = findViewById(R.id.cache_size);
        mClear_lay.setOnClickListener(this);
        mAbout_lay.setOnClickListener(this);
        mExit.setOnClickListener(this);

        calculateCacheSize();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public boolean isMaterial() {
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean useToolBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_lay) {
            clearCahce();
        } else if (id == R.id.about_lay) {
            RouterHelper.open(this, "/mine/about");
        } else if (id == R.id.exit) {
            exit();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCahce() {
        // When clearing finishes, the label is set to "0M" directly rather than measured again.
        SettingsManager.clearCahce(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(SettingsActivity.this, getString(R.string.mine_clean_cache_success));
                mCache_size.setText("0M");

            }
        });
    }

    /**
     * 计算缓存大小
     */
    private void calculateCacheSize() {
        // Walking the cache directory is file I/O, so it runs off the main thread, and only the
        // label update is posted back with runOnUiThread. If an exception occurs, it is printed
        // and the label keeps its layout text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long cacheSize = 0;
                    //文件缓存
                    cacheSize += FileUtils.getFileSizes(ACache.getRootCacheDir());
                    final String cache = FileUtils.FormatFileSize(cacheSize);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCache_size.setText(cache);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 退出登录
     */
    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle(R.string.mine_make_sure_logout);
        builder.setPositiveButton(R.string.mine_determine, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clearing the whole encrypted store also removes the ticket, so isLogin() returns
                // false afterwards. Other screens are then told through "tag_login_change", and
                // this page closes.
                SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
                EventBusUtils.sendMessage(true, "tag_login_change");
                dialogInterface.dismiss();
                SettingsActivity.this.back();
            }
        });
        builder.setNegativeButton(R.string.mine_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * 是否登录
     */
    private boolean isLogin() {
        // Logged in only when the stored ticket is non-null and non-empty; a missing or empty
        // ticket counts as logged out.
        String ticket = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket");
        if (ticket != null && !ticket.isEmpty()) {
            return true;
        }
        return false;
    }
}
