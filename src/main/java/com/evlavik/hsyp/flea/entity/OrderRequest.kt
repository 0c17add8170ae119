/*
 * Names one order by id in param; JM fills an empty token and userid.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class OrderRequest : BaseRequestEntity() {
    var param: OrderRequestParam? = null

    /**
     * id String M 订单ID
     */
    class OrderRequestParam : Serializable {
        var id: String? = null
    }
}
