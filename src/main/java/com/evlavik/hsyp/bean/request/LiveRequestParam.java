package com.evlavik.hsyp.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

/**
 * User and course fields for a request. start_time and end_time are plain Strings, so their format
 * is up to the caller.
 */
public class LiveRequestParam extends BaseRequestObject {
    @JSONField(name = "uid")
    public String uid;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "course_id")
    public String course_id;
    @JSONField(name = "start_time")
    public String start_time;
    @JSONField(name = "end_time")
    public String end_time;
}
