package com.evlavik.model.response.articles;

import java.io.Serializable;

/**
 * An article label; type is the index of its first-level group.
 */
public class LabelsResponseParam implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
