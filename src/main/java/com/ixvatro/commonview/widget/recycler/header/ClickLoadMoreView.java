/*
 * A "load more" button for the foot of a list. Tapping it hides the click view, shows a loading
 * view with a grey spinning ProgressDrawable, and then passes the click to the listener given to
 * setOnClickMoreListener. When the load ends, the caller must call stopAnim. That stops the
 * spinner, hides the loading view and shows the click view again half a second later. Until
 * stopAnim is called, the loading view stays up.
 */
package com.ixvatro.commonview.widget.recycler.header;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonview.R;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class ClickLoadMoreView extends FrameLayout {
    private View mClickView;
    private View mLoadingView;
    private ImageView mProgressView;

    public ClickLoadMoreView(Context context) {
        super(context);
        init();
    }

    public ClickLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root adds the layout's children to this frame, and the view
        // returned is this frame, so the lookups below search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.news_more_btn, this);
        mProgressView = (ImageView) view.findViewById(R.id.morePro);
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(0xff666666);
        mProgressView.setImageDrawable(progressDrawable);
        mLoadingView = view.findViewById(R.id.loadingView);
        mClickView = view.findViewById(R.id.clickView);
        mClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                Drawable drawable = mProgressView.getDrawable();
                // The check keeps the click from failing if a drawable that cannot animate is ever
                // set on the progress image.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                // The views are swapped before the listener runs, and the swap still happens when
                // no listener is set.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * This field is read only when a click happens, so it may be set at any time after
     * construction.
     */
    private OnClickListener onClickListener;

    public void setOnClickMoreListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void stopAnim() {

        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            // Stop is called only if the spinner is running, so calling stopAnim twice, or before
            // any click, just hides the loading view.
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
        mLoadingView.setVisibility(GONE);
        // For the 500 ms delay, neither the click view nor the loading view is visible.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickView.setVisibility(VISIBLE);
            }
        }, 500);
    }
}
