package com.ixvatro.live.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.live.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The app's player view for videos and audio: its cover and title over the player, which keeps the
 * play state (preparing counts as playing; nothing is decoded).
 */
public class LivePlayerView extends GSYVideoPlayer {
    private static final int STATE_PLAYING = 1;

    private ImageView mCover;
    private TextView mTitleView;

    public LivePlayerView(Context context) {
        super(context);
        mCover = findViewById(R.id.player_cover);
        mTitleView = findViewById(R.id.player_title);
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
    }

    @Override
    protected void changeUiToPreparingShow() {
    }

    @Override
    protected void changeUiToPlayingShow() {
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
    }

    @Override
    protected void changeUiToPauseShow() {
    }

    @Override
    protected void changeUiToCompleteShow() {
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
