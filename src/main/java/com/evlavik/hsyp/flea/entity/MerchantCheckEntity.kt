/*
 * Pairs a nullable MerchantEnterResponse shop with a nullable status code.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MerchantCheckEntity : Serializable {
    var shop: MerchantEnterResponse? = null
    var status: Int? = null
}
