// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.utils.checkNetUtil;

/** The vendor's net-speed check; here it only keeps the mode (0 camera, 1 desktop, 2 audio). */
public class CheckNetSpeed {
    private static final CheckNetSpeed instance = new CheckNetSpeed();
    private int speedMode;

    public static CheckNetSpeed getInstance() {
        return instance;
    }

    public void setSpeedMode(int mode) {
        speedMode = mode;
    }

    public void release() {
        speedMode = 0;
    }
}
