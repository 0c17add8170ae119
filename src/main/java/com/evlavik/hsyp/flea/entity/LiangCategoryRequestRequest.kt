/*
 * Pairs a param holding nullable cateid and keyword strings with a pagination; both start as null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class LiangCategoryRequestRequest : BaseRequestEntity() {
    class LiangCategoryRequestParam : Serializable {
        var cateid:String? = null
        var keyword:String? = null
    }

    var param: LiangCategoryRequestParam? = null
    var pagination: PageEntity? = null
}
