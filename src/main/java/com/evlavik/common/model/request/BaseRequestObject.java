/*
 * Mutable bean with one getter and one setter per field and no logic of its own. Any field that is
 * never set stays null. Because it implements Serializable, an instance can also be put into an
 * Android bundle or intent.
 */
package com.evlavik.common.model.request;

import com.evlavik.model.request.PaginationBaseObject;

import java.io.Serializable;

/**
 * Envelope of every Retrofit request: who is asking (token, userid), from which device and app
 * version, and the paging of list requests. The converter fills the first five before sending.
 */
public class BaseRequestObject implements Serializable {
    private String id;
    /**
     * Caller credentials; no setter here checks or changes the value it receives.
     */
    private String token;
    private String userid;
    private String appDeviceNumber;
    private String platform;
    private String version;
    /**
     * Paging object from another package; stays null unless a list request sets it.
     */
    private PaginationBaseObject pagination;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAppDeviceNumber() {
        return appDeviceNumber;
    }

    public void setAppDeviceNumber(String appDeviceNumber) {
        this.appDeviceNumber = appDeviceNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public PaginationBaseObject getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBaseObject pagination) {
        this.pagination = pagination;
    }
}
