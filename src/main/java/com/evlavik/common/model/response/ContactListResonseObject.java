/*
 * Serializable holder for a list of ContactListParam under data; it has no base class, and the
 * list stays null until setData is called.
 */
package com.evlavik.common.model.response;

import java.io.Serializable;
import java.util.List;

public class ContactListResonseObject implements Serializable{

    private List<ContactListParam> data;

    public List<ContactListParam> getData() {
        return data;
    }

    public void setData(List<ContactListParam> data) {
        this.data = data;
    }
}
