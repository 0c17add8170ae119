/*
 * Serializable wrapper holding one UserInfoResponseParam in the field xx, read and written only
 * through getXx and setXx.
 */
package com.evlavik.common.model.response;

import java.io.Serializable;

public class LoginResponseParam implements Serializable {

    /**
     * 当前用户信息
     */
    private UserInfoResponseParam xx;

    public UserInfoResponseParam getXx() {
        return xx;
    }

    public void setXx(UserInfoResponseParam xx) {
        this.xx = xx;
    }
}
