/*
 * Divides by 1024 until the value is under 1024, capping at TB, then rounds half-up.
 */
package com.evlavik.common.utils.comm;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Storage size helpers.
 */
public class DataCleanManager {

    /** A byte count as readable text with two decimals: 1536 → "1.50KB", 5242880 → "5.00MB". */
    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        if (size < 1024) {
            return new BigDecimal(size).setScale(0, RoundingMode.HALF_UP).toPlainString() + "B";
        }
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Double.toString gives BigDecimal the short decimal form; e.g. 5368709120 → 5242880 KB →
        // 5120 MB → 5.0 GB → "5.00GB".
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
