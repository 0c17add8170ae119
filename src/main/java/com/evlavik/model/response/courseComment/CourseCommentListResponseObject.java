/*
 * Carries a list of CourseCommentListResponseParam entries, a total count and a first-query time
 * on top of ResponseBaseObject. The three fields are set independently, so nothing here ties
 * totalCount to the size of data.
 */
package com.evlavik.model.response.courseComment;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class CourseCommentListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    /**
     * Held as plain text with no parsing here, so its format is whatever the caller sets.
     */
    private String                             firstQueryTime;
    /**
     * A primitive int, so it reads 0 until setTotalCount is called, even when data is set.
     */
    private int                             totalCount ;
    private List<CourseCommentListResponseParam> data;

    public List<CourseCommentListResponseParam> getData() {
        return data;
    }

    public void setData(List<CourseCommentListResponseParam> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
