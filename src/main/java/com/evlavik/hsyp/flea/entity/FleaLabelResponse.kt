/*
 * Holds one label's fields; isCheck defaults to false and each string field defaults to empty.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaLabelResponse : Serializable {
    var isCheck = false
    var id: String = ""
    var type: String = ""
    var nicheng: String = ""
    var paixu: String = ""
    var comment: String = ""
}
