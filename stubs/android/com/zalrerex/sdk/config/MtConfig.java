// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.config;

import android.graphics.drawable.Drawable;

import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.RoomInfo;

/** Global settings of the current room, filled by the room's init. */
public class MtConfig {
    public static int playType = 1;
    public static int modeType = 3;
    public static boolean isLiving;
    public static String token;
    public static String userAgent;
    public static String whiteBoradUrl;
    public static Drawable pptLoadFailDrawable;
    public static String hostGroup;
    public static String avatarHost;
    public static String defaultAvatar;
    public static RoomInfo roomInfoBean;
    public static CourseInfo courseInfo;
    public static String rid;
    public static String pid;
    public static String xid;
    public static String uid;
    public static String sessionid;
    public static int h265;

    public static void reset() {
        playType = 1;
        modeType = 3;
        isLiving = false;
        token = null;
        whiteBoradUrl = null;
        roomInfoBean = null;
        courseInfo = null;
        rid = pid = xid = uid = sessionid = null;
    }
}
