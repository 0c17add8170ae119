/*
 * A snapshot of the room on entry, parsed by from() from one JSON object. The nested user and
 * zhubo objects are handed to User.from and ZhuBo.from. After parsing, only liveTitle and
 * startTime can be changed, through their setters.
 */
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** The room on entry: the viewer, the host, the state (wait/start/stop) and the server's clock. */
public class RoomInfo {
    private User user;
    private ZhuBo zhubo;
    private String action;
    private String liveTitle;
    private String notice;
    private String roll;
    private int modeType;
    private long startTime;
    private long nowTime;
    private boolean pptDisplay;

    public static RoomInfo from(JSONObject json) {
        if (json == null) return null;
        RoomInfo info = new RoomInfo();
        // optJSONObject gives null for a missing or non-object value, and User.from and ZhuBo.from
        // then return null, so getUser and getZhubo may return null.
        info.user = User.from(json.optJSONObject("user"));
        info.zhubo = ZhuBo.from(json.optJSONObject("zhubo"));
        info.action = json.optString("action");
        info.liveTitle = json.optString("liveTitle");
        // The null fallback keeps an absent notice, or roll, as null instead of the empty string
        // that optString would otherwise return. This lets callers tell a missing value from a
        // blank one.
        info.notice = json.optString("notice", null);
        info.roll = json.optString("roll", null);
        // modeType falls back to 3 when the key is missing or its value can't be read as a number.
        info.modeType = json.optInt("modeType", 3);
        info.startTime = json.optLong("startTime");
        info.nowTime = json.optLong("nowTime");
        info.pptDisplay = json.optBoolean("pptDisplay");
        return info;
    }

    public User getUser() { return user; }

    public ZhuBo getZhubo() { return zhubo; }

    public String getAction() { return action; }

    public String getLiveTitle() { return liveTitle; }

    public void setLiveTitle(String liveTitle) { this.liveTitle = liveTitle; }

    public String getNotice() { return notice; }

    public String getRoll() { return roll; }

    public int getModeType() { return modeType; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getNowTime() { return nowTime; }

    public boolean isPptDisplay() { return pptDisplay; }
}
