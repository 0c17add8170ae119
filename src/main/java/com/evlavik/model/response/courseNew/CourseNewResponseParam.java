/*
 * Holds one CourseNewResponseParam record, the data type that CourseNewResponseObject carries. It
 * is a serializable bean of getter and setter pairs with no logic or validation, so values come
 * back exactly as set.
 */
package com.evlavik.model.response.courseNew;

import java.io.Serializable;

public class CourseNewResponseParam implements Serializable {



    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1583252480087863396L;


    /**
     * All eight fields are String, including the ids and newDate, so no numeric or date checks
     * happen here and each stays null until its setter is called.
     */
    private String                       title;
    /**
     * recordId, teacherId and courseId are separate values, and nothing in this class keeps them
     * consistent with each other.
     */
    private String                       recordId;
    private String                       newDate;
    private String                       teacherId;
    private String                       imgurl;
    private String                       teacherName;
    private String                       teacherIndustry;
    private String                       courseId;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherIndustry() {
        return teacherIndustry;
    }

    public void setTeacherIndustry(String teacherIndustry) {
        this.teacherIndustry = teacherIndustry;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
