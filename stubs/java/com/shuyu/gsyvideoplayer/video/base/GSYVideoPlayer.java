// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), whose decoders are native: a FrameLayout
// that inflates getLayoutId() and records the play state. Nothing is decoded, so it never reaches
// onPrepared by itself.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.lang.ref.WeakReference;

public abstract class GSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_AUTO_COMPLETE = 6;
    private static final int DISMISS_CONTROL_TIME = 2500;
    private static WeakReference<GSYVideoPlayer> current = new WeakReference<>(null);

    protected VideoAllCallBack mVideoAllCallBack;
    protected String mOriginUrl;
    protected String mTitle;
    private int state = STATE_NORMAL;
    private final Runnable dismissControl = this::hideAllWidget;

    /**
     * fullFlag is ignored here, while the library uses it to mark the player as the full-screen
     * one.
     */
    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    protected abstract void showWifiDialog();

    protected abstract void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration);

    protected abstract void dismissProgressDialog();

    protected abstract void showVolumeDialog(float deltaY, int volumePercent);

    protected abstract void dismissVolumeDialog();

    protected abstract void showBrightnessDialog(float percent);

    protected abstract void dismissBrightnessDialog();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void onClickUiToggle();

    protected abstract void touchSurfaceMove(float deltaX, float deltaY, float curVolume);

    protected abstract void hideAllWidget();

    protected abstract void touchDoubleUp();

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * cacheWithPlay is ignored here, so nothing is cached while playing as the library would do.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        state = STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    protected void prepareVideo() {
        current = new WeakReference<>(this);
        state = STATE_PREPARING;
        changeUiToPreparingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
    }

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControl);
        postDelayed(dismissControl, DISMISS_CONTROL_TIME);
    }

    protected boolean isCurrentMediaListener() {
        return current.get() == this;
    }

    /**
     * Only a preparing player is paused here, since none ever plays; the library pauses a playing
     * video and its decoder.
     */
    public void onVideoPause() {
        if (state == STATE_PREPARING) {
            state = STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public int getCurrentState() {
        return state;
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            state = STATE_PREPARING;
            changeUiToPreparingShow();
        }
    }

    public void onAutoCompletion() {
        state = STATE_AUTO_COMPLETE;
        changeUiToCompleteShow();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }
}
