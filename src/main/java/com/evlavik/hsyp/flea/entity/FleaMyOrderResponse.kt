/*
 * Holds one order row. id and trackingnum default to empty strings, and goodssource and
 * goodsshowuc default to 0. The other fields stay null until assigned.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaMyOrderResponse : Serializable {
    var id: String = ""

    var orderno: String? = null
    var goodsid: String? = null
    var goodstitle: String? = null
    var goodsshowpicture: String? = null

    var goodsshowprice: String? = null
    var showamount: String? = null
    var createdate: String? = null

    var goodssource: Int = 0
    var goodsshowuc: Int = 0
    var trackingnum: String = ""
    var com: String? = null
    var status: Int? = null

}
