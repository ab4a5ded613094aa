/*
 * Drives the launch screen: it first asks PrivacyDialog for consent, and finishes if the user
 * refuses. On consent, initLib starts the SDKs and calls jumpToNext. jumpToNext routes either to
 * the guide, when this is a first install or the stored guide version differs from the app's
 * constant, or through MWHelper.doJump to the home route. The skip counter can also call
 * jumpToNext, so the hasJump flag makes sure only one navigation happens. The activity finishes
 * itself only when a route reports success.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonsdk.utils.QbSdkUtils;
import com.ixvatro.commonsdk.utils.SystemManager;
import com.ixvatro.commonview.base.BaseViewActivity;
import com.ixvatro.main.R;
import com.ixvatro.main.app.AppConstant;
import com.ixvatro.main.bean.SplashAdData;
import com.ixvatro.main.db.dao.GlobalRoomDao;
import com.ixvatro.main.di.component.DaggerSplashComponent;
import com.ixvatro.main.mvp.contract.SplashContract;
import com.ixvatro.main.mvp.presenter.SplashPresenter;
import com.ixvatro.main.utils.MWHelper;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterCallBack;
import com.ixvatro.share.ShareUtils;
import com.tencent.mmkv.MMKV;

public class SplashActivity extends BaseViewActivity<SplashPresenter>
        implements SplashContract.View, View.OnClickListener {

    public static final int DELAY_TIME = 2000;

    private ImageView mImage;

    private View mIcon;

    private TextView mAdCount;

    private FrameLayout mSplashContainer;

    private SplashVideo mVideoView;

    private boolean isGet = false;

    private boolean hasJump = false;

    private String SPLASH_KEY = "splashData";

    private boolean isLoadData = false;

    private boolean isShowAd = false;

    private boolean isClickPrivacyAgree = false;

    private SplashAdData adData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CommonUtils.setFullScreen(this); // 不需要自适应状态栏
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mAdCount = findViewById(R.id.ad_counter);
        mSplashContainer = findViewById(R.id.splashContainer);
        mIcon = findViewById(R.id.icon);
        mAdCount.setOnClickListener(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing else starts until consent is known; a refusal finishes the activity, so no SDK
        // is ever initialised without agreement.
        PrivacyDialog.show(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                initLib();
            }

            @Override
            public void onUnAgree() {
                finish();
            }

        });
    }

    private void initQbX5() {
        QbSdkUtils.init(getApplication());
    }

    /**
     * MWHelper.register here is paired with MWHelper.unregister in onDestroy. jumpToNext is
     * requested before the remaining initialisation, and everything after it still runs in this
     * same call.
     */
    public void initLib() {
        ArmsUtils.obtainAppComponentFromContext(getApplication()).imageLoader().init(getApplication());

        //初始化SDK
        MWHelper.initSDK(getApplication());

        MWHelper.register(this);

        //启动下一页
        jumpToNext();

        //App启动加载数据
        RouterDataManager.doNewsMethod(mContext, "fetchHomeTopData", null);
        // Tells MobSDK that the policy was accepted; this runs only on the consent path.
        MobSDK.submitPolicyGrantResult(true, null);

        ShareUtils.init(getApplication());

        //关闭Logger开关
        Logger.addLogAdapter(
                new AndroidLogAdapter() {
                    @Override
                    public boolean isLoggable(int priority, String tag) {
                        return false;
                    }
                });

        //X5环境初始化
        initQbX5();

        //初始化Room数据库
        GlobalRoomDao.INSTANCE.initDataBase(getApplication());

        //初始化MMKV数据库
        MMKV.initialize(this);
    }

    /**
     * 获取图片加载配置
     */
    private CommonImageConfigImpl.Builder getImageConfig(String url) {
        return CommonImageConfigImpl.builder()
                .url(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image, asks the video module to stop playback, and unregisters MWHelper
        // from initLib.
        ImageUtils.releaseImage(mImage);
        RouterDataManager.doVideoMethod(mContext, "stopVideo", null);
        MWHelper.unregister();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {


    }


    /**
     * 是否需要启动引导页
     */
    private boolean isShowGuide() {
        // The guide shows on a first install or on a version mismatch. For example, with nothing
        // stored the value reads 0, so any non-zero GUIDE_PAGE_VERSION triggers the guide. Once
        // the current version is saved, later launches skip it unless SystemManager still reports
        // a first install.
        boolean isFirstInstall = SystemManager.isFirstInstall(this);

        int guideVersion = PreferenceNoClearUtils.getIntPreference("guide_page_version", 0, this);

        boolean isShowGuide = isFirstInstall || (guideVersion != AppConstant.GUIDE_PAGE_VERSION);

        return isShowGuide;

    }

    @Override
    public void onClick(View v) {
        // The ad counter acts as a skip button and takes the same path as the automatic jump;
        // hasJump stops a second navigation.
        if (R.id.ad_counter == v.getId()) {
            jumpToNext();
        }
    }

    private void jumpToNext() {
        // The flag is set before routing, so a skip tap racing the call from initLib cannot open
        // two destinations.
        if (hasJump) {
            return;
        }
        if (mVideoView != null) {
            // Playback is paused before leaving, so the splash video does not keep running under
            // the next screen.
            mVideoView.onVideoPause();
        }

        hasJump = true;

        // If the activity is already finishing, for example after a refusal, nothing is opened,
        // though hasJump stays set.
        if (!isFinishing()) {

            if (isShowGuide()) {
                // The current guide version and the installed flag are saved before the guide
                // opens, so the next launch compares equal and goes straight to home.
                PreferenceNoClearUtils.saveIntPreference("guide_page_version",
                        AppConstant.GUIDE_PAGE_VERSION, mContext);
                SystemManager.setInstalled(this);

                RouterHelper.open(this, "/app/guide", new RouterCallBack() {
                    @Override
                    public void onRouterSuccess(String message) {
                        // The activity finishes only when routing succeeds; on failure it stays on
                        // screen, and hasJump blocks any retry.
                        finish();
                    }

                    @Override
                    public void onRouterFailed(Throwable throwable) {

                    }
                });
            } else {
                final Bundle bundle = new Bundle();
                // The ad data is passed to the home screen only when it exists and an ad was
                // shown; otherwise the bundle is empty.
                if (adData != null && isShowAd){

                    bundle.putParcelable("data", adData);
                }

                // The home route is opened only from MWHelper's jumpToHome callback, so the
                // activity finishes only if that callback runs and routing succeeds.
                MWHelper.doJump(this, false, new MWHelper.JumpCallBack() {
                    @Override
                    public void jumpToHome() {
                        RouterHelper.open(mContext, "/app/main", bundle, new RouterCallBack() {
                            @Override
                            public void onRouterSuccess(String message) {
                                finish();
                            }

                            @Override
                            public void onRouterFailed(Throwable throwable) {

                            }
                        });
                    }
                });
            }
        }
    }
}
