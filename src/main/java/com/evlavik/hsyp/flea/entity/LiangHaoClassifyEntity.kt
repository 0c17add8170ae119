/*
 * Holds a category's id, name and three display strings, all nullable, plus a non-null
 * LiangCategory list.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class LiangHaoClassifyEntity : Serializable {
    var cateid: String? = null
    var catename: String? = null
    var showprice: String? = null
    var showuc: String? = null
    var showucprice: String? = null
    var list: ArrayList<LiangCategory> = ArrayList()
}
