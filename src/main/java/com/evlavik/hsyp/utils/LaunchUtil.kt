/*
 * Top-level helpers that open each screen of the app from whichever activity ActivityCollector
 * reports as the top one, so callers need no Context of their own. Every helper follows the same
 * path: get the top activity, build an explicit Intent to the target class, attach the arguments
 * under IntentKey constants, and start it. When there is no top activity, the call does nothing
 * and reports nothing. The extra keys and value types written here must match what each target
 * activity reads back, so a change to either side has to be made on both.
 */
package com.evlavik.hsyp.utils

import android.content.Intent
import android.text.TextUtils

import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.UserSignResponse
import com.evlavik.hsyp.flea.ui.activity.ConfirmOrderActivity
import com.evlavik.hsyp.flea.ui.activity.DeliverGoodsActivity
import com.evlavik.hsyp.flea.ui.activity.FansActivity
import com.evlavik.hsyp.flea.ui.activity.FinancialManagementActivity
import com.evlavik.hsyp.flea.ui.activity.FleaCenterActivity
import com.evlavik.hsyp.flea.ui.activity.FleaSearchResultActivity
import com.evlavik.hsyp.flea.ui.activity.GoAndPayOrderActivity
import com.evlavik.hsyp.flea.ui.activity.GoodsDetailsActivity
import com.evlavik.hsyp.flea.ui.activity.GoodsManagementActivity
import com.evlavik.hsyp.flea.ui.activity.LianghaoCheckMoreActivity
import com.evlavik.hsyp.flea.ui.activity.LianghaoSearchResultActivity
import com.evlavik.hsyp.flea.ui.activity.MerchantsEnterActivity
import com.evlavik.hsyp.flea.ui.activity.MyBuyOrderDetailsActivity
import com.evlavik.hsyp.flea.ui.activity.MyOrderActivity
import com.evlavik.hsyp.flea.ui.activity.MySellOrderDetailsActivity
import com.evlavik.hsyp.flea.ui.activity.PublishGoodsActivity
import com.evlavik.hsyp.flea.ui.activity.SellerActivity
import com.evlavik.hsyp.flea.ui.activity.SignActivity
import com.evlavik.hsyp.flea.ui.activity.SignGoodsDetailsActivity
import com.evlavik.hsyp.flea.ui.activity.WebViewActivity
import com.evlavik.hsyp.flea.ui.activity.WithdrawDepositActivity
import com.evlavik.hsyp.flea.ui.activity.WithdrawalRecordListActivity
import com.evlavik.hsyp.ui.activity.SearchActivity

/**
 *  Activity 跳转 易于管理
 * */

/**
 * 普通Activity 之间跳转
 * */
fun launch(
    cls: Class<*>
) {
    // getTopActivity may return null, and the let block is then skipped, so a launch made while no
    // activity is tracked is silently dropped.
    ActivityCollector.getTopActivity()?.let {
        it.startActivity(Intent(it, cls))
    }
}

/**
 * Works like launch(cls), but the result comes back through onActivityResult tagged with
 * requestCode. It goes to whichever activity was on top, which is not necessarily the caller.
 */
fun launch(
    cls: Class<*>,
    requestCode: Int
) {
    ActivityCollector.getTopActivity()?.let {
        it.startActivityForResult(Intent(it, cls), requestCode)
    }
}

/**
 * 商品详情
 * */
fun startGoodsDetailsActivity(
    id: String,
    from: Int = 0
) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, GoodsDetailsActivity::class.java)
        intent.putExtra(IntentKey.ID, id)
        // from defaults to 0 and is always put, so the receiver cannot tell an explicit 0 from an
        // omitted argument.
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 租赁详情
 * */
fun startSignGoodsDetailsActivity(
    id: String
) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, SignGoodsDetailsActivity::class.java)
        intent.putExtra(IntentKey.ID, id)
        it.startActivity(intent)
    }
}

/**
 * webView
 * */
fun startWebViewActivity(
    url: String,
    title: String = ""
) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, WebViewActivity::class.java)
        intent.putExtra(IntentKey.URL, url)
        // title defaults to an empty string and is still put, so the TITLE extra is always
        // present.
        intent.putExtra(IntentKey.TITLE, title)
        it.startActivity(intent)
    }
}

/**
 * 发布商品
 * */
fun startPublishGoodsActivity(
    from: Int,
    type: Int,
    goodsId: String? = "",
    jinli: Boolean = false
) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, PublishGoodsActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        // TextUtils.isEmpty is true for both null and "", so either one leaves the ID key out
        // entirely, while goodsId "42" is put as "42".
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra(IntentKey.ID, goodsId)
        }
        intent.putExtra(IntentKey.TYPE, type)
        // jinli is always put, defaulting to false.
        intent.putExtra(IntentKey.JINLI, jinli)
        it.startActivity(intent)
    }
}

/**
 * 搜索结果
 * */
fun startFleaSearchResultActivity(
    categoryId: String = "",
    keyword: String = "",
    from: Int = 0
) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, FleaSearchResultActivity::class.java)
        // Each filter is added only when it is non-empty: startFleaSearchResultActivity(keyword =
        // "phone") sends KEYWORDS="phone" and FROM=0 with no ID key.
        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra(IntentKey.ID, categoryId)
        }
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra(IntentKey.KEYWORDS, keyword)
        }
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 我的订单
 * */
fun startMyOrderActivity(from: Int = 0, type: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, MyOrderActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        // type is sent as a String, not an Int, so type 2 arrives as "2". The receiver must read
        // it as a string extra, because reading it as an int would return the default.
        intent.putExtra(IntentKey.TYPE, type.toString())
        it.startActivity(intent)
    }
}

/**
 * 我的订单 - 发货页
 * */
fun startDeliverGoodsActivity(orderId: String?, from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, DeliverGoodsActivity::class.java)
        // orderId is nullable and is put without a check; a null is stored under the key, and the
        // receiver's string lookup then yields null.
        intent.putExtra(IntentKey.ID, orderId)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 确认订单
 * */
fun startConfirmOrderActivity(entity: FleaGoodsResponse, from: Int = 0,uc:String?="",payType:String="",reducePrice:String?="") {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, ConfirmOrderActivity::class.java)
        // putExtra accepts an object like entity only through its Parcelable or Serializable
        // overloads, so FleaGoodsResponse must implement one of them for this to compile.
        intent.putExtra(IntentKey.ENTITY, entity)
        intent.putExtra(IntentKey.FROM, from)
        // These checks call the project's imported isEmpty extension on nullable strings rather
        // than TextUtils, and each optional value is put only when that extension reports it as
        // not empty.
        if(!uc.isEmpty()){
            intent.putExtra(IntentKey.UC,uc)
        }
        if(!payType.isEmpty()){
            intent.putExtra(IntentKey.PAYTYPE,payType)
        }
        if(!reducePrice.isEmpty()){
            intent.putExtra(IntentKey.REDUCE_PRICE,reducePrice)
        }
        it.startActivity(intent)
    }
}

/**
 * 去付款
 * */
fun startGoAndPayOrderActivity(orderId: String?) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, GoAndPayOrderActivity::class.java)
        intent.putExtra(IntentKey.ID, orderId)
        it.startActivity(intent)
    }
}

/**
 * 我的购买订单详情
 * */
fun startMyBuyOrderDetailsActivity(orderId: String?) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, MyBuyOrderDetailsActivity::class.java)
        intent.putExtra(IntentKey.ID, orderId)
        it.startActivity(intent)
    }
}

/**
 * 我的销售订单详情
 * */
fun startMySellOrderDetailsActivity(orderId: String?, from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, MySellOrderDetailsActivity::class.java)
        intent.putExtra(IntentKey.ID, orderId)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 卖家详情
 * */
fun startSellerActivity(userId: String, from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, SellerActivity::class.java)
        intent.putExtra(IntentKey.ID, userId)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 提现
 * */
fun startWithdrawDepositActivity(total: String, active: String, fee: String, from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, WithdrawDepositActivity::class.java)
        // total, active and fee are passed through as the strings given; nothing here parses,
        // checks or formats them as amounts.
        intent.putExtra(IntentKey.TOTAL, total)
        intent.putExtra(IntentKey.ACTIVE, active)
        intent.putExtra(IntentKey.FEE, fee)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 个人主页
 * */
fun startFleaCenterActivity(from: Int) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, FleaCenterActivity::class.java)
        // from has no default here, so every caller must state where the navigation comes from.
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 商户入驻
 * */
fun startMerchantsEnterActivity(edit: Boolean = false) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, MerchantsEnterActivity::class.java)
        // edit is always put, defaulting to false.
        intent.putExtra(IntentKey.EDIT, edit)
        it.startActivity(intent)
    }
}

/**
 * 我的商品
 * */
fun startGoodsManagementActivity(from: Int) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, GoodsManagementActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 粉丝列表
 * */
fun startFansActivity(from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, FansActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 提现记录列表
 * */
fun startWithdrawalRecordListActivity(from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, WithdrawalRecordListActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 资金管理
 * */
fun startFinancialManagementActivity(from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, FinancialManagementActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 搜索类界面
 * */
fun startSearchActivity(from: Int = 0) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, SearchActivity::class.java)
        intent.putExtra(IntentKey.FROM, from)
        it.startActivity(intent)
    }
}

/**
 * 签约界面
 * */
fun startSignActivity(entity: UserSignResponse? = null) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, SignActivity::class.java)
        // The entity is attached only when one is given, so the default call starts SignActivity
        // with no ENTITY key. UserSignResponse must be Parcelable or Serializable for this
        // putExtra to compile.
        if (null != entity) {
            intent.putExtra(IntentKey.ENTITY, entity)
        }
        it.startActivity(intent)
    }
}

/**
 * 靓号-查看更多
 * */
fun startLianghaoCheckMoreActivity(name: String?,id:String?,categoryList:ArrayList<String>,idList:ArrayList<String>) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, LianghaoCheckMoreActivity::class.java)
        // Both lists are put whole under ID_LIST and LIST, and name and id are put even when they
        // are null.
        intent.putExtra(IntentKey.ID_LIST, idList)
        intent.putExtra(IntentKey.LIST, categoryList)
        intent.putExtra(IntentKey.NAME, name)
        intent.putExtra(IntentKey.ID, id)
        it.startActivity(intent)
    }
}
/**
 * 靓号  搜索结果
 * */
fun startLianghaoSearchResultActivity(keyword: String?) {
    ActivityCollector.getTopActivity()?.let {
        val intent = Intent(it, LianghaoSearchResultActivity::class.java)
        // keyword is put even when it is null or empty, unlike startFleaSearchResultActivity,
        // which leaves an empty keyword out.
        intent.putExtra(IntentKey.KEYWORDS, keyword)
        it.startActivity(intent)
    }
}
