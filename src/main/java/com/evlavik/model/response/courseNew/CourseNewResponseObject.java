/*
 * Wraps one CourseNewResponseParam as the data payload of a ResponseBaseObject response; getData
 * returns null until setData runs.
 */
package com.evlavik.model.response.courseNew;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CourseNewResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private CourseNewResponseParam data;

    public CourseNewResponseParam getData() {
        return data;
    }

    public void setData(CourseNewResponseParam data) {
        this.data = data;
    }
}
