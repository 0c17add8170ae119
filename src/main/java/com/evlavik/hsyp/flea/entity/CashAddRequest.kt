package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class CashAddRequest : BaseRequestEntity() {
    var param: CashAddRequestParam? = null

    /**
     * type String M 提现方式
     * amount String M 提现金额
     */
    class CashAddRequestParam : Serializable {
        var type: String? = null
        var amount: String? = null
    }
}
