/*
 * Pairs an order id with its payparam string as a Serializable value, filled and read only through
 * the getters and setters.
 */
package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

public class BusinessOrderResponseParam implements Serializable {
    private String orderid;
    private String payparam;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayparam() {
        return payparam;
    }

    public void setPayparam(String payparam) {
        this.payparam = payparam;
    }
}
