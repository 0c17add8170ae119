/*
 * Wraps a goods operation in a nullable param whose four string fields all start null until the
 * caller sets them.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MyGoodsOperateRequest : BaseRequestEntity() {
    var param: MyGoodsOperateRequestParam? = null

    class MyGoodsOperateRequestParam : Serializable {
        var id: String? = null
        var type: String? = null
        var trackingnum: String? =null
        var com: String? =null
    }
}
