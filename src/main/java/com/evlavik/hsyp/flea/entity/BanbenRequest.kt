package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Asks for the switches of an app version (app/banbei) or checks the token (app/cktoken).
 */
class BanbenRequest : BaseRequestEntity() {
    var param: BanbenRequestRequestParam? = null

    class BanbenRequestRequestParam : Serializable {
        /** The app version, e.g. "3.2.0". */
        var code: String? = null
    }
}
