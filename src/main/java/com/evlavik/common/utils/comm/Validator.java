package com.evlavik.common.utils.comm;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class Validator {

    /** Mainland China mobile number: 11 digits, "1" then 3–9, e.g. 13812345678. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
