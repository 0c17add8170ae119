/*
 * Sends an id and a price, both nullable strings, inside a param holder.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class JinlinZhuanmaiRequest : BaseRequestEntity() {
    class JinlinZhuanmaiRequestParam : Serializable {
        var id:String? = null
        var price:String? = null
    }

    var param: JinlinZhuanmaiRequestParam? = null
}
