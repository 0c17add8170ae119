package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaGoodsRequest : BaseRequestEntity() {
    var param: FleaGoodsRequestParam? = null
    var pagination: PageEntity? = null

    /**
     * id String O 商品ID（详情）
     * sellerid String O 卖家ID
     * type String O 卖家商品类型
     * status String O 状态 -1全部 0未上架 1审核中 3已上架 5已售出
     * keywords String O 搜索关键字
     * category String O 分类ID
     */
    class FleaGoodsRequestParam : Serializable {
        var id: String? = null
        var sellerid: String? = null
        var type: String? = null
        var status: String? = null
        var keywords: String? = null
        var category: String? = null
    }
}
