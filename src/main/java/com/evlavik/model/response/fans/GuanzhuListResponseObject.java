/*
 * Carries a list of GuanzhuListResponseParam entries, a total count and a first-query time on a
 * ResponseBaseObject response. The fields are independent, so none is computed from another.
 */
package com.evlavik.model.response.fans;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class GuanzhuListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private String                             firstQueryTime;
    /**
     * Reads 0 until set, and nothing keeps it equal to the number of entries in data.
     */
    private int                             totalCount ;
    private List<GuanzhuListResponseParam> data;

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
     * Returns the stored list reference, so callers that change it change this object's data.
     */
    public List<GuanzhuListResponseParam> getData() {
        return data;
    }

    public void setData(List<GuanzhuListResponseParam> data) {
        this.data = data;
    }
}
