/*
 * Shows the after-sale (refund or return) details of one order whose id comes from the fragment's
 * bundle. initViewsAndEvents sets up the views and observes the presenter's businessOrderInfo
 * LiveData, then requests the detail with memberOrderDetail. Each result replaces orderInfo and
 * runs initUI, which sets the header and appends label/value rows to data2 according to status 5,
 * 6, 12 or 13. A click on tv12 sends memberOrderUpdate with a type chosen from the status; for
 * status 12 it first collects a name and number in a dialog. A successful update posts
 * BusinessEvent(4), and changePage answers that event by going back.
 */
package com.evlavik.hsyp.view.customer

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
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

//售后页面
class CustomerOrderAfterFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener {


    /**
     * Returns an instance with nothing set on it; the "id" that initViewsAndEvents reads from
     * bundle must be supplied elsewhere, or the fragment goes straight back.
     */
    companion object {
        fun newInstance(): CustomerOrderAfterFragment {
            return CustomerOrderAfterFragment()
        }
    }


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_after
    }

    /**
     * Returns true so the base fragment's EventBus binding applies here; changePage depends on
     * receiving BusinessEvent posts.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }


    /**
     * Starts as an empty default object and is replaced by each LiveData emission; initUI, onClick
     * and the merchant-name header in adapter all read it.
     */
    var orderInfo = BusinessOrderInfoResponseParam()
    /**
     * The setter's JVM name is setId; the value is the order id from the bundle, "" by default,
     * and is sent as the request id in the status-12 shipping update.
     */
    @set:JvmName("setId")
    var id_2: String = ""
    override fun initViewsAndEvents() {
        // Without a bundle there is no id to load, so the fragment leaves at once and skips all
        // view setup.
        if (this.bundle == null) {
            goBackFragment()
            return
        }
        // A missing key yields "", which still reaches memberOrderDetail.
        id_2 = bundle.getString("id", "")
        // The presenter must exist and be attached before the observer and the detail request
        // below, since both go through mPresenter.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)

        (this!!.requireView()!!.findViewById(R.id.title_tv_message) as TextView).text = "订单详情"
        // Observed with this fragment as lifecycle owner; each emission replaces orderInfo and
        // then rebuilds the screen through initUI.
        mPresenter.businessOrderInfo.observe(this, Observer<BusinessOrderInfoResponseParam> {
            this.orderInfo = it
            initUI()
        })
        (this!!.requireView()!!.findViewById(R.id.rv) as RecyclerView).layoutManager = LinearLayoutManager(activity)
        // ALPHAIN fades rows in as they appear.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        (this!!.requireView()!!.findViewById(R.id.rv) as RecyclerView).isNestedScrollingEnabled = false
        (this!!.requireView()!!.findViewById(R.id.rv) as RecyclerView).adapter = adapter

        (this!!.requireView()!!.findViewById(R.id.rv2) as RecyclerView).layoutManager = LinearLayoutManager(activity)
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        (this!!.requireView()!!.findViewById(R.id.rv2) as RecyclerView).isNestedScrollingEnabled = false
        (this!!.requireView()!!.findViewById(R.id.rv2) as RecyclerView).adapter = adapter2

        (this!!.requireView()!!.findViewById(R.id.actionbar_back) as ImageButton).setOnClickListener(this)
        // tv25 and tv12 share this listener with the back button; onClick tells them apart by
        // comparing the clicked view.
        this!!.requireView()!!.findViewById<View>(R.id.tv25).setOnClickListener(this)
        this!!.requireView()!!.findViewById<View>(R.id.tv12).setOnClickListener(this)

        // Sent last, after the observer and both adapters exist, so initUI finds everything ready
        // when the result arrives.
        mPresenter.memberOrderDetail(id_2)
    }

    /**
     * Fills the header, refund-method text and detail rows from orderInfo; rows are appended to
     * data2 and then shown through adapter2.
     */
    fun initUI() {
        (this!!.requireView()!!.findViewById(R.id.view4) as LinearLayout).visibility = View.VISIBLE
        (this!!.requireView()!!.findViewById(R.id.tv21) as TextView).text = "退款金额：¥" + orderInfo.showPrice
        (this!!.requireView()!!.findViewById(R.id.tv22) as TextView).text = "退回方式：微信"
        // paytype 1 replaces the default WeChat text with Alipay; any other value keeps WeChat.
        if (orderInfo.paytype == 1) {
            (this!!.requireView()!!.findViewById(R.id.tv22) as TextView).text = "退回方式：支付宝"
        }
        // Statuses 5 and 6 are pending refund and return requests, 12 is seller agreed, 13 is
        // shipped; any other status leaves the header texts and data2 unchanged.
        if (orderInfo.status == 5) {
            ((this!!.requireView()!!.findViewById(R.id.tv1) as TextView).text) = "申请退款"
            ((this!!.requireView()!!.findViewById(R.id.tv2) as TextView).text) = "申请时间：" + orderInfo.tkdate.toString()
            ((this!!.requireView()!!.findViewById(R.id.tv11) as TextView).text) = "退款中"
            ((this!!.requireView()!!.findViewById(R.id.tv12) as TextView).text) = "取消退款"
            // The amount row passes 4 where the other rows pass 1; adapter2 gives rows of type 4
            // the main colour for their value.
            var item1 = OrderTextBean("退款编号", orderInfo.id.toString(), 1)
            var item4 = OrderTextBean("退款金额", "¥" + orderInfo.showPrice, 4)
            var item2 = OrderTextBean("退款原因", orderInfo.tkinfo.toString(), 1)
            // Rows show in insertion order: number, amount, reason.
            data2.add(item1)
            data2.add(item4)
            data2.add(item2)
        } else if (orderInfo.status == 6) {
            ((this!!.requireView()!!.findViewById(R.id.tv1) as TextView).text) = "申请退货"
            ((this!!.requireView()!!.findViewById(R.id.tv2) as TextView).text) = "申请时间：" + orderInfo.tkdate.toString()
            ((this!!.requireView()!!.findViewById(R.id.tv11) as TextView).text) = "退货中"
            ((this!!.requireView()!!.findViewById(R.id.tv12) as TextView).text) = "取消退货"
            var item1 = OrderTextBean("退货编号", orderInfo.id.toString(), 1)
            var item4 = OrderTextBean("退货金额", "¥" + orderInfo.showPrice, 4)
            var item2 = OrderTextBean("退货原因", orderInfo.tkinfo.toString(), 1)
            data2.add(item1)
            data2.add(item4)
            data2.add(item2)
        } else if (orderInfo.status == 12) {
            ((this!!.requireView()!!.findViewById(R.id.tv1) as TextView).text) = "卖家已同意退款"
            ((this!!.requireView()!!.findViewById(R.id.tv2) as TextView).text) = "申请时间：" + orderInfo.tkdate.toString()
            ((this!!.requireView()!!.findViewById(R.id.tv11) as TextView).text) = "退货中"
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).setBackgroundResource(R.drawable.background_gradient_main)
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).setTextColor(resources.getColor(R.color.white))
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).text = "寄件"
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).visibility = View.VISIBLE
            // Status 12 also makes tv12 a visible, highlighted shipping button and adds
            // application and agreement time rows, five rows in all.
            var item1 = OrderTextBean("退货编号", orderInfo.id.toString(), 1)
            var item4 = OrderTextBean("退货金额", "¥" + orderInfo.showPrice, 4)
            var item2 = OrderTextBean("退货原因", orderInfo.tkinfo.toString(), 1)
            var item5 = OrderTextBean("退货申请时间", orderInfo.tkdate.toString(), 1)
            var item3 = OrderTextBean("商家同意时间", orderInfo.agreetime.toString(), 1)
            data2.add(item1)
            data2.add(item4)
            data2.add(item2)
            data2.add(item5)
            data2.add(item3)
        } else if (orderInfo.status == 13) {
            ((this!!.requireView()!!.findViewById(R.id.tv1) as TextView).text) = "卖家已同意退款"
            ((this!!.requireView()!!.findViewById(R.id.tv2) as TextView).text) = "申请时间：" + orderInfo.tkdate.toString()
            ((this!!.requireView()!!.findViewById(R.id.tv11) as TextView).text) = "已寄件"
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).setBackgroundResource(R.drawable.background_gradient_main)
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).setTextColor(resources.getColor(R.color.white))
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).text = "寄件"
            (this!!.requireView()!!.findViewById(R.id.tv12) as TextView).visibility = View.GONE


            // Status 13 builds the same five rows as 12 but hides tv12, so no further action is
            // offered.
            var item1 = OrderTextBean("退货编号", orderInfo.id.toString(), 1)
            var item4 = OrderTextBean("退货金额", "¥" + orderInfo.showPrice, 4)
            var item2 = OrderTextBean("退货原因", orderInfo.tkinfo.toString(), 1)
            var item5 = OrderTextBean("退货申请时间", orderInfo.tkdate.toString(), 1)
            var item3 = OrderTextBean("商家同意时间", orderInfo.agreetime.toString(), 1)
            data2.add(item1)
            data2.add(item4)
            data2.add(item2)
            data2.add(item5)
            data2.add(item3)
        }
        (this!!.requireView()!!.findViewById(R.id.iv1) as ImageView).setImageResource(R.mipmap.icon_tuikuaning)

        // data2 is the list adapter2 was built with, so notifying after the adds is enough to show
        // the new rows.
        adapter2.notifyDataSetChanged()
    }

    /**
     * curId and exitTime hold the last accepted click, used by onClick to drop repeated taps.
     */
    private var curId = 0
    private var exitTime: Long = 0
    /**
     * Only type 2 is handled; the toast depends on status, 12 meaning shipping was submitted and
     * others a cancellation.
     */
    override fun onSuccess(type: Int) {
        if (type == 2) {
            if (orderInfo.status == 12) {
                showToast("寄件成功")
            } else {
                showToast("取消成功")
            }
            // changePage receives this event type 4 and goes back.
            EventBus.getDefault().post(BusinessEvent(4))
        }
    }

    /**
     * A message starting with the fixed prefix is shown without it and closes the host activity;
     * other messages are shown as-is.
     */
    override fun onError(errMessage: String?) {
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()

        } else {
            // Concatenation turns a null message into the text "null".
            showToast("" + errMessage)
        }
    }

    /**
     * Example: tapping tv12 at 0 ms and again at 800 ms drops the second tap (800 ≤ 1000); a tap
     * at 1200 ms passes. exitTime changes only on accepted clicks, and a tap on another view
     * resets curId.
     */
    override fun onClick(v: View) {
        // 如果点击的是同一个 VIEW 且在1秒内 则拦截.
        if (v.id == curId && System.currentTimeMillis() - exitTime <= 1000) {
            return
        } else {
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        hideInputKeyboard()
        // Views are matched by reference, looking each one up again from the root view.
        if (v == (this!!.requireView()!!.findViewById(R.id.actionbar_back) as ImageButton)) {
            goBackFragment()
        } else if (v == (this!!.requireView()!!.findViewById(R.id.tv23) as TextView)) {
            // The history fragment gets this fragment's bundle, so it sees the same id.
            var fragment = OderHistoryFragment()
            fragment.arguments = bundle
            goFragment(this, fragment, "OderHistoryFragment")

        } else if (v == (this!!.requireView()!!.findViewById(R.id.tv25) as TextView)) {
            var fragment = OderHistoryFragment()
            fragment.arguments = bundle
            goFragment(this, fragment, "OderHistoryFragment")

        } else if (v == (this!!.requireView()!!.findViewById(R.id.tv12) as TextView)) {
            // Until the detail has loaded, orderInfo.id is empty and the button does nothing.
            if (TextUtils.isEmpty(orderInfo.id)) {
                return
            }
            // All text fields except id and type are sent as empty strings.
            var requestParam = BusinessRequestParam()
            requestParam.thkdname = ""
            requestParam.thkdcode = ""
            requestParam.tkinfo = ""
            requestParam.kdcode = ""
            requestParam.kdname = ""
            requestParam.id = orderInfo.id
            // Status 5 sends type "12" and status 6 sends type "13", matching the cancel labels
            // set in initUI; status 13 has no branch.
            if (orderInfo.status == 5) {
                requestParam.type = "12"
                mPresenter.memberOrderUpdate(requestParam)
            } else if (orderInfo.status == 6) {
                requestParam.type = "13"
                mPresenter.memberOrderUpdate(requestParam)
            } else if (orderInfo.status == 12) {
                // For status 12 the request waits for the dialog; its click listener validates the
                // input and only then sends it.
                UIDefaultDialogHelper.showOrderYDHAlert(context, View.OnClickListener {
                    // Both inputs are trimmed, so whitespace-only entries count as empty.
                    var name = UIDefaultDialogHelper.uiOrderYDHDialog!!.getUiDialogName()!!.text!!.toString()!!.trim()
                    var number = UIDefaultDialogHelper.uiOrderYDHDialog!!.getUiDialogNumber()!!.text!!.toString()!!.trim()

                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                        showToast("信息不能为空")
                    } else {

                        if (number != null && name != null) {
                            // The dialog is dismissed and its shared reference cleared before the
                            // request is sent.
                            UIDefaultDialogHelper.uiOrderYDHDialog.dismiss();
                            UIDefaultDialogHelper.uiOrderYDHDialog = null;
                            var requestParam = BusinessRequestParam()
                            requestParam.type = "7"
                            requestParam.thkdname = name
                            requestParam.thkdcode = number
                            requestParam.tkinfo = ""
                            requestParam.kdcode = ""
                            requestParam.kdname = ""
                            // This request uses the bundle id id_2 rather than orderInfo.id.
                            requestParam.id = id_2
                            mPresenter.memberOrderUpdate(requestParam)
                        }


                    }
                })
            }
        }
    }








    private var data: ArrayList<BusinessOrderItemResponseParam> = ArrayList()
    /**
     * Goods rows show name, price and "x" quantity, with the cover image loaded through
     * GlideUtils.
     */
    private val adapter = object :
            BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_business_goods, data) {
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            helper?.setText(R.id.tv1, "" + item.goodsname)?.setText(R.id.tv8, "¥" + item.showGoodsprice)?.setText(R.id.tv11, "x " + item.num)?.setGone(R.id.view14, false)
            GlideUtils.concerRcImg(helper?.getView(R.id.imageView1), item.goodsimgurlFull)

            if (helper != null) {
                // Only the row at position 0 shows tv20 and view15, so the merchant name appears
                // once, above the first item.
                if (helper.layoutPosition == 0) {
                    helper?.setText(R.id.tv20, "" + orderInfo!!.merchantsname)?.setGone(R.id.tv20, true)?.setGone(R.id.view15, true)
                } else {
                    helper?.setText(R.id.tv20, "")?.setGone(R.id.tv20, false)?.setGone(R.id.view15, false)
                }
            }

        }
    }

    private var data2: ArrayList<OrderTextBean> = ArrayList()
    private val adapter2 = object :
            BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_customer_order_detail, data2) {
        // Renders one label/value row; type 0 labels are bold 16sp dark text, all others normal
        // 14sp grey, and both images and line1 are always hidden.
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
            helper?.setText(R.id.tv1, "" + item.ivLeft)
            var tv1 = helper?.getView<TextView>(R.id.tv1)
            var img = helper?.getView<ImageView>(R.id.imageView1)
            var imgR = helper?.getView<ImageView>(R.id.imageView2)
            img?.setVisibility(View.GONE)
            imgR?.setVisibility(View.GONE)
            if (item.type == 0) {
                helper?.setTextColor(R.id.tv1, resources.getColor(R.color.color_222222))
                tv1?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tv1?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                helper?.setTextColor(R.id.tv1, resources.getColor(R.color.color_666666))
                tv1?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv1?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // Type 4 values, the amounts from initUI, get colorMain; all others get color_333333.
            if (item.type == 4) {
                helper?.setTextColor(R.id.tv11, resources.getColor(R.color.colorMain))
            } else {
                helper?.setTextColor(R.id.tv11, resources.getColor(R.color.color_333333))
            }
            helper?.setText(R.id.tv11, item.tvRight)?.setGone(R.id.line1, false)
        }
    }

    /**
     * Runs on the main thread so goBackFragment touches views safely; types 3 and 4 both go back
     * and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        if (eventBus.type == 3) {//改变页面
            goBackFragment()
        } else if (eventBus.type == 4) {//改变页面
            goBackFragment()
        }
    }


}
