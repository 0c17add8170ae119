/*
 * Data holder whose show flag lives in the body, so equals, hashCode and copy ignore it.
 */
package com.evlavik.hsyp.bean

/**
 * Des: 我的-订单
 */
data class OrderTextBean(val ivLeft: String, val tvRight: String, val type: Int) {
    var show: Boolean = false
}
