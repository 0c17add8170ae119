/*
 * Holds a list of UCBListResponseParam entries in data; data stays null until setData is called.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class UCBListResponseObject extends BaseResponseObject {
    private List<UCBListResponseParam> data;

    public List<UCBListResponseParam> getData() {
        return data;
    }

    public void setData(List<UCBListResponseParam> data) {
        this.data = data;
    }
}
