/*
 * Holds one order's data with non-null defaults: strings start empty, prices start at 0f, and
 * status and paytype start at -1.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class OrderResponse : Serializable {

    /**
     * duration is the only nullable field here, so a missing value shows as null rather than as a
     * default.
     */
    var duration: Long? = null
    var goodsshowprice: Float = 0.toFloat()
    var showamount: Float = 0.toFloat()

    var id: String = ""
    var orderno: String = ""
    var goodsid: String = ""
    var goodstitle: String = ""
    var goodsshowpicture: String = ""
    var sellerid: String = ""
    var sellernickname: String = ""
    var sellerrealname: String = ""
    var sellerphone: String = ""
    var sellerimgurl: String = ""
    var buyerid: String = ""
    var buyerphone: String = ""
    var buyername: String = ""
    var address: String = ""
    var addressdetail: String = ""
    var trackingnum: String = ""
    var goodssource: String = ""
    var showuc: String = ""
    /**
     * The default of -1 marks status and paytype as unset and keeps them apart from 0.
     */
    var status = -1
    var paytype = -1
    var createdate: String = ""

}
