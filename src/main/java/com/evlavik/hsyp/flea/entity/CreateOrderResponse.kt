/*
 * Reply of an order creation; it carries only the order's id.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class CreateOrderResponse : Serializable {
    /** 订单ID，支付时回传 */
    var id: String = ""
}
