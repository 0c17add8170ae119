/*
 * A read-only, Serializable value holder for one live course.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * A live course.
 */
public class LiveListResponseParam implements Serializable {

    private String course_id;
    private String course_name;
    /** cover image */
    private String thumb;
    /** 1: not started, 2: live, 3: ended, others: replay */
    private int liveStatus;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getLiveStatus() {
        return liveStatus;
    }
}
