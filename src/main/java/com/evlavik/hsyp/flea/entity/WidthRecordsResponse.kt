package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * One withdrawal record. status: 0 提现中, 1 已提现.
 */
class WidthRecordsResponse : Serializable {
    var createdate: String? = null
    var showamount: String = ""
    var status: String? = null
}
