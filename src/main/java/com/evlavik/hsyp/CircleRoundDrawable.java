/*
 * Wraps a drawable loaded from a resource id. When no clipping is needed, it draws the source
 * straight into its bounds. Otherwise it renders the source once into an ARGB_8888 bitmap the size
 * of the bounds, installs that bitmap as a BitmapShader on mPaint, and paints a circle or rounded
 * rectangle with it, so only pixels inside the shape appear. A bounds change drops the cached
 * bitmap, which is rebuilt lazily on the next clipped draw. Alpha and colour filter are stored on
 * both mPaint and the source, so either drawing path honours them.
 */
package com.evlavik.hsyp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Placeholder / error drawable of GlideUtil: draws a drawable resource clipped to a rounded
 * rectangle (type 1, radius from setRoundAngle in px) or to a circle (type 2). Type 0 or a zero
 * radius draws it unclipped.
 */
public class CircleRoundDrawable extends Drawable {
    private final Drawable mSource;
    /**
     * Gives smooth shape edges and filtered bitmap sampling; its shader is set the first time the
     * clipped path builds mBitmap.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    /** The source rendered at the current bounds' size, made again when the bounds change. */
    private Bitmap mBitmap;
    /**
     * Corner radius in px, read only when type is 1.
     */
    private int mRoundAngle;
    /** 0: 原样，1：圆角，2：圆形 */
    private int type;

    public CircleRoundDrawable(Context context, int resId) {
        // mSource may be null; draw and the intrinsic size getters check for that.
        mSource = ContextCompat.getDrawable(context, resId);
    }

    /**
     * An unchanged value skips the redraw; mBitmap holds the unclipped source, so a new radius
     * needs no rebuild, only a redraw.
     */
    public void setRoundAngle(int roundAngle) {
        if (mRoundAngle != roundAngle) {
            mRoundAngle = roundAngle;
            invalidateSelf();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Forces a rebuild at the new size on the next clipped draw, which also replaces the
        // shader on mPaint.
        mBitmap = null;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (mSource == null || bounds.isEmpty()) {
            return;
        }
        // Example: type 2 always clips, type 1 clips only with a radius above 0, and type 0 or any
        // other value (e.g. 3) draws unclipped.
        boolean clip = type == 2 || (type == 1 && mRoundAngle > 0);
        if (!clip) {
            mSource.setBounds(bounds);
            mSource.draw(canvas);
            return;
        }
        // The snapshot is reused for every draw until the bounds change.
        if (mBitmap == null) {
            mBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(mBitmap);
            // Rendered at the origin; the shader translation below moves it to the real bounds.
            mSource.setBounds(0, 0, bounds.width(), bounds.height());
            // Alpha and color filter are applied by mPaint, so keep them out of the bitmap.
            int alpha = mPaint.getAlpha();
            ColorFilter filter = mPaint.getColorFilter();
            if (alpha != 255) {
                mSource.setAlpha(255);
            }
            if (filter != null) {
                mSource.setColorFilter(null);
            }
            mSource.draw(c);
            // Restore the source's own alpha and filter, because the unclipped path draws mSource
            // directly and relies on them.
            if (alpha != 255) {
                mSource.setAlpha(alpha);
            }
            if (filter != null) {
                mSource.setColorFilter(filter);
            }
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint.setShader(shader);
        }
        // Example: with bounds at (10, 20), bitmap pixel (0, 0) must land at (10, 20), or the
        // image would be offset inside the shape.
        mMatrix.setTranslate(bounds.left, bounds.top);
        mPaint.getShader().setLocalMatrix(mMatrix);
        mRect.set(bounds);
        if (type == 2) {
            // Example: 100×60 bounds give radius 30 centred at (50, 30), so the sides of wider
            // bounds are cut away.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mPaint);
        } else {
            canvas.drawRoundRect(mRect, mRoundAngle, mRoundAngle, mPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable convention for "no intrinsic size".
        return mSource == null ? -1 : mSource.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mSource == null ? -1 : mSource.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Set on both: the clipped path paints through mPaint, while the unclipped path draws
        // mSource itself.
        mPaint.setAlpha(alpha);
        if (mSource != null) {
            mSource.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        if (mSource != null) {
            mSource.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent in every case, since clipped corners are transparent whatever
        // the source is.
        return PixelFormat.TRANSLUCENT;
    }
}
