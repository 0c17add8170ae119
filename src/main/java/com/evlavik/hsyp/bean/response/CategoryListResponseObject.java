/*
 * Holds a list of CategoryListResponseParam entries in data, reached only through the getter and
 * setter.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

public class CategoryListResponseObject extends BaseResponseObject{
   private List<CategoryListResponseParam> data;

    public List<CategoryListResponseParam> getData() {
        return data;
    }

    public void setData(List<CategoryListResponseParam> data) {
        this.data = data;
    }
}
