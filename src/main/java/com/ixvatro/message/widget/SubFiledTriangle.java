/*
 * Draws a filled triangle pointing down across the whole view, with corners at the top-left, the
 * middle of the bottom edge and the top-right. Each onDraw rebuilds two reused paths from the
 * current size. It fills the first path, then strokes the second in the same color along the two
 * slanted edges at 0.8dp width. The view's size comes only from layout, since onMeasure keeps the
 * base measurement.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;

/**
 * 三角标识
 */
public class SubFiledTriangle extends View {
    private static String TAG = "SubFiledTriangle";
    private Paint mPaint = new Paint();
    private Path path, path2;

    /**
     * Each constructor sets up the same anti-aliased paint and creates the paths that onDraw
     * reuses.
     */
    public SubFiledTriangle(Context context) {
        super(context);
        mPaint.setAntiAlias(true);// 使画笔的抗锯齿功能生效
        mPaint.setStrokeCap(Paint.Cap.ROUND);         // 笔刷圆角
        mPaint.setStrokeWidth(DeviceParameter.dip2px(getContext(), 0.8f));

        // 初始化path
        path = new Path();
        path2 = new Path();
    }

    public SubFiledTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);// 使画笔的抗锯齿功能生效
        mPaint.setStrokeCap(Paint.Cap.ROUND);         // 笔刷圆角
        mPaint.setStrokeWidth(DeviceParameter.dip2px(getContext(), 0.8f));

        // 初始化path
        path = new Path();
        path2 = new Path();
    }

    public SubFiledTriangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);// 使画笔的抗锯齿功能生效
        mPaint.setStrokeCap(Paint.Cap.ROUND);         // 笔刷圆角
        mPaint.setStrokeWidth(DeviceParameter.dip2px(getContext(), 0.8f));

        // 初始化path
        path = new Path();
        path2 = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MLog.i(TAG, "onDraw");
        // The style is set on each draw because the previous draw left the paint in STROKE style.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#157FFF"));
        // For a 20 by 10 pixel view, the corners are (0,0), (10,10) and (20,0).
        path.reset();
        path.moveTo(0, 0);                          //起始点设定
        path.lineTo((float) (getWidth() * 0.5), getHeight());                 //路径的第一条直线

        path.lineTo(getWidth(), 0);
        path.close();
        canvas.drawPath(path, mPaint);

        mPaint.setColor(Color.parseColor("#157FFF"));
        // The stroke path is left open, so only the two slanted edges are outlined and the top
        // edge is not.
        mPaint.setStyle(Paint.Style.STROKE);
        path2.reset();
        path2.moveTo(0, 0);
        path2.lineTo((float) (getWidth() * 0.5), getHeight());

        path2.lineTo(getWidth(), 0);
        canvas.drawPath(path2, mPaint);


    }
}
