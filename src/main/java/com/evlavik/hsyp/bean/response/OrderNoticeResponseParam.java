/*
 * A Serializable holder for one order message; only state has a setter, so a message can be marked
 * read locally.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * An order message.
 */
public class OrderNoticeResponseParam implements Serializable {

    private String id;
    /** id of the order it is about */
    private String objid;
    private String title;
    private String createdate;
    /** "0": unread, "1": read */
    private String state;

    public String getId() {
        return id;
    }

    public String getObjid() {
        return objid;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getState() {
        return state;
    }

    /**
     * Changes only this object; nothing here tells the server.
     */
    public void setState(String state) {
        this.state = state;
    }
}
