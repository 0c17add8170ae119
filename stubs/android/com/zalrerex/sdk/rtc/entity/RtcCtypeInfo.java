// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.rtc.entity;

public class RtcCtypeInfo {
    public int getDesktop() { return 2; }

    public int getDefaultX() { return 1; }
}
