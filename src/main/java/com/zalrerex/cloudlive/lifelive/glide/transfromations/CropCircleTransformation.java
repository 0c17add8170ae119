/*
 * Glide's circleCrop produces the round bitmap, and a stroke of borderWidth in borderColor is then
 * painted along its edge. equals, hashCode and the disk-cache key all come from the class name and
 * the two border values. Two instances with the same width and colour therefore match each other
 * and share cached results.
 */
package com.zalrerex.cloudlive.lifelive.glide.transfromations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops a picture to a circle with a ring of the given width and colour around it. */
public class CropCircleTransformation extends BitmapTransformation {
    private static final String ID = CropCircleTransformation.class.getName();
    private final int borderWidth;
    private final int borderColor;

    /**
     * context is not kept; only the two border values affect the output.
     */
    public CropCircleTransformation(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of zero or less returns the plain circle crop with no ring.
        if (borderWidth <= 0) return circle;
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so drawing at radius minus half the width keeps the
        // whole ring inside the bitmap. For a 100-pixel bitmap and width 4, the radius is 50, the
        // path sits at 48 and the paint covers 46 to 50.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation && ((CropCircleTransformation) o).borderWidth == borderWidth
                && ((CropCircleTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must vary with everything that changes the pixels, or Glide could serve a
        // disk-cached bitmap drawn with another border.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
