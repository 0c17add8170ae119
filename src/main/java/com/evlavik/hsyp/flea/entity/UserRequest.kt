/*
 * Request entity whose nested serializable param carries nickname, avatar, two payment-code image
 * paths, bank card holder, number and bank name, and a signature; every field is nullable and
 * starts null.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class UserRequest : BaseRequestEntity() {

    var param: UserRequestParam? = null


    class UserRequestParam : Serializable {
        var nickname: String? = null//用户昵称
        var imgurl: String? = null//用户头像
        var wximg: String? = null//微信二维码图片路径（废弃）
        var alipayimg: String? = null//支付宝二维码图片路径（废弃）
        var bankusername: String? = null//银行卡持卡人姓名
        var bankno: String? = null//银行卡号
        var bankname: String? = null//银行名称
        var signimg: String? = null//签名
    }
}
