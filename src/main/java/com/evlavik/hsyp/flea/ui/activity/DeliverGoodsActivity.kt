/*
 * Runs a shipping screen for one order. getAttribute reads the order id and a source flag from the
 * intent, and loadFromServerOnce fetches the order and fills the goods, price and receiver views.
 * choiceKd lets the user pick a courier, and operateGoods posts the courier code with the typed
 * tracking number, then finishes the activity on success. The source flag picks between two
 * endpoint sets for both the detail call and the delivery call. The chosen courier code is kept in
 * mCompanyCode between the picker and the submit.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evlavik.common.base.BaseApp
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.MyGoodsOperateRequest
import com.evlavik.hsyp.flea.entity.OrderRequest
import com.evlavik.hsyp.flea.entity.OrderResponse
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.utils.GlideUtil
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import org.json.JSONObject

class DeliverGoodsActivity : BaseInternetActivity() {
    /**
     * Set from the ID intent extra and sent as the order id in both the detail request and the
     * delivery request.
     */
    private var mOrderId: String? = null
    /**
     * Courier code chosen in choiceKd; it stays empty until a picker selection is made, and is
     * sent as com in the delivery request.
     */
    private var mCompanyCode: String = ""
    private var mFrom: Int = 0 // 0 跳蚤市场订单；否则商城订单
    override fun setLayoutResourceId(): Int {
        return R.layout.activity_deliver_goods
    }

    override fun initAllViews() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(findViewById<View>(R.id.mTitleLayout))
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
        setTopTitle("去发货")
        members.add("拍照")
        members.add("从手机相册上传")
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // A missing FROM extra defaults to 0, which selects the first endpoint set in both
        // requests.
        mFrom=intent.getIntExtra(IntentKey.FROM, 0)
        mOrderId = intent.getStringExtra(IntentKey.ID)
    }

    override fun initViewsListener() {
        // Only the submit button and the courier row get click handling; onClick routes them to
        // operateGoods and choiceKd.
        val viewArray = arrayOf<View>(
                findViewById(R.id.mExpressToSendTv)
                , findViewById(R.id.mLogisticsCompanyLayout)
        )
        setClick(*viewArray)
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mExpressToSendTv -> operateGoods()
            R.id.mLogisticsCompanyLayout -> choiceKd()
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        getOrderDetails()
    }

    private fun getOrderDetails() {
        // mFrom 0 picks the first host and path, and any other value picks the second;
        // operateGoods repeats the same split, so a change to one must be matched in the other.
        val url = if (mFrom == 0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/detail" else "http://www.mall.example/hsyp_interface7/api/shop/order/detail"
        val request = OrderRequest()
        val requestParam = OrderRequest.OrderRequestParam()
        requestParam.id = mOrderId.toString()
        request.param = requestParam
        val stringPost = OkGo.post<LzyResponse<OrderResponse>>(url).upString(JM.jm(request))
        stringPost.execute(object : JsonCallback<LzyResponse<OrderResponse>>(this@DeliverGoodsActivity) {
            override fun onSuccess(response: Response<LzyResponse<OrderResponse>>) {
                super.onSuccess(response)
                // The response data fills each view directly; the same goodsshowprice value is
                // shown in both mGoodsPriceTv and mPriceTv.
                val orderResponse = response.body().data
                val mTimeTv = findViewById<TextView>(R.id.mTimeTv)
                mTimeTv.text = front(orderResponse.createdate, "下单时间：")
                val mGoodsAvatarIv = findViewById<RoundedImageView>(R.id.mGoodsAvatarIv)
                GlideUtil.loadImage(orderResponse.goodsshowpicture, mGoodsAvatarIv)
                val mGoodsNameTv = findViewById<TextView>(R.id.mGoodsNameTv)
                mGoodsNameTv.text = orderResponse.goodstitle
                val mGoodsPriceTv = findViewById<TextView>(R.id.mGoodsPriceTv)
                mGoodsPriceTv.text = front(orderResponse.goodsshowprice)
                val mReceiverNameTv = findViewById<TextView>(R.id.mReceiverNameTv)
                mReceiverNameTv.text = orderResponse.buyername
                val mReceiverPhoneTv = findViewById<TextView>(R.id.mReceiverPhoneTv)
                mReceiverPhoneTv.text = orderResponse.buyerphone
                val mPriceTv = findViewById<TextView>(R.id.mPriceTv)
                mPriceTv.text = front(orderResponse.goodsshowprice)
                val mReceiverAddressTv = findViewById<TextView>(R.id.mReceiverAddressTv)
                // Address and address detail are joined with no separator between them.
                mReceiverAddressTv.text = orderResponse.address + orderResponse.addressdetail
            }
        })
    }


    private fun operateGoods() {
        // Checks run courier first, then tracking number; the first empty one shows a toast and
        // returns before any request is sent.
        if (isEmpty(findViewById<TextView>(R.id.mLogisticsCompanyTv))) {
            showT("请选择快递公司")
            return
        }
        if (isEmpty(findViewById<EditText>(R.id.mOrderNumTv))) {
            showT("请填写快递订单号")
            return
        }
        val url = if (mFrom == 0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/order/delivery" else "http://www.mall.example/hsyp_interface7/api/shop/order/delivery"
        val request = MyGoodsOperateRequest()
        val operateRequestParam = MyGoodsOperateRequest.MyGoodsOperateRequestParam()
        operateRequestParam.id = mOrderId
        operateRequestParam.trackingnum = getContent(findViewById<View>(R.id.mOrderNumTv) as EditText)
        // mCompanyCode is the JSON key that matches the courier label shown on screen, because
        // choiceKd sets both from the same picker index.
        operateRequestParam.com = mCompanyCode
        request.param = operateRequestParam
        OkGo.post<String>(url).upString(JM.jm(request)).execute(object : StringCallback(this, true, null, "发货成功", false) {
            override fun onSuccess(response: Response<String>) {
                super.onSuccess(response)
                // On success the activity finishes and closes the shipping screen.
                finish()
            }
        })
    }


    /**
     * 选择快递公司
     */
    private fun choiceKd() {
        // keyList and companyList are filled in step, so index i in one matches index i in the
        // other; the picker index reads both.
        val companyList = arrayListOf<String>()
        val keyList = arrayListOf<String>()
        // The courier map comes from BaseApp's data index under FLEA_KD100_COM as JSON object
        // text; its keys are sent as courier codes and its values are shown as names.
        val kd100ComStr = BaseApp.getDataIndex()["FLEA_KD100_COM"].toString()
        val mapStr = if (TextUtils.isEmpty(kd100ComStr)) "" else kd100ComStr
        val jsonObject = JSONObject(mapStr)
        val iterator = jsonObject.keys()
        // Entries reach the picker in the order JSONObject.keys returns them, and each pair is
        // also written to the error log.
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.getString(key)
            keyList.add(key)
            companyList.add(value)
            Log.e("key-value","key="+key+" value="+value)
        }
        val option = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                // For example, picking the second row sets the label to companyList[1] and
                // mCompanyCode to keyList[1].
                val tx = companyList[options1]
                findViewById<TextView>(R.id.mLogisticsCompanyTv).text = tx
                mCompanyCode = keyList[options1]
            }
        }).build<String>()
        option?.setPicker(companyList)
        option?.show()
    }

    val members = ArrayList<String>()
}
