/*
 * Holds one goods item's fields as mutable properties, with most strings defaulting to empty
 * rather than null. It also turns its picture URL list into ImageInfo objects for the image
 * preview library. The seller id and the three counts default to -1, and the other numbers default
 * to 0.
 */
package com.evlavik.hsyp.flea.entity

import cc.shinichi.library.bean.ImageInfo
import java.io.Serializable

class FleaGoodsResponse : Serializable {
    var id: String = ""
    var status: Int? = null
    var title: String = ""
    var category: String = ""
    var source: Int = 0
    var label: String = ""
    var picture: String = ""
    var author: String = ""
    var spec: String = ""
    var detail: String = ""
    var authordetail: String = ""
    var userid: String = ""
    var shopname: String? = null
    var shoppicture: String? = null
    var orderid: String = ""
    var showshoppicture: String? = null
    /**
     * Starts empty and is never null, so getBigImageList can read its size without a check.
     */
    var picturelist: ArrayList<String> = ArrayList()
    var labels: ArrayList<String>? = null
    var ucprice: String = ""
    var showPrice: String = ""
    var showuc: String? = null
    var showucprice: String? = null
    var discount: Float = 0f
    var isfollow: Int = 0
    var shoptype: String? = null
    var jumptype: String? = null
    var imgweight: Int = 0
    var imgheight: Int = 0
    var sort: Int = 0
    var sellernickname: String = ""
    var sellerrealname: String = ""
    var sellerid: Int = -1
    var pendingcount: Int = -1
    var salecount: Int = -1
    var followcount: Int = -1

    /**
     * Builds a fresh list with one ImageInfo per picturelist entry, in the same order, using each
     * URL as both origin and thumbnail. For example, two URLs give two ImageInfo objects, and an
     * empty picturelist gives an empty list.
     */
    fun getBigImageList(): ArrayList<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        for (i in 0 until picturelist.size) {
            val imageInfo = ImageInfo()
            imageInfo.originUrl = picturelist[i]
            imageInfo.thumbnailUrl = picturelist[i]
            list.add(imageInfo)
        }
        return list
    }
}
