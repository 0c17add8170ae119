/*
 * One finance record made of buyer name, order time, goods name and amount, all nullable strings.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FinanceResponse : Serializable {
    var buyername: String?=null      //购买人的名称
    var createdate: String?=null//下单时间
    var goodsname: String?=null//商品名称
    var showamount: String?=null//购买金额（元）
}
