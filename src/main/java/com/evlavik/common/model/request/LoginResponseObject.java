/*
 * Login response envelope that extends ResponseBaseObject and adds a data field holding the user
 * record as a UserInfoResponseParam, which is itself Serializable.
 */
package com.evlavik.common.model.request;

import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class LoginResponseObject extends ResponseBaseObject implements Serializable{
    /**
     * A fixed serialVersionUID lets serialized instances be read back while the class stays
     * compatible; changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 4345585286422961693L;
    private UserInfoResponseParam data;

    public UserInfoResponseParam getData() {
        return data;
    }

    public void setData(UserInfoResponseParam data) {
        this.data = data;
    }

}
