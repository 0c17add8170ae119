/*
 * Extends BaseRequestEntity with a param holder whose nested class has no fields.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MerchantClassifyRequest : BaseRequestEntity() {
    class MerchantClassifyRequestParam : Serializable
    var param: MerchantClassifyRequestParam? = null
}
