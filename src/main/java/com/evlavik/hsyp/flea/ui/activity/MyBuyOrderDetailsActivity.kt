/*
 * Shows the details of one of the user's purchase orders and lets the user act on it. The order id
 * comes from the launching intent in getAttribute. loadFromServerOnce fetches the details and
 * fills the page, so the id must be read before that runs. The order's status decides which of the
 * three bottom buttons show and what the left one says; onClick then reads that label back to
 * choose an action. The right button opens a confirmation dialog, and the dialog's rightClick
 * callback posts the receive request and closes the screen on success.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.MyGoodsOperateRequest
import com.evlavik.hsyp.flea.entity.OrderRequest
import com.evlavik.hsyp.flea.entity.OrderResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.startGoAndPayOrderActivity
import com.evlavik.hsyp.v
import com.evlavik.hsyp.widget.GoodsOperateDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_my_buy_order_details.*

//买单详情
class MyBuyOrderDetailsActivity : BaseInternetActivity(), GoodsOperateDialog.GoodsOperateListener {

    // Sent in both the detail and receive requests and passed to the payment screen; it is empty
    // until getAttribute sets it.
    private var mOrderId: String = ""
    // Filled from the detail response and used by the tracking lookup behind the left button.
    private var mTrackingNum: String = ""

    override fun initAllViews() {
        // Pads the title layout below the status bar and turns the status bar white; init applies
        // these settings.
        ImmersionBar.with(this).run {
            titleBar(mTitleLayout)
            statusBarColor(R.color.white)
            init()
        }
        setTopTitle("买单详情")
    }

    override fun initViewsListener() {
        // Routes taps on all three bottom buttons to onClick.
        setClick(mLeftTv, mMiddleTv, mRightTv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Reads the order id that the caller put under IntentKey.ID.
        mOrderId =intent.getStringExtra(IntentKey.ID)
    }

    override fun onClick(v: View) {
        // Lets the base class handle the click first, then handles this screen's own buttons.
        super.onClick(v)
        when(v.id){
            //联系客服
            R.id.mMiddleTv -> {
                goServer()
            }
            //左边按钮
            R.id.mLeftTv -> {
                // Picks the action from the label on the button, not from the status, so a label
                // changed in getOrderDetails must also change here; any other label does nothing.
                when(mLeftTv.getContent()){
                    "查看物流" -> 查快递(mTrackingNum)
                    "去付款" -> startGoAndPayOrderActivity(mOrderId)
                }
            }
            //右边按钮
            R.id.mRightTv -> {
                // The dialog reports the user's choice through this activity's leftClick or
                // rightClick; the order id is passed as its goodsId.
                GoodsOperateDialog().setData("是否确认收货？","取消","确认收货",
                    this,"确认收货",mOrderId).show(supportFragmentManager,"receive")
            }
            else -> {
            }
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        // Runs the only detail request; the page stays unfilled until its response arrives.
        getOrderDetails()
    }

    //获取买单详情
    private fun getOrderDetails(){
        // The id is nested in a param object, and JM.jm turns the whole request into the posted
        // body.
        val request = OrderRequest().apply {
            param = OrderRequest.OrderRequestParam().apply {
                id = mOrderId
            }
        }
        OkGo.post<LzyResponse<OrderResponse>>("http://203.0.113.10:8087/hsyp_interface8/api/flea/order/detail")
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<OrderResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<OrderResponse>>) {
                    super.onSuccess(response)
                    // All fields below come from this single response object.
                    response.body().data.let {data->
                        mTrackingNum = data.trackingnum
                        // Code 1 shows the Alipay icon and label and code 2 shows WeChat; any
                        // other code leaves both views as the layout set them.
                        when(data.paytype){
                            1 -> {
                                mPayTypeIv.setImageResource(R.drawable.tx_zfb)
                                mPayTypeTv.text = "支付宝"
                            }
                            2 -> {
                                mPayTypeIv.setImageResource(R.drawable.tx_wx)
                                mPayTypeTv.text = "微信"
                            }
                        }
                        // Each branch changes only the buttons it names, so the others keep their
                        // layout defaults; for example, status 1 hides the left button and shows
                        // the middle one but leaves the right one untouched. A status outside 0 to
                        // 7 changes nothing.
                        when(data.status){
                        //待付款
                            0 -> {
                                mLeftTv.text = "去付款"
                                mMiddleTv.text = "联系客服"
                                mLeftTv.v(true)
                                mMiddleTv.v(true)
                            }
                            1 -> {
                                mMiddleTv.text = "联系客服"
                                mLeftTv.v(false)
                                mMiddleTv.v(true)
                            }
                        //待收货
                            2 -> {
                                mLeftTv.text = "查看物流"
                                mRightTv.text = "确认收货"
                                mLeftTv.v(true)
                                mMiddleTv.v(false)
                                mRightTv.v(true)
                            }
                            3 -> {
                                mMiddleTv.text = "联系客服"
                                mLeftTv.v(false)
                                mMiddleTv.v(true)
                            }
                            4 -> {
                                mMiddleTv.text = "联系客服"
                                mLeftTv.v(false)
                                mMiddleTv.v(true)
                            }
                            5 -> {
                                mLeftTv.v(false)
                                mMiddleTv.v(false)
                            }
                            6 -> {
                                mMiddleTv.text = "联系客服"
                                mLeftTv.v(false)
                                mMiddleTv.v(true)
                            }
                            7 -> {
                                mLeftTv.v(false)
                                mMiddleTv.v(false)

                            }
                        }
                        //买家信息
                        mReceiverNameTv.text = data?.buyername
                        mReceiverPhoneTv.text = data?.buyerphone
                        mAddressTv.text = data?.address
                        mAreaTv.text = data?.addressdetail
                        GlideUtil.loadImage(data?.goodsshowpicture,mGoodsAvatarIv)
                        // The string code adds a prefix to the title. Codes "2" and "3" also hide
                        // the seller name and phone rows and their dividers; any other code leaves
                        // the title unset.
                        when(data?.goodssource){
                    //闲置好物
                            "0" -> {
                                mGoodsNameTv.text = "闲置好物 "+data?.goodstitle
                                mSellerRealNameTv.text = data?.sellerrealname
                                mSellerPhoneTv.text = data?.sellerphone
                            }
                    //锦鲤转卖
                            "1" -> {
                                mGoodsNameTv.text = "锦鲤转卖 "+data?.goodstitle
                                mSellerRealNameTv.text = data?.sellerrealname
                                mSellerPhoneTv.text = data?.sellerphone
                            }
                    //签到礼品
                            "2" -> {
                                mGoodsNameTv.text = "签到礼品 "+data?.goodstitle
                                mSellerNameLayout.v(false)
                                mView1.v(false)
                                mSellerPhoneLayout.v(false)
                                mView2.v(false)
                            }
                    //签到商品
                            "3" -> {
                                mGoodsNameTv.text = "签到商品 "+data?.goodstitle
                                mSellerNameLayout.v(false)
                                mView1.v(false)
                                mSellerPhoneLayout.v(false)
                                mView2.v(false)
                            }
                        }
                        //价格
                        if(data!!.goodssource=="3"){
                            mGoodsPriceTv.text = data.goodsshowprice.front()+" + "+data.showuc+UserInfo.getConfig("UCDOU")
                            mPayPriceTv.text = data.goodsshowprice.front()+" + "+data.showuc+UserInfo.getConfig("UCDOU")
                        }else{
                            mGoodsPriceTv.text = data.goodsshowprice.front()
                            mPayPriceTv.text = data.goodsshowprice.front()
                        }
                        //订单信息
                        mOrderNumTv.text = data?.orderno
                        mCreateTimeTv.text = data?.createdate

                    }
                }
            })
    }

    //确认收货
    private fun receiveGoods(){
        // Sends the same order id, wrapped the same way as in the detail request.
        val request = MyGoodsOperateRequest().apply {
            param = MyGoodsOperateRequest.MyGoodsOperateRequestParam().apply {
                id = mOrderId
            }
        }
        OkGo.post<String>("http://203.0.113.10:8087/hsyp_interface8/api/flea/order/complete")
            .upString(JM.jm(request))
            .execute(object : StringCallback(this, true, msgSuccess = "您已确认收货"){
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    // Closes the screen after the server accepts the receive request.
                    finish()
                }
            })
    }

    // Called when the user confirms in the dialog; it ignores both arguments and uses mOrderId.
    override fun rightClick(operateName: String, goodsId: String?) {
        receiveGoods()
    }

    // The cancel side of the dialog takes no action here.
    override fun leftClick(operateName: String, goodsId: String?) {
    }

    override fun needLoadingView(): Boolean {
        // Tells the base activity not to show its loading view for this screen.
        return false
    }

    override fun setLayoutResourceId(): Int {
        // This layout provides the synthetic view references used throughout this class.
        return R.layout.activity_my_buy_order_details
    }
}
