/*
 * Holds a single display name, set through the constructor and read as a public field.
 */
package com.evlavik.common.model;

public class SwipeBean {
    public SwipeBean(String name) {
        this.name = name;
    }

    public String name;

}
