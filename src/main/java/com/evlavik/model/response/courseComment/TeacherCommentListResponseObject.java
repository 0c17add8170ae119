/*
 * Returns a list of TeacherComemntListResponseParam entries as the data payload of a
 * ResponseBaseObject response.
 */
package com.evlavik.model.response.courseComment;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class TeacherCommentListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private List<TeacherComemntListResponseParam> data;

    public List<TeacherComemntListResponseParam> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getData,
     * and null is accepted.
     */
    public void setData(List<TeacherComemntListResponseParam> data) {
        this.data = data;
    }
}
