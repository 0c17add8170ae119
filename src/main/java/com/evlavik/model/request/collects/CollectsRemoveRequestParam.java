/*
 * Serializable pair of strings naming the object to remove from a collection, a type and an id,
 * each set and read on its own.
 */
package com.evlavik.model.request.collects;

import java.io.Serializable;

public class CollectsRemoveRequestParam implements Serializable {

    private static final long serialVersionUID = 8105137741079733951L;

    /**
     * Both fields stay null until set, and nothing here checks that objType and objId are
     * consistent with each other.
     */
    private String objType;
    private String objId;
    /**
     * 获取对象类型
     * @return
     */
    public String getObjType()
    {
        return objType;
    }

    /**
     * 获取对象信息
     * @return
     */
    public String getObjId()
    {
        return objId;
    }

    /**
     * 设置对象类型
     * @param objType
     */
    public void setObjType(String objType )
    {
        this.objType = objType;
    }

    /**
     * 设置对象信息
     * @param objId
     */
    public void setObjId(String objId )
    {
        this.objId = objId;
    }

}
