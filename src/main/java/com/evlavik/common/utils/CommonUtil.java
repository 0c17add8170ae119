package com.evlavik.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Bitmap helpers.
 */
public class CommonUtil {

    /** Which side of an image keeps its rounded corners; the other corners stay square. */
    public enum HalfType {
        LEFT, RIGHT, TOP, BOTTOM, ALL
    }

    /**
     * A copy of bitmap with corners of radius roundPixels on the side given by half (all four
     * corners for ALL or null).
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap, int roundPixels, HalfType half) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);

        // The mask: a rounded rectangle, with the half that stays square filled in again.
        canvas.drawRoundRect(new RectF(0, 0, width, height), roundPixels, roundPixels, paint);
        if (half != null) {
            switch (half) {
                case LEFT:
                    canvas.drawRect(width / 2f, 0, width, height, paint);
                    break;
                case RIGHT:
                    canvas.drawRect(0, 0, width / 2f, height, paint);
                    break;
                case TOP:
                    canvas.drawRect(0, height / 2f, width, height, paint);
                    break;
                case BOTTOM:
                    canvas.drawRect(0, 0, width, height / 2f, paint);
                    break;
                default:
                    break;
            }
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
