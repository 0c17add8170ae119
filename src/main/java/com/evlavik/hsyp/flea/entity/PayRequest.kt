package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class PayRequest : BaseRequestEntity() {
    var param: PayRequestParam? = null

    /**
     * id String M 订单ID（靓号购买时为靓号ID）
     * paytype String O 支付方式
     */
    class PayRequestParam : Serializable {
        var id: String? = null
        var paytype: String? = null
    }
}
