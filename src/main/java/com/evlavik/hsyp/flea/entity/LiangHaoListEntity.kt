/*
 * Holds level1name, a cates string list and a string-keyed map of LiangHaoClassifyEntity; both
 * collections start empty.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class LiangHaoListEntity : Serializable {
    var level1name: String? = null
    var cates: ArrayList<String> = ArrayList()
    var list: HashMap<String, LiangHaoClassifyEntity> = HashMap()
}
