package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * A chat contact and its presence: status is "online" or "offline".
 */
public class ContactListParam implements Serializable {

    private int id;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
