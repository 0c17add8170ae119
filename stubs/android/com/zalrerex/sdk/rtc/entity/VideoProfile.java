// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.rtc.entity;

public class VideoProfile {
    public static class AspectRatio {
        public int getW() { return 16; }

        public int getH() { return 9; }
    }

    public AspectRatio getAspectRatio() { return new AspectRatio(); }
}
