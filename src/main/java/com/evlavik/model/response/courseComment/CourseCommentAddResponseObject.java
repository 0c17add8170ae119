/*
 * Wraps one CourseCommentAddResponseParam as the data payload of a ResponseBaseObject response;
 * getData returns null until setData runs.
 */
package com.evlavik.model.response.courseComment;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class CourseCommentAddResponseObject extends ResponseBaseObject implements Serializable {



    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -8588966242283788946L;
    private CourseCommentAddResponseParam data;

    public CourseCommentAddResponseParam getData() {
        return data;
    }

    public void setData(CourseCommentAddResponseParam data) {
        this.data = data;
    }
}
