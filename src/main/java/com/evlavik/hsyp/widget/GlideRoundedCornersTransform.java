/*
 * Rounds a bitmap by painting it, through a BitmapShader, as a rounded rectangle onto a
 * transparent bitmap of the same size taken from Glide's BitmapPool. Glide compares
 * transformations with equals and hashCode for its memory cache, and with updateDiskCacheKey for
 * its disk cache. All three are therefore built from the same values: the radius and the corner
 * type, plus the fixed ID.
 */
package com.evlavik.hsyp.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the corners of the loaded bitmap with a radius in px.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.evlavik.hsyp.widget.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    private final float mRadius;
    private final CornerType mCornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.mRadius = radius;
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth and outHeight; setHasAlpha lets the
        // area outside the rounded corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The shader paints the source pixel for pixel under the rectangle, so the image isn't
        // scaled, only clipped at the corners.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return other.mRadius == mRadius && other.mCornerType == mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so two transforms with radius 8f and ALL
        // hash alike.
        return ID.hashCode() + Float.floatToIntBits(mRadius) * 31 + mCornerType.ordinal() * 17;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as float text, so 8 px gives "8.0_ALL" after the ID bytes.
        messageDigest.update((mRadius + "_" + mCornerType.name()).getBytes(Charset.forName("UTF-8")));
    }
}
