/*
 * Holds a merchant entry record as a flat Serializable bean. Every field is nullable and starts
 * null, so readers must handle values that are absent.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class MerchantEnterResponse : Serializable {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    /**
     * The show-prefixed fields are separate values beside their unprefixed counterparts, such as
     * picture and license; nothing here derives one from the other.
     */
    var showpicture: String? = null
    var showlicense: String? = null
    var showidcardfront: String? = null
    var showidcardback: String? = null
    var showalipaycode: String? = null
    var showwechatcode: String? = null
    var picture: String? = null
    var license: String? = null
    var idcardfront: String? = null
    var idcardback: String? = null
    var alipaycode: String? = null
    var wechatcode: String? = null
    var bankuser: String? = null
    var bankaccount: String? = null
    var bankname: String? = null
    /**
     * This is a nullable Int rather than a primitive, so a missing status stays null instead of
     * becoming 0.
     */
    var status: Int? = null
    var createdate: String? = null
    var reason: String? = null
    var licenseinfo: String? = null
    var idcardfrontinfo: String? = null
    var idcardbackinfo: String? = null
}
