/*
 * Holds the category list in data as CustomerCategoryListResponseParam entries; the getter returns
 * the stored list reference, not a copy.
 */
package com.evlavik.hsyp.bean.response.customer;

import com.evlavik.common.model.response.BaseResponseObject;

import java.util.List;

/**
 * 商品分类列表
 */
public class CustomerCategoryListResponseObject extends BaseResponseObject {
    private List<CustomerCategoryListResponseParam> data;

    public List<CustomerCategoryListResponseParam> getData() {
        return data;
    }

    public void setData(List<CustomerCategoryListResponseParam> data) {
        this.data = data;
    }
}
