/*
 * Holds a list of LiveListResponseParam entries in data, reached only through the getter and
 * setter.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class LiveListResponseObject extends BaseResponseObject {
    private List<LiveListResponseParam> data;

    public List<LiveListResponseParam> getData() {
        return data;
    }

    public void setData(List<LiveListResponseParam> data) {
        this.data = data;
    }
}
