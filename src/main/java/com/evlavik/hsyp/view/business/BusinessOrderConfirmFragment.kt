/*
 * Shows an order confirmation page for the goods passed in the fragment bundle under "info", lists
 * them, and submits the order. initViewsAndEvents registers three presenter observers that form a
 * chain. The address observer fills the address header. The order-info observer turns the emitted
 * order id into an Alipay info request. The Alipay-info observer opens OrderChoosePayFragment with
 * the price and payment string. Tapping tv3 builds a BusinessOrderRequestParam and calls
 * shopOrderSave. A CenterEvent of type 11 reloads the address.
 */
package com.evlavik.hsyp.view.business

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.alipay.AliPayTool
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam
import com.evlavik.hsyp.bean.response.AddressResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopCarInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.view.mine.AddressEditActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提交订单
 */
class BusinessOrderConfirmFragment : BaseMvpFragment<BusinessPresenter> (), BusinessContract.View, View.OnClickListener {

    var type: Int = 0
    var orderId: String=""
    /**
     * Payment string from the getAliPayInfo observer; it is forwarded to OrderChoosePayFragment
     * and is what aliPay() pays with.
     */
    var aliParam:String=""
    /**
     * Empty until initViewsAndEvents replaces it from the bundle; the adapter reads its name,
     * merchantsfree and price when binding rows.
     */
    var  goodsInfo: BusinessGoodsInfoResponseParam = BusinessGoodsInfoResponseParam()
    /**
     * Latest address from the observer; while its areaname is empty, tapping tv3 only shows a
     * toast.
     */
    var address: AddressResponseParam =AddressResponseParam()
    private var curId = 0
    private var exitTime: Long = 0
    /**
     * Set by refresh; onSuccess uses it to pick which loadMoreEnd variant to call.
     */
    private var index = 0
    /**
     * Same list instance the adapter was built with, so adding to it supplies the rows; its ids
     * are also joined for the cart submit.
     */
    private var data = ArrayList<ShopCarInfoResponseParam>()
    private val adapter: BaseQuickAdapter<ShopCarInfoResponseParam, BaseViewHolder> =
        object : BaseQuickAdapter<ShopCarInfoResponseParam, BaseViewHolder>(R.layout.adapter_order_goods, data
        ) {

            // Row 0 also shows the goods name header, and the last row also shows the shipping fee
            // and a subtotal; with one item, both happen on the same row. With 3 items, row 2
            // shows "共 3 件 小计: ¥price".
            override fun convert(helper: BaseViewHolder?, item: ShopCarInfoResponseParam) {

                val rc:ImageView? = helper?.getView(R.id.rc)

                // Holders are recycled, so the header and footer views are hidden first; otherwise
                // they would stay visible on middle rows after scrolling.
                helper?.setGone(R.id.tv_shang,false)?.setGone(R.id.tv_time,false)?.setGone(R.id.tv_share,false)
                if (helper?.layoutPosition == 0) {
                    helper?.setGone(R.id.tv_share, true)?.setGone(R.id.tv_time, true)

                        ?.setText(R.id.tv_time, goodsInfo.name)
                }

                if (helper?.layoutPosition == data.size - 1) {
                    helper?.setGone(R.id.tv_shang, true)
                        ?.setText(R.id.tv_price1,"¥"+goodsInfo.merchantsfree)
                    val tv2 = helper?.getView<TextView>(R.id.tv2)
                    SpanUtil.create()
                        .addForeColorSection("共 ${data.size}  件", Color.parseColor("#999999"))
                        .addForeColorSection(" 小计: ", Color.parseColor("#333333"))
                        .addRelSizeSection(
                            "¥"+goodsInfo.price+" ",
                            1.15f
                        )
                        .showIn(tv2)
                }

                helper?.setText(R.id.tv_name,item.goodsname)
                    ?.setText(R.id.tv_old_price,"¥"+item.showPrice)
                    ?.setText(R.id.tv_num,"x"+item.num)
                GlideUtils.concerRcImg(rc, item.goodsimgurlFull)
            }

        }

    /**
     * 绑定控件
     */
    override fun initViewsAndEvents() {
        // Without arguments there is no goods info to show, so the fragment leaves before anything
        // reads the bundle.
        if (bundle == null) {
            goBackFragment()
            return
        }
        type = bundle!!.getInt("type")
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).setText("提交订单")
        mPresenter.getAddressList()
            .observe(this, Observer {
                DMLog.d("获取到数据:")
                address = it
                // A null areaname is taken as no saved address, and the header keeps its layout
                // defaults.
                if (it.areaname != null){
                    SpanUtil.create()
                        .setRelSize(it.linkname,1.15f)
                        .setForeColor(  "  "+it.linkphone,resources.getColor(R.color.color_999999))
                        .showIn(requireView().findViewById<TextView>(R.id.tv1));
                    requireView().findViewById<TextView>(R.id.tv1).setText(it.linkname)
                    requireView().findViewById<TextView>(R.id.tv5).setText(it.linkphone)
                    requireView().findViewById<TextView>(R.id.tv4).setText(it.areaname+it.addr)
                    requireView().findViewById<TextView>(R.id.tv4).visibility = View.VISIBLE
                }

            })
        // Payment info is requested only after an order id arrives here, wrapped in a fresh
        // request param.
        mPresenter.getOrderInfo()
            .observe(this, Observer {
                var param = BusinessOrderRequestParam()
                param.orderid = it

                   mPresenter.aliPayInfo(param)

            })

        mPresenter.getAliPayInfo()
            .observe(this, Observer {
                // Stores the payment string and pushes the pay-choice page with the goods price.
                aliParam = it
                val map: Bundle = Bundle()
                map.putString("price", goodsInfo.price)
                map.putString("aliParam", aliParam)
                var pageAfterFragment = OrderChoosePayFragment()
                pageAfterFragment.arguments = map
                goFragment(this@BusinessOrderConfirmFragment, pageAfterFragment, "ShopDeleteFragment")

            })

        // The cast throws if "info" is missing or of another type.
        goodsInfo = bundle?.getSerializable("info") as BusinessGoodsInfoResponseParam
        data.addAll(goodsInfo.listData)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager=LinearLayoutManager(requireActivity())
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            requireActivity(),
            requireView().findViewById(R.id.rv),
            "",
            false
        )
        // Bottom summary, e.g. 2 items priced 30 gives "共 2 件，合计:¥30".
        SpanUtil.create()
            .addForeColorSection("共 ${data.size} 件，合计:", Color.parseColor("#333333"))
            .addRelSizeSection("¥${goodsInfo.price}", 1.23f)
            .showIn(requireView().findViewById(R.id.tv2))

        requireView().findViewById<ImageButton>(R.id.actionbar_back)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv3)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv1)
            .setOnClickListener(this)
        // Starts the address load; the result arrives through the getAddressList observer above.
        refresh(0)
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_orderconfirm
    }

    override fun isBindEventBusHere(): kotlin.Boolean {
        return true
    }

    /**
     * curIndex is kept for onSuccess before the address list is requested.
     */
    private fun refresh(curIndex: Int) {
        index = curIndex
        mPresenter.addressList()
    }
    /**
     * Pays with the stored aliParam. Success toasts and goes back. Failure asks whether to retry:
     * "是" calls aliPay again with the same string, and "否" goes back.
     */
    fun aliPay(){
        val payTool = AliPayTool(requireActivity())
        payTool.setOnAliPayResultListener(object : AliPayTool.OnAliPayResultListener{
            override fun onPaySuccess() {
                showToast("购买成功")
                goBackFragment()
            }

            override fun onPayError(resultInfo: String?) {
                AlertDialog.Builder(requireActivity())
                    .setTitle("提示信息")
                    .setMessage("支付失败，是否重新支付")
                    .setCancelable(false)
                    .setNegativeButton("否"
                    ) { di, _ -> run {
                        goBackFragment()
                        di.dismiss()
                    } }
                    .setPositiveButton("是"
                    ) { di, _ ->
                        run {
                            aliPay()
                            di.dismiss()
                        }
                    }
                    .create()
                    .show()
            }

        })
        payTool.pay(aliParam)
    }

    override fun onSuccess(type: Int) {
        // A result type of 0 is ignored. Otherwise the adapter ends load-more, passing true when
        // index is 0.
        if (type != 0) {
            if (index == 0) {
                adapter.loadMoreEnd(true)
            } else {
                adapter.loadMoreEnd()
            }
        }
    }

    override fun onError(errMessage: String?) {
        // Messages starting with the marker text close the whole activity after toasting the
        // remainder of the message.
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage?.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }


    override fun onClick(v: View) {
        // exitTime is stamped on every click that runs, so a repeat tap on the same view within
        // 1000 ms is dropped. Switching to another view is never blocked.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()

        // Each tap looks the views up again and compares them by identity to pick the branch.
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == requireView().findViewById(R.id.tv1)){
            // tv1 opens AddressEditActivity with type 0 only when a user exists and has no
            // addresses; otherwise the tap does nothing.
            var user: UserInfoResponseParam? = BaseApp.getUser_2().value
           if (user!=null){
               if (user!!.addrNum==0){
                   var bundle = Bundle()
                   bundle.putInt("type",0)
                   go(AddressEditActivity::class.java,bundle)
               }
           }
        }else if (v == requireView().findViewById(R.id.tv3)){
            //立即购买
            if (TextUtils.isEmpty(address.areaname)){
                showToast("请选择收货地址")
                return
            }
            // Address, type, price and shipping fee come from the loaded address and goods info.
            var param = BusinessOrderRequestParam()
            param.addrid = address.id
            param.type = goodsInfo.type.toString()
            param.price = goodsInfo.price
            param.free = goodsInfo.merchantsfree.toString()
            // Type 1 sends the first item's goodsid with empty cart ids; an empty listData would
            // throw here.
            if (goodsInfo.type == 1){
                param.shopcarids = ""
                param.goodsid = goodsInfo.listData.get(0).goodsid
            }else{
                // Cart ids are joined with commas, e.g. ids 5, 8 and 9 give "5,8,9", and goodsid
                // is sent empty.
                var str = ""
                for (item in data){
                    if (TextUtils.isEmpty(str)) {
                        str += item.id.toString()
                    } else {
                        str += "," + item.id
                    }
                }
                param.shopcarids = str
                param.goodsid = ""
            }
            mPresenter.shopOrderSave(param)
        }
    }


    /**
     * 收到刷新事件时重新加载收货地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: CenterEvent) {
        // Only type 11 is handled; other event types are ignored.
        when (eventBus.type) {
            //刷新
            11 -> {
                refresh(0)
            }
            else -> {
            }
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments; the caller must set them before it starts, or
         * initViewsAndEvents goes back.
         */
        fun newInstance(): BusinessOrderConfirmFragment {
            return BusinessOrderConfirmFragment()
        }
    }
}
