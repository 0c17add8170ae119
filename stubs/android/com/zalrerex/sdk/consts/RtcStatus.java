// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.consts;

public class RtcStatus {
    public static final int RTC_DOWN = 0;
    public static final int RTC_UP = 1;
}
