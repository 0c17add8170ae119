/*
 * Holds a GroupMemberQuitRequestParam payload on top of RequestBaseObject and returns it exactly
 * as it was set.
 */
package com.evlavik.model.request.chatGroups;

import com.evlavik.model.request.base.RequestBaseObject;

public class GroupMemberQuitRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private GroupMemberQuitRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public GroupMemberQuitRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(GroupMemberQuitRequestParam param) {
        this.param = param;
    }
}
