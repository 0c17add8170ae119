/*
 * Response wrapper adding a list of ShopcartListResponseParam entries to the ResponseBaseObject
 * fields, with no count or paging data.
 */
package com.evlavik.model.response.shopcart;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

public class ShopcartListResponseObject extends ResponseBaseObject implements Serializable {
    private static final long serialVersionUID = -8588966242283788946L;

    private List<ShopcartListResponseParam> data;

    /**
     * Returns the same list reference that setData stored.
     */
    public List<ShopcartListResponseParam> getData() {
        return data;
    }

    public void setData(List<ShopcartListResponseParam> data) {
        this.data = data;
    }
}
