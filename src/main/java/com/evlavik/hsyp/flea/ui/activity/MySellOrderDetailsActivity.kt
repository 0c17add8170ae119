/*
 * Shows one sell order's details with a single action button whose meaning follows the order
 * status. getAttribute reads the source flag mFrom and the order id from the Intent.
 * loadFromServerOnce then requests the detail from the flea-market endpoint when mFrom is 0, or
 * from the shop endpoint otherwise. The success handler fills the payment, address, goods and
 * order fields and stores the tracking number. onClick later reads the button's label to choose
 * between delivering the goods and viewing the logistics, so the labels written for statuses 1 and
 * 2 must match the strings onClick compares.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.OrderRequest
import com.evlavik.hsyp.flea.entity.OrderResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.startDeliverGoodsActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response

/**
 * 我的卖单详情
 */
class MySellOrderDetailsActivity : BaseInternetActivity() {

    //物流编号
    private var mTrackingNum: String = ""
    //订单id
    private var mOrderId = ""
    //来源 跳二手市场0还是商城1
    private var mFrom = 0

    override fun initAllViews() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(findViewById<View>(R.id.mTitleLayout))
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
        setTopTitle("卖单详情")
    }

    override fun initViewsListener() {
        setClick(findViewById(R.id.mAlipayLayout), findViewById(R.id.mLeftTv))
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // The default is 0, so a caller that sends no FROM extra gets the flea-market endpoint.
        mFrom = intent.getIntExtra(IntentKey.FROM,0)
        mOrderId = intent.getStringExtra(IntentKey.ID)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.mAlipayLayout -> {

            }
            R.id.mLeftTv -> {
                // The label written in onSuccess selects the action: 去发货 opens the delivery screen
                // with this order id and mFrom, and 查看物流 passes the stored tracking number to 查快递.
                // Any other text does nothing.
                when(findViewById<TextView>(R.id.mLeftTv).getContent()){
                    "去发货" -> {
                        //去发货
                        startDeliverGoodsActivity(mOrderId,mFrom)
                    }
                    "查看物流" -> {
                        //查看物流
                        查快递(mTrackingNum)
                    }
                }
            }
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        getOrderDetails()
    }

    private fun getOrderDetails(){
        // mFrom 0 selects the flea-market order endpoint; any other value, such as 1 for the shop,
        // selects the shop endpoint.
        val mUrl = if (mFrom == 0){
            "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/detail"
        }else{
             "http://www.shop.example/hsyp_interface7/api/shop/order/detail"
        }

        // Only the order id is sent; the endpoint, not the body, tells flea-market orders from
        // shop orders.
        val request = OrderRequest().apply {
            param = OrderRequest.OrderRequestParam().apply {
                id = mOrderId
            }
        }

        OkGo.post<String>(mUrl)
            .upString(JM.jm(request))
            .execute(object :JsonCallback<LzyResponse<OrderResponse>>(this){
                override fun onSuccess(response: Response<LzyResponse<OrderResponse>>) {
                    super.onSuccess(response)
                    val data = response.body().data

                    // The number is kept in a field because onClick reads it later; until this
                    // line runs it stays empty.
                    mTrackingNum = data.trackingnum

                    //支付方式 1支付宝 2微信
                    when(data.paytype){
                        // A pay type other than 1 or 2 leaves the icon and label as the layout
                        // defines them.
                        1 -> {
                            findViewById<ImageView>(R.id.mPayTypeIv).setImageResource(R.drawable.tx_zfb)
                            findViewById<TextView>(R.id.mPayTypeTv).text = "支付宝"
                        }
                        2 -> {
                            findViewById<ImageView>(R.id.mPayTypeIv).setImageResource(R.drawable.tx_wx)
                            findViewById<TextView>(R.id.mPayTypeTv).text = "微信"
                        }
                    }

                    //按订单状态设置左侧按钮
                    when(data.status){
                        // Example: status 1 labels the button 去发货 and status 2 labels it 查看物流, and
                        // both pass true to v. Statuses 0 and 3 to 7 pass false and leave the
                        // previous text. A status outside 0 to 7 leaves the button untouched.
                        0 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                        1 -> {
                            findViewById<TextView>(R.id.mLeftTv).text = "去发货"
                            v(findViewById<TextView>(R.id.mLeftTv),true)
                        }
                        2 -> {
                            findViewById<TextView>(R.id.mLeftTv).text = "查看物流"
                            v(findViewById<TextView>(R.id.mLeftTv),true)
                        }
                        3 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                        4 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                        5 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                        6 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                        7 -> {
                            v(findViewById<TextView>(R.id.mLeftTv),false)
                        }
                    }

                    // The buyer's name, phone and address fill the receiver section. Further down,
                    // the same buyername also fills the buyer field, and goodsshowprice passed
                    // through front() fills both the goods price and the paid amount.
                    findViewById<TextView>(R.id.mReceiverNameTv).text = data.buyername
                    findViewById<TextView>(R.id.mReceiverPhoneTv).text = data.buyerphone
                    findViewById<TextView>(R.id.mAddressTv).text = data.address
                    findViewById<TextView>(R.id.mAreaTv).text = data.addressdetail

                    //商品图片
                    GlideUtil.loadImage(data.goodsshowpicture,findViewById<ImageView>(R.id.mGoodsAvatarIv))

                    //商品标题
                    findViewById<TextView>(R.id.mGoodsNameTv).text = data.goodstitle

                    //商品价格
                    findViewById<TextView>(R.id.mGoodsPriceTv).text = data.goodsshowprice.front()

                    //买家名字
                    findViewById<TextView>(R.id.mBuyerRealNameTv).text = data.buyername

                    //订单号
                    findViewById<TextView>(R.id.mOrderNumTv).text = data?.orderno

                    //创建日期
                    findViewById<TextView>(R.id.mCreateTimeTv).text = data?.createdate

                    //支付金额
                    findViewById<TextView>(R.id.mPayPriceTv).text = data.goodsshowprice.front()
                }
            })
    }

    override fun setLayoutResourceId(): Int = R.layout.activity_my_sell_order_details

    /**
     * No loading view is requested here, unlike the follow list.
     */
    override fun needLoadingView(): Boolean = false
}
