/*
 * Holds the banner entries in data as a list of BannerListResponseParam; the getter returns the
 * stored list itself, not a copy.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class BannerListResponseObject extends BaseResponseObject {
    private List<BannerListResponseParam> data;

    public List<BannerListResponseParam> getData() {
        return data;
    }

    public void setData(List<BannerListResponseParam> data) {
        this.data = data;
    }
}
