/*
 * Holds one GuanzhuTeacherListResponseObject entry: six String fields and two int counts, each
 * with a plain getter and setter. No values are computed or checked, so the object returns what
 * the caller supplied.
 */
package com.evlavik.model.response.fans;

import java.io.Serializable;

public class GuanzhuTeacherListResponseParam implements Serializable {



    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -1583252480087863396L;


    private String  recordId;
    private String  name;
    private String  depart;
    private String  industry;
    private String  imgurl;
    /**
     * isFocus is a String rather than a boolean, so its values are whatever text the caller
     * supplies.
     */
    private String  isFocus;
    /**
     * courseNum and fansNum are primitive ints that read 0 when never set; they are only stored
     * here, not counted from any list.
     */
    private int  courseNum;
    private int fansNum;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
