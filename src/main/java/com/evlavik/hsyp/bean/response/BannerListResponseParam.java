/*
 * Describes one banner as string fields with getters and setters. It extends ResponseBaseObject
 * from com.evlavik.model.response.base, not the BaseResponseObject that the list wrapper uses, and
 * also implements Serializable.
 */
package com.evlavik.hsyp.bean.response;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;

public class BannerListResponseParam extends ResponseBaseObject implements Serializable {
    private String imgurl;
    /**
     * Public with no getter or setter, unlike the other fields, so code reads and writes it
     * directly.
     */
    public String mangheImg;
    private String id	;
    private String createdate	;
    private String isdeleted	;
    private String imgurlFull	;
    private String addr;

    public BannerListResponseParam() {
    }

    /**
     * Sets only imgurlFull and leaves every other field null, including imgurl; nothing in this
     * class derives one URL from the other.
     */
    public BannerListResponseParam(String imgurlFull) {
        this.imgurlFull = imgurlFull;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(String isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurlFull() {
        return imgurlFull;
    }

    public void setImgurlFull(String imgurlFull) {
        this.imgurlFull = imgurlFull;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
