/*
 * Full-screen player for one video. It reads the URL, title, cover image and size from the
 * launching Intent, shows the cover and title, and hands a parameter map to the router's video
 * module so it can put its player into the FrameLayout. The same map is passed to every later
 * router call (pause, resume, stop), so it is built once in initView and reused by the lifecycle
 * methods. onPause records whether the video was playing, and onResume resumes only in that case.
 */
package com.ixvatro.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonview.base.BaseSwipeBackActivity;
import com.ixvatro.live.R;
import com.ixvatro.router.RouterDataManager;

import java.util.HashMap;

public class VideoActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Set in onPause from "isMultiPlaying". onResume resumes only when it is true, so a video that
     * was already paused before leaving the screen stays paused on return.
     */
    public boolean isPauseVideo;
    /**
     * Built in initView and passed unchanged to each later router call, so the video module is
     * handed the same container, cover, URL and size on pause, resume and stop.
     */
    private HashMap<String,Object> videoParams;
    private FrameLayout mFlVideo;
    private ImageView mVideoCover;
    private TextView mTitle;
    private View mRlContainer;
    private ImageView mBtnPlay;
    /**
     * Intent extra keys filled by callers such as BaseLiveViewHolder. URL, TITLE and SIZE also
     * serve as keys in the router map.
     */
    public static final String URL="url";
    public static final String TITLE="title";
    public static final String COVERVIEW="coverView";
    public static final String SIZE="size";
    private ImageView mIvClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent=getIntent();
        String url=intent.getStringExtra(URL);
        String title=intent.getStringExtra(TITLE);
        String coverView=intent.getStringExtra(COVERVIEW);
        String size=intent.getStringExtra(SIZE);
        mFlVideo = (FrameLayout) findViewById(R.id.fl_video);
        mVideoCover = (ImageView) findViewById(R.id.videoCover);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mTitle = (TextView) findViewById(R.id.title);

        mIvClose.setOnClickListener(this);
        mTitle.setText(title);
        // Cleared first so the container holds only the player view that the video module adds
        // below.
        mFlVideo.removeAllViews();
        // The cover is loaded only when a URL was passed. Otherwise the ImageView keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(coverView)){
            ImageUtils.loadImage(this,mVideoCover,coverView,0,false);
        }
        videoParams = new HashMap<>();
        videoParams.put("container",mFlVideo);
        videoParams.put("coverView",mVideoCover);
        videoParams.put(URL,url);
        videoParams.put(TITLE,title);
        videoParams.put(SIZE,size);
        videoParams.put("isPlay",true);
        RouterDataManager.doVideoMethod(mContext,"addMultiVideoView",videoParams);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }



    @Override
    protected void onPause() {
            super.onPause();
        // Queried after super.onPause. The answer is kept so that onResume knows whether this
        // pause interrupted playback.
        isPauseVideo = (Boolean) RouterDataManager.doVideoMethod(this,"isMultiPlaying",videoParams);
        if (isPauseVideo){
            RouterDataManager.doVideoMethod(this,"onPauseMulti",videoParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPauseVideo){
            RouterDataManager.doVideoMethod(this,"onResumeMulti",videoParams);
        }
    }

    @Override
    public void swipeBack() {
        super.swipeBack();
        // Passing 0 as the enter animation means only the closing screen's fade-out runs.
        overridePendingTransition(0, R.anim.common_live_fade_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player through the same map that was used to create it.
        RouterDataManager.doVideoMethod(mContext,"stopMultiVideo",videoParams);
    }
}
