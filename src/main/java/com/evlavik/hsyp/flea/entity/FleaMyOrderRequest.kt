/*
 * Pairs an order query param with a pagination; the param's three string filters default to "0",
 * "-1" and "-1".
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaMyOrderRequest : BaseRequestEntity() {
    class FleaMyOrderRequestParam : Serializable {
        var type: String = "0"
        var querytype: String = "-1"
        var status: String = "-1"
    }

    var param: FleaMyOrderRequestParam? = null
    var pagination: PageEntity? = null
}
