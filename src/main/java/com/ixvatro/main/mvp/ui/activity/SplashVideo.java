/*
 * Provides a stripped-down GSYVideoPlayer for the launch screen with no controls, gesture dialogs
 * or state UI, because every UI hook is overridden as empty. The view starts invisible and becomes
 * visible only when the video is prepared. At that point it forces mute, shows the optional volume
 * button and notifies OnPlayCallback. Completion and blank-area taps are forwarded to the same
 * callback. volume() wires a button that toggles the manager-wide mute state and swaps its icon.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixvatro.main.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class SplashVideo extends GSYVideoPlayer {

    /**
     * Optional mute toggle supplied through volume(); it is revealed in onPrepared only if it was
     * set before preparation finished.
     */
    private ImageView volumeView;

    /**
     * The callback through which the hosting screen learns about playback start, natural
     * completion and taps on the video.
     */
    public interface OnPlayCallback {

        void onCommplete();

        void onStart();

        void onClick();
    }

    private String TAG = "splashvideo";

    private SplashVideo.OnPlayCallback onPlayCallback;

    /**
     * Unlike the other constructors, this one does not call init(). A player built this way stays
     * visible from the start and has no callback wiring.
     */
    public SplashVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SplashVideo(Context context) {
        super(context);
        init();

    }

    public SplashVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public SplashVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        // Calls GSYVideoType's static setter, so this display mode applies to every player in the
        // process, not just this view.
        GSYVideoType.setShowType(4);

        // Kept hidden so nothing shows before the first frame is ready; onPrepared reveals it.
        setVisibility(View.INVISIBLE);

        setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String s, Object... objects) {

            }

            @Override
            public void onPrepared(String s, Object... objects) {
                setVisibility(View.VISIBLE);
                // Mute is applied through the shared GSYVideoManager, the same state that volume()
                // toggles and startPlayLogic sets.
                GSYVideoManager.instance().setNeedMute(true);
                if (volumeView != null){
                    volumeView.setVisibility(VISIBLE);
                }

                if (onPlayCallback != null){
                    onPlayCallback.onStart();
                }
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {
                // Forwards natural completion; onAutoCompletion below is what invokes this
                // callback.
                if (onPlayCallback != null){
                    onPlayCallback.onCommplete();
                }
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {
                // Taps on the video surface reach the host only through this callback, since
                // onClickUiToggle is empty.
                if (onPlayCallback != null){
                    onPlayCallback.onClick();
                }
            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_splash_video;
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

    @Override
    public void startPlayLogic() {
        // The video is prepared and the control-hide timer is started, with mute forced on from
        // the start; playback becomes visible in onPrepared.
        prepareVideo();
        startDismissControlViewTimer();

        GSYVideoManager.instance().setNeedMute(true);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String s1) {
        return super.setUp(url, cacheWithPlay, s1);
    }

    @Override
    public void onAutoCompletion() {
        // This replaces the base completion handling with only forwarding the event, and only when
        // this player is the manager's current listener, so a stale instance does not report
        // completion.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }

    }

    /**
     * Keeps the button so onPrepared can reveal it, and attaches a click listener that toggles
     * mute.
     */
    public void volume(ImageView volumeView){
        this.volumeView = volumeView;

        if (volumeView != null){
            volumeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //基于当前状态设置相反状态
                    boolean state = !GSYVideoManager.instance().isNeedMute();
                    // The button flips the shared mute state: if muted (true), the new state is
                    // false, so sound plays and the voice-on icon is shown, and a second tap mutes
                    // again and shows voice-off.
                    GSYVideoManager.instance().setNeedMute(state);
                    if (state){
                        volumeView.setImageResource(R.drawable.splash_voice_off);
                    }else {
                        volumeView.setImageResource(R.drawable.splash_voice_on);
                    }
                }
            });
        }
    }

    public void setOnPlayCallback(OnPlayCallback onPlayCallback) {
        // Must be set before preparation completes for onStart to be received; a null value simply
        // disables the forwarding.
        this.onPlayCallback = onPlayCallback;
    }


}
