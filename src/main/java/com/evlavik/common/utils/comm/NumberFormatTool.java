package com.evlavik.common.utils.comm;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic (BigDecimal) and number formatting for prices, rates and counts.
 * Numbers may be of any type (Integer, Long, Double...); a null number counts as 0.
 */
public class NumberFormatTool {

    /** v1 + v2. */
    public static double addDouble(Number v1, Number v2) {
        return toDecimal(v1).add(toDecimal(v2)).doubleValue();
    }

    /** v1 - v2. */
    public static double subDouble(Number v1, Number v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).doubleValue();
    }

    /** v1 × v2, e.g. a unit price times a quantity. */
    public static double mul(Number v1, Number v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).doubleValue();
    }

    /** v1 ÷ v2 rounded half-up to scale decimals, e.g. div(25000, 10000.0, 2) = 2.5. */
    public static double div(Number v1, Number v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return toDecimal(v1).divide(toDecimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * price minus amount (a number or numeric text, e.g. a coupon amount), as text with at most
     * two decimals and no trailing zeros: (29.9, "10") → "19.9".
     */
    public static String subString(double price, String amount) {
        return plain(new BigDecimal(String.valueOf(price)).subtract(parse(amount)));
    }

    /** Same as {@link #subString(double, String)} for a numeric amount. */
    public static String subString(double price, Number amount) {
        return plain(new BigDecimal(String.valueOf(price)).subtract(toDecimal(amount)));
    }

    /**
     * Numeric text rounded half-up to two decimals, without trailing zeros: "25.00" → "25",
     * "2.50" → "2.5". Text that is not a number (e.g. "null") gives "0".
     */
    public static String numberFormat0(String number) {
        return plain(parse(number));
    }

    /** A rate given as a fraction, as a percentage: "0.017" → 1.7. Text that is not a number gives 0. */
    public static double stringFormatdouble(String rate) {
        return parse(rate).multiply(BigDecimal.valueOf(100)).doubleValue();
    }

    private static BigDecimal toDecimal(Number number) {
        if (number == null) {
            return BigDecimal.ZERO;
        }
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        }
        return new BigDecimal(number.toString());
    }

    private static BigDecimal parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.stripTrailingZeros().toPlainString();
    }
}
