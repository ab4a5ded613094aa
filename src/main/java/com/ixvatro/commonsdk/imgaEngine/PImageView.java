/*
 * A SimpleDraweeView subclass whose four constructors pass their arguments straight to the
 * superclass, so it can be created in code or inflated from XML with the Fresco attributes shown
 * in the class comment.
 */
package com.ixvatro.commonsdk.imgaEngine;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 基于 Fresco SimpleDraweeView 的图片控件
 *  <PImageView
 *      android:layout_width="match_parent"
 *      android:layout_height="match_parent"
 *      app:failureImageScaleType="fitXY"
 *      app:actualImageScaleType="centerCrop"
 *      app:roundAsCircle="true" />
 */
public class PImageView extends SimpleDraweeView {
    public PImageView(Context context) {
        super(context);
    }

    public PImageView(Context context, AttributeSet attrs) {
        // The layout inflater uses this two-argument constructor, which lets XML attributes reach
        // SimpleDraweeView.
        super(context, attrs);
    }

    public PImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
