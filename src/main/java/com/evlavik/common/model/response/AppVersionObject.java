package com.evlavik.common.model.response;

import java.io.Serializable;

/**
 * Result of the version check.
 */
public class AppVersionObject implements Serializable {

    /** 0: already the latest version, otherwise an update exists */
    private int isNeedUpdate;
    /** "1": the update is mandatory */
    private String forceUpdate;
    /** version number of the new build */
    private String versionnum;
    /** release notes */
    private String info;
    /** download address */
    private String addr;

    public int getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getVersionnum() {
        return versionnum;
    }

    public String getInfo() {
        return info;
    }

    public String getAddr() {
        return addr;
    }
}
