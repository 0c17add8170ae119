/*
 * A question or answer record filled once by from() from a JSON object. Nothing changes its fields
 * afterwards, so the getters always return exactly what was parsed.
 */
package com.zalrerex.sdk.module;

import org.json.JSONObject;

/** A question of the room, or an answer to one (qid names the question it answers). */
public class QuestionEntity {
    private String id;
    private String qid;
    private String xid;
    private String nickname;
    private String avatar;
    private String role;
    private String content;
    /**
     * The time is kept as the raw JSON string and not parsed, unlike ChatEntity, which reads time
     * as a long.
     */
    private String time;
    private boolean answer;

    /**
     * Every key is read with opt*, so a missing key yields an empty string, or false for answer,
     * and never throws. There is no null check before the first read, so json must be non-null.
     */
    public static QuestionEntity from(JSONObject json) {
        QuestionEntity q = new QuestionEntity();
        q.id = json.optString("id");
        q.qid = json.optString("qid");
        q.xid = json.optString("xid");
        q.nickname = json.optString("nickname");
        q.avatar = json.optString("avatar");
        q.role = json.optString("role");
        q.content = json.optString("content");
        q.time = json.optString("time");
        q.answer = json.optBoolean("answer");
        return q;
    }

    public String getId() { return id; }

    public String getQid() { return qid; }

    public String getXid() { return xid; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }

    public String getRole() { return role; }

    public String getContent() { return content; }

    public String getTime() { return time; }

    public boolean isAnswer() { return answer; }
}
