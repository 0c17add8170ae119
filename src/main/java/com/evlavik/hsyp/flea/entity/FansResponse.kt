package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FansResponse : Serializable {
    var id : String? = null   //id
    var imgurl : String? = null   //用户头像
    var nickname : String? = null
    var realname : String? = null
    var addrNum = 0  //地址数量
    var dqrNum = 0  //待确认数量
    var dzfNum = 0  //待支付数量
    var orderNum = 0  //订单数量
    var followcount = 0  //关注量
    var followdate : String? = null  //关注日期
    /**
     * Unlike the other counts, this, teamNum and todayBuyorderNum are strings and need parsing
     * before arithmetic.
     */
    var buyorderNum : String? = null  //购买记录数量
    var salecount = 0   //销售量
    var teamNum : String? = null
    var todayBuyorderNum : String? = null  //当天购买记录
    var v = 0   //V值
    var pendingcount = 0  //待兑现订单

}
