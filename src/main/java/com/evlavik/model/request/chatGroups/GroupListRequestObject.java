/*
 * Holds a GroupListRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.chatGroups;

import com.evlavik.model.request.base.RequestBaseObject;

public class GroupListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private GroupListRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public GroupListRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(GroupListRequestParam param) {
        this.param = param;
    }
}
