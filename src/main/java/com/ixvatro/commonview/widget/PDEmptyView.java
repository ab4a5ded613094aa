/*
 * Builds its spinner, image and text in code and routes all three modes through one private show
 * method. That method stops the old animation, picks spinner or image, sets the text and shifts
 * every child vertically. The constructor starts it in loading mode. Each mode switch makes the
 * view visible again, and release hides it. The resource and text setters change the screen at
 * once only while their own mode is active; otherwise they apply on the next switch.
 */
package com.ixvatro.commonview.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvatro.commonview.R;

/**
 * Placeholder for a list or page without content: loading, empty or error, each an image over a
 * line of text. In empty and error mode a tap on the image or text calls the refresh listener.
 * Without a loading image, loading shows a spinner. The int given to setEmptyMode / setErrorMode
 * moves the content down by that many pixels from the centre.
 */
public class PDEmptyView extends LinearLayout {
    private static final int MODE_LOADING = 0;
    private static final int MODE_EMPTY = 1;
    private static final int MODE_ERROR = 2;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    /**
     * 0 means no loading image, which makes loading mode show the spinner.
     */
    private int loadingResId;
    private int emptyResId = R.drawable.comv_empty;
    private int errorResId = R.drawable.comv_error;
    private String emptyTxt;
    /**
     * -1 only until the constructor's setLoadingMode runs; afterwards it always holds one of the
     * three modes.
     */
    private int mode = -1;
    private OnClickListener refreshListener;

    public PDEmptyView(Context context) {
        this(context, null);
    }

    public PDEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        emptyTxt = context.getString(R.string.comv_empty_text);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels; at density 3 that is 36 px of padding on each side.
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(gap, gap, gap, gap);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // One listener serves both image and text, and it passes this whole view to the refresh
        // listener rather than the tapped child.
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while loading are ignored, and a null refresh listener makes every tap a
                // no-op.
                if (mode != MODE_LOADING && refreshListener != null) {
                    refreshListener.onClick(PDEmptyView.this);
                }
            }
        };
        imageView.setOnClickListener(retry);
        textView.setOnClickListener(retry);
        // A new view shows loading without any call from the caller.
        setLoadingMode();
    }

    public static PDEmptyView createView(Context context) {
        return new PDEmptyView(context);
    }

    public void setLoadingMode() {
        // Loading mode always uses offset 0.
        show(MODE_LOADING, loadingResId, getContext().getString(R.string.comv_loading_text), 0);
    }

    public void setEmptyMode() {
        setEmptyMode(0);
    }

    public void setEmptyMode(int offsetY) {
        show(MODE_EMPTY, emptyResId, emptyTxt, offsetY);
    }

    public void setErrorMode() {
        setErrorMode(0);
    }

    public void setErrorMode(int offsetY) {
        show(MODE_ERROR, errorResId, getContext().getString(R.string.comv_error_text), offsetY);
    }

    private void show(int mode, int resId, String text, int offsetY) {
        // The old drawable's animation is stopped before the image is replaced.
        stopAnimation();
        this.mode = mode;
        setVisibility(VISIBLE);
        // Example: with loadingResId still 0, loading shows the progress bar and hides the image;
        // with a resource set, the image shows instead.
        boolean spinner = mode == MODE_LOADING && resId == 0;
        progressBar.setVisibility(spinner ? VISIBLE : GONE);
        imageView.setVisibility(spinner ? GONE : VISIBLE);
        if (!spinner) {
            imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            // Only loading starts an animation; an animatable empty or error drawable stays still.
            if (mode == MODE_LOADING && drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        }
        textView.setText(text);
        // Translation moves the children without changing layout. offsetY 100 shifts spinner,
        // image and text 100 px below their centred place. Each call overwrites the shift, so
        // setEmptyMode() brings the content back to centre.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offsetY);
        }
    }

    private void stopAnimation() {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable && ((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).stop();
        }
    }

    public void setEmptyResId(int emptyResId) {
        this.emptyResId = emptyResId;
        if (mode == MODE_EMPTY) {
            // The image is replaced, but the text and offset stay as they are.
            imageView.setImageResource(emptyResId);
        }
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
        if (mode == MODE_ERROR) {
            imageView.setImageResource(errorResId);
        }
    }

    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
        if (mode == MODE_LOADING) {
            // Unlike the other setters, this one re-runs the whole loading mode, so the offset
            // resets to 0 and a new animation starts.
            setLoadingMode();
        }
    }

    public void setEmptyTxt(String emptyTxt) {
        this.emptyTxt = emptyTxt;
        if (mode == MODE_EMPTY) {
            textView.setText(emptyTxt);
        }
    }

    public void setTextColor(int color) {
        // The colour is kept across mode switches, since no mode sets it.
        textView.setTextColor(color);
    }

    public void setOnRefreshListener(OnClickListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Hides the view and stops a running loading animation.
     */
    public void release() {
        stopAnimation();
        setVisibility(GONE);
    }
}
