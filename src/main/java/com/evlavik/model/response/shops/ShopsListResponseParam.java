/*
 * Serializable entry for one shop in a list response, holding its name, the source record id and a
 * city id, each a String with a plain getter and setter.
 */
package com.evlavik.model.response.shops;

import java.io.Serializable;

public class ShopsListResponseParam implements Serializable {
    /**
     * Must stay fixed so that earlier serialized entries still load.
     */
    private static final long serialVersionUID = -1583252480087863396L;
    private String name ;
    //            店铺原记录ID
    private String recordId ;
    private String cityId ;//城市Id
    public String getName() {
        return name;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
