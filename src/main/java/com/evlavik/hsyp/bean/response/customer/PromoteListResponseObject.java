/*
 * Holds a list of PromoteListResponseParam entries in data; data stays null until setData is
 * called.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class PromoteListResponseObject extends BaseResponseObject {
    private List<PromoteListResponseParam> data;

    public List<PromoteListResponseParam> getData() {
        return data;
    }

    public void setData(List<PromoteListResponseParam> data) {
        this.data = data;
    }
}
