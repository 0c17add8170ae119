package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
 * Fields default to "" rather than null, so callers need no null checks.
 */
class AddressResponse : Serializable {
    var id : String = ""  //ID
    var memberid : String = ""  //用户ID
    var areaid : String = ""  //地区ID
    var areaname : String = ""  //地区名
    var linkname : String = ""  //联系人
    var addr : String = ""  //详细地址
    var linkphone : String = ""  //联系电话
    var isdefault : String = ""  //是否是默认地址
}
