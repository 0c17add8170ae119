/*
 * Wraps a paged request using an empty param class and a nullable PageEntity.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignGoodsRequest : BaseRequestEntity() {
    var param: SignGoodsRequestParam? = null
    var pagination: PageEntity? = null

    class SignGoodsRequestParam : Serializable
}
