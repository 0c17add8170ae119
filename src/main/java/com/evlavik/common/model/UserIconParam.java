/*
 * Describes one uploaded file by key, name and business type; it is serializable, and fastjson
 * maps it under the same field names.
 */
package com.evlavik.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserIconParam implements Serializable {

    @JSONField(name = "fileKey")
    public String fileKey;
    @JSONField(name = "fileName")
    public String fileName;
    @JSONField(name = "bizType")
    public String bizType;

}
