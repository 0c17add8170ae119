/*
 * Shows one business order's after-sale details and lets the merchant approve or refuse a refund
 * or return. initViewsAndEvents reads the order id from the fragment arguments, registers an
 * observer on the presenter's businessOrderInfo LiveData and then asks the presenter for the
 * details. The observer stores the result in orderInfo and calls initUI, which fills the text
 * views and both lists. initUI also picks which action buttons show from orderInfo.status. onClick
 * reads the same status to choose a confirm dialog whose handler sends memberOrderUpdate with a
 * type code, and onSuccess then closes the screen and posts a BusinessEvent.
 */
package com.evlavik.hsyp.view.business.order

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.SpanUtil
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
import com.evlavik.hsyp.view.order.OrderDetailActivity
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 企业订单管理
 */
class OrderBusinessAfterDetailFragment : BaseMvpFragment<GoodsPresenter>() ,GoodsContract.View, View.OnClickListener {
    companion object {
        /**
         * Takes no arguments, so the caller must set a Bundle holding "id" before the fragment
         * starts; without one, initViewsAndEvents navigates back.
         */
        fun newInstance() = OrderBusinessAfterDetailFragment()
    }

    /**
     * Replaced on every detail response. onClick reads its status and id, so the action buttons
     * act on whatever initUI last drew.
     */
    var orderInfo = BusinessOrderInfoResponseParam()
    /**
     * Order id taken from the arguments ("" when the key is absent). It is sent both for the
     * detail request and in every update request.
     */
    var id =""
    /**
     * Rows for the label/value list in rv2. initUI clears and rebuilds it each time, so repeated
     * responses never stack rows.
     */
    private val data2 = ArrayList<OrderTextBean>()
    /**
     * Row type drives styling: 0 is a heading, 4 a money value, and any other value (the code uses
     * 1) a plain row.
     */
    private val adapter2 = object : BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_customer_order_detail, data2) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
            // Appending "" turns the left label into a String, so a null label would show as
            // "null" rather than fail.
            helper?.setText(R.id.tv_1, item.ivLeft + "")
            val tv_1 = helper?.getView<TextView>(R.id.tv_1)
            val iv_1 = helper?.getView<ImageView>(R.id.iv_1)
            val iv_2 = helper?.getView<ImageView>(R.id.iv_2)

            // Both icons are hidden on every bind because row views are recycled, and no row here
            // ever shows them.
            iv_1?.visibility = View.GONE
            iv_2?.visibility = View.GONE

            // For example, the first row added by initUI, with type 0, gets 16sp bold dark text,
            // while "订单编号", with type 1, gets 14sp normal grey.
            if(item.type ==0){
                helper?.setTextColor(R.id.tv_1, resources.getColor(R.color.color_222222))
                tv_1?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                tv_1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                helper?.setTextColor(R.id.tv_1, resources.getColor(R.color.color_666666))
                tv_1?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                tv_1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // Only the right-hand value is recoloured. Type 4 rows such as freight and payment
            // amounts are therefore not bold, because the check at 59 sends them to the plain
            // branch.
            if(item.type == 4){
                helper?.setTextColor(R.id.tv_2, resources.getColor(R.color.colorMain))
            }else{
                helper?.setTextColor(R.id.tv_2, resources.getColor(R.color.color_333333))
            }

            // Values arrive already formatted by initUI, with any "¥" prefix or string conversion
            // applied there.
            helper?.setText(R.id.tv_2, item.tvRight )
            // In this adapter library setGone(id, false) sets the view to GONE, so this view is
            // hidden for every row.
            helper?.setGone(R.id.line1, false )
        }

    }

    /**
     * Goods lines of the order, copied from orderInfo.orderDetailList in initUI and shown in rv.
     */
    private val data = ArrayList<BusinessOrderItemResponseParam>()
    private val adapter = object : BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_business_goods, data) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            // Chained setters build the row text: a goods line with showGoodsprice "12.00" and num
            // 3 shows "¥12.00" and "x3".
            helper?.setText(R.id.tv_1, item.goodsname + "")?.setText(R.id.tv_2, "¥"+item.showGoodsprice)?.setText(R.id.tv_4, "x"+item.num)
            GlideUtils.concerImg(helper?.getView(R.id.iv_1),item.goodsimgurlFull)
        }

    }


    override fun initViewsAndEvents() {
        // Without arguments there is no order id to load, so the fragment leaves before creating
        // the presenter.
        if(bundle==null){
            goBackFragment()
            return
        }
        // The "" default means a missing key still issues a detail request, with an empty id.
        id = bundle!!.getString("id","")
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text="订单详情"
        // The observer is registered before the request at the end of this method, so the reply
        // can reach initUI. It is bound to the fragment lifecycle, so updates stop once the
        // fragment is destroyed.
        mPresenter.businessOrderInfo.observe(this, Observer { t: BusinessOrderInfoResponseParam ->
            orderInfo = t
            initUI()
        })

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Both lists have nested scrolling disabled; the layout presumably scrolls them as part of
        // one outer view.
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv2).layoutManager = LinearLayoutManager(activity)
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv2).adapter = adapter2

        // One listener, onClick, handles back and the four action texts. It tells them apart by
        // comparing the clicked view with each lookup.
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this) //返回
        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv9).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv12).setOnClickListener(this)


        // Issued last, after the observer and adapters are ready. The result arrives
        // asynchronously through businessOrderInfo.
        mPresenter.memberOrderDetail(id)
    }

    fun initUI(){
        // Default logistics line uses the outbound carrier name and code. Statuses 11 and 13
        // overwrite tv7 with the return carrier further down.
        SpanUtil.create().addSection("物流信息  ")
                .addForeColorSection(orderInfo.kdname +" "+orderInfo.kdcode,resources.getColor(R.color.color_666666)).showIn(requireView().findViewById(R.id.tv7))
        requireView().findViewById<TextView>(R.id.tv4).text=orderInfo.linkname
        requireView().findViewById<TextView>(R.id.tv5).text=orderInfo.linkphone
        requireView().findViewById<TextView>(R.id.tv6).text=orderInfo.addr
        // The goods list is replaced wholesale, then the adapter is told everything changed.
        data.clear()
        data.addAll(orderInfo.orderDetailList)
        adapter.notifyDataSetChanged()

        data2.clear()
        // Every status starts with the same seven rows: heading, number, pay time, freight,
        // amount, payment method and ship time. A status branch then appends more.
        data2.add(OrderTextBean("订单详情", "", 0) )
        data2.add(OrderTextBean("订单编号", ""+orderInfo.id, 1) )
        data2.add(OrderTextBean("支付时间", ""+orderInfo.createdate, 1) )
        data2.add(OrderTextBean("运费", "¥"+orderInfo.showFree, 4) )
        data2.add(OrderTextBean("支付金额", "¥"+orderInfo.showPrice, 4) )
        // Only paytype 1 gives "支付宝". Every other value, including unexpected ones, shows "微信".
        val paytype = if(orderInfo.paytype == 1) {
            OrderTextBean("付款方式", "支付宝", 1)
        }else {
            OrderTextBean("付款方式", "微信", 1)
        }
        data2.add(paytype )

        data2.add(OrderTextBean("发货时间", ""+orderInfo.fhdate, 1) )
        // Both action buttons start hidden on each rebuild. Only statuses 5, 6 and 13 make them
        // visible again, so stale buttons never survive a status change.
        requireView().findViewById<TextView>(R.id.tv9).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv12).visibility = View.GONE

        // A status with no branch keeps just the seven base rows, leaves tv1 as it was and shows
        // no action buttons.
        when (orderInfo.status) {
            // Statuses 8 and 9 each add five rows, giving twelve in total. They list refund
            // amount, request time, reason and refusal time, and both show showPrice as the refund
            // amount.
            8 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "退款已拒绝"
                data2.add(OrderTextBean("完成时间", ""+orderInfo.completedate, 1) )
                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )
                data2.add(OrderTextBean("拒绝退款时间", ""+orderInfo.refusetime, 1) )
            }
            9 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "退货已拒绝"
                data2.add(OrderTextBean("完成时间", ""+orderInfo.completedate, 1) )
                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退货申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退货原因", ""+orderInfo.tkinfo, 1) )
                data2.add(OrderTextBean("拒绝退货时间", ""+orderInfo.refusetime, 1) )
            }
            10 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "已退款"
                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )
            }
            // Status 11, like 13, relabels tv3 and points tv7 at the return shipment fields
            // thkdname and thkdcode.
            11 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "已退货"
                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )
                requireView().findViewById<TextView>(R.id.tv3).text = "退货信息"
                SpanUtil.create().addSection("物流信息  ")
                        .addForeColorSection(orderInfo.thkdname +" "+orderInfo.thkdcode,resources.getColor(R.color.color_666666)).showIn(requireView().findViewById(R.id.tv7))
            }

            // The texts set here matter beyond display: the click on tv9 or tv12 is routed by
            // orderInfo.status, not by the button text.
            5 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "退款中"
                requireView().findViewById<TextView>(R.id.tv12).text = "同意退款"
                requireView().findViewById<TextView>(R.id.tv9).text = "拒绝退款"
                requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE


                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )

            }
            // Same buttons as status 5, but approving status 6 opens the text-entry dialog that
            // requires a reason.
            6 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "退货中"
                requireView().findViewById<TextView>(R.id.tv12).text = "同意退货"
                requireView().findViewById<TextView>(R.id.tv9).text = "拒绝退货"
                requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE
                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )

            }
            // Status 12 keeps both buttons hidden, so the merchant can take no action from this
            // screen in that state.
            12 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "待买家寄件"

                requireView().findViewById<TextView>(R.id.tv9).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv12).visibility = View.GONE

                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )

            }
            // Status 13 shows refuse and confirm for a return already sent by the buyer. It
            // re-applies the contact fields and switches tv7 to the return tracking number.
            13 -> {
                requireView().findViewById<TextView>(R.id.tv1).text = "买家已寄件"
                requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv12).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv9).text = "拒绝退货"
                requireView().findViewById<TextView>(R.id.tv12).text = "确认退货"

                data2.add(OrderTextBean("退款金额", "¥"+orderInfo.showPrice, 4) )
                data2.add(OrderTextBean("退款申请时间", ""+orderInfo.tkdate, 1) )
                data2.add(OrderTextBean("退款原因", ""+orderInfo.tkinfo, 1) )
                requireView().findViewById<TextView>(R.id.tv3).text = "退货信息"
                requireView().findViewById<TextView>(R.id.tv4).text = orderInfo.linkname
                requireView().findViewById<TextView>(R.id.tv5).text = orderInfo.linkphone
                requireView().findViewById<TextView>(R.id.tv6).text = orderInfo.addr
                SpanUtil.create().addSection("物流信息  ")
                        .addForeColorSection(orderInfo.thkdname +" "+orderInfo.thkdcode,resources.getColor(R.color.color_666666)).showIn(requireView().findViewById(R.id.tv7))
            }

        }
        // Called once after all rows, base and status-specific, are in data2, so the list redraws
        // a single time.
        adapter2.notifyDataSetChanged()


    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_after_business_detail
    }


    override fun isBindEventBusHere(): Boolean {
        return true
    }
    /**
     * Only result type 2 is handled; other types reported by the presenter are ignored here.
     */
    override fun onSuccess(type: Int) {
        when(type){
            2 ->{
                // Leaving the screen and posting BusinessEvent(6) happen only when showToast
                // returns non-null, because run is reached through ?. on its result.
                showToast("提交成功")?.run {
                    goBackFragment()
                    EventBus.getDefault().post(BusinessEvent(6))
                }
            }

        }
    }

    override fun onError(errMessage: String?) {
        // A message starting with the marker "返回上个界面" shows the rest as a toast and then finishes
        // the whole activity, not just this fragment.
        if(errMessage !=null && errMessage.startsWith("返回上个界面")){
            showToast(errMessage.replace("返回上个界面",""))?.run {
                activity?.finish()
            }
        }else{
            // A null message falls through here, and null + "" shows the text "null".
            showToast(errMessage + "")
        }

    }


    /**
     * Holds the view id of the last accepted click. A tap on a different view always passes,
     * whatever the time, because the time check runs only when the ids match.
     */
    private var curId = 0
    private var exitTime: Long = 0

    /**
     * A repeat click is measured against the time of the last accepted click. exitTime is written
     * on every accepted click. With taps on one view at 0, 500 and 900 ms, the 0 ms tap passes and
     * stores 0, and the 500 and 900 ms taps are dropped (both ≤ 1000).
     */
    override fun onClick(v: View) {
        // ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id

        hideInputKeyboard()
        // when(v) compares the clicked view with fresh findViewById results, so each branch
        // matches only that exact view instance.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }

            // tv8 and tv10 are registered as listeners but their branches do nothing.
            requireView().findViewById<TextView>(R.id.tv8) -> {
            }

            requireView().findViewById<TextView>(R.id.tv10) -> {
            }

            requireView().findViewById<TextView>(R.id.tv9) -> {
                // TextUtils.isEmpty treats null and "" alike, so the button does nothing while
                // orderInfo.id is either. The update itself sends the argument id, not
                // orderInfo.id.
                if(TextUtils.isEmpty(orderInfo.id)){return}
                // Refuse button mapping: status 5 sends type "8"; statuses 13 and 6 both send type
                // "9". Any other status shows no dialog.
                when (orderInfo.status) {
                    5 -> {
                        // The handler dismisses the shared dialog and clears its static reference
                        // before building the request. Every carrier, code and reason field is
                        // sent empty.
                        UIDefaultDialogHelper.showGoodsAlert(context,"是否确认拒绝退款？", View.OnClickListener { v3: View? ->
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog=null
                            val param = BusinessRequestParam()
                            param.type = "8"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = ""
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id

                            mPresenter.memberOrderUpdate(param)

                        }as View.OnClickListener)
                    }
                    13 -> {
                        UIDefaultDialogHelper.showGoodsAlert(context,"是否确认拒绝退货？", View.OnClickListener { v3: View? ->
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog=null
                            val param = BusinessRequestParam()
                            param.type = "9"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = ""
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id

                            mPresenter.memberOrderUpdate(param)
                        }as View.OnClickListener)
                    }
                    // Same request and prompt as the status 13 branch above.
                    6 -> {
                        UIDefaultDialogHelper.showGoodsAlert(context,"是否确认拒绝退货？", View.OnClickListener { v3: View? ->
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog=null
                            val param = BusinessRequestParam()
                            param.type = "9"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = ""
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id

                            mPresenter.memberOrderUpdate(param)
                        }as View.OnClickListener)
                    }
                }
            }
            // Approve button. Status 5 sends type "10", status 6 sends type "11" with the dialog
            // text (tkinfo, not empty), and status 13 sends type "6".
            requireView().findViewById<TextView>(R.id.tv12) -> {
                if(TextUtils.isEmpty(orderInfo.id)){return}
                // The mapping is summarised above. All three branches send the fragment's id, and
                // only status 6 collects a reason.
                when (orderInfo.status) {
                    5 -> {
                        UIDefaultDialogHelper.showGoodsAlert(context,"是否同意退款？", View.OnClickListener { v3: View? ->
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog=null
                            val param = BusinessRequestParam()
                            param.type = "10"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = ""
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id
                            mPresenter.memberOrderUpdate(param)
                        }as View.OnClickListener)
                    }
                    6 -> {
                        // This dialog gathers a reason, read from its uiDialogName field, before
                        // anything is sent.
                        UIDefaultDialogHelper.showOrderTKAlert(context,  View.OnClickListener { v3: View? ->
                            val info = UIDefaultDialogHelper.uiOrderTKDialog.uiDialogName.text.toString().trim()
                            // Blank or whitespace-only input is rejected after trim. The dialog
                            // stays open, so the merchant can type again without reopening it.
                            if(TextUtils.isEmpty(info)){
                                showToast("信息不能为空")
                                return@OnClickListener
                            }
                            // Dismissed only after validation passes, then the static reference is
                            // cleared, as in the other handlers.
                            UIDefaultDialogHelper.uiOrderTKDialog.dismiss()
                            UIDefaultDialogHelper.uiOrderTKDialog=null
                            val param = BusinessRequestParam()
                            param.type = "11"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = info
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id
                            mPresenter.memberOrderUpdate(param)

                        }as View.OnClickListener)
                    }
                    13 -> {
                        UIDefaultDialogHelper.showGoodsAlert(context,"是否确认退货？", View.OnClickListener { v3: View? ->
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog=null
                            val param = BusinessRequestParam()
                            param.type = "6"
                            param.thkdname = ""
                            param.thkdcode =""
                            param.tkinfo = ""
                            param.kdcode = ""
                            param.kdname = ""
                            param.id = id

                            mPresenter.memberOrderUpdate(param)

                        }as View.OnClickListener)
                    }


                }
            }
        }

    }

    /**
     * Runs on the main thread because it starts an activity. Only OrderEvent type 0 is acted on,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        when (eventBus.type) {
            0 -> {
                val bundle = Bundle()
                // Prefixing "" stores info as a String under "id". A null info would be passed on
                // as "null" to OrderDetailActivity.
                bundle.putString("id",""+eventBus.info)
                go(OrderDetailActivity::class.java,bundle)
            }
        }
    }


}
