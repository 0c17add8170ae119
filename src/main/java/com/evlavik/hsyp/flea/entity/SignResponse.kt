package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class SignResponse : Serializable {
    var issign:String? = null//是否签到 int : 1 是 0不是
        private set
    var num:String? = null// int 签到次数
        private set
    var signdate:String? = null//时间，
        private set
    var userid:String? = null//,用户id
        private set
}
