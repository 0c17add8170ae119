/*
 * Carries a list of FansListResponseParam entries, a total count and a first-query time on a
 * ResponseBaseObject response. Each field has its own getter and setter, with no checks between
 * them.
 */
package com.evlavik.model.response.fans;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class FansListResponseObject extends ResponseBaseObject implements Serializable {



    private static final long serialVersionUID = -8588966242283788946L;
    private String                             firstQueryTime;
    /**
     * An int defaulting to 0 and set apart from data, so it need not match the size of data.
     */
    private int                             totalCount ;
    private List<FansListResponseParam> data;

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

    public List<FansListResponseParam> getData() {
        return data;
    }

    public void setData(List<FansListResponseParam> data) {
        this.data = data;
    }
}
