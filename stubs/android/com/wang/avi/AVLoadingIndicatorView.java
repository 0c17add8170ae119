/* Stand-in for AVLoadingIndicatorView (com.wang.avi:library): not served by the registry; written from
   the app's calls. A View that draws the Indicator drawable set on it, inside its padding, in the
   chosen colour. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws whatever indicator is set, as a still frame inside the padding; unlike the library's view,
 * which reads indicatorName and indicatorColor from XML, defaults to a pulse indicator and
 * animates it, this stub ignores attributes, has no default and never animates.
 */
public class AVLoadingIndicatorView extends View {

    private Indicator indicator;
    private int indicatorColor = 0xFFFFFFFF;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicator(Indicator indicator) {
        if (this.indicator == indicator) {
            return;
        }
        if (this.indicator != null) {
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setColor(indicatorColor);
            indicator.setCallback(this);
            updateIndicatorBounds(getWidth(), getHeight());
        }
        requestLayout();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        if (indicator != null) {
            indicator.setColor(color);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIndicatorBounds(w, h);
    }

    private void updateIndicatorBounds(int w, int h) {
        if (indicator == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = Math.max(left, w - getPaddingRight());
        int bottom = Math.max(top, h - getPaddingBottom());
        indicator.setBounds(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }
}
