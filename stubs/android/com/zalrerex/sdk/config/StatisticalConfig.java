// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.config;

import com.zalrerex.sdk.rtc.entity.RtcCtypeInfo;

/** Values the vendor's statistics would report; kept, sent nowhere. */
public class StatisticalConfig {
    public static String appVersion;
    public static String packageName;
    public static int modeType = 3;
    public static String rid, pid, xid, uid;
    public static int ctype;
    public static int heartbeatInterval;
    public static int smallType;
    public static String rtcVideoWH, rtcDesktopWH, rtcWH;
    public static RtcCtypeInfo rtcCtypeInfo;
    public static int rtcup;

    public static void reset() {
        modeType = 3;
        rid = pid = xid = uid = null;
        rtcVideoWH = rtcDesktopWH = rtcWH = null;
        rtcCtypeInfo = null;
    }
}
