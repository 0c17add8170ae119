/*
 * Paged response wrapper for comment entries: a list of ProductCommentListResponseParam items, the
 * total match count and the first query time string, on top of the ResponseBaseObject fields.
 */
package com.evlavik.model.response.products;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductCommentListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;
    /**
     * totalCount is set through its own setter, so nothing ties it to this list's size.
     */
    private List<ProductCommentListResponseParam> data;

    /**
     * 符合查询条件的总条数
     */
    private int totalCount;
    /*
    * 第一次查询时间
    * */
    private String firstQueryTime;
    public List<ProductCommentListResponseParam> getData() {
        return data;
    }

    public void setData(List<ProductCommentListResponseParam> data) {
        this.data = data;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Stored and returned as plain text, with no date parsing.
     */
    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
