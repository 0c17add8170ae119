package com.evlavik.common.utils.comm;

import android.util.DisplayMetrics;

import com.evlavik.common.base.BaseApp;

/**
 * dp/px conversion and screen size, from the app's display metrics.
 */
public class WindowUtils {

    private static DisplayMetrics metrics() {
        return BaseApp.getInst().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /** Screen width in px. */
    public static int getAndroiodScreenWidth() {
        return metrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getAndroiodScreenHeight() {
        return metrics().heightPixels;
    }
}
