/*
 * Image view that opens a ShareDialog when tapped. Outside a layout editor, each constructor
 * creates the dialog and registers the button as its own click listener. setData hands the share
 * content to that dialog and must run before the user picks a target.
 */
package com.ixvatro.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

/**
 *
 * Description: 分享按钮 是点击按钮后独立展示分享列表效果
 */

public class ShareButton extends AppCompatImageView implements View.OnClickListener {
    private ShareDialog shareDialog;

    private HashMap<String, String> shareMap;
    private Context context;

    public ShareButton(Context context) {
        super(context);
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        init(null);
    }

    /**
     * Because init is skipped in edit mode, shareDialog stays null there. setData and share can
     * therefore only be used at runtime.
     */
    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        init(attrs);
    }

    public ShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (isInEditMode()) {
            return;
        }
        init(attrs);
    }

    /**
     * The attrs argument is not read. One dialog is created per button and reused for every tap.
     */
    public void init(AttributeSet attrs) {
        shareDialog = new ShareDialog(context);
        setOnClickListener(this);
    }

    public void setData(ShareParams shareParams) {
        shareDialog.setParams(shareParams);
    }


    @Override
    public void onClick(View v) {
        share();
    }

    /**
     * The isShowing check stops repeated taps from reopening a dialog that is already visible.
     */
    public void share() {
        if (shareDialog.isShowing()) {
            return;
        }
        shareDialog.show();

    }
}
