/*
 * Holds one GuanzhuListResponseObject entry with the same fields and types as
 * FansListResponseParam, including the HonorResponseParam list from the courseComment package. It
 * is a serializable bean with no logic, so every getter returns exactly what its setter received.
 */
package com.evlavik.model.response.fans;

import com.evlavik.model.response.courseComment.HonorResponseParam;

import java.io.Serializable;
import java.util.List;

public class GuanzhuListResponseParam implements Serializable {



    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = -1583252480087863396L;


    private String  memberId;
    private String  realname;
    private String  levelName;
    private String  cityName;
    private String  imgurl;
    /**
     * A primitive int, so it reads 0 when never set, while the String and list fields read null.
     */
    private int  empiricValue;
    /**
     * A String rather than a boolean, so values are not checked or normalised here.
     */
    private String  isBeGuanzhued;
    private List<HonorResponseParam> honorList;


    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }


    public String getMemberId() {
        return memberId;
    }

    public String getRealname() {
        return realname;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getIsBeGuanzhued() {
        return isBeGuanzhued;
    }

    /**
     * Returns the list reference that setHonorList stored, not a copy, so it is null until that
     * setter runs.
     */
    public List<HonorResponseParam> getHonorList() {
        return honorList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getEmpiricValue() {
        return empiricValue;
    }

    public void setEmpiricValue(int empiricValue) {
        this.empiricValue = empiricValue;
    }

    public void setIsBeGuanzhued(String isBeGuanzhued) {
        this.isBeGuanzhued = isBeGuanzhued;
    }

    public void setHonorList(List<HonorResponseParam> honorList) {
        this.honorList = honorList;
    }
}
