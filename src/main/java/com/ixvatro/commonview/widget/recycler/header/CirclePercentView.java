/*
 * Draws one round-capped stroked arc whose sweep follows a percentage clamped to 0-100; each
 * setPercentage call redraws. The arc's bounds are inset by the padding and half the stroke width.
 */
package com.ixvatro.commonview.widget.recycler.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring drawn clockwise from the top over percentage / 100 of a full turn.
 */
public class CirclePercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xff999999);
        // 2 dp turned into pixels with the display density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPercentage(float percentage) {
        // Clamps the value, so 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke's outer edge inside the padded area
        // instead of being cut off.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // -90 degrees starts at the top; each percent is 3.6 degrees, so 25 sweeps 90 degrees and
        // ends at the right.
        canvas.drawArc(oval, -90, percentage * 3.6f, false, paint);
    }
}
