/*
 * Request wrapper whose only parameter is an addr string, which is null until set.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class BannerRequest : BaseRequestEntity() {
    var param : BannerRequestParam? = null

    class BannerRequestParam : Serializable {
        var addr : String? = null
    }
}
