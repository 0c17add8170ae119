/*
 * Paged response wrapper for shops: ShopsListResponseParam items, a total result count and the
 * first query time string, on top of the ResponseBaseObject fields.
 */
package com.evlavik.model.response.shops;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ShopsListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    /**
     * Set independently of totalCount; nothing checks that the two agree.
     */
    private List<ShopsListResponseParam> data;
    private              int totalCount;         //查询结果总数
    private              String firstQueryTime;         //第一次查询时间
    /**
     * Returns 0 when setTotalCount was never called.
     */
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
     * Returns the stored list, not a copy.
     */
    public List<ShopsListResponseParam> getData() {
        return data;
    }

    public void setData(List<ShopsListResponseParam> data) {
        this.data = data;
    }
}
