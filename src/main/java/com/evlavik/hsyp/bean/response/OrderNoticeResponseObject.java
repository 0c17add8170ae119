/*
 * Holds a list of OrderNoticeResponseParam entries in data, reached only through the getter and
 * setter.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class OrderNoticeResponseObject extends BaseResponseObject {
    private List<OrderNoticeResponseParam> data;

    public List<OrderNoticeResponseParam> getData() {
        return data;
    }

    public void setData(List<OrderNoticeResponseParam> data) {
        this.data = data;
    }
}
