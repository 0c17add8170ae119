package com.evlavik.hsyp.flea.entity

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

class FleaCategoryResponse : Serializable, IPickerViewData {
    var id: String = ""
    var title: String = ""
    var picture: String = ""

    /** Local selection state of the search page's category list; not sent by the server. */
    var isSelect: Boolean = false

    override fun getPickerViewText(): String {
        return title
    }
}
