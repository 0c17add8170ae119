package com.evlavik.common.utils.comm;

import android.util.Log;

/**
 * App log under the tag "DMLog". Debug and info lines are written only while setShow(true);
 * errors are always written.
 */
public class DMLog {
    private static final String TAG = "DMLog";
    private static boolean show = true;

    public static void setShow(boolean isShow) {
        show = isShow;
    }

    public static void d(String msg) {
        if (show) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (show) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
