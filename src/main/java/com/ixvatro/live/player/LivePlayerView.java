package com.ixvatro.live.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.live.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's player view for videos and audio: its cover and title over the player, which keeps the
 * play state (preparing counts as playing; nothing is decoded), and a control that plays or pauses
 * it. Other views can be made controls of the same player; a text control shows play or pause.
 */
public class LivePlayerView extends GSYVideoPlayer {
    private static final int STATE_PLAYING = 1;

    /** Told before the user starts a player, so that the one playing before it can pause. */
    public interface OnStartListener {
        void onStart(LivePlayerView player);
    }

    private ImageView mCover;
    private TextView mTitleView;
    private final List<View> mControls = new ArrayList<>();
    private OnStartListener mOnStartListener;

    public LivePlayerView(Context context) {
        super(context);
        mCover = findViewById(R.id.player_cover);
        mTitleView = findViewById(R.id.player_title);
        addPlayControl(findViewById(R.id.player_play));
    }

    public void setOnStartListener(OnStartListener listener) {
        mOnStartListener = listener;
    }

    /** A tap on control plays or pauses this player. */
    public void addPlayControl(View control) {
        mControls.add(control);
        control.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    onVideoPause();
                } else {
                    start();
                }
            }
        });
        showState();
    }

    public void removePlayControl(View control) {
        mControls.remove(control);
    }

    /** Plays this player from where it paused, or from the start. */
    public void start() {
        if (mOnStartListener != null) {
            mOnStartListener.onStart(this);
        }
        onVideoResume();
        if (!isPlaying()) {
            startPlayLogic();
        }
    }

    private void showState() {
        for (View control : mControls) {
            if (control instanceof TextView) {
                ((TextView) control).setText(isPlaying() ? R.string.live_audio_pause : R.string.live_audio_play);
            }
        }
    }

    /** Takes the url and title, and shows the cover the caller's cover view holds. */
    public void setUp(String url, String title, ImageView coverView) {
        setUp(url, false, title);
        mTitleView.setText(title);
        Drawable cover = coverView == null ? null : coverView.getDrawable();
        mCover.setImageDrawable(cover);
    }

    public String getUrl() {
        return mOriginUrl;
    }

    public boolean isPlaying() {
        return getCurrentState() == STATE_PLAYING;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_player;
    }

    @Override
    public void startPlayLogic() {
        prepareVideo();
    }

    @Override
    protected void showWifiDialog() {
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void dismissProgressDialog() {
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void dismissVolumeDialog() {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void dismissBrightnessDialog() {
    }

    @Override
    protected void changeUiToNormal() {
        showState();
    }

    @Override
    protected void changeUiToPreparingShow() {
        showState();
    }

    @Override
    protected void changeUiToPlayingShow() {
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void changeUiToPauseShow() {
        showState();
    }

    @Override
    protected void changeUiToCompleteShow() {
        showState();
    }

    @Override
    protected void changeUiToError() {
    }

    @Override
    protected void onClickUiToggle() {
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float curVolume) {
    }

    @Override
    protected void hideAllWidget() {
    }

    @Override
    protected void touchDoubleUp() {
    }
}
