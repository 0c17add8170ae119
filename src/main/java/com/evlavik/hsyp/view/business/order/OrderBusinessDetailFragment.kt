/*
 * Shows one order from the merchant side: reads an order id from the fragment bundle, asks
 * GoodsPresenter for that order, and redraws the screen each time the presenter's
 * businessOrderInfo live data emits. Two RecyclerViews share the work: rv lists the goods lines
 * from orderDetailList, and rv2 lists label/value rows chosen by the order status. The tv9 action
 * opens a dialog for a courier name and number and sends them through memberOrderUpdate. A success
 * of type 2 reloads the order and posts a BusinessEvent. Setup must attach the presenter and
 * register the observer before memberOrderDetail(id) runs, so the reply reaches initUI.
 */
package com.evlavik.hsyp.view.business.order

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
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
import com.evlavik.hsyp.view.order.OrderDetailActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view contract and handles its own clicks.
 */
class OrderBusinessDetailFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,
    View.OnClickListener {
    /**
     * Id of the last view clicked; together with exitTime it drops repeated taps in onClick.
     */
    private var curId = 0
    private var exitTime: Long = 0

    /**
     * Replaced on every emission from the presenter; initUI and the goods adapter both read it,
     * the adapter for the merchant name.
     */
    var orderInfo: BusinessOrderInfoResponseParam = BusinessOrderInfoResponseParam()
    /**
     * Order id taken from the bundle; used both to load the order and as the id in the courier
     * update.
     */
    var id: String = ""

    companion object {
        fun newInstance(): OrderBusinessDetailFragment {
            return OrderBusinessDetailFragment()
        }
    }

    /**
     * Without a bundle the fragment goes back and returns before any presenter or list is set up.
     */
    override fun initViewsAndEvents() {
        if (bundle == null) {
            goBackFragment()
            return
        }
        // A missing "id" key yields an empty string rather than null.
        id = bundle!!.getString("id", "")

        mPresenter = GoodsPresenter()
        mPresenter?.attachView(this)
        val tvTitle: TextView = requireView().findViewById(R.id.title_tv_message)
        tvTitle.setText("订单详情")

        // The fragment is the lifecycle owner, so emissions stop once it is destroyed; each one
        // stores the order and rebuilds the whole screen.
        mPresenter?.businessOrderInfo?.observe(this, Observer {
            orderInfo = it
            initUI()
        })

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false;
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv2).layoutManager = LinearLayoutManager(activity);
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        requireView().findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled = false;
        requireView().findViewById<RecyclerView>(R.id.rv2).adapter = adapter2

        requireView().findViewById<View>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv9).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv10).setOnClickListener(this)

        // Sent last, after the observer and both lists are ready, so the reply can be drawn at
        // once.
        mPresenter?.memberOrderDetail(id)

    }

    /**
     * Rebuilds both lists and the header from orderInfo. tv7, tv8 and tv10 are hidden first so a
     * reload never keeps buttons from an earlier status. For example, status 3 gives rv2 seven
     * rows (header, number, payment time, freight, amount paid, payment method, shipping time) and
     * shows tv7, tv8 and tv10.
     */
    fun initUI() {
        requireView().findViewById<TextView>(R.id.tv7).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv8).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv10).visibility = View.GONE
        data.clear()
        // data is cleared and refilled in place because the adapter holds this same list instance.
        data.addAll(orderInfo.orderDetailList)
        adapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.tv4).text = orderInfo.linkname
        requireView().findViewById<TextView>(R.id.tv5).text = orderInfo.linkphone
        requireView().findViewById<TextView>(R.id.tv6).text = orderInfo.addr

        data2.clear()
        data2.add(OrderTextBean("订单详情", "", type = 0))
        data2.add(OrderTextBean("订单编号", orderInfo.id.toString(), type = 1))
        data2.add(OrderTextBean("支付时间", orderInfo.createdate.toString(), type = 1))
        data2.add(OrderTextBean("运费", "¥${orderInfo.showFree}", type = 4))
        // paytype 1 picks the second payment label; any other value keeps the first.
        var payway = OrderTextBean("付款方式", "微信", type = 1)
        if(orderInfo.paytype==1){
            payway = OrderTextBean("付款方式", "支付宝", type = 1)
        }
        // tv9 stays hidden unless the status is 1, the only branch that shows it.
        requireView().findViewById<TextView>(R.id.tv9).visibility = View.GONE
        // Status 0 shows only an amount still to pay and no payment method; every other status
        // shows the paid amount and the method.
        if (orderInfo.status == 0) {
            data2.add(OrderTextBean("待支付金额", "¥${orderInfo.showPrice}", type = 4))
        } else {
            data2.add(OrderTextBean("支付金额", "¥${orderInfo.showPrice}", type = 4))
            data2.add(payway)
        }
        // A status with no branch below keeps this icon and leaves the tv1 and tv2 text as the
        // layout or an earlier load set it.
        var iconId = R.mipmap.icon_daifahuo;
        when (orderInfo.status) {
            1-> {
                requireView().findViewById<TextView>(R.id.tv9).visibility = View.VISIBLE
                iconId = R.mipmap.icon_daifahuo;
                requireView().findViewById<TextView>(R.id.tv1).setText("待发货")
                requireView().findViewById<TextView>(R.id.tv2)
                    .setText("付款时间：${orderInfo.createdate}")
            }
            0-> {
                iconId = R.mipmap.icon_tuikuaning;
                requireView().findViewById<TextView>(R.id.tv1).setText("待付款")
                requireView().findViewById<TextView>(R.id.tv2).setText("还剩 ${DateUtils.formatDateTime(orderInfo.autoCancelTime)} 关闭订单")
            }
            3->{
                iconId = R.mipmap.icon_daishouhuo;
                requireView().findViewById<TextView>(R.id.tv1).setText("已发货")
                requireView().findViewById<TextView>(R.id.tv2)
                    .setText("剩余${DateUtils.formatDateTime(orderInfo.autoShTime)} 自动收货")
                data2.add(OrderTextBean("发货时间", orderInfo.fhdate.toString(), type = 1))
                // Writes a label plus the courier name and code into tv7, with the courier part in
                // the grey color_666666.
                SpanUtil.create()
                    .addSection("物流信息  ")
                    .addForeColorSection(
                        "${orderInfo.kdname} ${orderInfo.kdcode}".toString(),
                        resources.getColor(R.color.color_666666)
                    )
                    .showIn(requireView().findViewById<TextView>(R.id.tv7))
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv7).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv8).visibility = View.VISIBLE
            }
            2->{
                iconId = R.mipmap.icon_ywc;
                requireView().findViewById<TextView>(R.id.tv16).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv1).setText("退款完成")
                requireView().findViewById<TextView>(R.id.tv2).setText("退款完成时间：${orderInfo.tkdate}")
                data2.add(OrderTextBean("退货金额", "¥${orderInfo.showPrice}", type = 4))
                data2.add(OrderTextBean("退款申请时间", orderInfo.createdate.toString(), type = 1))
                data2.add(OrderTextBean("商家同意时间", orderInfo.tkdate.toString(), type = 1))
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.GONE
            }
            4->{
                iconId = R.mipmap.icon_ywc;
                requireView().findViewById<TextView>(R.id.tv1).setText("已完成")
                requireView().findViewById<TextView>(R.id.tv2)
                    .setText("完成时间：${orderInfo.completedate}")
                data2.add(OrderTextBean("完成时间", orderInfo.completedate.toString(), type = 1))
                SpanUtil.create()
                    .addSection("物流信息  ")
                    .addForeColorSection(
                        "${orderInfo.kdname} ${orderInfo.kdcode}".toString(),
                        resources.getColor(R.color.color_666666)
                    )
                    .showIn(requireView().findViewById<TextView>(R.id.tv7))
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv7).visibility = View.VISIBLE
            }
            7-> {
                iconId = R.mipmap.icon_tuikuanzhong;
                requireView().findViewById<TextView>(R.id.tv1).setText("已取消")
                requireView().findViewById<TextView>(R.id.tv2).setText("取消时间：${orderInfo.canceldate}")
                data2.add(OrderTextBean("取消时间", orderInfo.canceldate.toString(), type = 1))
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv7).visibility = View.GONE
            }
        }
        requireView().findViewById<ImageView>(R.id.iv1).setImageResource(iconId);
        // Called once, after every status-specific row has been added to data2.
        adapter2.notifyDataSetChanged()
    }

    /**
     * Mutated only in place by initUI, since adapter2 was built around this instance.
     */
    private var data2: ArrayList<OrderTextBean> =
        ArrayList();
    /**
     * Draws the label/value rows in rv2, with styling driven by item.type.
     */
    private val adapter2 = object :
        BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_customer_order_detail, data2) {
        // Every binding sets visibility, color, size and typeface, so a recycled row never keeps
        // the look of an earlier row.
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
            helper?.setText(R.id.tv1, "" + item.ivLeft)
            val text = helper?.getView<TextView>(R.id.tv1)
            val leftIcon = helper?.getView<ImageView>(R.id.iv1)
            val rightIcon = helper?.getView<ImageView>(R.id.iv2)

            leftIcon?.setVisibility(View.GONE)
            rightIcon?.setVisibility(View.GONE)

            // Type 0 is the bold 16sp section header; all other types use 14sp normal text.
            if (item.type == 0) {
                helper?.setTextColor(R.id.tv1, resources.getColor(R.color.color_222222))
                text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                helper?.setTextColor(R.id.tv1, resources.getColor(R.color.color_666666))
                text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            // Type 4 marks money rows (freight, amounts), whose value is drawn in colorMain.
            if (item.type == 4) {
                helper?.setTextColor(R.id.tv2, resources.getColor(R.color.colorMain))
            } else {
                helper?.setTextColor(R.id.tv2, resources.getColor(R.color.color_333333))
            }
            helper?.setText(R.id.tv2, item.tvRight)
            // The divider line1 is hidden on every row.
            helper?.setGone(R.id.line1, false)
        }
    }

    private var data: ArrayList<BusinessOrderItemResponseParam> =
        ArrayList();
    /**
     * Draws the goods lines in rv; item fields fill name, price and quantity.
     */
    private val adapter = object :
        BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_business_goods, data) {
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            helper?.setText(R.id.tv1, "" + item.goodsname)?.setText(R.id.tv2, "¥" + item.showGoodsprice)?.setText(R.id.tv3, "x ${item.num}")
            GlideUtils.concerRcImg(helper?.getView(R.id.iv1), item.goodsimgurlFull)

            // Only the first item shows the merchant header
            if(helper?.layoutPosition==0){
                // The merchant name comes from orderInfo, not from the item, since the goods list
                // shares one merchant.
                helper?.setText(
                    R.id.tv5,
                    "" + orderInfo.merchantsname
                )?.setGone(R.id.tv5,true)?.setGone(R.id.view4,true)
            }else{
                // The else branch clears and hides the header, needed because a recycled view may
                // have been bound at position 0.
                helper?.setText(
                    R.id.tv5,
                    ""
                )?.setGone(R.id.tv5,false)?.setGone(R.id.view4,false)
            }

            helper?.getView<TextView>(R.id.btn1)?.setOnClickListener {
            }
        }
    }


    /**
     * Only type 2 is handled: it shows a toast, requests the order again so the observer redraws
     * the new status, and posts BusinessEvent(6). Other types do nothing.
     */
    override fun onSuccess(type: Int) {
        if (type == 2) {
            showToast("发货成功")
            mPresenter!!.memberOrderDetail(id)
            EventBus.getDefault().post(BusinessEvent(6))
        }

    }

    /**
     * A message that starts with the marker prefix is shown without the prefix and closes the host
     * activity; any other message is only shown, and a null one shows as the text null.
     */
    override fun onError(errMessage: String?) {
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish();
        } else {
            showToast("" + errMessage)
        }

    }


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_goods_business_detail
    }

    /**
     * Returning true asks the base class to bind this fragment to the event bus, which changePage
     * depends on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Taps on the same view closer than 1000 ms are dropped. Example: tv9 at 0 ms runs; tv9 again
     * at 600 ms returns early; tv9 at 1500 ms runs. Tapping a different view always runs and
     * resets the timer.
     */
    override fun onClick(v: View) {
        // Ignore repeated taps on the same view within one second
        if (v.id == curId) {
            if ((System.currentTimeMillis() - exitTime) > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Views are matched by identity against fresh lookups from the fragment root.
        if (v === requireView().findViewById<View>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v === requireView().findViewById<View>(R.id.tv8)) {
        } else if (v === requireView().findViewById<View>(R.id.tv9)) {
            // The dialog's confirm listener reads the courier name and number from the shared
            // uiOrderYDHDialog fields, trimmed of spaces.
            UIDefaultDialogHelper.showOrderYDHAlert(context, View.OnClickListener {
                var name = UIDefaultDialogHelper.uiOrderYDHDialog.uiDialogName.text.toString().trim()
                var number = UIDefaultDialogHelper.uiOrderYDHDialog.uiDialogNumber.text.toString().trim()
                // The early return leaves the dialog open, so the user can fill in the empty
                // field.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                    showToast("信息不能为空");
                    return@OnClickListener
                }
                if (number != null && name != null) {
                    // The shared dialog is dismissed and its static reference cleared before the
                    // request is sent.
                    UIDefaultDialogHelper.uiOrderYDHDialog!!.dismiss()
                    UIDefaultDialogHelper.uiOrderYDHDialog = null
                    // The update uses type "0", blank return-courier and refund fields, the
                    // entered courier name and number, and this order's id.
                    var param= BusinessRequestParam()
                    param.type = "0"
                    param.thkdname = ""
                    param.thkdcode = ""
                    param.tkinfo = ""
                    param.kdcode=number
                    param.kdname=name
                    param.id=id
                    mPresenter!!.memberOrderUpdate(param);
                }
            })
        } else if (v === requireView().findViewById<View>(R.id.tv10)) {
        }
    }

    /**
     * Runs on the main thread; only type 0 opens OrderDetailActivity with the event's info passed
     * as the "id" string, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        if (eventBus.type == 0) {
            var bundle: Bundle = Bundle()
            bundle.putString("id", "" + eventBus.info)
            go(OrderDetailActivity::class.java, bundle)
        }
    }
}
