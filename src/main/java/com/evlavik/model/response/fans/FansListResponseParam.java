/*
 * Holds one FansListResponseObject entry: member identity and display fields, an int empiricValue
 * and a list of HonorResponseParam taken from the courseComment package. It is a plain
 * serializable bean whose accessors store and return values unchanged.
 */
package com.evlavik.model.response.fans;

import com.evlavik.model.response.courseComment.HonorResponseParam;

import java.io.Serializable;
import java.util.List;

public class FansListResponseParam implements Serializable {



    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -1583252480087863396L;


    private String  memberId;
    private String  realname;
    private String  levelName;
    private String  imgurl;
    private String cityName;
    /**
     * A primitive int, so an unset value reads 0 rather than null, unlike the String fields.
     */
    private int  empiricValue;
    /**
     * Kept as a String, not a boolean, so whatever text the caller sets is returned as is.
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

    /**
     * Stores the list reference itself, so later changes to the caller's list show through
     * getHonorList.
     */
    public void setHonorList(List<HonorResponseParam> honorList) {
        this.honorList = honorList;
    }
}
