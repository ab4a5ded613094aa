/*
 * Draws a dark, semi-transparent box of wrapped white text with a small triangle hanging below it,
 * whose left corner sits at relayX. onMeasure builds the StaticLayout and the height that onDraw
 * relies on, so a measure pass must run before the first draw. setRelayView registers a
 * global-layout listener that copies the related view's x into relayX and redraws. The attach and
 * detach hooks re-register or remove that listener.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;

/**
 * 带三角指示的提示框
 */
public class WhatTips extends View {

    private static final String TAG = "WhatTips";

    private Paint bgPaint;
    private TextPaint contentPaint;

    /**
     * Reused on every draw; onDraw resets it before tracing the triangle.
     */
    private Path trianglePath;

    //文字间距
    private int trans;

    //背景圆角
    private int radius;

    //三角形的边长的一半
    private float sideLenHalf;

    /**
     * Built in onMeasure and drawn in onDraw; it stays null until the first measure.
     */
    private StaticLayout staticLayout;


    /**
     * The text shown in the box; the layout and measuring read it directly.
     */
    private String content = "因办理需要，您的联系方式和备注信息会发给领导或办理机构，但不会给任何第三方。";

    //布局信息
    private float x;
    private float y;
    private int width;
    private int height;

    //关联View的x坐标，三角形从此处画起
    private float relayX = 100;
    /**
     * Copied from the layout params in onMeasure only for RelativeLayout, LinearLayout or
     * FrameLayout parents; with any other parent they keep their previous values.
     */
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    /**
     * relayListener is kept with the view it was added to so it can be removed from that same
     * observer later.
     */
    private View relayView;
    private ViewTreeObserver.OnGlobalLayoutListener relayListener;

    public WhatTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhatTips(Context context) {
        this(context, null);
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        // In ARGB form, cc is an alpha of 204 of 255, which is about 80% opaque black.
        bgPaint.setColor(Color.parseColor("#cc000000"));

        contentPaint = new TextPaint();
        contentPaint.setAntiAlias(true);
        contentPaint.setTextSize(DeviceParameter.sp2px(getContext(), 14.0F));
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setColor(Color.parseColor("#ffffff"));

        trianglePath = new Path();

        // Plain pixel values with no density scaling: trans pads the text, and sideLenHalf is half
        // the triangle's base.
        trans = 6;
        radius = 5;
        sideLenHalf = 15;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Each cast matches the parent type just checked, so the margins are read from the right
        // params class.
        if (getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            leftMargin = layoutParams.leftMargin;
            topMargin = layoutParams.topMargin;
            rightMargin = layoutParams.rightMargin;
            bottomMargin = layoutParams.bottomMargin;

        } else if (getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            leftMargin = layoutParams.leftMargin;
            topMargin = layoutParams.topMargin;
            rightMargin = layoutParams.rightMargin;
            bottomMargin = layoutParams.bottomMargin;
        } else if (getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            leftMargin = layoutParams.leftMargin;
            topMargin = layoutParams.topMargin;
            rightMargin = layoutParams.rightMargin;
            bottomMargin = layoutParams.bottomMargin;
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A zero size here sizes the box to one unwrapped line; for example, a 300 px line gives
        // 300 + 18 = 318.
        if(widthSize<=0){
            widthSize = (int) Math.ceil(Layout.getDesiredWidth(content, contentPaint)) + 3 * trans;
        }
        if(widthSize>0){
            // The text gets widthSize minus 3*trans: 2*trans on the left from the translate in
            // onDraw and trans on the right. For 318 that is a 300 px layout.
            staticLayout = new StaticLayout(content, contentPaint, widthSize - 3 * trans, Layout.Alignment.ALIGN_NORMAL
                    , 1.1F, 0, true);
        }
        // The height is the text height, plus trans above and 2*trans below, plus the triangle
        // depth of tan(40°)*15 ≈ 12.6. With 40 px of text that is 40 + 18 + 12.6 = 70.6, which the
        // int cast cuts to 70.
        double height = staticLayout.getHeight() + trans * 3 + Math.tan(Math.toRadians(40)) * sideLenHalf;
        // resolveSize uses the desired size unless the spec is EXACTLY, or AT_MOST with a smaller
        // cap.
        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onDraw reads width for the box; its local height shadows this field.
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);



        //布局坐标
        x = 0;
        y = 0;


        //字体高度,获取Paint的FontMetrics
        Paint.FontMetrics fontMetrics = contentPaint.getFontMetrics();
        //计算文字高度
        float v = (fontMetrics.bottom - fontMetrics.top) + fontMetrics.leading;


        MLog.i(TAG,"fontMetrics.top: "+fontMetrics.top);
        MLog.i(TAG,"fontMetrics.ascent: "+fontMetrics.ascent);
        MLog.i(TAG,"fontMetrics.descent: "+fontMetrics.descent);
        MLog.i(TAG,"fontMetrics.bottom: "+fontMetrics.bottom);
        MLog.i(TAG,"fontMetrics.leading: "+fontMetrics.leading);

        MLog.i(TAG, "x: "+ x +" y: "+y +" v: "+ v);
        // This is the text height, not the view height, so the box ends 3*trans below the text and
        // the triangle fills the space that onMeasure left under it.
        int height = staticLayout.getHeight();
        canvas.drawRect(x, y, x + width, y + height + 3 * trans, bgPaint);

        //文字位置
        canvas.save();
        //文字向右偏移两个trans 向下偏移一个trans
        canvas.translate(2 * trans, trans);
        staticLayout.draw(canvas);
        canvas.restore();



        //画三角形
        trianglePath.reset();
        // The base lies on the box's bottom edge from relayX to relayX + 30, and the apex sits 15
        // px in and about 12.6 px down. With the default relayX of 100, the base runs from 100 to
        // 130 and the apex is at 115.
        trianglePath.moveTo(relayX, y + height + 3 * trans);
        trianglePath.lineTo(relayX + sideLenHalf, (float) (y + height + 3 * trans + Math.tan(Math.toRadians(40)) * sideLenHalf));
        trianglePath.lineTo(relayX + sideLenHalf * 2, y + height + 3 * trans);
        trianglePath.close();
        canvas.drawPath(trianglePath, bgPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener from being registered twice when setRelayView already
        // added it before attach.
        if (relayView != null) {
            relayView.getViewTreeObserver().removeOnGlobalLayoutListener(relayListener);
            relayView.getViewTreeObserver().addOnGlobalLayoutListener(relayListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the related view's layouts from invalidating this tip once it leaves the window.
        if (relayView != null) {
            relayView.getViewTreeObserver().removeOnGlobalLayoutListener(relayListener);
        }
        super.onDetachedFromWindow();
    }

    public void setRelayView(final View view) {
        // These location reads, and the posted runnable, only log the related view's position;
        // nothing below uses them.
        int[] getLocationOnScreen = new int[2];
        view.getLocationOnScreen(getLocationOnScreen);
        MLog.i(TAG, "setRelayView getLocationOnScreen: " + getLocationOnScreen[0]);


        int[] getLocationInWindow = new int[2];
        view.getLocationInWindow(getLocationInWindow);
        MLog.i(TAG, "setRelayView getLocationInWindow: " + getLocationInWindow[0]);

        Rect getGlobalVisibleRect = new Rect();
        view.getGlobalVisibleRect(getGlobalVisibleRect);
        MLog.i(TAG, "setRelayView getGlobalVisibleRect: " + getGlobalVisibleRect.toString());

        Rect getLocalVisibleRect = new Rect();
        view.getLocalVisibleRect(getLocalVisibleRect);
        MLog.i(TAG, "setRelayView getLocalVisibleRect: " + getLocalVisibleRect.toString());


        view.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                MLog.i(TAG, "setRelayView getGlobalVisibleRect Runnable: " + rect.toString());
            }
        });

        // Unregisters from the previous related view before switching to the new one.
        if (relayView != null) {
            relayView.getViewTreeObserver().removeOnGlobalLayoutListener(relayListener);
        }
        relayView = view;
        relayListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MLog.i(TAG, "setRelayView getViewTreeObserver : " + view.getX());
                // getX is the related view's left edge in its own parent's coordinates, and it is
                // used as-is as the triangle's left corner in this view.
                relayX = view.getX();
                invalidate();

            }
        };
        // The listener fires on every global layout of the related view's tree, keeping the
        // triangle in line as that view moves.
        view.getViewTreeObserver().addOnGlobalLayoutListener(relayListener);
    }
}
