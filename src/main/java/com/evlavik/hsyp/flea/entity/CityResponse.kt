package com.evlavik.hsyp.flea.entity

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

/**
 * One node of the province → city → district tree; a province holds cityList, a city areaList.
 */
class CityResponse : Serializable, IPickerViewData {
    var code: String = ""
    var name: String = ""
    var cityList: ArrayList<CityResponse>? = null
    var areaList: ArrayList<CityResponse>? = null

    override fun getPickerViewText(): String {
        return name
    }
}
