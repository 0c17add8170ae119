// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Lets a keyed action through at most once a second. */
public class PreventRepeatedUtil {
    private static final Map<String, Long> last = new HashMap<>();

    public static synchronized boolean canClickable(String key) {
        long now = SystemClock.uptimeMillis();
        Long before = last.get(key);
        if (before != null && now - before < 1000) {
            return false;
        }
        last.put(key, now);
        return true;
    }
}
