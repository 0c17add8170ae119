/*
 * Holds sign list data, and getHorList pairs numday with numuc by index to build SignHorEntity
 * items.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignListResponse : Serializable {
    var issign: String? = null
        private set
    var mangheday:Int = 0
        private set
    val signlist = ArrayList<SignResponse>()
    val signgift = ArrayList<UserSignGiftResponse>()
    val numuc = ArrayList<Int>()
    val numday = ArrayList<Int>()


    /**
     * Builds a new list on each call by walking numuc's indices, so numday needs at least as many
     * entries. For example, numuc [5,10] with numday [1,2] gives items for (1,5) and (2,10).
     */
    fun getHorList():java.util.ArrayList<SignHorEntity>{
        val list = java.util.ArrayList<SignHorEntity>()
        for (index in numuc.indices){
            val day = numday[index]
            val uc = numuc[index]
            list.add(SignHorEntity(day,uc))
        }
        return list
    }
}
