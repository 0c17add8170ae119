/*
 * Response wrapper adding a list of ProductPromotResponseParam entries to the ResponseBaseObject
 * fields.
 */
package com.evlavik.model.response.products;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ProductPromotListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    private List<ProductPromotResponseParam> data ;


    /**
     * Hands back the stored list reference, so edits through it change this response; null if
     * never set.
     */
    public List<ProductPromotResponseParam> getData() {
        return data;
    }

    public void setData(List<ProductPromotResponseParam> data) {
        this.data = data;
    }
}
