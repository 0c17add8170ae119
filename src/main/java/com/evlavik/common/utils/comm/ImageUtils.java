package com.evlavik.common.utils.comm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.evlavik.common.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image helpers.
 */
public class ImageUtils {

    /** Files up to this size (KB) are used as they are. */
    private static final int IGNORE_KB = 100;
    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 60;

    /**
     * Compresses a picked picture before upload, Luban-style, and returns the new file's path:
     * the image is subsampled until its longer side is at most 1920 px, turned upright from its
     * EXIF orientation and saved as JPEG (quality 60) in the app cache's "luban" directory.
     * Runs on the calling thread. Small files, and files that cannot be decoded, come back as
     * the given path.
     */
    public static String picLuban(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        File source = new File(path);
        if (!source.isFile() || source.length() <= IGNORE_KB * 1024L) {
            return path;
        }
        try {
            return compress(path).getAbsolutePath();
        } catch (IOException e) {
            DMLog.e("图片压缩失败：" + e);
            return path;
        }
    }

    private static File compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a decodable image: " + path);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + path);
        }
        int degrees = readRotation(path);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = new File(BaseApp.getInst().getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("Cannot create directory: " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("JPEG encoding failed for " + path);
            }
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
