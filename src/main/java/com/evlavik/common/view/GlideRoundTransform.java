/*
 * Centre-crops a Glide bitmap to the requested size, then rounds its corners with a radius
 * converted from dp to px using the system display density. If the radius rounds to zero or less,
 * the crop is returned unchanged. equals, hashCode and updateDiskCacheKey all depend only on the
 * class id and radiusDp. Glide therefore treats two instances with the same radius as the same
 * transformation for memory and disk caching.
 */
package com.evlavik.common.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for rounded pictures: the image is centre-cropped to the target size, then
 * its corners are rounded with the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.evlavik.common.view.GlideRoundTransform";
    /**
     * These bytes are written first into the disk cache key, so keys of this transformation do not
     * collide with keys of other transformations.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusDp;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Uses system resources rather than a view context; for example 8 dp at density 2.75 gives
        // Math.round(22.0) = 22 px.
        int radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        if (radiusPx <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        // Must agree with equals: two instances with the same radiusDp give the same hash.
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as 4 big-endian bytes (ByteBuffer's default order), so a different
        // radius yields a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
