/*
 * A plain mutable pair of an operator's key and name, set and read through accessors.
 */
package com.zalrerex.sdk.module;

/** One operator of a line. */
public class NetItem {
    private String key;
    private String name;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
