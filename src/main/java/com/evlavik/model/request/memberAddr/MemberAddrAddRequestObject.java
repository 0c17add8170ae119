/*
 * Wraps the input for adding a member address by extending RequestBaseObject with one
 * MemberAddrAddRequestParam field and its plain accessors.
 */
package com.evlavik.model.request.memberAddr;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 *  新增地址输入参数实体
 */

public class MemberAddrAddRequestObject extends RequestBaseObject {
    //序列化ID

    private static final long serialVersionUID = 7457383911066466009L;

    /**
     * Stays null until setParam is called, because no default instance is created.
     */
    private MemberAddrAddRequestParam param;


    public MemberAddrAddRequestParam getParam() {
        return param;
    }

    public void setParam(MemberAddrAddRequestParam param) {
        this.param = param;
    }
}
