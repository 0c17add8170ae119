/*
 * Carries an order result in data plus a top-level payparam string. Both values are set
 * independently through separate setters.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

public class BusinessOrderResponseObject extends BaseResponseObject {
    private BusinessOrderResponseParam data;
    /**
     * Separate from data.payparam; nothing in this class copies one value to the other, so callers
     * must fill whichever one they read.
     */
    private String payparam;

    public String getPayparam() {
        return payparam;
    }

    public void setPayparam(String payparam) {
        this.payparam = payparam;
    }

    public BusinessOrderResponseParam getData() {
        return data;
    }

    public void setData(BusinessOrderResponseParam data) {
        this.data = data;
    }
}
