// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.rtc.entity;

public class UserCameraInfo {
    public int getSmallType() { return 0; }

    public VideoProfile getVideoProfile() { return null; }

    public VideoProfile getDesktopProfile() { return null; }

    public RtcCtypeInfo getRtcCtypeInfo() { return new RtcCtypeInfo(); }

    public boolean isCurrentUserUp() { return false; }
}
