/*
 * Fills the view with a diagonal gradient of the status bar colour, as a plain rectangle or with
 * an arced bottom edge. setRound redraws at once; the title and back flag are only stored for
 * other code to read and change no drawing. The height comes from a dimen resource unless the
 * parent's measure spec says otherwise.
 */
package com.ixvatro.commonview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvatro.commonview.R;

/**
 * Coloured header band behind a page title. When round, its bottom edge curves down in an arc.
 * The toolbar above it shows the title and back button; this view keeps them for the page that
 * asks (getTitle, isBackVisible).
 */
public class HeadBgView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    /**
     * False by default, so the band is a plain rectangle until setRound(true).
     */
    private boolean round;
    private boolean backVisible;
    private String title;

    public HeadBgView(Context context) {
        this(context, null);
    }

    public HeadBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
        // The title also becomes the content description, so accessibility services read it for
        // this view.
        setContentDescription(title);
    }

    public String getTitle() {
        return title;
    }

    public void setRound(boolean round) {
        this.round = round;
        invalidate();
    }

    public void setBackVisiblity(boolean visible) {
        this.backVisible = visible;
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact parent spec win, caps the dimen at an AT_MOST limit, and takes
        // the dimen as-is when unspecified.
        int height = getResources().getDimensionPixelSize(R.dimen.head_bg_height);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int color = ContextCompat.getColor(getContext(), R.color.status_bar_color);
        // The end colour keeps the RGB and ANDs the alpha with 0xcc, so a fully opaque colour
        // fades to alpha 0xcc toward the bottom-right corner.
        paint.setShader(new LinearGradient(0, 0, w, h, color, color & 0xccffffff, Shader.TileMode.CLAMP));
        path.reset();
        if (round) {
            // curve is the depth of the arc in pixels.
            float curve = getResources().getDimension(R.dimen.head_margin_top);
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w, h - curve);
            // The oval reaches half a width past each side, so only its flat lower middle falls
            // inside the view. Example, w 1000, h 300, curve 40: oval (-500, 220, 1500, 300); the
            // arc runs from (1500, 260) through the bottom (500, 300) to (-500, 260), leaving the
            // view edges near y 295 and the centre at 300.
            oval.set(-w / 2f, h - 2 * curve, w * 1.5f, h);
            path.arcTo(oval, 0, 180);
            path.close();
        } else {
            path.addRect(0, 0, w, h, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
