/*
 * Wraps a list of voucher entries in one data field, on top of the shared fields of
 * BaseResponseObject; data stays null until set.
 */
package com.evlavik.common.base.bean;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class VouchersListResponseObject extends BaseResponseObject {



    private List<VouchersListResponseParam> data;

    public List<VouchersListResponseParam> getData() {
        return data;
    }

    public void setData(List<VouchersListResponseParam> data) {
        this.data = data;
    }
}
