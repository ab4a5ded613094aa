/*
 * Lets the user choose between image and no-image reading modes, and whether images load only on
 * Wi-Fi. Each choice is saved through SettingsManager and broadcast with EventBusUtils under a
 * string tag. setImageUI keeps the two check marks and the switch in line with the mode. The
 * switch listener uses the image check mark's visibility as the current mode, and it saves the
 * Wi-Fi setting only while image mode is shown.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.utils.EventBusUtils;
import com.ixvatro.commonview.base.BaseToolBarActivity;
import com.ixvatro.commonview.base.ToolBarDelegate;
import com.ixvatro.mine.R;
import com.ixvatro.mine.manager.SettingsManager;

import java.util.HashMap;

/**
 * Description:阅读模式
 */
@Route(path = "/mine/read_mode")
public class ReadModeActivity extends BaseToolBarActivity implements View.OnClickListener {

    private RelativeLayout mHasLay;
    private ImageView mHasimg;
    private RelativeLayout mNoLay;
    private ImageView mNoimg;
    private SwitchCompat mWifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHasLay = findViewById(R.id.hasLay);
        mHasimg = findViewById(R.id.hasimg);
        mNoLay = findViewById(R.id.noLay);
        mNoimg = findViewById(R.id.noimg);
        mWifi = findViewById(R.id.wifi);

        mHasLay.setOnClickListener(this);
        mNoLay.setOnClickListener(this);

        // The UI is set before the switch listener is attached, so the initial setChecked neither
        // saves a value nor sends an event.
        setImageUI(SettingsManager.getImageMode(mContext));
        mWifi.setOnCheckedChangeListener(wifiListener);
        addIngoreView(mWifi);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar(ToolBarDelegate toolBarDelegate) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hasLay) {
            SettingsManager.setImageMode(mContext, true);
            setImageUI(true);
            EventBusUtils.sendMessage(true, "tag_image_mode");
        } else if (v.getId() == R.id.noLay) {
            // When entering no-image mode, setImageUI unchecks the switch after hiding the image
            // check mark, so the listener takes its else branch. The stored Wi-Fi preference is
            // therefore kept, and it is restored the next time image mode is chosen.
            SettingsManager.setImageMode(mContext, false);
            EventBusUtils.sendMessage(false, "tag_image_mode");
            setImageUI(false);
        }
    }

    /**
     * The check mark visibility must change before setChecked, because the switch listener reads
     * that visibility to decide whether to save.
     */
    public void setImageUI(boolean hasImg) {
        if (hasImg) {
            mHasimg.setVisibility(View.VISIBLE);
            mNoimg.setVisibility(View.INVISIBLE);
            mWifi.setChecked(SettingsManager.getWifiLoadImageEnable(mContext));
            mWifi.setEnabled(true);
        } else {
            mHasimg.setVisibility(View.INVISIBLE);
            mNoimg.setVisibility(View.VISIBLE);
            mWifi.setChecked(false);
            mWifi.setEnabled(false);
        }

    }

    /**
     * In no-image mode any attempt to check the switch is reversed at once, and nothing is saved
     * or sent.
     */
    CompoundButton.OnCheckedChangeListener wifiListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mHasimg.getVisibility() == View.VISIBLE) {
                SettingsManager.setOnlyWifiLoadImageEnable(mContext, isChecked);
                HashMap<String, String> data = new HashMap<>();
                data.put("load_img", isChecked ? "1" : "0");

                // Tells other screens about the new Wi-Fi-only value under the "tag_only_wifi"
                // tag.
                EventBusUtils.sendMessage(isChecked, "tag_only_wifi");
            } else {
                if (isChecked) {
                    mWifi.setChecked(false);
                }
            }
        }
    };
}
