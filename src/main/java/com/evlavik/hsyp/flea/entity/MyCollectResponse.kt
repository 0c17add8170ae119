/*
 * Describes a seller entry with its goods; every field defaults to 0, an empty string or an empty
 * goodslist, never null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MyCollectResponse : Serializable {
    var followcount = 0
    var id = ""
    var sellernickname = ""
    var sellerrealname = ""
    var sellerid = ""
    var imgurl = ""
    var pendingcount = 0
    var salecount = 0
    var isfollow = 0
    var goodslist = ArrayList<FleaGoodsResponse>()
}
