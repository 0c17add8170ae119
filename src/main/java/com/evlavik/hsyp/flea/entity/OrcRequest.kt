package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class OrcRequest : BaseRequestEntity() {
    var param: OrcRequestRequestParam? = null

    /**
     * type String M license：营业执照 face：身份证正面 back：身份证反面
     * url String M 已上传图片的地址
     */
    class OrcRequestRequestParam : Serializable {
        var type: String? = null
        var url: String? = null
    }
}
