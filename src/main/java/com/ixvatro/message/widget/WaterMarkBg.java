/*
 * Draws a text watermark. draw fills the bounds white, rotates the canvas about its centre, then
 * stamps the block of lines on a grid whose spacing comes from the text size and the widest line.
 * The constructor sets up one shared paint that carries the colour and size, and setAlpha and
 * setColorFilter change that same paint.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.ixvatro.arms.utils.DeviceParameter;

import java.util.List;

/**
 * Watermark background: the given lines, grey on white, turned by the given degrees and repeated
 * over the whole area.
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lines;
    private final int degrees;

    public WaterMarkBg(Context context, List<String> lines, int degrees, int fontSize) {
        this.lines = lines;
        this.degrees = degrees;
        paint.setColor(Color.parseColor("#33000000"));
        paint.setTextSize(DeviceParameter.sp2px(context, fontSize));
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        canvas.drawColor(Color.WHITE);
        // Example: a text size of 30 px gives a lineHeight of 45. With a widest line of 200 px and
        // two lines, blocks repeat every 290 px across and every 225 px down.
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String line : lines) {
            textWidth = Math.max(textWidth, paint.measureText(line));
        }
        float stepX = textWidth + lineHeight * 2;
        float stepY = lineHeight * (lines.size() + 3);
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        // The grid starts one width and one height before the bounds and ends two after them, so
        // the corners stay covered once the canvas is turned.
        for (float y = -height; y < height * 2; y += stepY) {
            for (float x = -width; x < width * 2; x += stepX) {
                for (int i = 0; i < lines.size(); i++) {
                    canvas.drawText(lines.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // This replaces the paint's alpha, including the 0x33 set in the constructor.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
