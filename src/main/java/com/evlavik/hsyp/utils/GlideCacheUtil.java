/*
 * Reports the disk space taken by image cache folders as short text. getCacheSize adds up two
 * folders by walking them recursively. getFormatSize then picks the largest unit, stepping by
 * 1024, in which the value is at least 1, and rounds half up to two decimals. An exception stops
 * the counting but keeps the bytes already summed.
 */
package com.evlavik.hsyp.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of Glide's disk cache, formatted for the settings page (e.g. "0.00KB", "12.35MB").
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Counts the folder GlideUtil configures for its disk cache and Glide's default cache folder
     * (used when GlideUtil's module is not generated), then formats the total.
     */
    public String getCacheSize(Context context) {
        long size = 0;
        try {
            size += getFolderSize(new File(PathConfig.getFolderAdapter_Q("glide", false)));
            File photoCacheDir = Glide.getPhotoCacheDir(context);
            if (photoCacheDir != null) {
                size += getFolderSize(photoCacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFormatSize(size);
    }

    private long getFolderSize(File file) {
        // A missing path counts as 0, so absent cache folders give "0.00KB".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a folder can't be listed, so that folder adds nothing.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Anything under 1024 bytes shows as zero, for example 800 bytes.
            return "0.00KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // For example, 1536 bytes is 1.5 KB, which prints as "1.50KB".
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Passing through Double.toString makes the rounding act on the printed decimal. So 1.005
        // becomes "1.01" rather than the "1.00" its binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
