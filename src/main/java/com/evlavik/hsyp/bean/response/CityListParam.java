package com.evlavik.hsyp.bean.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A province, city or district of the address picker; provinces hold their cities in cityList,
 * cities their districts in areaList.
 */
public class CityListParam implements IPickerViewData, Serializable {

    /** area code */
    private String code;
    private String name;
    private List<CityListParam> cityList;
    private List<CityListParam> areaList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityListParam> getCityList() {
        return cityList;
    }

    public List<CityListParam> getAreaList() {
        return areaList;
    }

    /** Text the picker shows for this entry; blank for the empty placeholder entries. */
    @Override
    public String getPickerViewText() {
        return name == null ? "" : name;
    }
}
