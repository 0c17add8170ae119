/*
 * Holds a FriendsEditRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.chatFriends;

import com.evlavik.model.request.base.RequestBaseObject;

public class FriendsEditRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private FriendsEditRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public FriendsEditRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(FriendsEditRequestParam param) {
        this.param = param;
    }
}
