/*
 * Response wrapper that adds a list of ProductCateResponseParam entries to the ResponseBaseObject
 * fields and serializes with them.
 */
package com.evlavik.model.response.products;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductCateListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    private List<ProductCateResponseParam> data ;


    /**
     * Returns the stored list itself, not a copy; null until setData is called.
     */
    public List<ProductCateResponseParam> getData() {
        return data;
    }

    public void setData(List<ProductCateResponseParam> data) {
        this.data = data;
    }
}
