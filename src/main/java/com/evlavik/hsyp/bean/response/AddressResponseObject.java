/*
 * Holds a list of AddressResponseParam entries in data through a plain getter and setter; data
 * stays null until set.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class AddressResponseObject extends BaseResponseObject{
   private List< AddressResponseParam> data;

    public List<AddressResponseParam> getData() {
        return data;
    }

    public void setData(List<AddressResponseParam> data) {
        this.data = data;
    }
}
