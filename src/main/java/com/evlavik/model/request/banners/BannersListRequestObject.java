/*
 * Holds a BannersListRequestParam payload on top of RequestBaseObject and returns it exactly as it
 * was set.
 */
package com.evlavik.model.request.banners;

import com.evlavik.model.request.base.RequestBaseObject;

public class BannersListRequestObject extends RequestBaseObject {

    private static final long serialVersionUID = 7457383911066466009L;
    /**
     * Stays null until setParam runs, and each later call replaces the payload stored before.
     */
    private BannersListRequestParam param;

    /**
     * 获取param
     *
     * @return
     */
    public BannersListRequestParam getParam() {
        return param;
    }

    /**
     * 设置param
     *
     * @param param
     */
    public void setParam(BannersListRequestParam param) {
        this.param = param;
    }
}
