package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Switches of an app version: comment "1" turns on the full set of home tiles and entries.
 */
class BanbenRequestResponse : Serializable {
    var comment: String? = null
}
