/*
 * Response wrapper carrying a single ProductInfoResponseParam as data alongside the
 * ResponseBaseObject fields.
 */
package com.evlavik.model.response.products;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class ProductInfoResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    private ProductInfoResponseParam data;

    /**
     * Null until setData stores an item.
     */
    public ProductInfoResponseParam getData() {
        return data;
    }

    public void setData(ProductInfoResponseParam data) {
        this.data = data;
    }
}
