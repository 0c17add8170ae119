// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk;

/** The vendor's other entry point: here only the play time that LiveTimeHandler reads. */
public class HtSdk {
    private static HtSdk instance;

    public static synchronized HtSdk getInstance() {
        if (instance == null) instance = new HtSdk();
        return instance;
    }

    public float getVideoFloatCurrentTime() {
        return 0f;
    }
}
