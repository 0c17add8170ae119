/*
 * Carries a list of GuanzhuTeacherListResponseParam entries, a total count and a first-query time
 * on a ResponseBaseObject response. Each field is set on its own, and nothing here ties totalCount
 * to the list.
 */
package com.evlavik.model.response.fans;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class GuanzhuTeacherListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private String                             firstQueryTime;
    /**
     * A primitive int defaulting to 0, so an unset count cannot be told apart from a real zero.
     */
    private int                             totalCount ;
    private List<GuanzhuTeacherListResponseParam> data;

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

    /**
     * Returns the stored list itself, not a copy, or null if setData was never called.
     */
    public List<GuanzhuTeacherListResponseParam> getData() {
        return data;
    }

    public void setData(List<GuanzhuTeacherListResponseParam> data) {
        this.data = data;
    }
}
