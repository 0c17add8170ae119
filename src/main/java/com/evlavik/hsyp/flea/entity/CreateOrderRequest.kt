package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class CreateOrderRequest : BaseRequestEntity() {
    var param : CreateOrderRequestParam? = null

    /**
     * goodsid String M 商品ID
     * buyername String M 收件人姓名
     * buyerphone String M 收件人电话
     * address String M 省市区
     * addressdetail String M 详细地址
     * paytype String M 支付方式
     */
    class CreateOrderRequestParam : Serializable {
        var goodsid : String? = null
        var buyername : String? = null
        var buyerphone : String? = null
        /**
         * Holds province, city and district only; the street part goes in addressdetail.
         */
        var address : String? = null
        var addressdetail : String? = null
        /**
         * A string code like every field here; all default to null, though each is marked
         * required.
         */
        var paytype : String? = null
    }
}
