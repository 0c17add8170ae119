package com.evlavik.hsyp

/*
 * 页面跳转传参的 key
 * */
class IntentKey {
    /**
     * Keys are plain vals, not const, so Java callers reach them through IntentKey.Companion
     * getters. Sender and receiver must use the same key, and two keys with equal strings would
     * overwrite each other in one Intent.
     */
    companion object {
        //根页面跳转内容枚举类型
        val ENTITY = "entity"
        //枚举来源
        val FROM = "from"
        //搜索的类型
        val TYPE = "type"

        //ID 流转 入参，用来保存主证件 子证件的id
        val ID = "id"
        //关键字
        val KEYWORDS = "keywords"

        //总粮草
        val TOTAL = "totalamount"

        //激活粮草
        val ACTIVE = "activeamount"
        //服务费用
        val FEE = "fee"
        //暂存 步骤Step ,在 Home 页面至 去签到
        val STEP = "step"

        //新增或编辑
        val EDIT = "edit"

        //url
        val URL = "url"

        val TITLE = "title"

        val PRICE = "price"

        val UC = "uc"

        val JINLI = "jinli"

        //开始时间
        val START_TIME = "startTime"

        //结束时间
        val END_TIME = "endTime"

        //中奖列表 consumecode
        val ZHONGJIANG = "zhongjiang"

        val LIST = "list"

        //id列表 勿与ID混淆
        val ID_LIST = "idList"

        val NAME = "name"

        //钱包 付款方式
        val PAYTYPE = "paytype"
        //订单减免 金额
        val REDUCE_PRICE = "reducePrice"
    }
}
