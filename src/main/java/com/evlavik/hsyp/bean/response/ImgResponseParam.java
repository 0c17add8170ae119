/*
 * Describes one stored file or image record as string fields with getters and setters. The class
 * implements Serializable directly and has no base class.
 */
package com.evlavik.hsyp.bean.response;

import java.io.Serializable;

public class ImgResponseParam implements Serializable {
    private String id;
    private String createdate;
    private String isdeleted;
    /**
     * 关联id
     */
    private String objid;
    /**
     * Kept apart from fileurlFull; no method here derives either value from the other, so each
     * must be set on its own.
     */
    private String fileurl;
    private String fileurlFull;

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

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFileurlFull() {
        return fileurlFull;
    }

    public void setFileurlFull(String fileurlFull) {
        this.fileurlFull = fileurlFull;
    }
}
