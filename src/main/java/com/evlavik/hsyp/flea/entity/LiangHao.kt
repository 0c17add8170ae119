/*
 * Wraps a list of LiangHaoListEntity that starts empty and is never null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class LiangHao : Serializable {
    var list: ArrayList<LiangHaoListEntity> = ArrayList()
}
