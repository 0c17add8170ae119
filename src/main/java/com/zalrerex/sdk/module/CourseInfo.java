package com.zalrerex.sdk.module;

import android.util.Pair;

import org.json.JSONObject;

import java.util.List;

/** The course the room shows: title and planned start (seconds). */
public class CourseInfo {
    private String id;
    private String title;
    private long startTime;
    private long endTime;

    public static CourseInfo from(JSONObject json) {
        if (json == null) return null;
        CourseInfo info = new CourseInfo();
        info.id = json.optString("id");
        info.title = json.optString("title");
        info.startTime = json.optLong("startTime");
        info.endTime = json.optLong("endTime");
        return info;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }

    /** Stream-time offsets (from, offset) of the course; none here. */
    public List<Pair<Double, Double>> getSeiOffsetList() { return null; }
}
