package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Envelope of every OkGo request: who asks (token, userid) and the app version. JM fills token and
 * userid of a signed-in user when the caller left them empty.
 */
open class BaseRequestEntity : Serializable {
    var token: String? = null
    var userid: String? = null
    var version: String? = null
}
