/*
 * Carries a list of TeacherComemntResponseParam entries as the data of a ResponseBaseObject
 * response; data is null until setData runs.
 */
package com.evlavik.model.response.courseComment;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class TeacherCommentResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private List<TeacherComemntResponseParam> data;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TeacherComemntResponseParam> getData() {
        return data;
    }

    public void setData(List<TeacherComemntResponseParam> data) {
        this.data = data;
    }
}
