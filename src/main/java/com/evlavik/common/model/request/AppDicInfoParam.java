/*
 * Request body listing the dictionary keys the server should return.
 */
package com.evlavik.common.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * The dictionary keys asked for.
 */
public class AppDicInfoParam implements Serializable {
    private List<String> requestType;

    public List<String> getRequestType() {
        return requestType;
    }

    public void setRequestType(List<String> requestType) {
        this.requestType = requestType;
    }
}
