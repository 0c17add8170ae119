// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.consts;

public class RtcCourseType {
    public static final int MIX_SMALL_NOT_APPLY = 7;
}
