/*
 * Live broadcast detail screen. It reads the article id and related extras from the intent and
 * asks the presenter for the details. onLiveDetailResult then fills the title and read count,
 * chooses between a cover image, the live stream, a replay or an ended overlay, builds the two-tab
 * live/chat pager and saves history. Video, audio, comment and history actions go through
 * RouterDataManager by method name. The isPauseVideo flag ties the comment button, onPause and
 * onActivityResult together so that opening comments skips one video pause.
 */
package com.ixvatro.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonbusiness.utils.ResultUtil;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.StatusBarUtil;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.ViewUtil;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.commonview.base.BaseSwipeBackActivity;
import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.live.R;
import com.ixvatro.live.bean.LiveDetailData;
import com.ixvatro.live.bean.LiveDetailResult;
import com.ixvatro.live.common.Constants;
import com.ixvatro.live.di.component.DaggerLiveRoomComponent;
import com.ixvatro.live.mvp.contract.LiveRoomContract;
import com.ixvatro.live.mvp.presenter.LiveRoomPresenter;
import com.ixvatro.live.mvp.ui.fragment.ChatRoomFragment;
import com.ixvatro.live.mvp.ui.fragment.LiveRoomFragment;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.share.ShareParams;

import java.util.HashMap;

/**
 * 直播详情页面
 */
@Route(path = "/live/live_detail")
public class LiveRoomActivity extends BaseSwipeBackActivity<LiveRoomPresenter>
        implements LiveRoomContract.View {
    private RelativeLayout mToolbar;
    private ImageView mBack_icon;
    private TextView mTitle;
    private ImageView mMore;
    private RelativeLayout mLeftLay;
    private TextView mLeftTitle;
    private View mLeftLine;
    private RelativeLayout mRightLay;
    private TextView mRightTitle;
    private View mRightLine;
    private ViewPager mViewPager;
    private FrameLayout mVideoContainer;
    private ImageView mImage;
    private ImageView mEdit;
    private TextView mHits;
    private PDEmptyView pdEmptyView;

    private String articleId;
    private String sysCode;
    private String categoryId;

    private LiveDetailData detailData;//当前直播的信息
    private DetailMoreDialog detailMoreDialog;
    private String title;
    /**
     * When false, the next onPause leaves the video running and sets the flag back to true. Only
     * the comment button sets it false.
     */
    public boolean isPauseVideo = true;//是否执行暂停逻辑
    /**
     * Makes updateComplete act once; detailData's status is never changed, so without this flag
     * repeated calls would add more overlays.
     */
    private boolean isUpdate = false;
    private String rec_requestid;//推荐请求id
    /**
     * Both fragments stay null until the pager adapter creates them. onActivityResult checks
     * chatRoomFragment for that reason.
     */
    private LiveRoomFragment liveRoomFragment;
    private ChatRoomFragment chatRoomFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The activity itself is bound as the view. Leaving out either argument makes build throw.
        DaggerLiveRoomComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mVideoContainer = findViewById(R.id.videoContainer);
        mToolbar = findViewById(R.id.toolbar);
        mBack_icon = findViewById(R.id.back_icon);
        mTitle = findViewById(R.id.title);
        mMore = findViewById(R.id.more);
        mLeftLay = findViewById(R.id.leftLay);
        mLeftTitle = findViewById(R.id.leftTitle);
        mLeftLine = findViewById(R.id.leftLine);
        mRightLay = findViewById(R.id.rightLay);
        mRightTitle = findViewById(R.id.rightTitle);
        mRightLine = findViewById(R.id.rightLine);
        mViewPager = findViewById(R.id.viewPager);
        mImage = findViewById(R.id.image);
        mEdit = findViewById(R.id.edit);
        mHits = findViewById(R.id.hits);
        pdEmptyView = findViewById(R.id.emptyview);

        // Keeps the tab header styling in step with swipes. Position 0 is the live tab and every
        // other position is the chat tab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setLeft();
                } else {
                    setRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a header only changes the page; onPageSelected then restyles the headers.
        mLeftLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mRightLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // Clearing isPauseVideo before routing makes the onPause caused by the comment screen skip
        // pausing the video. articleId is the intent value until a successful result replaces it.
        mEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //调用评论
                isPauseVideo = false;
                HashMap<String, Object> params = new HashMap<>();
                params.put("articleId", articleId);
                params.put("sysCode", sysCode);
                params.put("categoryId", categoryId);
                RouterDataManager.doCommentMethod(mContext, "comment", params);
            }
        });
        mBack_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });
        // Stays in loading mode until a successful result hides the view or showMessage switches
        // it to error mode.
        pdEmptyView.setLoadingMode();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        articleId = getIntent().getStringExtra("articleId");
        sysCode = getIntent().getStringExtra("sysCode");
        categoryId = getIntent().getStringExtra("categoryId");
        rec_requestid = getIntent().getStringExtra("rec_requestid");
        // The container is sized from the screen with factors 1 and 0.5625, which is 9/16.
        ViewUtil.setViewSizeByScreen(mContext, mVideoContainer, 1, 0.5625F);
        // Without an injected presenter no request is sent and the loading view stays up.
        if (mPresenter != null) {
            mPresenter.getLiveDetail(articleId);
        }

        //推荐曝光上报
        RecommendAnalysisUtils.eventView(this,articleId,rec_requestid);
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message turns the empty view into an error view. Retry shows progress and sends the
        // request again after 500 ms on the main handler.
        pdEmptyView.setErrorMode();
        pdEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getLiveDetail(articleId);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void onLiveDetailResult(LiveDetailResult result) {
        // Success needs both an OK result and non-null data. articleId is replaced by the server
        // id, so comments, history and the fragments all use that id.
        if (ResultUtil.isOK(result) && result.getData() != null) {
            pdEmptyView.setVisibility(View.GONE);
            detailData = result.getData();
            articleId = detailData.getId();
            // Appending "" turns a null title into the text "null" instead of null.
            title = detailData.getTitle() + "";
            mTitle.setText(title);
            // For example, 2500 hits gives the label followed by "2500", and 0 hits gives the
            // label alone.
            mHits.setText("阅读量" + getHitsNum(detailData.getHits()));
            String liveType = detailData.getLiveType();//直播类型（1-视频直播；2-图文直播）
            String status = detailData.getStatus();//直播状态（1-预告；2-直播中；3-直播结束）
            String imageUrl = detailData.getImageUrl();
            String image = detailData.getImage();
            String video = detailData.getVideo();//直播视频地址
            String playback = detailData.getPlayback();//回放视频地址
            // Recorded for getStatus before the branches below run.
            updateStatus(status);

            // Video type cases: preview shows the imageUrl cover; live with a non-empty video URL
            // streams it; ended with a non-empty playback URL plays the replay. Any other case
            // shows the imageUrl cover and adds the ended overlay if the status is 3. status
            // cannot be null because getStatus always builds text from the int.
            if (Constants.LIVE_TYPE_VIDEO.equals(liveType)) {//视频直播
                if (status.equals(Constants.LIVE_STATUS_PRE)) {
                    ImageUtils.loadImage(mContext, mImage, imageUrl, R.drawable.pic_default, false);
                } else if (status.equals(Constants.LIVE_STATUS_GOING) && !TextUtils.isEmpty(video)) {
                    // addVideo empties the container first, so the player is attached to a clean
                    // frame. The image cover is then loaded into mImage.
                    addVideo(mVideoContainer, mImage, video, true, title);
                    ImageUtils.loadImage(mContext, mImage, image, R.drawable.pic_default, false);
                    addIngoreView(mVideoContainer);
                } else if (status.equals(Constants.LIVE_STATUS_COMPLETE) && !TextUtils.isEmpty(playback)) {
                    addVideo(mVideoContainer, mImage, playback, false, title);
                    ImageUtils.loadImage(mContext, mImage, image, R.drawable.pic_default, false);
                    addIngoreView(mVideoContainer);
                } else {
                    ImageUtils.loadImage(mContext, mImage, imageUrl, R.drawable.pic_default, false);
                    if (status.equals(Constants.LIVE_STATUS_COMPLETE)) {
                        addLiveComplete();
                    }
                }
            } else if (Constants.LIVE_TYPE_IMAGE.equals(liveType)) {//图文直播
                // Image-text broadcasts never play video; they show the image cover and add the
                // overlay once ended.
                ImageUtils.loadImage(mContext, mImage, image, R.drawable.pic_default, false);
                if (Constants.LIVE_STATUS_COMPLETE.equals(status)) {
                    addLiveComplete();
                }
            } else {
                // An unknown type loads an empty URL with placeholder 0.
                ImageUtils.loadImage(mContext, mImage, "", 0, false);
                if (Constants.LIVE_STATUS_COMPLETE.equals(status)) {
                    addLiveComplete();
                }
            }

            // The adapter is set only after success, so the fragments receive the final articleId
            // and title.
            mViewPager.setAdapter(new LiveDetailAdapter(getSupportFragmentManager()));
            HashMap<String, Object> params = new HashMap<>();
            params.put("articleId", articleId);
            params.put("type", "live");
            params.put("sysCode", sysCode);
            params.put("title", detailData.getTitle());
            // History is saved on every successful load, including retries.
            RouterDataManager.doMineMethod(mContext, "saveHistory", params);
        } else if (result != null && result.getCode() == -1) {//该文章已下线
            ToastUtils.showShort(mContext, "该文章已下线");
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    back();
                }
            }, 200);
        }

    }

    /**
     * 阅读量
     */
    public String getHitsNum(long hits) {
        // Zero or negative counts give "". Counts above 100000000 give "过亿", and other counts give
        // their digits. So 100000000 shows as digits and 100000001 as "过亿".
        String tmp = "";
        if (hits != 0) {
            if (hits > 100000000) {
                tmp = "过亿";
            } else if (hits > 0) {
                tmp = hits + "";
            }
        }
        return tmp;
    }

    /**
     * The fragment manager calls getItem only for a page that has no fragment yet, so the fragment
     * fields are assigned then. The bundle captures articleId and title at that moment.
     */
    class LiveDetailAdapter extends FragmentPagerAdapter {

        public LiveDetailAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("articleId", articleId);
            bundle.putString("title", title);
            if (position == 0) {
                liveRoomFragment = new LiveRoomFragment();
                liveRoomFragment.setArguments(bundle);
                return liveRoomFragment;
            } else {
                chatRoomFragment = new ChatRoomFragment();
                chatRoomFragment.setArguments(bundle);
                return chatRoomFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, live and chat, which matches the position test in
            // onPageSelected.
            return 2;
        }
    }


    private void addVideo(FrameLayout container, ImageView coverView, String url, boolean isLive, String title) {
        // Clears mVideoContainer whatever container is passed, which also removes any ended
        // overlay already there.
        mVideoContainer.removeAllViews();
        HashMap<String, Object> params = new HashMap<>();
        params.put("container", container);
        params.put("coverView", coverView);
        params.put("url", url);
        params.put("isLive", isLive);
        params.put("title", title);
        // The video module receives the container, the cover view, the URL, the live flag and the
        // title under these keys.
        RouterDataManager.doVideoMethod(mContext, "addLiveView", params);
    }

    /**
     * 视频转为文字直播
     */
    public void updateComplete() {
        // Runs only while the loaded status is "2" and before any earlier switch. It stops
        // playback and lays the ended overlay over the container.
        if (detailData != null && detailData.getStatus().equals(Constants.LIVE_STATUS_GOING) && !isUpdate) {
            RouterDataManager.doVideoMethod(mContext, "stopVideo", null);
            addLiveComplete();
            isUpdate = true;
        }
    }

    private void addLiveComplete() {
        // Inflated with no parent and added on top of the container's existing children.
        View liveComplete = LayoutInflater.from(this).inflate(R.layout.video_live_complete_view, null);
        mVideoContainer.addView(liveComplete);
    }

    /**
     * setLeft and setRight mirror each other: the selected tab gets its underline, theme colour
     * and selected text size.
     */
    private void setLeft() {
        mLeftLine.setVisibility(View.VISIBLE);
        mLeftTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        mLeftTitle.setTextSize(getResources().getInteger(R.integer.tab_select_text_size));

        mRightLine.setVisibility(View.GONE);
        mRightTitle.setTextColor(ContextCompat.getColor(this, R.color.tab_unselect_color));
        mRightTitle.setTextSize(getResources().getInteger(R.integer.tab_unselect_text_size));
    }

    private void setRight() {
        mLeftLine.setVisibility(View.GONE);
        mLeftTitle.setTextColor(ContextCompat.getColor(this, R.color.tab_unselect_color));
        mLeftTitle.setTextSize(getResources().getInteger(R.integer.tab_unselect_text_size));

        mRightLine.setVisibility(View.VISIBLE);
        mRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        mRightTitle.setTextSize(getResources().getInteger(R.integer.tab_select_text_size));
    }

    private void showMore() {
        if (detailData == null) {
            return;
        }
    }

    /**
     * Reads detailData directly, so it needs a successful load first. The sys code is fixed to
     * "live".
     */
    private ShareParams toShaPrrams() {
        ShareParams shareParams = new ShareParams.Builder()
                .setTitle(detailData.getTitle())
                .setText(detailData.getDescription())
                .setImageUrl(detailData.getImageUrl())
                .setUrl(detailData.getShareUrl())
                .setArticleId(detailData.getId())
                .setRecRequestId(rec_requestid)
                .setSysCode("live").build();
        return shareParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a child screen restores normal pausing.
        isPauseVideo = true;
        // Request 2000 returns the posted comment as JSON, which is appended to the chat page only
        // if that page was created.
        if (resultCode == RESULT_OK && requestCode == 2000) {//评论成功回调
            String commentJson = data.getStringExtra("data");
            if (chatRoomFragment != null) {
                chatRoomFragment.appendTmpData(commentJson);
            }
        }
        //按返回的路径重新打开页面
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                // Request 1000 can ask to open another route. "/comment/edit" uses animation type
                // 1 and every other path uses 0. The next request code comes from the "code"
                // extra, with 0 as the default, and all extras are forwarded.
                int animType = 0;
                String path = data.getStringExtra("path");
                int nextRequestCode = data.getIntExtra("code", 0);
                if (!TextUtils.isEmpty(path)) {
                    if (path.equals("/comment/edit")) {
                        animType = 1;
                    }
                    RouterHelper.openForResult(mContext, path, data.getExtras(), nextRequestCode,
                            RouterHelper.getAnim(animType), null);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video unless the comment button asked to skip this one pause. Skipping also
        // resets the flag.
        if (isPauseVideo) {
            RouterDataManager.doVideoMethod(this, "onPause", null);
        } else {
            isPauseVideo = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RouterDataManager.doVideoMethod(this, "onResume", null);
    }

    @Override
    public void back() {
        // Live audio is stopped before finishing on both exit paths, back and swipeBack.
        RouterDataManager.doMusicMethod(mContext, "stopLiveAudio", null);
        super.back();
    }

    @Override
    public void swipeBack() {
        // Hides the window content before swipe-back finishes.
        getWindow().getDecorView().setVisibility(View.INVISIBLE);
        RouterDataManager.doMusicMethod(mContext, "stopLiveAudio", null);
        super.swipeBack();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears down the activity.
        RouterDataManager.doVideoMethod(mContext, "stopVideo", null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses in onStop only when the video module reports playback. This also covers the case
        // where onPause skipped pausing for the comment screen.
        boolean isPlaying = (boolean) RouterDataManager.doVideoMethod(this, "isPlaying", null);
        if (isPlaying) {
            RouterDataManager.doVideoMethod(this, "onPause", null);
        }
    }

    /**
     * Empty until the first successful result calls updateStatus.
     */
    private String currentStatus = "";

    public void updateStatus(String status) {
        currentStatus = status;
    }

    public String getStatus() {
        return currentStatus;
    }

}
