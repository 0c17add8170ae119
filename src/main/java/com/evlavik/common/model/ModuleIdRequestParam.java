/*
 * Carries a selectable location or element that fastjson maps to JSON under the given names, and
 * supplies the text a picker shows for it.
 */
package com.evlavik.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ModuleIdRequestParam  implements IPickerViewData, Serializable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "levelName")
    public String levelName;

    @JSONField(name = "projectUUID")
    public String projectUUID;

    @JSONField(name = "modelId")
    public String modelId;

    @JSONField(name = "elementId")
    public String elementId;


    @JSONField(name = "_disabled")
    public boolean _disabled;

    @Override
    public String getPickerViewText() {
        // Falls back to a fixed placeholder when levelName is null or empty, so the picker never
        // shows a blank row.
        if(TextUtils.isEmpty(levelName)){
            return "无";
        }
        return levelName ;
    }
}
