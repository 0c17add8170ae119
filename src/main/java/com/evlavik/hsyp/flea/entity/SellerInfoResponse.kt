/*
 * Holds seller profile data in which counts and identifiers are nullable, while isfollow is a
 * non-null Int that defaults to 0.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SellerInfoResponse : Serializable {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var showpicture: String? = null
    var sellernickname: String? = null
    var sellerrealname: String? = null
    var sellerphone: String? = null
    /**
     * The counts are Int?, so a missing value stays null instead of reading as zero.
     */
    var pendingcount: Int? = null//待处理订单数量
    var salecount: Int? = null//已售数量
    var followcount: Int? = null//关注数量
    var sellerid: String? = null//商家id
    var imgurl: String? = null//商家头像
    var isfollow:Int =0 //	是否关注

}
