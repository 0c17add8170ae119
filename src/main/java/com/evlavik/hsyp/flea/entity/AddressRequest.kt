package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class AddressRequest : BaseRequestEntity() {
    var param : AddressRequestRequestParam? = null

    var pagination : PageEntity? = null

    /**
     *  * type String M 0：新建 1：修改
     *              id String O 修改时必填
     *              linkname String M 联系人
     *              linkphone String M 联系方式
     *              areaid String M 地区ID
     *              areaname String M 地区名
     *              addr String 0 详细地址
     *              isdefault String M 0：非默认 1：默认
     *
     */
    class AddressRequestRequestParam : Serializable {
        /**
         * Needed only when type is 1 (edit); stays null when creating an address.
         */
        var id : String? = null
        /**
         * Held as Int here, although the field notes call it a String.
         */
        var type : Int? = null
        var areaid : String? = null
        var areaname : String? = null
        var linkname : String? = null
        var linkphone : String? = null
        var addr : String? = null
        /**
         * "1" marks the default address, "0" any other; a string, not a boolean.
         */
        var isdefault : String? = null
    }
}
