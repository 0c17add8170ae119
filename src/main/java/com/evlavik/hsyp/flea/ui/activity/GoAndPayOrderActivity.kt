/*
 * Shows one flea-market order and pays for it through Alipay. getAttribute stores the order id
 * from the launching intent in mOrderId, which both the detail request and the pay request send.
 * loadFromServerOnce fetches the order detail, fills the receiver, goods, seller and price views,
 * and starts a payment countdown that closes the screen when it runs out. refreshWhenBack reloads
 * the address list, which can overwrite the receiver views with the default address. Tapping pay
 * posts the order id, then hands the returned order string to AlipayUtil, which reports back
 * through paySuccess or payFailed.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import cn.iwgang.countdownview.CountdownView
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.alipay.util.AlipayUtil
import com.evlavik.hsyp.flea.entity.AddressRequest
import com.evlavik.hsyp.flea.entity.AddressResponse
import com.evlavik.hsyp.flea.entity.OrderRequest
import com.evlavik.hsyp.flea.entity.OrderResponse
import com.evlavik.hsyp.flea.entity.PayRequest
import com.evlavik.hsyp.flea.entity.PayResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.view.order.AddressListActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_go_and_pay.*

/**
 * @desc 买单详情
 */
class GoAndPayOrderActivity : BaseInternetActivity(), AlipayUtil.PayResultCallback {

    // Empty until getAttribute copies the IntentKey.ID extra into it; the detail and pay requests
    // both send this value.
    private var mOrderId: String  = "" // 订单id

    // Set from the goodsid of the order detail response.
    private var mGoodsId: String = "" // 商品id

    override fun initAllViews() {
        // Moves the title layout below the status bar and paints the status bar white; init()
        // applies the settings made before it.
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(mTitleLayout)
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()

        setTopTitle("买单详情")
    }

    override fun initViewsListener() {
        // Routes taps on these three views to onClick.
        setClick(mAlipayLayout, mPayTv, mModifyAddressIv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)

        // Overwrites the empty default with the order id passed by the launching screen.
        mOrderId = intent.getStringExtra(IntentKey.ID)
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_go_and_pay
    }

    override fun onClick(v: View) {
        // The base handler runs before this screen's own branches.
        super.onClick(v)
        when (v.id) {
            // 修改地址
            R.id.mModifyAddressIv -> {
                launch(AddressListActivity::class.java)
            }

            // 支付
            R.id.mPayTv -> {
                pay()
            }
        }
    }

    override fun refreshWhenBack() {
        super.refreshWhenBack()

        // Reloads the address list so the receiver views can show the current default address.
        getAddressInfo()
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()

        getOrderDetails()
    }

    private fun getAddressInfo(){
        val addressRequest = AddressRequest()
        addressRequest.param = AddressRequest.AddressRequestRequestParam()
        // Sends an address request with only an empty parameter object, encoded into the request
        // body by JM.jm.
        OkGo.post<LzyResponse<ArrayList<AddressResponse>>>("http://www.shop.example/hsyp_interface7/api/addr/list")
                .upString(JM.jm(addressRequest))
                .execute(object : JsonCallback<LzyResponse<ArrayList<AddressResponse>>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<ArrayList<AddressResponse>>>) {
                        super.onSuccess(response)
                        // Writes only entries whose isdefault is "1"; if several match, the last
                        // one wins, and if none match, the views keep the order's values.
                        response.body().data.forEach {
                            if (it.isdefault == "1") {
                                mReceiverNameTv.text = it.linkname
                                mReceiverPhoneTv.text = it.linkphone
                                mAddressTv.text = it.areaname
                                mAreaTv.text = it.addr
                            }
                        }
                    }
                })
    }

    /**
     * 获取订单详情
     */
    private fun getOrderDetails() {
        val request: OrderRequest = OrderRequest()
        val requestParam: OrderRequest.OrderRequestParam = OrderRequest.OrderRequestParam().apply {
            this.id = mOrderId
        }
        request.param = requestParam

        OkGo.post<LzyResponse<OrderResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/detail")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<OrderResponse>>(this){
                    override fun onSuccess(response: Response<LzyResponse<OrderResponse>>) {
                        super.onSuccess(response)
                        val orderResponse = response.body().data
                        mGoodsId = orderResponse.goodsid

                        // CountdownView.start takes milliseconds, so a duration of 900000 shows 15
                        // minutes; a null duration leaves the countdown unstarted.
                        orderResponse.duration?.let { mTimeTv.start(it) }
                        // On reaching zero, the screen shows a timeout message and closes, so the
                        // expired order can no longer be paid from here.
                        mTimeTv.setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener{
                            override fun onEnd(cv: CountdownView) {
                                showT("支付超时，请重新下单")
                                finish()
                            }
                        })

                        // Receiver views first show the order's buyer data; a later getAddressInfo
                        // result with a default address replaces them.
                        mReceiverNameTv.text = orderResponse.buyername
                        mReceiverPhoneTv.text = orderResponse.buyerphone
                        mAddressTv.text = orderResponse.address
                        mAreaTv.text = orderResponse.addressdetail

                        mGoodsNameTv.text = orderResponse.goodstitle
                        // The same goodsshowprice, formatted by front(), appears as the goods
                        // price, suggested price and amount to pay.
                        mGoodsPriceTv.text = orderResponse.goodsshowprice.front()
                        GlideUtil.loadImage(orderResponse.goodsshowpicture, mGoodsAvatarIv)
                        mSellerRealNameTv.text = orderResponse.sellerrealname
                        mSellerPhoneTv.text = orderResponse.sellerphone
                        mSuggestPriceTv.text = orderResponse.goodsshowprice.front()
                        mOrderNumTv.text = orderResponse.orderno
                        mCreateTimeTv.text = orderResponse.createdate

                        mPayPriceTv.text = orderResponse.goodsshowprice.front()
                    }
                })
    }

    /**
     * 向服务器发送支付请求
     */
    private fun pay() {
        val request: PayRequest = PayRequest()
        val requestParam: PayRequest.PayRequestParam = PayRequest.PayRequestParam().apply {
            this.id = mOrderId
        }
        request.param = requestParam

        OkGo.post<LzyResponse<PayResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/flea/order/alipay")
                .headers("Content-Type","application/json;charset=UTF-8")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<PayResponse>>(this){
                    override fun onSuccess(response: Response<LzyResponse<PayResponse>>) {
                        super.onSuccess(response)
                        // Alipay starts only when orderstring is non-null; AlipayUtil gets this
                        // activity as context and as PayResultCallback, so the result arrives in
                        // paySuccess or payFailed.
                        response.body().data.orderstring?.let {
                            val payUtils = AlipayUtil()
                            payUtils.init(this@GoAndPayOrderActivity,it,this@GoAndPayOrderActivity)
                        }
                    }
                })
    }

    override fun paySuccess() {
        showT("支付成功")
        // Closes the screen once Alipay reports success.
        finish()
    }

    override fun payFailed() {
        // The screen stays open, so tapping pay again sends a new pay request for the same order
        // id.
        showT("支付失败了")
    }
}
