/*
 * Shows the detail of one customer order, its goods and a status-dependent action bar.
 * initViewsAndEvents reads the order id from the arguments, attaches a GoodsPresenter, observes
 * its businessOrderInfo LiveData and then requests the order with memberOrderDetail. Each emitted
 * order replaces orderInfo and is rendered by initUI into two adapter-backed lists (goods in
 * data/adapter, label/value rows in data2/adapter2). Taps on tv9 and tv12 either open
 * CustomerTHFragment with the order, or confirm receipt through memberOrderUpdate. A success of
 * type 2 posts BusinessEvent(4), which changePage, this fragment's own EventBus subscriber,
 * answers by going back.
 */
package com.evlavik.hsyp.view.customer

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderItemResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 待发货
 */

class CustomerOrderDFHFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,
    View.OnClickListener {



    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_dfh
    }

    /**
     * changePage can only receive BusinessEvent posts while this returns true.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }


    companion object {
        fun newInstance() = CustomerOrderDFHFragment()
    }
    /**
     * Shared only with onClick: the id of the last view whose tap was accepted and the time of
     * that tap.
     */
    private var curId = 0
    private var exitTime:Long = 0
    /**
     * Starts as an empty default object, so the adapters and click handlers can read it before the
     * first response arrives. The click handlers test orderInfo.id for emptiness to ignore taps
     * until real data has loaded.
     */
    var orderInfo : BusinessOrderInfoResponseParam = BusinessOrderInfoResponseParam()
    // Getter renamed so it does not clash with Fragment.getId()
    @get:JvmName("getId_2")
    var id:String = ""


    override fun initViewsAndEvents() {
        // With no arguments there is no order to load. The early return keeps the presenter from
        // ever being created or queried.
        if (bundle == null) {
            goBackFragment()
            return
        }
        id = bundle.getString("id","")
        // The presenter must be attached before observing and before memberOrderDetail is called,
        // or the response would have no view to report to.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "订单详情"

        // The observer is bound to the fragment's lifecycle. Each emission re-renders the whole
        // screen, so initUI clears both lists and resets tv9 and view4 first, keeping repeated
        // emissions from piling up rows.
        mPresenter.businessOrderInfo.observe(this, Observer {
            orderInfo = it
            initUI()
        })

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Nested scrolling is turned off on both lists, so neither list takes part in a parent's
        // nested scrolling.
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter


        requireView().findViewById<RecyclerView>(R.id.rv2).layoutManager = LinearLayoutManager(activity)
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv2).adapter = adapter2

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv9).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv12).setOnClickListener(this)

        // Issued last, so the observer and both adapters are ready before any response can arrive.
        mPresenter.memberOrderDetail(id)

    }


    /**
     * Builds the rows of data2 from orderInfo. The first four rows (header, number, order time,
     * shipping fee) are always present, and the status adds the rest. Status 1 gives 6 rows (adds
     * amount and pay method); status 3 gives 7 (plus ship time); status 7 gives 6 (order amount
     * and cancel time); any other status gives 8 (amount, pay method, ship time, completion time).
     */
    fun initUI(){

        requireView().findViewById<TextView>(R.id.tv9).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.view4).visibility  = View.GONE

        requireView().findViewById<TextView>(R.id.tv2).text = "还剩 50 分钟关闭订单"
        data.clear()
        data.addAll(orderInfo.orderDetailList)
        adapter.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.tv4).text = orderInfo.linkname
        requireView().findViewById<TextView>(R.id.tv5).text = orderInfo.linkphone
        requireView().findViewById<TextView>(R.id.tv6).text = orderInfo.addr
        // The third argument is the row type read by adapter2. 0 is the bold 16sp header, 4
        // colours the value with colorMain, and any other value such as 1 is a plain row.
        var ywc_bean = OrderTextBean("订单详情","",0)
        var ywc_bean1 = OrderTextBean("订单编号",orderInfo.id.toString(),1)
        var ywc_bean2 = OrderTextBean("下单时间",""+orderInfo.createdate,1)
        var ywc_bean3 = OrderTextBean("运费","¥"+ orderInfo.showFree,4)
        var ywc_bean4 = OrderTextBean("支付金额","¥"+ orderInfo.showPrice,4)

        var ywc_bean5 = OrderTextBean("付款方式","微信",1)
        // Only paytype 1 switches to the second label. Every other value, including 0, keeps the
        // first.
        if (orderInfo.paytype == 1){
            ywc_bean5 = OrderTextBean("付款方式","支付宝",1)
        }

        var ywc_bean6 = OrderTextBean("发货时间",orderInfo.fhdate.toString(),1)

        data2.clear()
        data2.add(ywc_bean)
        data2.add(ywc_bean1)
        data2.add(ywc_bean2)
        data2.add(ywc_bean3)
        // Only status 1 keeps this default icon, because every other branch below reassigns it.
        var icon = R.mipmap.icon_daifahuo

        // A cancelled order shows the order amount in place of the paid amount and the payment
        // method.
        if (orderInfo.status == 7){
            val ywc_bean7 = OrderTextBean("订单金额","¥"+ orderInfo.showPrice,4)
            data2.add(ywc_bean7)
        }else{
            data2.add(ywc_bean4)
            data2.add(ywc_bean5)
        }



        if (orderInfo.status == 1){
            requireView().findViewById<TextView>(R.id.tv9).text = "退款"
            requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE


            requireView().findViewById<TextView>(R.id.tv1).text = "待发货"
            requireView().findViewById<TextView>(R.id.tv2).text = "付款时间：${orderInfo.createdate}"


        }else if (orderInfo.status == 3){
            requireView().findViewById<TextView>(R.id.tv9).text = "确认收货"
            icon = R.mipmap.icon_daishouhuo
            requireView().findViewById<TextView>(R.id.tv1).text = "已发货"
             // autoShTime is passed through DateUtils.formatDateTime before being shown as the
             // remaining time.
             requireView().findViewById<TextView>(R.id.tv2).text =  "剩余时间：${DateUtils.formatDateTime(orderInfo.autoShTime)} "
            data2.add(ywc_bean6)

                // Writes the plain label followed by the courier name and code in colour 666666
                // into tv7, which is then made visible.
                SpanUtil.create()
                    .addSection("物流信息  ")
                    .addForeColorSection("${orderInfo.kdname} ${orderInfo.kdcode}".toString(), resources.getColor(R.color.color_666666))
                    .showIn(requireView().findViewById<TextView>(R.id.tv7))
                requireView().findViewById<TextView>(R.id.tv7).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE


        }else if (orderInfo.status == 7){
            icon = R.mipmap.icon_tuikuanzhong
            requireView().findViewById<TextView>(R.id.tv1).text = "订单已取消"
            requireView().findViewById<TextView>(R.id.tv2).text = "取消时间：${orderInfo.canceldate} "
            val ywc_bean7 = OrderTextBean("取消时间",orderInfo.canceldate.toString(),1)
            data2.add(ywc_bean7)

        }else{
            icon = R.mipmap.icon_ywc
            requireView().findViewById<TextView>(R.id.tv1).text = "已完成"
            requireView().findViewById<TextView>(R.id.tv2).text = "完成时间：${orderInfo.completedate}"
            data2.add(ywc_bean6)

            val ywc_bean7 = OrderTextBean("完成时间",orderInfo.completedate.toString(),1)
            data2.add(ywc_bean7)

            // tv12 is hidden here and shown again only for statuses 4, 8 and 9. view4 is shown for
            // every status in this branch.
            requireView().findViewById<TextView>(R.id.tv12).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.view4).visibility  = View.VISIBLE

            // Statuses outside 4 to 13 match no case and leave tv11's text as it was.
            when(orderInfo.status){
                4-> {
                    requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv11).text = ""
                }
                5-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "退款中"
                }
                6-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "退货中"
                }
                7-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = ""
                }
                8-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "拒绝退款"
                    requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE
                }
                9-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "拒绝退货"
                    requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE

                }
                10-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "已退款"

                }
                11-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "已退货"

                }
                12-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "同意退货"

                }
                13-> {
                    requireView().findViewById<TextView>(R.id.tv11).text = "已寄件"
                }
            }

        }
        // Set after the branches, so the icon chosen by the status takes effect.
        requireView().findViewById<ImageView>(R.id.iv1).setImageResource(icon)



        adapter2.notifyDataSetChanged()
    }


    /**
     * Only type 2 is handled. Any other success type does nothing on this screen.
     */
    override fun onSuccess(type: Int) {
        if (type == 2){
            showToast("收货成功")
            // This fragment's own changePage receives the type 4 event and calls goBackFragment.
            EventBus.getDefault().post(BusinessEvent(4))
        }
    }

    override fun onError(errMessage: String?) {
        // A message that starts with the marker is shown with every occurrence of the marker
        // removed, and then the whole activity is finished. For example, marker+"X" shows "X" and
        // closes the activity. Other messages, including null (shown as "null"), only show a
        // toast.
        if (errMessage?.startsWith("返回上个界面") == true){
            showToast("${errMessage?.replace("返回上个界面","")}")
            activity?.finish()
        }else{
            showToast("$errMessage")
        }
    }


    override fun onClick(v: View) {

        // Only repeated taps on the same view are throttled. A tap on a different view always goes
        // through, and curId starts at 0. exitTime moves on every accepted tap. Example: tv9
        // tapped at t, t+300 and t+800 gives first tap through (new id), second and third dropped
        // (within 1000 ms of t).
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()

        hideInputKeyboard()
        // Each branch compares the tapped view with the view looked up by id, so a branch only
        // runs when the tap came from that exact view.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            requireView().findViewById<TextView>(R.id.tv8) -> {

            }
            requireView().findViewById<TextView>(R.id.tv12) -> {

                // The full order is passed as the serializable "info" argument. putSerializable
                // requires BusinessOrderInfoResponseParam to implement Serializable.
                if (!TextUtils.isEmpty(orderInfo.id)){
                    val fragment = CustomerTHFragment()
                    val b = Bundle()
                    b.putSerializable(
                        "info",
                        orderInfo
                    )
                    fragment.arguments = b
                    goFragment(this, fragment, "CustomerTHFragment")
                }
            }
            requireView().findViewById<TextView>(R.id.tv9) -> {
                if (!TextUtils.isEmpty(orderInfo.id)){
                    // What tv9 does depends on the status. Status 1 opens the same screen as tv12,
                    // status 3 asks to confirm receipt, and any other status does nothing.
                    if (orderInfo.status == 1){
                        val fragment = CustomerTHFragment()
                        val b = Bundle()
                        b.putSerializable(
                            "info",
                            orderInfo
                        )
                        fragment.arguments = b
                        goFragment(this, fragment, "CustomerTHFragment")

                    }else if (orderInfo.status == 3){
                        UIDefaultDialogHelper.showGoodsAlert(context, "是否确认收货？", object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // The static dialog field is dismissed and then set to null before
                                // the request is built, so the next showGoodsAlert starts from no
                                // dialog.
                                UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                                UIDefaultDialogHelper.goodsConfirmDialog = null
                                val params = BusinessRequestParam()
                                // The confirmation sends type "1" with every courier and refund
                                // field blank. Only the order id from the arguments identifies the
                                // order.
                                params.type = "1"
                                params.thkdname = ""
                                params.thkdcode = ""
                                params.tkinfo = ""
                                params.kdcode = ""
                                params.kdname = ""
                                params.id = id
                                mPresenter.memberOrderUpdate(params)
                            }
                        })


                    }
                }
            }
        }
    }


    /**
     * Runs on the main thread, so it may navigate directly. Only event types 3 and 4 close this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun changePage(event: BusinessEvent) {
        if (event.type == 3 || event.type == 4){
            goBackFragment()
        }
    }


    /**
     * Property initializers run when the object is constructed, before any lifecycle callback.
     * Both adapters therefore exist by the time initViewsAndEvents uses them, even though they are
     * declared below it.
     */
    private val data2 = ArrayList<OrderTextBean>()
    private val adapter2 = object :
        BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_customer_order_detail, data2) {

        // Shows item.ivLeft as the label in tv1 and tvRight as the value in tv2. iv1 and iv2 are
        // hidden on every bind because row views are recycled. setGone with false hides line1 on
        // every row.
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {

            helper?.setText(R.id.tv1, item?.ivLeft.toString())
            val tv1 = helper?.getView<TextView>(R.id.tv1)
            val iv1 = helper?.getView<ImageView>(R.id.iv1)
            val iv2 = helper?.getView<ImageView>(R.id.iv2)

            iv1?.visibility = View.GONE
            iv2?.visibility = View.GONE
            if (item.type == 0){
                helper?.setTextColor(R.id.tv1,resources.getColor(R.color.color_222222))
                tv1?.textSize = 16f
                tv1?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            }else{
                helper?.setTextColor(R.id.tv1,resources.getColor(R.color.color_666666))
                tv1?.textSize = 14f
                tv1?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }


            // Only type 4 rows get a value in colorMain. Every other type, including the header,
            // uses colour 333333.
            if (item.type == 4){
                helper?.setTextColor(R.id.tv2,resources.getColor(R.color.colorMain))
            }else{
                helper?.setTextColor(R.id.tv2,resources.getColor(R.color.color_333333))
            }

            helper?.setText(R.id.tv2, item.tvRight)

            helper?.setGone(R.id.line1,false)



        }



    }

    private val data = ArrayList<BusinessOrderItemResponseParam>()
    private val adapter = object :  BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_business_goods, data) {
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            // tv4 is hidden on every goods row, and each price is prefixed with ¥ and each
            // quantity with "x ".
            helper?.setText(R.id.tv1, "${item.goodsname}")?.setText(R.id.tv2, "¥${item.showGoodsprice}")
                ?.setText(R.id.tv3, "x ${item.num}")?.setGone(R.id.tv4, false)
            GlideUtils.concerRcImg(helper?.getView<ImageView>(R.id.iv1), item.goodsimgurlFull)

            helper?.let {
                // Only the row at position 0 shows the merchant name in tv5 and reveals the second
                // view. Every other row clears and hides both, so recycled views do not keep the
                // name.
                if (it.layoutPosition == 0) {
                    it.setText(R.id.tv5, "${orderInfo.merchantsname}")?.setGone(R.id.tv5, true)?.setGone(2131298336, true)
                } else {
                    it.setText(R.id.tv5, "")?.setGone(R.id.tv5, false)?.setGone(2131298336, false)
                }
            }

        }
    }

}
