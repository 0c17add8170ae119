/*
 * Draws a static loading indicator whose rounded bars are spaced evenly across the bounds, each
 * centred vertically and scaled by its SCALES entry.
 */
package com.zalrerex.cloudlive.lifelive.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.Indicator;

/** Loading indicator: five vertical bars of staggered heights. */
public class CustomLineScaleIndicator extends Indicator {
    private static final float[] SCALES = {0.5f, 0.8f, 1f, 0.8f, 0.5f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The bounds are split into 11 equal columns. The bars take the odd columns 1, 3, 5, 7 and
        // 9, which leaves a gap column between bars and at each edge.
        float width = getBounds().width() / 11f;
        float height = getBounds().height();
        for (int i = 0; i < SCALES.length; i++) {
            float left = getBounds().left + width * (2 * i + 1);
            float barHeight = height * SCALES[i];
            float top = getBounds().top + (height - barHeight) / 2;
            canvas.drawRoundRect(new RectF(left, top, left + width, top + barHeight), width / 2, width / 2, paint);
        }
    }
}
