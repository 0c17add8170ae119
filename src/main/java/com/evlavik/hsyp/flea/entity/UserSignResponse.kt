/*
 * Response holding a ucdou value, an isprize flag and a list of UserSignGiftResponse entries that
 * starts empty.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

/**
isprize:	是否中奖	int	0代表不中奖
     */
class UserSignResponse:Serializable {
    var ucdou:String? = null
        private set
    val list: ArrayList<UserSignGiftResponse> = ArrayList<UserSignGiftResponse>()
    var isprize:String? = null
        private set
}
