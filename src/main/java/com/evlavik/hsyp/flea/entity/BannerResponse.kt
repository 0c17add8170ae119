package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * One banner: its picture (path), where a tap leads (type) and text content.
 */
class BannerResponse : Serializable {
    var id: String? = null
    var path: String? = null
    var type: Int = 0
    var content: String? = null
}
