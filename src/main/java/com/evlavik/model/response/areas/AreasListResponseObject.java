/*
 * List response for areas that adds a list of AreasListResponseParam in data, a totalCount and a
 * firstQueryTime string to the ResponseBaseObject fields.
 */
package com.evlavik.model.response.areas;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class AreasListResponseObject extends ResponseBaseObject implements Serializable{

	private static final long serialVersionUID = -8588966242283788946L;
	/**
	 * Set apart from data, so nothing keeps it equal to data.size().
	 */
	private int totalCount;//列表总行数
    /**
     * Kept as a String, so callers parse it before any numeric comparison.
     */
    private String firstQueryTime;//首次请求时毫秒数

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
    private List<AreasListResponseParam> data;

    public List<AreasListResponseParam> getData() {
        return data;
    }

    public void setData(List<AreasListResponseParam> data) {
        this.data = data;
    }
}
