package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Text read from a picture: the ID card fields (face side) or the business licence fields.
 */
class OrcRequestResponse : Serializable {
    // 身份证
    var name: String? = null
    var gender: String? = null
    /** yyyyMMdd */
    var birthDate: String? = null
    var IDNumber: String? = null

    /** The same value as IDNumber; MerchantsEnterActivity reads it under this spelling. */
    var iDNumber: String?
        @JvmName("getIDNumberAlias") get() = IDNumber
        @JvmName("setIDNumberAlias") set(value) {
            IDNumber = value
        }

    // 营业执照
    var registerNumber: String? = null
    var business: String? = null
    var legalPerson: String? = null
    var capital: String? = null
    var address: String? = null
}
