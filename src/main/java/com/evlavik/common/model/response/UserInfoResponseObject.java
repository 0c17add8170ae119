/*
 * Response extending BaseResponseObject that carries one UserInfoResponseParam as data, the same
 * type that LoginResponseObject and LoginResponseParam wrap.
 */
package com.evlavik.common.model.response;

public class UserInfoResponseObject extends BaseResponseObject {

    private UserInfoResponseParam data;

    public UserInfoResponseParam getData() {
        return data;
    }

    public void setData(UserInfoResponseParam data) {
        this.data = data;
    }
}
