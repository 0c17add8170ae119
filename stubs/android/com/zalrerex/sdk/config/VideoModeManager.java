// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.config;

/** Video mode of the room (camera or desktop); nothing to reset in the stand-in. */
public class VideoModeManager {
    public static void reset() {
    }
}
