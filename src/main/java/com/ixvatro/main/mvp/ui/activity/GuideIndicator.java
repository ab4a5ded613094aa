/*
 * Draws the row of dots centred in the view, with each dot placed from the stored count, radius
 * and spacing. The setters only store values and do not repaint. The view redraws when the host
 * calls onPageSelected or notifyDataSetChanged, and the other IPagerNavigator callbacks do
 * nothing.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ixvatro.arms.utils.DeviceParameter;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots, one per guide page; the current page's dot takes the circle colour.
 */
public class GuideIndicator extends View implements IPagerNavigator {
    /**
     * One anti-aliased paint serves every dot; only its colour changes per dot.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int spacing;
    private int circleCount;
    private int circleColor;
    private int normalColor;
    private int currentIndex;

    public GuideIndicator(Context context) {
        super(context);
        // Radius 4dp and spacing 10dp are converted to pixels once, at construction.
        radius = DeviceParameter.dip2px(context, 4);
        spacing = DeviceParameter.dip2px(context, 10);
    }

    public void setCircleCount(int count) {
        this.circleCount = count;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Total row width. For example, 3 dots with an 8px radius and 20px spacing give 3*16 +
        // 2*20 = 88. The max(0, ...) keeps zero dots at width 0 instead of a negative spacing.
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * spacing;
        // Centre of the first dot: the left edge of the centred row plus one radius. In a
        // 200px-wide view this is (200-88)/2 + 8 = 64.
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            // Centre-to-centre step is one diameter plus the spacing, 16 + 20 = 36 in the example.
            x += radius * 2 + spacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside 0..circleCount-1 leaves every dot in the normal colour.
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
