package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class UserSignGiftResponse:Serializable {
    var isbuy : String?=null//	是否购买过？，1为购买过
        private set
    var followcount:String? = null//	int	关注数量
        private set
    var isfollow:String? = null//int	是否关注过   1 关注过
        private set
    var pendingcount:String? = null//int	待售卖数量
        private set
    var salecount:String? = null//int售卖成功 的数量  （2\3两个都是售卖成功）
        private set
    var id: String? = null//	id
        private set
    var status:String? = null//	int	状态What 0下架，1是在售
        private set
    var title:String? = null//	对应库存名称
        private set
    var showPrice: String? = null//	decimal	售价
        private set
    var showmhpicture: String? = null//	String	售卖模彩图
        private set
    var showpicture: String? = null//	String	售卖彩图
        private set
    var isCheck = false
}
