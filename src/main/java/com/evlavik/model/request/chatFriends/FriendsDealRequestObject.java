/*
 * Holds a FriendsDealRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.chatFriends;

import com.evlavik.model.request.base.RequestBaseObject;

public class FriendsDealRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private FriendsDealRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public FriendsDealRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(FriendsDealRequestParam param) {
        this.param = param;
    }
}
