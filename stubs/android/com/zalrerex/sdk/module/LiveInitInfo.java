// Stand-in for the live-video vendor's missing core (not served by any registry): only the members the room calls.
package com.zalrerex.sdk.module;

import com.zalrerex.sdk.rtc.entity.UserCameraInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of the room's init. */
public class LiveInitInfo {
    private RoomInfo roomInfo;
    private CourseInfo courseInfo;
    private InitDataBean initData;
    private JSONArray chatList;
    private JSONArray broadcastList;
    private JSONArray signList;
    private JSONObject flower;
    private ModuleConfig moduleConfig;
    private ExtBean ext;
    private String hostGroup;
    private String websocket;
    private String whiteBoardUrl;
    private int likeTotal;
    private long duration;
    private int h265;
    private int ctype;
    private int heartbeatInterval;

    public static LiveInitInfo from(JSONObject json) {
        LiveInitInfo info = new LiveInitInfo();
        info.roomInfo = RoomInfo.from(json.optJSONObject("roomInfo"));
        info.courseInfo = CourseInfo.from(json.optJSONObject("courseInfo"));
        info.initData = InitDataBean.from(json.optJSONObject("initData"));
        info.chatList = json.optJSONArray("chatList");
        info.broadcastList = json.optJSONArray("broadcastList");
        info.signList = json.optJSONArray("signList");
        info.flower = json.optJSONObject("flower");
        info.moduleConfig = new ModuleConfig(json.optJSONObject("modules"));
        JSONObject ext = json.optJSONObject("ext");
        if (ext != null) info.ext = new ExtBean(ext.optString("avatarHost"), ext.optString("defaultAvatar"));
        info.hostGroup = json.optString("hostGroup");
        info.websocket = json.optString("websocket");
        info.whiteBoardUrl = json.optString("whiteBoardUrl");
        info.likeTotal = json.optInt("likeTotal");
        info.duration = json.optLong("duration");
        info.h265 = json.optInt("h265");
        info.ctype = json.optInt("ctype");
        info.heartbeatInterval = json.optInt("heartbeatInterval", 60);
        return info;
    }

    public RoomInfo getRoomInfo() { return roomInfo; }

    public CourseInfo getCourseInfo() { return courseInfo; }

    public InitDataBean getInitData() { return initData; }

    public JSONArray getChatList() { return chatList; }

    public JSONArray getBroadcastList() { return broadcastList; }

    public JSONArray getSignListJsonArr() { return signList; }

    public JSONObject getFlower() { return flower; }

    public ModuleConfig getModuleConfig() { return moduleConfig; }

    public ModuleConfigHelper getModuleConfigHelper() { return new ModuleConfigHelper(moduleConfig); }

    public ExtBean getExt() { return ext; }

    public String getHostGroup() { return hostGroup; }

    public String getWebsocket() { return websocket; }

    public String getWhiteBoardUrl() { return whiteBoardUrl; }

    public int getLikeTotal() { return likeTotal; }

    public void setDuration(long duration) { this.duration = duration; }

    public int getH265() { return h265; }

    public int getCtype() { return ctype; }

    public int getHeartbeatInterval() { return heartbeatInterval; }

    /** No camera profile: the room's viewers never go on stage here. */
    public UserCameraInfo getUserCameraInfo() { return null; }
}
