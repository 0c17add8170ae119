/*
 * Holds the city entries in data. The element type is CityListParam rather than a
 * ResponseParam-named class.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * 城市返回对象
 */
public class CityListResponseObject extends BaseResponseObject {
    private List<CityListParam> data;


    public List<CityListParam> getData() {
        return data;
    }

    public void setData(List<CityListParam> data) {
        this.data = data;
    }
}
