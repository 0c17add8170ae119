/*
 * Wraps a nullable list of LiangCategory, which stays null until assigned.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class LiangCategoryFirstResponse : Serializable {
    var list: ArrayList<LiangCategory>? = null
}
