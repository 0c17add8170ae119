/*
 * Serializable, mutable holder for user account data: the profile, identity card images, order
 * counts, earnings, team size, share link and token. Every field is a String, including counts,
 * amounts and flags, so callers must parse numbers themselves.
 */
package com.evlavik.hsyp.news.entity

import java.io.Serializable

class UserResponse : Serializable{
    var addrNum: String? = null
    var buyorderNum: String? = null
    var cardimg1Full: String? = null
    var cardimg2Full: String? = null
    var cardnum: String? = null
    var dqrNum: String? = null
    var dzfNum: String? = null
    var followcount: String? = null
    var id: String? = null
    var imgurlFull: String? = null
    var isCommit: String? = null
    var isreal: String? = null
    var isshop: String? = null
    var level: String? = null
    var nickname: String? = null
    var orderNum: String? = null
    var pendingcount: String? = null
    var phone: String? = null
    var realname: String? = null
    var reccode: String? = null
    var salecount: String? = null
    var shareLink: String? = null
    var showAllMoney: String? = null
    var showMoney: String? = null
    var showTodayMoney: String? = null
    var status: String? = null
    var teamNum: String? = null
    var todayBuyorderNum: String? = null
    var token: String? = null
    var wximgFull: String? = null
    /**
     * Unlike the nullable fields above, these last three are non-null and default to an empty
     * string.
     */
    var islianghao:String=""
    var lianglevel:String=""
    var isnew:String=""


}
