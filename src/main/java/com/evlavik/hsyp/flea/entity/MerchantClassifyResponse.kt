/*
 * Holds a classification's id, date, title and picture, and implements IPickerViewData so a picker
 * can list it.
 */
package com.evlavik.hsyp.flea.entity

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

class MerchantClassifyResponse : Serializable, IPickerViewData {
    var id: String = ""
    var createdate: String = ""
    var title: String = ""
    var picture: String = ""

    /**
     * Returns title, which defaults to an empty string.
     */
    override fun getPickerViewText(): String {
        return title
    }
}
