/*
 * Wraps one seller id in param, serialised by JM together with the envelope fields.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SellerInfoRequest : BaseRequestEntity() {
    var param: SellerInfoRequestParam? = null

    /**
     * id String M 卖家ID
     */
    class SellerInfoRequestParam : Serializable {
        var id: String? = null
    }
}
