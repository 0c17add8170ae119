// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils;

import android.os.SystemClock;

/** Counts the time played since the live started. */
public class CurrentPlayTimeCount {
    private static final CurrentPlayTimeCount instance = new CurrentPlayTimeCount();
    private long base;
    private long startedAt = -1;

    public static CurrentPlayTimeCount getInstance() {
        return instance;
    }

    public void startCount(long playedMillis) {
        base = playedMillis;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stopCount() {
        startedAt = -1;
    }

    public long getCurrentTime() {
        return startedAt < 0 ? base : base + SystemClock.elapsedRealtime() - startedAt;
    }

    public void release() {
        base = 0;
        startedAt = -1;
    }
}
