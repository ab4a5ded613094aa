/*
 * Builds the standard title-bar page. It inflates R.layout.activity_toolbar, places the page
 * layout below the toolbar inside toolBarContainer, and wires the back icon to the host's
 * onBackPressed. attachToActivity also titles the page from the activity label, centers the title,
 * can inflate a HeadBgView header, and sets the result as the activity content. attachToFragment
 * only returns the built view. The later setters act on views found during attach. Most check for
 * null, but setTitleText(int), the setActionView overloads and setTitlePosition with a left
 * position need activity, and so need an attach call first.
 */
package com.ixvatro.commonview.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvatro.arms.utils.ArmsUtils;
import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.utils.CommonUtils;
import com.ixvatro.commonview.R;
import com.ixvatro.commonview.widget.HeadBgView;

/**
 * <pre>
 *     desc   : 标准的titlebar代理类
 * </pre>
 */
public class ToolBarDelegate implements View.OnClickListener {

    public static final int TITLE_POS_LEFT = 0;//左对齐标题
    public static final int TITLE_POS_MIDDLE = 1;//居中对齐标题

    private RelativeLayout toolbar = null;

    private ImageView navBackBtn = null;

    private TextView toolbarTitle = null;

    private View contentView = null;

    /**
     * Set by either attach method; it supplies resources and is the target of back clicks.
     */
    private FragmentActivity activity = null;

    private BackListener backListener;

    /**
     * Found only by attachToActivity, so it stays null for fragments, as does leftTextView.
     */
    private View mTopShadow;

    private TextView leftTextView;


    /**
     * Set only when setMaterialToolBar inflates the stub. setTitleText copies the title into it
     * when present.
     */
    HeadBgView mHeadBgView;

    public void attachToActivity(AppCompatActivity activity, int layoutResId, boolean isMaterial, boolean isRound) {
        this.activity = activity;

        // Inflated with no parent; full-size layout params are given just before it becomes the
        // content.
        contentView = LayoutInflater.from(this.activity).inflate(R.layout.activity_toolbar, null, false);

        initViews(contentView);

        if (isMaterial) {
            // Must follow initViews, because it changes the toolbar found there. The top shadow is
            // hidden in this style.
            setMaterialToolBar(contentView, isRound);
            mTopShadow.setVisibility(View.GONE);
        }

        RelativeLayout toolBarContainer = (RelativeLayout) contentView.findViewById(R.id.toolBarContainer);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Places the page layout directly below the toolbar.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);

        if(isRound){
            int margin = (int) this.activity.getResources().getDimension(R.dimen.head_margin_top);
            // The round style moves the page down by head_margin_top.
            layoutParams.topMargin = margin;
        }
        View inflate = this.activity.getLayoutInflater().inflate(layoutResId, null);
        toolBarContainer.addView(inflate, layoutParams);

        if(isRound){
            // bringToFront puts the toolbar last in its parent's child order, so it draws over the
            // page added earlier, on a transparent background.
            toolbar.bringToFront();
            toolbar.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
        }

        // 页面label与应用名相同时不显示标题
        String  title = "";

        try {
            // Reads the activity's label. When it equals CommonUtils.getAppName, the title stays
            // empty. Any exception, such as NameNotFoundException, also leaves it empty.
            String app = this.activity.getPackageManager()
                    .getActivityInfo(this.activity.getComponentName(), PackageManager.GET_META_DATA).loadLabel(this.activity.getPackageManager()).toString();
            title = app;

           if(CommonUtils.getAppName(activity).equals(app)){
                title = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitleText(title);

        setTitlePosition(TITLE_POS_MIDDLE);

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Goes through the activity's own setContentView(View), so overrides in the host, such as
        // the swipe-back wrapping, still apply.
        this.activity.setContentView(contentView);

        // Raised after the content is set, so the shadow draws above the views added before it.
        mTopShadow.bringToFront();

    }

    /**
     * Unlike attachToActivity, this skips initViews, so leftTextView and mTopShadow stay null. It
     * sets no title or position but makes the title bold. The page layout uses the activity's
     * inflater, not the one passed in.
     */
    public View attachToFragment(final Fragment fragment, LayoutInflater inflater, ViewGroup container, int layoutResId) {
        this.activity = fragment.getActivity();

        contentView = inflater.inflate(R.layout.activity_toolbar, container, false);

        toolbar = (RelativeLayout) contentView.findViewById(R.id.toolbar);
        navBackBtn = (ImageView) contentView.findViewById(R.id.back_icon);
        navBackBtn.setImageResource(R.drawable.ic_arrow_left_theme);
        navBackBtn.setOnClickListener(this);
        toolbarTitle = (TextView) contentView.findViewById(R.id.title);
        toolbarTitle.getPaint().setFakeBoldText(true);

        RelativeLayout toolBarContainer = (RelativeLayout) contentView.findViewById(R.id.toolBarContainer);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        toolBarContainer.addView(this.activity.getLayoutInflater().inflate(layoutResId, null), layoutParams);

        return contentView;
    }

    /**
     * 初始化顶部toolbar
     */
    private void initViews(View contentView) {
        toolbar = (RelativeLayout) contentView.findViewById(R.id.toolbar);
        navBackBtn = (ImageView) contentView.findViewById(R.id.back_icon);
        navBackBtn.setImageResource(R.drawable.ic_arrow_left_theme);
        navBackBtn.setOnClickListener(this);
        toolbarTitle = (TextView) contentView.findViewById(R.id.title);
        leftTextView = (TextView) contentView.findViewById(R.id.close);
        mTopShadow = contentView.findViewById(R.id.topShadow);
    }

    public interface BackListener {
        void backListener();
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // The listener runs first and onBackPressed always follows, so the listener cannot cancel
        // the back press.
        if (i == R.id.back_icon) {
            if (backListener != null) {
                backListener.backListener();
            }
            if (activity != null) {
                activity.onBackPressed();
            }

        }

    }

    public void hideShadow() {
        if (mTopShadow != null) {
            mTopShadow.setVisibility(View.GONE);
        }
    }

    /**
     * 设置Toolbar可见性
     *
     * @param visible
     */
    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置Toolbar背景色
     *
     * @param color
     */
    public void setToolBarBackground(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * 设置标题左侧返回按钮图标
     *
     * @param id
     */
    public void setNavBackBtnImage(int id) {
        if (navBackBtn != null) {
            navBackBtn.setImageResource(id);
        }
    }

    public ImageView getNavBackBtn() {
        return navBackBtn;
    }

    /**
     * 设置标题左侧返回按钮可见性
     *
     * @param visible
     */
    public void setNavBackBtnVisible(boolean visible) {
        if (navBackBtn != null) {
            navBackBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题文字
     *
     * @param resId
     */
    public void setTitleText(int resId) {
        // Resolves the string through activity, so an attach call must come first.
        setTitleText(activity.getString(resId));
    }

    /**
     * 设置标题文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
        if (mHeadBgView != null) {
            mHeadBgView.setTitle(title);
        }

    }

    /**
     * 设置标题可见性
     *
     * @param visible
     */
    public void setTitleVisible(boolean visible) {
        if (toolbarTitle != null) {
            toolbarTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设定标题分布位置
     *
     * @param position 0 居左
     *                 1 居中
     */
    public void setTitlePosition(int position) {
        if (toolbarTitle != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Any other value leaves the title with only WRAP_CONTENT params; for example, 2
            // removes the previous alignment.
            switch (position) {
                case TITLE_POS_LEFT:
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.back_icon);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    // Left style sits to the right of the back icon with an 8dp gap.
                    layoutParams.setMargins(ArmsUtils.dip2px(activity, 8F), 0, 0, 0);
                    break;

                case TITLE_POS_MIDDLE:
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    break;

                default:
                    break;
            }

            toolbarTitle.setLayoutParams(layoutParams);
        }
    }

    /**
     * 在toolbar右侧添加图标按钮，尺寸取toolbar_view_w，内边距取toolbar_view_pading
     *
     * @param view
     */
    public void setActionView(ImageView view) {
        // The dimensions are read in pixels and truncated to int by the cast.
        int toolbar_view_w = (int) activity.getResources().getDimension(R.dimen.toolbar_view_w);
        int toolbar_view_pading = (int) activity.getResources().getDimension(R.dimen.toolbar_view_pading);

        view.setPadding(toolbar_view_pading, toolbar_view_pading, toolbar_view_pading, toolbar_view_pading);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(toolbar_view_w, toolbar_view_w);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Each call adds another view aligned to the right edge, so two calls place both at the
        // same spot.
        toolbar.addView(view, layoutParams);
    }

    public void setActionText(Context context, String actionText, View.OnClickListener onClickListener) {
        TextView text = new TextView(context);
        text.setText(actionText);
        text.setOnClickListener(onClickListener);
        // text is a TextView, so the TextView overload below applies, with the theme color, 14sp
        // and a 10dp right margin.
        setActionView(text);
    }

    /**
     * 在toolbar右侧添加文字按钮
     *
     * @param textView
     */
    public void setActionView(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(activity,R.color.theme_title_bar_text_color));
        // With no unit given, 14 is in scaled pixels.
        textView.setTextSize(14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = DeviceParameter.dip2px(activity, 10F);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        toolbar.addView(textView, layoutParams);
    }

    /**
     * 设置自定义titlebar样式
     * 使用此方法会隐藏标题和左侧返回按钮，并隐藏toolbar padding以达到全屏toolbar效果
     *
     * @param customToolbarView
     */
    public void setCustomToolbarView(View customToolbarView) {
        if (toolbar != null && customToolbarView != null) {
            setNavBackBtnVisible(false);
            setTitleVisible(false);
            // Removing the padding lets the custom view fill the toolbar. The title and back icon
            // are hidden, not removed.
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.addView(customToolbarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public RelativeLayout getToolbar() {
        return toolbar;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    /**
     * @param view 设置标题栏目带图片背景的样式          UI效果修改，需要toolbar加入背景图片
     */
    private void setMaterialToolBar(View view, boolean isRound) {
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.headBgViewStub);
        // Inflating the stub replaces it in the layout, so the header is then looked up by its own
        // id.
        viewStub.inflate();
        mHeadBgView = (HeadBgView) view.findViewById(R.id.headBgView);

        // The header view's own height now sets the toolbar height.
        toolbar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;//图片view高为自适应
        toolbar.setPadding(0, 0, 0, 0);
        mHeadBgView.setRound(isRound);
        mHeadBgView.setBackVisiblity(true);

    }

    public void setNavBackOnClickListener(BackListener backListener) {
        // Holds a single listener; each call replaces the previous one.
        this.backListener = backListener;
    }
}
