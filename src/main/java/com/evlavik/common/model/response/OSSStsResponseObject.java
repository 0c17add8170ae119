/*
 * Response extending BaseResponseObject that carries one OSSStsResponseParam as data, null until
 * set.
 */
package com.evlavik.common.model.response;

public class OSSStsResponseObject extends BaseResponseObject {

    private OSSStsResponseParam data;

    public OSSStsResponseParam getData() {
        return data;
    }

    public void setData(OSSStsResponseParam data) {
        this.data = data;
    }
}
