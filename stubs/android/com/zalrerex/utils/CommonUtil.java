// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils;

import android.content.Context;

public class CommonUtil {
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }
}
