/*
 * Holds a goods record that is read-only from outside: every property has a private setter, so
 * code outside the class can read the values but never assign them.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignGoodsResponse : Serializable {
    var id: String? = null
        private set
    var title: String? = null
        private set
    var showpicture: String? = null
        private set
    var showPrice: String? = null // 价格
        private set
    var author: String? = null
        private set
    var spec: String? = null
        private set
    var status: String? = null
        private set
    var detail: String? = null // 详情
        private set
    var authordetail: String? = null // 作者简介
        private set
    /**
     * The counts and the follow flag are typed String?, so callers must parse them before doing
     * arithmetic or comparisons.
     */
    var pendingcount: String? = null // 待处理订单数量
        private set
    var salecount: String? = null // 已售卖数量
        private set
    var followcount: String? = null // 关注数量
        private set
    var isfollow: String? = null // 是否关注
        private set
    var showuc:String?=null
        private set
    var showucprice:String?=null
        private set
    /**
     * discount is the only non-null numeric field and reads 0f when it is never set.
     */
    var discount:Float =0.toFloat()  // 折扣
        private set
}
