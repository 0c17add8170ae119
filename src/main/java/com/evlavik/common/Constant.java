package com.evlavik.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe number helpers for values read from the server.
 */
public class Constant {

    /** The value, or 0 when it is null. */
    public static int formatIntegerNum(Integer num) {
        return num == null ? 0 : num;
    }

    /** The value rounded half-up to two decimals, or 0 when it is null. */
    public static double formatDouble2Num(Double num) {
        if (num == null) {
            return 0;
        }
        return new BigDecimal(String.valueOf(num)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The value as text with at most two decimals and no trailing zeros: 5.0 → "5", 2.50 → "2.5". */
    public static String formatDoubleNumToStr(Double num) {
        BigDecimal value = new BigDecimal(String.valueOf(formatDouble2Num(num)));
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }
}
