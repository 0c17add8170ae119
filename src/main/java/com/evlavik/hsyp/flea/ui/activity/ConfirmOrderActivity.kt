/*
 * Runs the confirm-order screen for one goods item. The goods, pay type and price extras fill the
 * labels, then the seller details and the first saved address are fetched. A user-picked address
 * arrives through the event bus and takes priority over the fetched one. Confirming first creates
 * an order, then asks for a payment string for that order id and hands it to AlipayUtil. On
 * success, OperateDialog calls back into okClick or cancelClick, and both close this screen and
 * GoodsDetailsActivity.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.bean.response.AddressResponseParam
import com.evlavik.hsyp.flea.alipay.util.AlipayUtil
import com.evlavik.hsyp.flea.entity.AddressRequest
import com.evlavik.hsyp.flea.entity.AddressResponse
import com.evlavik.hsyp.flea.entity.CreateOrderRequest
import com.evlavik.hsyp.flea.entity.CreateOrderResponse
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.PayRequest
import com.evlavik.hsyp.flea.entity.PayResponse
import com.evlavik.hsyp.flea.entity.SellerInfoRequest
import com.evlavik.hsyp.flea.entity.SellerInfoResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startMyOrderActivity
import com.evlavik.hsyp.view.mine.AddressEditActivity
import com.evlavik.hsyp.view.order.AddressListActivity
import com.evlavik.hsyp.widget.OperateDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_confirm_order.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 确认订单
 */
class ConfirmOrderActivity : BaseInternetActivity(), OperateDialog.GoodsOperateListener, AlipayUtil.PayResultCallback {
    /**
     * Chooses the seller-info endpoint, the order and payment URLs and how prices are shown; any
     * value other than 0 or 1, such as 2, takes the else branches, which show a discounted price
     * and send paytype.
     */
    private var mFrom = 0 //0是闲置物品 1是有家商品
    private var mGoodsEntity: FleaGoodsResponse? = null
    /**
     * Shown as the second part of the price, followed by the UCDOU config text, when mFrom is 2
     * and mPayType is "0".
     */
    private var mUc = ""
    /**
     * Added to the discounted price when mFrom is 2 and the pay type is not "0".
     */
    private var mReducePrice = ""

    /**
     * Sent as address and addressdetail in createOrder; filled either by the getAddress event or
     * by the first entry of the address list.
     */
    private var mAddress: String = ""
    private var mAddressDetails: String = ""
    /**
     * Set only by the getAddress event; once true, getAddressInfo no longer overwrites the shown
     * address, so the user's choice survives refreshWhenBack.
     */
    private var mAddressChosen = false

    /**
     * Stays "0" unless the PAYTYPE extra is present; createOrder sends it only when mFrom is
     * neither 0 nor 1.
     */
    private var mPayType = "0"

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM, 0)
        // Value 0 keeps the real-name label; any other value relabels it as the shop name and
        // passes false to v for mPhoneLayout and line4.
        if (mFrom == 0) {
            mSellerNameTitleTv.text = "卖家真实姓名"
        } else {
            mSellerNameTitleTv.text = "店铺名字："
            mPhoneLayout.v(false)
            line4.v(false)
        }
        if (intent.hasExtra(IntentKey.PAYTYPE)) {
            mPayType = intent.getStringExtra(IntentKey.PAYTYPE)
        }
        if (intent.hasExtra(IntentKey.UC)) {
            mUc = intent.getStringExtra(IntentKey.UC)
        }
        if (intent.hasExtra(IntentKey.ENTITY)) {
            mGoodsEntity = intent.getSerializableExtra(IntentKey.ENTITY) as FleaGoodsResponse
            // Only the first picture is loaded.
            GlideUtil.loadImage(mGoodsEntity?.picturelist?.get(0),mGoodsAvatarIv)
            mGoodsNameTv.text = mGoodsEntity?.title
            if(mFrom==2){
                // Example: showPrice 19.99 times discount 0.85 is 16.9915, and ROUND_UP at scale 2
                // turns it into 17.00.
                val bigDecimal = BigDecimal(mGoodsEntity?.showPrice).multiply(BigDecimal(mGoodsEntity?.discount.toString())).setScale(2, BigDecimal.ROUND_UP)
                if(mPayType == "0"){
                    mSuggestPriceTv.text = "${bigDecimal.front()} + $mUc" + UserInfo.getConfig("UCDOU")
                    mGoodsPriceTv.text = "${bigDecimal.front()} + $mUc" + UserInfo.getConfig("UCDOU")
                    mPayPriceTv.text = "${bigDecimal.front()} + $mUc" + UserInfo.getConfig("UCDOU")
                }else{
                    if (intent.hasExtra(IntentKey.REDUCE_PRICE)) {
                        mReducePrice = intent.getStringExtra(IntentKey.REDUCE_PRICE)
                    }
                    // Example: a discounted 17.00 plus a REDUCE_PRICE of "5" shows 22.00, and the
                    // UC part is fixed at 0.
                    mSuggestPriceTv.text = "${(BigDecimal(bigDecimal.toString()).add(BigDecimal(mReducePrice))).front()} + ${0}" + UserInfo.getConfig("UCDOU")
                    mGoodsPriceTv.text = "${(BigDecimal(bigDecimal.toString()).add(BigDecimal(mReducePrice))).front()} + ${0}" + UserInfo.getConfig("UCDOU")
                    mPayPriceTv.text = "${(BigDecimal(bigDecimal.toString()).add(BigDecimal(mReducePrice))).front()} + ${0}" + UserInfo.getConfig("UCDOU")
                }
            }else{
                // For mFrom 0 and 1, all three price views show showPrice with no discount.
                mSuggestPriceTv.text = mGoodsEntity?.showPrice.front()
                mGoodsPriceTv.text = mGoodsEntity?.showPrice.front()
                mPayPriceTv.text = mGoodsEntity?.showPrice.front()
            }

        }
    }

    override fun initAllViews() {
        ImmersionBar.with(this).titleBar(mTitleLayout).statusBarColor(R.color.white).init()
        // Registration is what lets getAddress receive the address picked in AddressListActivity.
        registerEventBus()
        setTopTitle("确认订单")
    }

    override fun setLayoutResourceId(): Int = R.layout.activity_confirm_order

    override fun initViewsListener() {
        // Clicks on these views are routed to onClick below.
        setClick(
            mAlipayLayout, mConfirmOrderTv,mAddressLayout
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mConfirmOrderTv -> {//确认订单 调用接口
                createOrder()
            }
            R.id.mAddressLayout -> {//收货地址
              // The chosen address comes back as an AddressResponseParam event handled by
              // getAddress.
              launch(AddressListActivity::class.java)
            }
        }
    }

    /**
     * On returning, the address requirement is checked again and the list is reloaded, for example
     * after AddressEditActivity adds the first address.
     */
    override fun refreshWhenBack() {
        super.refreshWhenBack()
        checkAddress()
        getAddressInfo()
    }

    /**
     * Runs on the main thread, so it may write to the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAddress(address: AddressResponseParam){
        mReceiverNameTv.text = address.linkname
        mReceiverPhoneTv.text = address.linkphone
        mAddressTv.text = address.areaname + address.addr
        mAddress = address.areaname
        mAddressDetails = address.addr
        mAddressChosen = true
    }

    /**
     * Seller details and the default address are requested together; neither waits for the other.
     */
    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        getSellerInfo()
        getAddressInfo()
    }

    /**
     * 获取卖家信息
     */
    private fun getSellerInfo() {
        // Value 1 asks the shop endpoint and shows only the name; every other value, 2 included,
        // asks the seller endpoint and shows nickname and phone.
        if (mFrom == 1) {
            val request = SellerInfoRequest()
            val requestParam = SellerInfoRequest.SellerInfoRequestParam()
            // With a null mGoodsEntity, toString on the null userid gives the text "null".
            requestParam.id = mGoodsEntity?.userid.toString()
            request.param = requestParam
            OkGo.post<LzyResponse<SellerInfoResponse>>("http://api.example/hsyp_interface7/api/shop/info")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<SellerInfoResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<SellerInfoResponse>>) {
                        super.onSuccess(response)
                        val result = response.body().data
                        mSellerRealNameTv.text = result.name
                    }
                })
        } else {
            //获取卖家信息
            val request = SellerInfoRequest()
            val requestParam = SellerInfoRequest.SellerInfoRequestParam()
            requestParam.id = mGoodsEntity?.userid.toString()
            request.param = requestParam
            OkGo.post<LzyResponse<SellerInfoResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/flea/seller")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<SellerInfoResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<SellerInfoResponse>>) {
                        super.onSuccess(response)
                        val result = response.body().data
                        mSellerRealNameTv.text = result.sellernickname
                        mSellerPhoneTv.text = result?.sellerphone
                    }
                })
        }

    }

    /**
     * 获取收货地址信息
     */
    private fun getAddressInfo() {
        val request = AddressRequest()
        val requestParam = AddressRequest.AddressRequestRequestParam()
        request.param = requestParam
        OkGo.post<LzyResponse<ArrayList<AddressResponse>>>("http://api.example/hsyp_interface7/api/addr/list")
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<ArrayList<AddressResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<AddressResponse>>>) {
                    super.onSuccess(response)
                    // 没有收货地址或已选择收货地址时不更新
                    if (mAddressChosen) return
                    // An empty list returns here and leaves the views as they were.
                    val result = response.body().data.firstOrNull() ?: return
                    mReceiverNameTv.text = result.linkname
                    mReceiverPhoneTv.text = result.linkphone
                    mAddressTv.text = result.areaname + result.addr
                    mAddress = result.areaname
                    mAddressDetails = result.addr
                }
            })
    }

    /**
     * 创建订单
     */
    private fun createOrder() {
        val request = CreateOrderRequest()
        val requestParam = CreateOrderRequest.CreateOrderRequestParam()
        // The URL depends on mFrom, and only the else branch adds paytype to the request.
        val url = when (mFrom) {
            0 -> {//闲置物品
                "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/add"
            }
            1 ->{//有家商品
                "http://api.example/hsyp_interface7/api/shop/order/add"
            }
            else -> {
                requestParam.paytype = mPayType.toString()
                "http://203.0.113.8:8087/hsyp_interface8/api/sign/order/add"
            }
        }
        requestParam.goodsid = mGoodsEntity?.id.toString()
        // Buyer name and phone are read back from the text views, so they carry whichever address
        // source wrote last.
        requestParam.buyerphone = mReceiverPhoneTv.getContent()
        requestParam.buyername = mReceiverNameTv.getContent()
        requestParam.address = mAddress
        requestParam.addressdetail = mAddressDetails
        request.param = requestParam
        OkGo.post<LzyResponse<CreateOrderResponse>>(url)
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<CreateOrderResponse>>(this, msgSuccess = "订单创建成功", showErrorMsg = true) {
                override fun onSuccess(response: Response<LzyResponse<CreateOrderResponse>>) {
                    super.onSuccess(response)
                    val result = response.body().data
                    // The id returned by the server is the order id that pay sends to the payment
                    // endpoint.
                    pay(result.id)
                }
            })
    }

    /**
     * 调用支付宝支付
     */
    private fun pay(orderId: String) {
        // Uses the same mFrom-to-service mapping as createOrder, so an order is paid through the
        // service that created it.
        val url = when (mFrom) {
            0 ->{//闲置物品
                "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/alipay"
            }
            1 ->{//有家商品
                "http://api.example/hsyp_interface7/api/shop/order/alipay"
            }
            else -> {
                "http://203.0.113.8:8087/hsyp_interface8/api/sign/alipay"
            }
        }
        val request = PayRequest()
        val requestParam = PayRequest.PayRequestParam()
        requestParam.id = orderId
        request.param = requestParam
        OkGo.post<LzyResponse<PayResponse>>(url)
            .headers("Content-Type", "application/json;charset=UTF-8")
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<PayResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<PayResponse>>) {
                    super.onSuccess(response)
                    val orderInfo = response.body().data.orderstring
                    // A null orderstring ends the flow quietly; otherwise this activity is both
                    // the context and the callback, so the result lands in paySuccess or
                    // payFailed.
                    orderInfo?.let { AlipayUtil().init(this@ConfirmOrderActivity, it,this@ConfirmOrderActivity) }
                }
            })
    }

    /**
     * Closes GoodsDetailsActivity and this screen without opening any other screen.
     */
    override fun cancelClick() {
        ActivityCollector.killActivityByName("GoodsDetailsActivity")
        finish()
    }

    /**
     * Opens the order list for the same mFrom before closing both screens.
     */
    override fun okClick() {
        startMyOrderActivity(mFrom)
        ActivityCollector.killActivityByName("GoodsDetailsActivity")
        finish()
    }

    override fun needLoadingView(): Boolean = false

    /**
     * 地址检测
     *
     * 用户必须填写收货地址
     */
    private fun checkAddress() {
        // A null user skips the check; only a user whose addrNum is 0 gets the prompt.
        val user = BaseApp.getUser_2().value
        if (user != null && user.addrNum == 0) {
            UIDefaultDialogHelper.showDefaultAlert(this, false,
                "依平台要求，会员必须填写收货地址",
                "去完善",
                View.OnClickListener {
                    // The dialog is held in a shared static field, so it is dismissed and cleared
                    // before leaving.
                    UIDefaultDialogHelper.dialog.dismiss()
                    UIDefaultDialogHelper.dialog = null
                    val bundle = Bundle()
                    // Opens AddressEditActivity with type 0 in its extras.
                    bundle.putInt("type", 0)
                    val intent = Intent(this, AddressEditActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                })
        }
    }

    /**
     * Nothing happens on failure, and the user stays on this screen.
     */
    override fun payFailed() {

    }

    override fun paySuccess() {
        // This activity is passed as the dialog's listener, so its buttons lead to cancelClick or
        // okClick.
        OperateDialog().setData("您已完成支付，是否查看订单？", "留在市场", "查看订单", this).show(supportFragmentManager, "success")
    }
}
