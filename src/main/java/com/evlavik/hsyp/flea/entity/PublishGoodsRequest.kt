package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class PublishGoodsRequest : BaseRequestEntity() {
    var param: PublishGoodsRequestParam? = null

    /**
     * id String O 修改时必填
     * category String M 分类ID
     * picture String M 图片地址，逗号分隔
     * title String M 商品名称
     * author String M 商品类别
     * price String M 价格
     * spec String M 样式
     * authordetail String M 尺寸
     * detail String M 商品介绍
     * label String M 标签ID，逗号分隔
     */
    class PublishGoodsRequestParam : Serializable {
        var id: String? = null
        var category: String? = null
        var picture: String? = null
        var title: String? = null
        var author: String? = null
        var price: String? = null
        var spec: String? = null
        var authordetail: String? = null
        var detail: String? = null
        var label: String? = null
    }
}
