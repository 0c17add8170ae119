// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils;

import android.os.Build;

public class CpuUtil {
    public static String getCpuName() {
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }

    public static String getMaxCpuFreq() {
        return "";
    }

    public static String getMinCpuFreq() {
        return "";
    }
}
