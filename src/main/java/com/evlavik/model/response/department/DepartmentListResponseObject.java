/*
 * Carries a list of DepartmentListResponseParam entries with a total count and a first-query time
 * on a ResponseBaseObject response.
 */
package com.evlavik.model.response.department;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class DepartmentListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private String                             firstQueryTime;
    /**
     * Defaults to 0 and is never derived from data, so the caller must set it, and it can differ
     * from the size of data.
     */
    private int                             totalCount ;
    private List<DepartmentListResponseParam> data;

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
     * Returns the stored list itself, not a copy.
     */
    public List<DepartmentListResponseParam> getData() {
        return data;
    }

    public void setData(List<DepartmentListResponseParam> data) {
        this.data = data;
    }
}
