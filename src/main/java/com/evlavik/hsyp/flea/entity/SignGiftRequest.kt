/*
 * Names one gift by id in param; token and userid come from the envelope.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignGiftRequest : BaseRequestEntity() {
    var param: SignGiftRequestParam? = null

    /**
     * id String M 礼品ID
     */
    class SignGiftRequestParam : Serializable {
        var id: String? = null
    }
}
