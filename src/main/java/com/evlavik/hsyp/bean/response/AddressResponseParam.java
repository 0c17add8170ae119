/*
 * A Serializable value holder for one delivery address, so it can be put into a Bundle or Intent
 * extra.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * A delivery address.
 */
public class AddressResponseParam implements Serializable {

    /**
     * No field has a setter, so values arrive only through reflection-based parsing or Java
     * deserialization; a missing key leaves null.
     */
    private String id;
    /** receiver */
    private String linkname;
    private String linkphone;
    /** area code */
    private String areaid;
    /** province, city and district text */
    private String areaname;
    /** street address */
    private String addr;

    public String getId() {
        return id;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getAddr() {
        return addr;
    }
}
