/*
 * Holds a list of NoticeListResponseParam entries in data; the getter returns the stored list
 * itself.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class NoticeListResponseObject extends BaseResponseObject {
    private List<NoticeListResponseParam> data;

    public List<NoticeListResponseParam> getData() {
        return data;
    }

    public void setData(List<NoticeListResponseParam> data) {
        this.data = data;
    }
}
