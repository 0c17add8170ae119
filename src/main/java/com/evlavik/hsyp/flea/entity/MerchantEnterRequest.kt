/*
 * Carries a merchant entry submission: the request extends BaseRequestEntity and holds one nested
 * Serializable param whose string fields all start null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MerchantEnterRequest : BaseRequestEntity() {
    /**
     * This is null by default, so the caller must create and fill it before the request is used.
     */
    var param: MerchantEnterRequestParam? = null

    class MerchantEnterRequestParam : Serializable {
        var name: String? = null
        var picture: String? = null
        var license: String? = null
        var idcardfront: String? = null
        var idcardback: String? = null
        var alipaycode: String? = null
        var wechatcode: String? = null
        var bankuser: String? = null
        var bankaccount: String? = null
        var bankname: String? = null
        var licenseinfo: String? = null
        var frontinfo: String? = null
        var backinfo: String? = null
    }
}
