package com.zalrerex.common.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** A time in seconds since 1970 as HH:mm, or the text as it is when it is not a number. */
    public static String displayTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        try {
            long seconds = Long.parseLong(time);
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /** A count of seconds as HH:mm:ss. */
    public static String countdown(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
