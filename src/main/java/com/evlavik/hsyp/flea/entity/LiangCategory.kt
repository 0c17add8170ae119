package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * One good number (靓号) on sale. The price fields start at "0" because callers add them with
 * BigDecimal.
 */
class LiangCategory : Serializable {
    var id: String = ""
    var num: String = ""
    /** "top" marks a top-level number */
    var level1: String? = null
    var showUc: String? = null
    var showPrice: String = "0"
    var showucprice: String = "0"
}
