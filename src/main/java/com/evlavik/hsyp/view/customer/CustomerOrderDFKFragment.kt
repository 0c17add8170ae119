/*
 * Shows the detail screen for an order awaiting payment, and lets the user cancel the order or
 * start payment. initViewsAndEvents reads the order id from the bundle, attaches a GoodsPresenter,
 * registers LiveData observers and only then requests the detail. The businessOrderInfo observer
 * stores orderInfo, and initUI fills the header text fields and two RecyclerView lists from it.
 * Clicks go through onClick, which either asks the presenter to cancel the order or requests
 * payment parameters; the observer for those parameters opens OrderChoosePayActivity. Presenter
 * results come back through onSuccess and onError, and changePage closes the screen on some
 * BusinessEvent types.
 */
package com.evlavik.hsyp.view.customer

import android.graphics.Typeface
import android.os.Bundle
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
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderItemResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.view.business.OrderChoosePayActivity
import com.evlavik.hsyp.view.business.OrderChoosePayFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//待付款
class CustomerOrderDFKFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener {


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_dfk
    }

    /**
     * Without a bundle the screen leaves at once and returns before the presenter exists, so
     * nothing below runs. Both observers are registered before memberOrderDetail is called at the
     * end, so the detail result has a listener when it arrives.
     */
    override fun initViewsAndEvents() {
        if (bundle == null) {
            goBackFragment()
            return
        }
        id_2 = bundle!!.getString("id", "");
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "订单详情"

        mPresenter.businessOrderInfo.observe(this, Observer {
            orderInfo = it
            initUI()
        })
        // Fires when payment parameters arrive after a tap on tv12. The price comes from the last
        // loaded orderInfo, and both strings go to OrderChoosePayActivity as extras.
        mPresenter.aliPayInfo.observe(this, Observer {
            aliParam = it
            val b = Bundle()
            b.putString("price", orderInfo.showPrice)
            b.putString("aliParam", aliParam)
            val mDialogFragment = OrderChoosePayFragment()
            mDialogFragment.arguments = b
            go(OrderChoosePayActivity::class.java, b)
        })
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rv2).layoutManager =
            LinearLayoutManager(activity)
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        requireView().findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rv2).adapter = adapter2
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv9).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv12).setOnClickListener(this)
        mPresenter.memberOrderDetail(id_2)
    }

    /**
     * Rebuilds both lists from orderInfo. The lists are cleared and refilled rather than replaced,
     * because each adapter keeps the ArrayList instance it was built with; a new list assigned to
     * data or data2 would not be shown.
     */
    fun initUI() {
        requireView().findViewById<TextView>(R.id.tv2).text =
            "还剩 ${DateUtils.formatDateTime(orderInfo.autoCancelTime)} 关闭订单"

        data.clear()
        data.addAll(orderInfo.orderDetailList)
        adapter.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.tv4).text = orderInfo.linkname
        requireView().findViewById<TextView>(R.id.tv5).text = orderInfo.linkphone
        requireView().findViewById<TextView>(R.id.tv6).text = orderInfo.addr

        // The third argument selects the row style in adapter2: 0 is the bold header, 1 a plain
        // row, and 4 a row whose right text uses colorMain. The result is five rows: header, order
        // number, order time, freight and amount due.
        val tv1 = OrderTextBean("订单详情", "", 0)
        val tv2 = OrderTextBean("订单编号", "" + orderInfo.id, 1)
        val tv3 = OrderTextBean("下单时间", "" + orderInfo.createdate, 1)
        val tv6 = OrderTextBean("运费", "¥" + orderInfo.showFree, 4)
        data2.clear()
        data2.add(tv1)
        data2.add(tv2)
        data2.add(tv3)
        data2.add(tv6)
        val tv5 = OrderTextBean("待支付金额", "¥" + orderInfo.showPrice, 4)
        data2.add(tv5)
        adapter2.notifyDataSetChanged()

    }

    /**
     * JvmName gives this property's setter the Java name setId.
     */
    @set:JvmName("setId")
    var id_2: String = ""

    /**
     * Returning true asks the base class to register this fragment with EventBus, which changePage
     * depends on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * data must be declared above adapter because property initialisers run in order; the adapter
     * receives this list instance when it is built.
     */
    private var data = ArrayList<BusinessOrderItemResponseParam>()

    private val adapter = object :
        BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(
            R.layout.adapter_order_business_goods,
            data
        ) {
        // In this adapter library the boolean passed to setGone means visible, so false hides
        // tv5_3.
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            helper?.setText(R.id.tvLeft, "" + item.goodsname)
                ?.setText(R.id.tvRight, "¥" + item.showGoodsprice)
                ?.setText(R.id.tv5_2, "x ${item.num}")
                ?.setGone(R.id.tv5_3, false)
            GlideUtils.concerRcImg(helper?.getView(R.id.ivLeft0), item.goodsimgurlFull)
            // Only the first goods row shows the contact name in tv15 together with iv2. Every
            // other row clears and hides them, which matters because row views are recycled
            // between positions.
            if (helper?.layoutPosition == 0) {
                helper?.setText(R.id.tv15, "" + orderInfo.linkname)
                    ?.setGone(R.id.tv15, true)
                    ?.setGone(R.id.iv2, true)
            } else {
                helper?.setText(R.id.tv15, "")
                    ?.setGone(R.id.tv15, false)?.setGone(R.id.iv2, false)
            }
        }
    }


    /**
     * Declared above adapter2 for the same reason as data: adapter2 is built around this exact
     * list.
     */
    private var data2 = ArrayList<OrderTextBean>()
    private val adapter2 =
        object : BaseQuickAdapter<OrderTextBean, BaseViewHolder>(
            R.layout.adapter_customer_order_detail,
            data2
        ) {
            // Every row resets both images to GONE and hides line1, and each branch sets colour,
            // size and typeface. A recycled view therefore keeps no style from a previous row. For
            // example, the freight row (type 4) gets a 14sp normal left label and a colorMain
            // right value.
            override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
                helper?.setText(R.id.tvLeft, "${item.ivLeft}")
                val tv1 = helper?.getView(R.id.tvLeft) as TextView?
                val ivLeft0 = helper?.getView(R.id.ivLeft0) as ImageView?
                val ivLeft = helper?.getView(R.id.ivLeft) as ImageView?
                ivLeft0?.visibility = View.GONE
                ivLeft?.visibility = View.GONE
                if (item.type == 0) {
                    helper?.setTextColor(R.id.tvLeft, resources.getColor(R.color.color_222222))
                    tv1?.textSize = 16f
                    tv1?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    helper?.setTextColor(R.id.tvLeft, resources.getColor(R.color.color_666666))
                    tv1?.textSize = 14f
                    tv1?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                if (item.type == 4) {
                    helper?.setTextColor(R.id.tvRight, resources.getColor(R.color.colorMain))
                } else {
                    helper?.setTextColor(R.id.tvRight, resources.getColor(R.color.color_333333))
                }
                helper?.setText(R.id.tvRight, "${item.tvRight}")
                helper?.setGone(R.id.line1, false)
            }
        }

    /**
     * Type 2 is the only result handled here. The posted BusinessEvent(4) is one of the types
     * changePage reacts to, so this fragment, if registered with EventBus, also goes back after a
     * cancellation.
     */
    override fun onSuccess(type: Int) {
        if (type == 2) {
            //取消支付
            showToast("订单取消成功")
            EventBus.getDefault().post(BusinessEvent(4)) //事件刷新
        }
    }

    /**
     * Messages that start with the marker text are shown without that prefix and also close the
     * whole host activity; any other message is only shown as a toast.
     */
    override fun onError(errMessage: String?) {
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage?.replace("返回上个界面", "") ?: "")
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    private var curId: Int = 0
    private var exitTime: Long = 0

    /**
     * Repeat taps on the same view within 1000 ms are dropped. Every accepted tap updates
     * exitTime, so the guard takes effect from the first tap on a view.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1 * 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id

        hideInputKeyboard()
        // Each branch compares the clicked view with a view looked up again by id, so a branch
        // matches only its own view from this fragment's layout.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            requireView().findViewById<TextView>(R.id.tv8) -> {
            }
            requireView().findViewById<TextView>(R.id.tv9) -> {
                //取消支付
                UIDefaultDialogHelper.showGoodsAlert(
                    context,
                    "是否取消支付？",
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog = null
                            // The helper's shared dialog is dismissed and cleared before the
                            // request is sent. The request uses type 2, leaves every courier field
                            // empty and passes id_2 as the order id.
                            val addParam = BusinessRequestParam()
                            addParam.type = "2"
                            addParam.thkdname = ""//退货快递公司名称
                            addParam.thkdcode = ""//退货快递公司编号
                            addParam.tkinfo = ""//退货单号
                            addParam.kdcode = ""//快递公司编号
                            addParam.kdname = ""//快递公司名字
                            addParam.id = id_2//订单id
                            mPresenter.memberOrderUpdate(addParam)
                        }
                    })
            }
            requireView().findViewById<TextView>(R.id.tv12) -> {
                //立即支付
                val addParam = BusinessOrderRequestParam()
                // Payment uses the id from the loaded orderInfo, not id_2; the result comes back
                // through the aliPayInfo observer.
                addParam.orderid = orderInfo.id
                mPresenter.aliPayInfo(addParam)
            }
        }
    }

    var orderInfo = BusinessOrderInfoResponseParam()
    var aliParam = ""

    /**
     * Runs on the main thread, so goBackFragment can touch views. Types 3 and 4 close this screen;
     * all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        if (eventBus.type == 3 || eventBus.type == 4) {
            goBackFragment()
        }
    }

    companion object {
        fun newInstance(): CustomerOrderDFKFragment {
            return CustomerOrderDFKFragment()
        }
    }
}
