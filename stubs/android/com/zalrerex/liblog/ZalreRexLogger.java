// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.liblog;

import android.content.Context;
import android.util.Log;

/** Logger of the room: writes to logcat under one tag. */
public class ZalreRexLogger {
    private static final String TAG = "LiveSdk";

    public static void init(Context context) {
    }

    public static void initServerLog(String token) {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
