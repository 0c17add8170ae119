/*
 * Holds a FriendsListRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.chatFriends;

import com.evlavik.model.request.base.RequestBaseObject;

public class FriendsListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setParam runs, and getParam hands back this same reference.
     */
    private FriendsListRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public FriendsListRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(FriendsListRequestParam param) {
        this.param = param;
    }
}
