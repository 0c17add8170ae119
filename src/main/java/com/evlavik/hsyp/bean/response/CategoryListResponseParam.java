/*
 * A read-only, Serializable value holder for one home-page sale session, with its open state,
 * running state, dates and pictures.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

/**
 * A sale session (category) of the home page.
 */
public class CategoryListResponseParam implements Serializable {

    private String id;
    private String name;
    /** "0": open */
    private String status;
    /** 0: still running */
    private int isOver;
    private String startdateStr;
    private String enddateStr;
    private String imgurlFull;
    /** picture shown by the details button */
    private String tupian_jinli_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public int getIsOver() {
        return isOver;
    }

    public String getStartdateStr() {
        return startdateStr;
    }

    public String getEnddateStr() {
        return enddateStr;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public String getTupian_jinli_url() {
        return tupian_jinli_url;
    }
}
