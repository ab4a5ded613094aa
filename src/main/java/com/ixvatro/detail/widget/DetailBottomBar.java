/*
 * Provides the bottom action bar of an article detail screen: a comment entry, a voice comment, a
 * like button with a count, a comment-count link and a share button. The constructor inflates the
 * layout, binds the child views, applies the styled theme and praise-visibility attributes, then
 * attaches click listeners. setData must be called before the comment, like or comment-list
 * actions are used, since they all read the stored ArticleDetailData. Likes go through
 * PraiseHelper and the local isPraised flag, while comments and the comment list go through the
 * router.
 */
package com.ixvatro.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonsdk.utils.ClickFilter;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;
import com.ixvatro.detail.R;
import com.ixvatro.detail.bean.ArticleDetailData;
import com.ixvatro.detail.bean.PraiseInfo;
import com.ixvatro.detail.manager.PraiseHelper;
import com.ixvatro.detail.utils.DetailUtil;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.share.ShareButton;

import java.util.HashMap;

public class DetailBottomBar extends FrameLayout implements View.OnClickListener {

    /**
     * These values match the showTheme attribute; any other value leaves the layout's own colours
     * and icons untouched.
     */
    public final static int THEME_LIGHT = 0;
    public final static int THEME_DARK = 1;
    private ArticleDetailData articleDetailData;

    private TextView mCommentnum;
    private ImageView mComment;
    private ImageView mPhraise;
    private ImageView mVoiceBtn;
    private ShareButton mShare;
    private TextView mPhraiseNum;
    private RelativeLayout mCommentlay;
    private ImageView mEditIcon;

    /**
     * Local liked state, seeded from PraiseHelper in setData and flipped on a successful praise.
     * For "help" items it is forced back to false.
     */
    private boolean isPraised;

    /**
     * Consulted in doCommentPage; the comment list opens only when the filter reports the bar
     * clickable.
     */
    private ClickFilter clickFilter;

    public DetailBottomBar(Context context) {
        this(context, null);
    }

    public DetailBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * bindViews must come first, because both initAttrs and bindListener use the bound view
     * fields.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_detail_bottombar, this, true);
        bindViews();
        initAttrs(context, attrs);
        bindListener();
        clickFilter = new ClickFilter();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DetailBottomBar);
        int theme = ta.getInt(R.styleable.DetailBottomBar_showTheme, THEME_LIGHT);
        boolean isShowPraise = ta.getBoolean(R.styleable.DetailBottomBar_showPraise, true);
        if (theme == THEME_LIGHT) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            mCommentlay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_comment));
        } else if (theme == THEME_DARK) {
            setBackgroundColor(Color.parseColor("#282828"));
            mCommentlay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_comment_dark));
            ((TextView) findViewById(R.id.tips)).setTextColor(Color.parseColor("#AFAFAF"));
            mEditIcon.setImageResource(R.drawable.btn_bottom_edit_g);
            mComment.setImageResource(R.drawable.btn_comment_g);
            mShare.setImageResource(R.drawable.btn_share_g);
        }
        mPhraise.setVisibility(isShowPraise ? View.VISIBLE : View.GONE);
        // The count mirrors the icon's visibility, so showPraise=false hides both the like icon
        // and its number.
        mPhraiseNum.setVisibility(mPhraise.getVisibility());
        // Recycled only after every attribute has been read, as TypedArray requires.
        ta.recycle();
    }


    private void bindViews() {
        mCommentlay = findViewById(R.id.commentlay);
        mComment = findViewById(R.id.comment);
        mCommentnum = findViewById(R.id.commentnum);
        mPhraise = findViewById(R.id.phraise);
        mPhraiseNum = findViewById(R.id.phraiseNum);
        mShare = findViewById(R.id.share);
        mVoiceBtn = findViewById(R.id.voiceBtn);
        mEditIcon = findViewById(R.id.icon);
    }

    private void bindListener() {
        mCommentlay.setOnClickListener(this);
        mComment.setOnClickListener(this);
        mPhraise.setOnClickListener(this);
        mCommentnum.setOnClickListener(this);
        mVoiceBtn.setOnClickListener(this);
    }

    public void setData(ArticleDetailData data) {
        this.articleDetailData = data;
        mShare.setData(DetailUtil.articleDataToShare(articleDetailData));
        setCommentNum(data.getComments(), mCommentnum);

        if (mPhraise.getVisibility() == View.VISIBLE) {
            // A like count of 0 shows blank instead of "0"; for example, 12 likes shows "12".
            mPhraiseNum.setText(this.articleDetailData.getLikes() == 0 ? "" : (articleDetailData.getLikes() + ""));
            isPraised = PraiseHelper.isPraised(data.getArticleId(), data.getSysCode(), "");
            // "help" items never start in the praised state, show their count in red, and disable
            // the icon unless helpStatus is 1.
            if ("help".equals(data.getType())) {
                isPraised = false;
                mPhraiseNum.setTextColor(Color.parseColor("#FF6161"));
                if(this.articleDetailData.getHelpStatus() != 1){
                    mPhraise.setEnabled(false);
                }
            }
            setPraiseIcon(isPraised);
        }
    }

    /**
     * The share button is not registered here, so its clicks never reach this dispatcher.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commentlay) {
            doComment("");
        } else if (id == R.id.phraise) {
            doPhraise();
        } else if (id == R.id.comment || id == R.id.commentnum) {
            doCommentPage();
        } else if (id == R.id.voiceBtn) {
            showVoiceDialog();
        }
    }

    /**
     * The voice button and comment count are not toggled, so they stay clickable when the bar is
     * disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mCommentlay.setEnabled(enabled);
        mPhraise.setEnabled(enabled);
        mComment.setEnabled(enabled);
        mShare.setEnabled(enabled);
    }

    /**
     * When logged in, the text string returned by the voice dialog is posted as a comment.
     * Otherwise the login page opens for a result with request code 1000 and "path" set to
     * "showDialog". This branch requires the host context to be an AppCompatActivity.
     */
    public void showVoiceDialog() {
        if (isLogin()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("callBack", new RouterDataCallBack() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        doComment((String) object);
                    }
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
            RouterDataManager.doVoiceMethod(getContext(), "showDialog", params);
        } else {
            // 拉取登录页面
            Bundle bundle = new Bundle();
            bundle.putString("path", "showDialog");
            RouterHelper.openForResult((AppCompatActivity) getContext(), "/usercenter/login?anim=1", bundle, 1000, null, null);
        }
    }

    /**
     * The comment-box tap calls this with empty text; the voice path passes the recognised text.
     */
    private void doComment(String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleDetailData.getArticleId());
        params.put("text", content);
        params.put("sysCode",articleDetailData.getSysCode());
        params.put("categoryId", articleDetailData.getCategoryId());
        RouterDataManager.doCommentMethod(getContext(), "comment", params);
    }

    /**
     * Does nothing when already praised. The icon is disabled while the request is in flight so
     * repeated taps cannot send duplicates, and both callbacks enable it again.
     */
    private void doPhraise() {
        if(isPraised) {
            return;
        }
        mPhraise.setEnabled(false);
        PraiseInfo info = new PraiseInfo();
        info.setArticleId(articleDetailData.getArticleId());
        info.setPraised(1);
        info.setSyscode(articleDetailData.getSysCode());
        info.setType(articleDetailData.getType());
        try {
            info.setNum(articleDetailData.getLikes());
        } catch (Exception e) {
        }
        PraiseHelper.praiseArticle(getContext(), info, new PraiseHelper.PraiseCallBack<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                mPhraise.setEnabled(true);
                // This is reached only when isPraised was false, so it always becomes true here.
                isPraised = !isPraised;
                if (isPraised) {
                    try {
                        // Updates the local count; for example, 4 likes become 5 and the label
                        // shows "5".
                        int likes = articleDetailData.getLikes();
                        articleDetailData.setLikes(likes + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mPhraiseNum.setText(articleDetailData.getLikes() + "");
                }
                setPraiseIcon(isPraised);
                // For "help" items, the icon resets to unpraised 3000 ms after a success.
                // isPraised is then false again, so doPhraise accepts another tap.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("help".equals(articleDetailData.getType())) {
                            isPraised = false;
                            setPraiseIcon(isPraised);
                        }
                    }
                }, 3000);
                // Only "article" items record the recommendation like event.
                if ("article".equals(articleDetailData.getSysCode())) {
                    RecommendAnalysisUtils.eventLike(getContext(), articleDetailData.getArticleId(), articleDetailData.getRec_requestid());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mPhraise.setEnabled(true);
                if(e != null) {
                    // A failure whose message is "login" shows no toast; every other failure,
                    // including a null throwable, shows the network error toast.
                    if("login".equals(e.getMessage())) {
                        mPhraise.setEnabled(true);
                    } else {
                        ToastUtils.showShort(getContext(), R.string.net_error_message);
                    }
                } else {
                    ToastUtils.showShort(getContext(), R.string.net_error_message);
                }
            }
        });
    }

    /**
     * "help" items use the help drawables and leave the count's selected state alone; other items
     * toggle the count's selected state together with the icon.
     */
    private void setPraiseIcon(boolean isPraised){
        if("help".equals(articleDetailData.getType())){
            if(isPraised) {
                mPhraise.setImageResource(R.drawable.help_gooded);
            }else{
                mPhraise.setImageResource(R.drawable.help_good);
            }
        }else{
            mPhraiseNum.setSelected(isPraised);
            if(isPraised) {
                mPhraise.setImageResource(R.drawable.btn_gooded);
            }else{
                mPhraise.setImageResource(R.drawable.btn_good);
            }
        }
    }

    public void doCommentPage() {
        if(clickFilter != null && clickFilter.isClickable()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", articleDetailData.getTitle());
            bundle.putString("date", articleDetailData.getDate());
            bundle.putString("source", articleDetailData.getSource());
            bundle.putString("author", articleDetailData.getAuthors());
            bundle.putString("articleId", articleDetailData.getArticleId());
            bundle.putString("sysCode",articleDetailData.getSysCode());
            bundle.putString("categoryId", articleDetailData.getCategoryId());
            bundle.putString("count", articleDetailData.getComments() + "");
            bundle.putParcelable("shareParams",DetailUtil.articleDataToShare(articleDetailData));
            RouterHelper.open(getContext(), "/comment/list", bundle);
        }
    }

    /**
     * Formats the comment count for display. Zero or negative counts give blank, and 999999 stays
     * "999999". 1234567 becomes "123万" by integer division by 10000, and exactly 100000000 gives
     * "10000万". Only counts above 100000000 show "过亿".
     */
    public static void setCommentNum(int commentNum, TextView conmmentNum) {
        String str = "";
        if(commentNum != 0) {
            if (commentNum > 100000000) {
                str = "过亿";
            } else if (commentNum >= 1000000) {
                str = commentNum / 10000 + "万";
            } else if(commentNum > 0){
                str = commentNum + "";
            }
        }
        conmmentNum.setText(str);
    }

    // 判断是否登录
    private boolean isLogin() {
        // A user counts as logged in when the encrypted MMKV store holds a non-empty "ticket"
        // value.
        String ticket = SingleMMKV.INSTANCE.getMmkvEncrypted().decodeString("ticket");
        return !(ticket == null || ticket.isEmpty());
    }
}
