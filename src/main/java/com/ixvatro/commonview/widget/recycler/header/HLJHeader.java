/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a ring and a title. The ring starts
 * filled to PERCENT. onStateChanged saves the state and sets the title. onMoving fills the ring in
 * step with the pull distance. onReleased spins the ring, and onFinish cancels the spin and asks
 * for no closing delay.
 */
package com.ixvatro.commonview.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.ixvatro.commonview.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class HLJHeader extends InternalAbstract implements RefreshHeader{
    //"PercentView" 圆环view
    private CirclePercentView mProgressView;
    private TextView mTitleText;

    //下拉刷新: 下拉刷新 / 释放刷新 / 正在刷新
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    /**
     * These texts are public and not final, so a new value changes the title of every header from
     * its next state change.
     */
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_RELEASE = "释放刷新";
    /**
     * onMoving reads this so the ring keeps tracking the offset while a canceled pull springs
     * back.
     */
    private RefreshState currentState;
    /**
     * The ring never passes 85 percent, so a gap always stays open, which makes the spin visible.
     */
    public static final int PERCENT = 85;

    public HLJHeader(Context context) {
        this(context, null);
    }

    public HLJHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HLJHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void  init(){
        LayoutInflater.from(getContext()).inflate(R.layout.hlj_header, this,true);
        mProgressView = (CirclePercentView) findViewById(R.id.progressView);
        mTitleText = (TextView) findViewById(R.id.text);
        mProgressView.setPercentage(PERCENT);
    }

    /**
     * 状态回调
     * @param refreshLayout 刷新组件
     * @param oldState 旧的状态
     * @param newState 新的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // The state is saved before the switch so that onMoving sees it even for states with no
        // text of their own.
        currentState = newState;
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
            // Refreshing and RefreshReleased share a title, so the text does not flicker between
            // the release and the load.
            case RefreshReleased:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            // The states from here on leave the title as it was.
            case ReleaseToTwoLevel:
                break;
            case TwoLevel:
                break;
            case TwoLevelReleased:
                break;
            case TwoLevelFinish:
                break;
            case RefreshFinish:
                break;
        }
    }



    /**
     * 刷新完成
     *
     * @param refreshLayout 刷新组件
     * @param success       刷新数据是否成功
     * @return 刷新完成需要延迟的时间
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // This is the rotation that onReleased started; the spin goes on until this cancel or its
        // 10 s run ends.
        if (mProgressView.getAnimation() != null) {
            mProgressView.getAnimation().cancel();
        }
        // Returning 0 lets the layout close the header at once, with no finishing delay.
        return 0;
    }

    /**
     * 手指拖动下拉（会连续多次调用）
     *
     * @param isDragging 是否处于拖动状态
     * @param percent 下拉的百分比 值 = offset/headerHeight
     * @param offset  下拉的像素偏移量  0 -> headerHeight
     * @param headerHeight Header的高度
     * @param extendHeight 用户可以继续下拉的高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        super.onMoving(isDragging, percent, offset, headerHeight, extendHeight);
        // After a canceled pull, isDragging is false while the header retracts, but the state
        // check keeps the ring shrinking with it.
        if(isDragging ||currentState == RefreshState.PullDownCanceled ){
            // The fraction is capped at 1 before scaling. For example, percent 0.5 gives 42.5 and
            // percent 1.4 gives 85.
            float p = Math.min(percent, 1) * PERCENT;
            mProgressView.setPercentage(p);
        }

    }

    /**
     * 释放后开始执行动画，同时回弹刷新布局（如果 setEnableHeaderTranslationContent ＝ true，内容视图会需要跟着回弹）
     *
     * @param refreshLayout 刷新组件
     * @param headerHeight  Header的高度
     * @param extendHeight  用户可以继续下拉的高度
     */
    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        super.onReleased(refreshLayout, headerHeight, extendHeight);
        // This is 20 full turns about the ring's center over 10000 ms, or 720 degrees a second.
        Animation rotateAnimation = new RotateAnimation(0, 7200, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(10000);
        // Fill-after keeps the last angle; since 7200 is a multiple of 360, the ring ends at its
        // starting pose.
        rotateAnimation.setFillAfter(true);
        // A linear interpolator keeps the speed even, with no easing at the start or end.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mProgressView.startAnimation(rotateAnimation);

    }

    /**
     * 开始动画，与手指释放才做动画不同，有时候没有手指释放也会执行动画 {@link RefreshLayout#autoRefresh()}
     *
     * @param refreshLayout 刷新组件
     * @param height        Header的高度
     * @param extendHeight  用户可以继续下拉的高度
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    /**
     * 设置主题颜色
     *
     * @param colors 对应Xml中配置的 srlPrimaryColor
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // Colors are passed to the base class only; the ring and the title do not use them.
        super.setPrimaryColors(colors);
    }



}
