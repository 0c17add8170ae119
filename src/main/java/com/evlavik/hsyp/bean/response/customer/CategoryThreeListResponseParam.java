package com.evlavik.hsyp.bean.response.customer;

import java.io.Serializable;

/**
 * An attribute of a goods category; content is the value entered for it.
 */
public class CategoryThreeListResponseParam implements Serializable {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
