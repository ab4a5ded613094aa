/*
 * Shows a centered loading popup with an optional title and percentage. The title must be set with
 * setTitle before the popup content is initialized, because initPopupContent reads it only once.
 * setProgress works only while the popup is showing, after the progress view has been found.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvatro.message.R;

public class MyLoadingPopupView extends CenterPopupView {
    private String title;

    public MyLoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.msglib_loading;
    }

    private TextView progressTv;
    private TextView tv_title;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.msglib_loading_des);
        progressTv = findViewById(R.id.msglib_loading_progress);
        progressTv.setVisibility(GONE);
        if (title != null) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }
    }

    public MyLoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置进度
     * @param progress
     * 设置为-1不显示进度
     */
    public void setProgress(double progress) {
        if (!isShow()) return;
        // Any value above -1 is shown with one decimal, so 42.34 becomes "42.3%". A value of -1 or
        // lower hides the percentage.
        if (progress > -1) {
            progressTv.setVisibility(VISIBLE);
            progressTv.setText(String.format("%.1f", progress) + "%");
        } else {
            progressTv.setVisibility(GONE);
        }
    }
}
