/*
 * A member record built once by from() from JSON and read only through getters.
 */
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** A member of the room: the viewer himself in RoomInfo, or one who joined. */
public class User {
    private String xid;
    private String uid;
    private String pid;
    private int roomid;
    private String nickname;
    private String avatar;
    private String role;
    private String sessionid;

    /**
     * A null json returns null, so callers such as RoomInfo can pass optJSONObject results
     * straight in. Otherwise a missing string key gives an empty string, and a missing or
     * non-numeric roomid gives 0.
     */
    public static User from(JSONObject json) {
        if (json == null) return null;
        User user = new User();
        user.xid = json.optString("xid");
        user.uid = json.optString("uid");
        user.pid = json.optString("pid");
        user.roomid = json.optInt("roomid");
        user.nickname = json.optString("nickname");
        user.avatar = json.optString("avatar");
        user.role = json.optString("role");
        user.sessionid = json.optString("sessionid");
        return user;
    }

    public String getXid() { return xid; }

    public String getUid() { return uid; }

    public String getPid() { return pid; }

    public int getRoomid() { return roomid; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }

    public String getRole() { return role; }

    public String getSessionid() { return sessionid; }
}
