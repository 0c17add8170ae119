/*
 * Paged response wrapper for the product list: ProductListResponseParam items, a total match count
 * and the first query time, added to the ResponseBaseObject fields.
 */
package com.evlavik.model.response.products;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;
    /**
     * The list and totalCount are set through separate setters, so the count is not derived from
     * the list size.
     */
    private List<ProductListResponseParam> data;

    /**
     * 符合查询条件的总条数
     */
    private int totalCount;
    /*
    * 第一次查询时间
    * */
    private String firstQueryTime;
    public List<ProductListResponseParam> getData() {
        return data;
    }

    public void setData(List<ProductListResponseParam> data) {
        this.data = data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Kept as a plain String; no date parsing happens here.
     */
    public String getFirstQueryTime() {
        return firstQueryTime;
    }

    public void setFirstQueryTime(String firstQueryTime) {
        this.firstQueryTime = firstQueryTime;
    }
}
