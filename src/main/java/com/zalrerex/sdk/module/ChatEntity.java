/*
 * A chat message built only by from() from a JSON object, then read through getters; it has no
 * setters.
 */
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** One chat message of the room. */
public class ChatEntity {
    private String xid;
    private String nickname;
    private String avatar;
    private String role;
    private String msg;
    private long time;

    /**
     * Each key is read with opt*, so a missing key gives an empty string, or 0 for time, instead
     * of throwing. There is no null check, so json must be non-null.
     */
    public static ChatEntity from(JSONObject json) {
        ChatEntity chat = new ChatEntity();
        chat.xid = json.optString("xid");
        chat.nickname = json.optString("nickname");
        chat.avatar = json.optString("avatar");
        chat.role = json.optString("role");
        chat.msg = json.optString("msg");
        chat.time = json.optLong("time");
        return chat;
    }

    public String getXid() { return xid; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }

    public String getRole() { return role; }

    public String getMsg() { return msg; }

    public long getTime() { return time; }
}
