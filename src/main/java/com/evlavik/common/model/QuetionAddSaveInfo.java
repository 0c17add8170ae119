/*
 * Request body for saving a newly added issue; fastjson writes each annotated public field under
 * its given key, next to whatever BaseRequestObject adds. Several values come in pairs of code and
 * display name, such as problemMajor with problemMajorName and problemType with problemTypeName.
 */
package com.evlavik.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.common.model.request.BaseRequestObject;

import java.util.List;

public class QuetionAddSaveInfo extends BaseRequestObject {


    @JSONField(name = "aid")
    public String aid;
    @JSONField(name = "uid")
    public String uid;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "problemCode")
    public String problemCode;
    @JSONField(name = "problemMajor")
    public List<String> problemMajor;
    @JSONField(name = "problemMajorName")
    public String problemMajorName;
    @JSONField(name = "reportDateFormat")
    public String reportDateFormat;
    /**
     * Uses the picker item type, so the chosen place is sent as a nested object rather than a
     * plain id.
     */
    @JSONField(name = "problemPlace")
    public ModuleIdRequestParam problemPlace;
    @JSONField(name = "problemPlaceName")
    public String problemPlaceName;
    @JSONField(name = "problemType")
    public String problemType;
    @JSONField(name = "problemTypeName")
    public String problemTypeName;
    @JSONField(name = "elementIds")
    public List<ModuleIdRequestParam> elementIds;

    public List<String> imageList;
    public List<String> videoList;

    @JSONField(name = "problemDescribe")
    public String problemDescribe;
    @JSONField(name = "dangerLevel")
    public String dangerLevel;
    @JSONField(name = "urgentLevel")
    public String urgentLevel;
    @JSONField(name = "files")
    public List<UserIconParam> files;
    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "tag")
    public String tag;
    /**
     * Sent as a number, unlike the string-typed dangerLevel and urgentLevel.
     */
    @JSONField(name = "isManage")
   public int isManage;
   @JSONField(name = "reviewerUserid")
   public String reviewerUserid;

}
