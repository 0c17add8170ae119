package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * One specification of a goods: name and value.
 */
public class BusinessGoodsSkyResponseParam implements Serializable {

    private String name;
    private String val;

    public String getName() {
        return name;
    }

    public String getVal() {
        return val;
    }
}
