/*
 * Shows a full-screen, swipeable image gallery in one of two modes. If the intent carries a
 * non-empty "media_list", it wraps each URL in a MediaData, shows only the simple bottom bar with
 * a page counter, and a tap on a picture closes the screen. Otherwise it enters article mode: it
 * fetches detail data through the base activity's presenter, and on success fills the pager,
 * title, description, read count and comment bar, while taps fade the surrounding controls in and
 * out. Page changes refresh the caption text and allow swipe-to-close only on the first page. The
 * download button asks for storage permission and then tells the current page's fragment to save
 * its image.
 */
package com.ixvatro.detail.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.NetworkUtils;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.StatusBarUtil;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.widget.DetailMoreDialog;
import com.ixvatro.commonview.widget.PDEmptyView;
import com.ixvatro.detail.R;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.MediaData;
import com.ixvatro.detail.di.component.DaggerBaseDetailComponent;
import com.ixvatro.detail.mvp.contract.BaseDetailContract;
import com.ixvatro.detail.mvp.presenter.BaseDetailPresenter;
import com.ixvatro.detail.mvp.ui.fragment.SingleImageViewerFragment;
import com.ixvatro.detail.widget.DetailBottomBar;

import java.util.ArrayList;
import java.util.List;

import zenmero.premission.PermissionCallback;
import zenmero.premission.PermissionsUtils;

/**
 * 新闻图集模块,无数据时私有容错
 */
@Route(path = "/detail/picture")
public class GalleryActivity extends BaseDetailActivity<BaseDetailPresenter> implements BaseDetailContract.View, View.OnClickListener, ViewPager.OnPageChangeListener,SingleImageViewerFragment.SingleImageViewerCallback{

        /*UI ATTR*/
    private View mBack;
    private  View mMore;
    private  TextView mHits;
    private  TextView mCurrent;
    private View galleryTopBar = null;
    private PDEmptyView errorView = null;
    private ViewPager viewPager = null;
    private View textArea = null;
    private TextView title = null;
    private TextView description = null;
    private TextView pageIndicator = null;
    private View bottomBar = null;
    /**
     * Comment and like bar for article mode; it stays disabled until detail data arrives.
     */
    public DetailBottomBar postBottomBar = null;
    private GalleryPagerAdapter adapter = null;
    private ArticleDetailData articleDetailData;
    private DetailMoreDialog detailMoreDialog;


    /**
     * Set once in initView: true when no image list was passed in. It decides which bars show,
     * what a picture tap does, whether captions are filled, and which close transition runs.
     */
    public boolean articleMode = false; //图集模式,图集详情页/客户端自己产生的图集 两种 ,客户端图集无评论,点赞等

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBaseDetailComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_gallery;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.black);
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setSwipeEnabled(true);
        // Starting page for a passed-in image list; it defaults to the first page when absent.
        int index = getIntent().getIntExtra("cur_index", 0);
        List<String> data = getIntent().getStringArrayListExtra("media_list");

        mMore = findViewById(R.id.more);
        mBack = findViewById(R.id.back_icon);
        mHits = findViewById(R.id.hits);
        mCurrent = findViewById(R.id.current);

        galleryTopBar = findViewById(R.id.toolbar);
        errorView = findViewById(R.id.gallery_error_view);
        errorView.setBackgroundColor(Color.TRANSPARENT);
        errorView.setErrorResId(R.drawable.ic_gallery_no_net);
        errorView.setLoadingResId(R.drawable.bg_gallery_loading);
        errorView.setEmptyResId(R.drawable.ic_no_gallery);
        errorView.setBackgroundColor(Color.parseColor("#000000"));
        errorView.setTextColor(getResources().getColor(R.color.theme_color));
        errorView.setOnClickListener(this);

        adapter = new GalleryPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.gallery_viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        textArea = findViewById(R.id.gallery_text_area);
        title = findViewById(R.id.gallery_title);
        description = findViewById(R.id.gallery_description);
        description.setMovementMethod(ScrollingMovementMethod.getInstance());
        pageIndicator = findViewById(R.id.page_indicator_bottom);
        findViewById(R.id.download_img).setOnClickListener(this);
        bottomBar = findViewById(R.id.gallery_bottom_bar);
        postBottomBar = findViewById(R.id.detailBottombar);
        postBottomBar.setEnabled(false);

        // A non-empty URL list means local gallery mode; a missing or empty list falls through to
        // fetching article data.
        if( data!= null && data.size()>0 ){  //传入了图片地址列表
            articleMode = false;
            galleryTopBar.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            textArea.setVisibility(View.GONE);
            postBottomBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);

            ArrayList<MediaData> newData = new ArrayList();
            for(String s : data){
                MediaData d = new MediaData();
                d.setImage(s);
                newData.add(d);
            }
            adapter.setData(newData,articleMode);
            // This runs after setData, so the pager already has pages. ViewPager clamps an
            // out-of-range index, so a cur_index of 9 with 3 images lands on the last page.
            viewPager.setCurrentItem(index);
            // Reads the page back from the pager instead of using index, so the counter matches
            // the clamped page.
            showTextAreaContent(viewPager.getCurrentItem());
        } else{
            articleMode = true;
            galleryTopBar.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE); //网络展示数据的管理器
            textArea.setVisibility(View.GONE);
            postBottomBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
            errorView.setLoadingMode();
            fetchDetailData();
        }

        //详情页接口请求到后,我们会去处理UI状态

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(articleDetailData == null){
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so the pager stops calling page callbacks on a destroyed activity.
        if(viewPager != null){
            viewPager.removeOnPageChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onFetchDetailDataSuccess(ArticleDetailData data) {

        // Success needs at least one media entry; null data or an empty media list switches the
        // error view to its empty state instead.
        if (data != null && data.getMedias() != null && data.getMedias().size() > 0) {
            errorView.release();
            this.articleDetailData = data;
            postBottomBar.setData(data);
            postBottomBar.setEnabled(true);
            // Replaces any earlier pages and passes articleMode on, so each page fragment is built
            // with the same mode.
            adapter.setData(data.getMedias(),articleMode);
            showTextAreaContent(viewPager.getCurrentItem());
            textArea.setVisibility(View.VISIBLE);
            boolean allowingComment = data.isAllowComment();
            if(!allowingComment) {
                // When comments are not allowed, the comment bar keeps its visibility but gets
                // zero height.
                postBottomBar.getLayoutParams().height = 0;
            }

            // The text is a read-count label followed by getHitsNum, which may be empty.
            mHits.setText("阅读量"+ getHitsNum(data.getHits()));
        } else {
            errorView.setEmptyMode();
        }
    }

      /**
       * Formats a read count: zero or negative gives an empty string, and values above 100,000,000
       * give a fixed label. For example, 5230 gives "5230", exactly 100000000 gives "100000000",
       * and 100000001 gives the label.
       */
      public String getHitsNum(long hits) {
          String hitsStr = "";
          if (hits != 0) {
              if (hits > 100000000) {
                  hitsStr = "过亿";
              } else if (hits > 0) {
                  hitsStr = hits + "";
              }
          }
          return hitsStr;
      }

    @Override
    public void onFetchDetailDataError( ) {
        // The retry listener calls this class's fetchDetailData, so every retry runs the network
        // check again.
        errorView.setErrorMode(0);
        errorView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchDetailData();
            }
        });
    }

    @Override
    public void fetchDetailData() {
        // When offline, it shows the progress bar and tries the base fetch once, 500 ms later, on
        // the main handler. It calls super directly, so that delayed attempt skips the network
        // check and cannot loop. When online, the fetch runs at once.
        if(!NetworkUtils.isNetConnected(this)){
            showLoading();
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GalleryActivity.super.fetchDetailData();
                }
            },500);
        }else{
            super.fetchDetailData();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the download button is handled here; the error view shares this listener, but its
        // clicks match no branch.
        if(v.getId() == R.id.download_img){
            downloadImageWithPermission();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showTextAreaContent(position);
        //当切换到非第一页的位置的时候，设置禁止viewpage的swipe，不会要求slidefinish
        if (position == 0) {
            setSwipeEnabled(true);
        } else {
            setSwipeEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private String getPageIndicatorHtml(int cur){
        cur ++;
        String curStr = cur<10 ? "0"+cur : ""+cur;
        String totalStr = adapter.getCount()<10 ? "0"+adapter.getCount() : ""+adapter.getCount();
        String html =
                "<FONT COLOR='#c40202' SIZE='"+ DeviceParameter.sp2px(this,14)+"px'>" + curStr + "</FONT>"
                +  "<FONT COLOR='#ffffff' SIZE='"+ DeviceParameter.sp2px(this,14)+"px'>" + "/" + totalStr + "</FONT>";
        return html;
    }

    /**
     * Creates a fresh SingleImageViewerFragment per page. It passes the image URL under "img_url"
     * and the mode under "article_mode" as arguments. The state pager adapter may drop and rebuild
     * off-screen pages.
     */
    private static class GalleryPagerAdapter extends FragmentStatePagerAdapter {

        private List<MediaData> data = new ArrayList<>();
        private boolean articleMode;

        GalleryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A null list is ignored and keeps the current pages; otherwise the contents are replaced
         * and the pager is told to rebuild.
         */
        public void setData(List<MediaData> list,boolean articleMode){
            if(list != null) {
                data.clear();
                data.addAll(list);
                this.articleMode = articleMode;
                notifyDataSetChanged();
            }
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
         */
        MediaData getDataByPosition(int position) {
            return data.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            SingleImageViewerFragment fragment = new SingleImageViewerFragment();

            Bundle bundle = new Bundle();
            bundle.putString("img_url", data.get(position).getImage());
            bundle.putBoolean("article_mode",articleMode);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

    /**
     * In article mode it toggles the top bar, text area and comment bar with a 300 ms fade,
     * swapping the simple bottom bar the other way. Outside article mode a tap closes the screen.
     */
    @Override
    public void onPictureClick() {
        if(articleMode) {
            if (galleryTopBar.getVisibility() != View.VISIBLE) {
                // When fading in, the three views become visible as the fade starts, and the
                // simple bottom bar is hidden only when it ends. One animation object drives all
                // three views, so its listener runs for the shared animation.
                Animation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        galleryTopBar.setVisibility(View.VISIBLE);
                        textArea.setVisibility(View.VISIBLE);
                        postBottomBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bottomBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                galleryTopBar.startAnimation(alphaAnimation);
                textArea.startAnimation(alphaAnimation);
                postBottomBar.startAnimation(alphaAnimation);

            } else {

                // When fading out, the simple bottom bar appears at the start, and the three views
                // are hidden only after they have faded to transparent.
                Animation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        bottomBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        galleryTopBar.setVisibility(View.GONE);
                        textArea.setVisibility(View.GONE);
                        postBottomBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                galleryTopBar.startAnimation(alphaAnimation);
                textArea.startAnimation(alphaAnimation);
                postBottomBar.startAnimation(alphaAnimation);

            }
        }else{
            back();
        }
    }


    /**
     * Measures the counter with UNSPECIFIED specs to get its natural width even before layout. It
     * then indents only the title's first line by that width plus 20dp, so the title begins beside
     * the counter and later lines start at the left edge. It reads articleDetailData, so it must
     * run only after data has loaded.
     */
    private void setPicTitle(){
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mCurrent.measure(w, h);
        int width = mCurrent.getMeasuredWidth();

        title.setText(getSpan(articleDetailData.getTitle(), width + DeviceParameter.dip2px(mContext, 20)));
    }

    private SpannableString getSpan(String text, int leftMargin) {
        SpannableString str = new SpannableString(text);
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(leftMargin, 0);
        // The span covers the whole text; the Standard span's rest-of-lines margin is 0, so only
        // the first line is indented.
        str.setSpan(leadingMarginSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return str;
    }

    /**
     * Counters are 1-based: position 0 of 12 pages shows "1/12". The article-only caption fields
     * are filled just in article mode, and the page indicator is always updated.
     */
    private void showTextAreaContent(int pos){
        if(articleMode) {
            mCurrent.setText(pos + 1 + "/" + adapter.getCount());
            setPicTitle();
            description.setText(adapter.getDataByPosition(pos).getDescription());
            // The same description view is reused for every page, so its scroll is reset to the
            // top for the new text.
            description.scrollTo(0,0);
        }
        pageIndicator.setText(pos+1+"/"+adapter.getCount());
    }


    private void downloadImageWithPermission(){
        final PagerAdapter pagerAdapter = viewPager.getAdapter();
        //拿到当前的fragment对象
        final SingleImageViewerFragment currentFragment = (SingleImageViewerFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        PermissionsUtils.requestStorageNeedPermissions(this, new PermissionCallback() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                if (currentFragment != null) {
                    currentFragment.getImageView().downloadImage();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // On denial the user only sees a toast, and nothing is downloaded.
                ToastUtils.showLong(GalleryActivity.this,"您未开启权限,无法访问相册哟!");
            }
        });

    }

    @Override
    public void finishAnim() {
        // Article mode uses the base close transition; a passed-in image gallery fades out
        // instead.
        if(articleMode)
            super.finishAnim();
        else
            overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);

    }

    @Override
    public void showLoading() {
        // The presenter's loading and hiding calls are mapped to the base activity's progress bar.
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void showMessage(String message) {

    }
}
