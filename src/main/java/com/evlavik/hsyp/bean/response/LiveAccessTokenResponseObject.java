/*
 * Holds one LiveAccessTokenResponseParam in data with a plain getter and setter.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

public class LiveAccessTokenResponseObject extends BaseResponseObject {
    private LiveAccessTokenResponseParam data;

    public LiveAccessTokenResponseParam getData() {
        return data;
    }

    public void setData(LiveAccessTokenResponseParam data) {
        this.data = data;
    }
}
