/*
 * Carries one seller id in param; when JM encodes it, an empty token or userid is filled.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SellerFollowRequest : BaseRequestEntity() {
    var param: SellerFRequestRequestParam? = null

    /**
     * id String M 卖家ID（再次请求即取消关注）
     */
    class SellerFRequestRequestParam : Serializable {
        var id: String? = null
    }
}
