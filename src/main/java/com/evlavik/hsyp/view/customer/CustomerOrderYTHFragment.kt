/*
 * Shows the detail of one order whose refund or return has reached a final state, loaded by the
 * "id" argument. initViewsAndEvents creates and attaches a GoodsPresenter, observes its order-info
 * LiveData, wires two RecyclerViews and then requests the detail. Each delivered value replaces
 * orderInfo, and initUI rebuilds the goods list, the label/value rows and the status header from
 * it. The goods adapter reads orderInfo while binding, so orderInfo is assigned before any notify.
 * BusinessEvent types 3 and 4 close the screen, and a type-2 success posts a type-4 event.
 */
package com.evlavik.hsyp.view.customer

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.OrderTextBean
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderItemResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerOrderYTHFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener {
    /**
     * Starts as an empty instance so the goods adapter can read merchantsname before any response
     * arrives; replaced on every LiveData delivery.
     */
    var orderInfo = BusinessOrderInfoResponseParam()
    /**
     * The setter is exposed to JVM callers as setId; initViewsAndEvents overwrites the value from
     * the "id" argument, so anything set earlier is replaced.
     */
    @set:JvmName("setId")
    var id_2 =""
    /**
     * Shared by reference with adapter2; initUI clears and refills it in place and then notifies,
     * so the list must not be reassigned.
     */
    private var data2: ArrayList<OrderTextBean> = arrayListOf()
    /**
     * Type codes drive styling: type 0 gives a bold 16sp dark label, any other type a normal 14sp
     * grey label, and type 4 also colors the value with the main color. For example, the freight
     * row (type 4) gets a grey 14sp label and a main-color value.
     */
    private val adapter2= object : BaseQuickAdapter<OrderTextBean, BaseViewHolder>(R.layout.adapter_customer_order_detail,data2){
        override fun convert(helper: BaseViewHolder?, item: OrderTextBean) {
            // The label text comes from the item's ivLeft field, not from an image.
            helper?.setText(R.id.tv1,"${item.ivLeft}")
            var tvLeft = helper?.getView<TextView>(R.id.tv1)
            var ivLeft = helper?.getView<ImageView>(R.id.iv1)
            var ivRight = helper?.getView<ImageView>(R.id.ivRight)
            // Both icons are hidden on every bind, so recycled rows never show them.
            ivLeft?.visibility =View.GONE
            ivRight?.visibility =View.GONE
            if(item.type==0){
                helper?.setTextColor(R.id.tv1,resources.getColor(R.color.color_222222))
                tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
                tvLeft?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }else{
                helper?.setTextColor(R.id.tv1,resources.getColor(R.color.color_666666))
                tvLeft?.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                tvLeft?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            if(item.type==4){
                helper?.setTextColor(R.id.tv2,resources.getColor(R.color.colorMain))
            }else{
                helper?.setTextColor(R.id.tv2,resources.getColor(R.color.color_333333))
            }
            helper?.setText(R.id.tv2,item.tvRight)
            // The divider is hidden for every row.
            helper?.setGone(R.id.line1,false)
        }
    }

    /**
     * Backing list for the goods adapter, refilled in place by initUI like data2.
     */
    private var data: ArrayList<BusinessOrderItemResponseParam> = arrayListOf()
    private val adapter= object : BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_business_goods,data){
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            helper?.setText(R.id.tv1,"${item.goodsname}")
                ?.setText(R.id.tv2,"¥${item.showGoodsprice}")
                ?.setText(R.id.tv4,"x ${item.num}")
                ?.setGone(R.id.tv3,false)
            GlideUtils.concerRcImg(helper?.getView<ImageView>(R.id.iv1), item.goodsimgurlFull)
            // Only position 0 shows the shop name and background, so they act as a single header
            // above the items; other rows clear them explicitly because view holders are reused.
            if(helper?.layoutPosition==0){
                helper?.setText(R.id.tvShopName,"${orderInfo.merchantsname}")
                    ?.setGone(R.id.tvShopName,true)
                    ?.setGone(R.id.viewBg,true)
            }else{
                helper?.setText(R.id.tvShopName,"")
                    ?.setGone(R.id.tvShopName,false)
                    ?.setGone(R.id.viewBg,false)
            }
        }
    }

    override fun initViewsAndEvents() {
        // Without arguments there is no order id, so the screen leaves at once.
        if(bundle==null) {
            goBackFragment()
            return
        }
        // A missing id becomes an empty string and is still sent to memberOrderDetail.
        id_2 = bundle.getString("id")?:""
        // The presenter must exist and be attached before the LiveData is observed or a request is
        // made.
        mPresenter = GoodsPresenter().apply { attachView(this@CustomerOrderYTHFragment) }
        view!!.findViewById<TextView>(R.id.title_tv_message).text="订单详情"
        // Bound to this fragment's lifecycle; each new value triggers a full rebuild through
        // initUI.
        mPresenter.getBusinessOrderInfo().observe(this as LifecycleOwner, Observer {
            this.orderInfo =it
            initUI()
        })
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager= LinearLayoutManager(activity)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        view!!.findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled=false
        view!!.findViewById<RecyclerView>(R.id.rv).adapter=adapter
        view!!.findViewById<RecyclerView>(R.id.rv2).layoutManager= LinearLayoutManager(activity)
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        view!!.findViewById<RecyclerView>(R.id.rv2).isNestedScrollingEnabled=false
        view!!.findViewById<RecyclerView>(R.id.rv2).adapter=adapter2

        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        // The result comes back through the observer above and failures through onError.
        mPresenter.memberOrderDetail(id_2)

    }
    /**
     * Rebuilds everything from orderInfo and needs the fragment view to exist. The refund-method
     * text defaults to WeChat and switches to Alipay only when paytype is 1.
     */
    fun initUI(){
        view!!.findViewById<TextView>(R.id.tv10).visibility =View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv21).text ="退款金额：¥${orderInfo.showPrice}"
        view!!.findViewById<TextView>(R.id.tv22).text ="退回方式：微信"
        if(orderInfo.paytype==1){
            view!!.findViewById<TextView>(R.id.tv22).text ="退回方式：支付宝"
        }
        // Replaced in place and then notified, so the adapter keeps the same list instance.
        data.clear()
        data.addAll(orderInfo.orderDetailList)
        adapter.notifyDataSetChanged()
        view!!.findViewById<TextView>(R.id.tv4).text = orderInfo.linkname
        view!!.findViewById<TextView>(R.id.tv5).text = orderInfo.linkphone
        view!!.findViewById<TextView>(R.id.tv6).text = orderInfo.addr
        // These six rows are shared by every status, and the third argument is the type code that
        // adapter2 styles by.
        var bean1= OrderTextBean("订单详情", "", 0)
        var bean2= OrderTextBean("订单编号", "${orderInfo.id}", 1)
        var bean3= OrderTextBean("下单时间", "${orderInfo.createdate}", 1)
        var bean4= OrderTextBean("运费", "¥${orderInfo.showFree}", 4)
        var bean5= OrderTextBean("支付金额", "¥${orderInfo.showPrice}", 4)
        var bean6= OrderTextBean("付款方式", "微信", 1)
        if(orderInfo.paytype ==1){
            bean6 = OrderTextBean("付款方式", "支付宝", 1)
        }
        var bean7= OrderTextBean("发货时间", "${orderInfo.fhdate}", 1)
        data2.clear()
        data2.add(bean1)
        data2.add(bean2)
        data2.add(bean3)
        data2.add(bean4)
        data2.add(bean5)
        data2.add(bean6)
        // The default icon remains for statuses 2, 10 and 11; statuses 8, 9 and any unlisted
        // status switch to the other icon.
        var imgres = R.mipmap.icon_ywc
        // Each status branch sets the header texts and appends its own rows. For example, status
        // 10 puts completedate in the header and adds four rows, for 10 rows in total.
        if(orderInfo.status ==8){
            view!!.findViewById<TextView>(R.id.tv1).text ="退款已拒绝"
            view!!.findViewById<TextView>(R.id.tv2).text ="拒绝退款时间："+orderInfo.canceldate
            var bean7= OrderTextBean("退款金额", "¥${orderInfo.showPrice}", 4)
            var bean8= OrderTextBean("退款申请时间", "${orderInfo.tkdate}", 1)
            var bean9= OrderTextBean("退款原因", "${orderInfo.tkinfo}", 1)
            var bean10= OrderTextBean("商家拒绝时间", "${orderInfo.agreetime}", 1)
            data2.add(bean7)
            data2.add(bean8)
            data2.add(bean9)
            data2.add(bean10)
            imgres = R.mipmap.icon_tuikuanzhong
        }else if(orderInfo.status ==9){
            view!!.findViewById<TextView>(R.id.tv1).text ="退货已拒绝"
            view!!.findViewById<TextView>(R.id.tv2).text ="拒绝退货时间："+orderInfo.canceldate
            var bean7= OrderTextBean("退款金额", "¥${orderInfo.showPrice}", 4)
            var bean8= OrderTextBean("退货申请时间", "${orderInfo.tkdate}", 1)
            var bean9= OrderTextBean("退货原因", "${orderInfo.tkinfo}", 1)
            var bean10= OrderTextBean("商家拒绝时间", "${orderInfo.agreetime}", 1)
            data2.add(bean7)
            data2.add(bean8)
            data2.add(bean9)
            data2.add(bean10)
            imgres = R.mipmap.icon_tuikuanzhong
        }
        else if(orderInfo.status ==2){
            view!!.findViewById<TextView>(R.id.tv10).visibility =View.GONE
            view!!.findViewById<TextView>(R.id.tv1).text ="已退款"
            view!!.findViewById<TextView>(R.id.tv2).text ="完成时间："+orderInfo.tkdate
            var bean7= OrderTextBean("退款金额", "¥${orderInfo.showPrice}", 4)
            var bean8= OrderTextBean("退款申请时间", "${orderInfo.createdate}", 1)
            var bean9= OrderTextBean("商家同意时间", "${orderInfo.tkdate}", 1)
            data2.add(bean7)
            data2.add(bean8)
            data2.add(bean9)
        }else if(orderInfo.status ==10){
            view!!.findViewById<TextView>(R.id.tv1).text ="已退款"
            view!!.findViewById<TextView>(R.id.tv2).text ="完成时间："+orderInfo.completedate
            var bean7= OrderTextBean("退款金额", "¥${orderInfo.showPrice}", 4)
            var bean8= OrderTextBean("退款申请时间", "${orderInfo.tkdate}", 1)
            var bean9= OrderTextBean("退款原因", "${orderInfo.tkinfo}", 1)
            var bean10= OrderTextBean("商家同意时间", "${orderInfo.agreetime}", 1)
            data2.add(bean7)
            data2.add(bean8)
            data2.add(bean9)
            data2.add(bean10)
        }
        else if(orderInfo.status ==11){
            view!!.findViewById<TextView>(R.id.tv1).text ="已退货"
            view!!.findViewById<TextView>(R.id.tv2).text ="完成时间："+orderInfo.completedate
            var bean7= OrderTextBean("退款金额", "¥${orderInfo.showPrice}", 4)
            var bean8= OrderTextBean("退货申请时间", "${orderInfo.tkdate}", 1)
            var bean9= OrderTextBean("退货原因", "${orderInfo.tkinfo}", 1)
            var bean10= OrderTextBean("商家同意时间", "${orderInfo.agreetime}", 1)
            data2.add(bean7)
            data2.add(bean8)
            data2.add(bean9)
            data2.add(bean10)
        }
        else{
            imgres = R.mipmap.icon_tuikuanzhong
        }




        view!!.findViewById<ImageView>(R.id.iv1).setImageResource(imgres)
        // Notified once, after every row for the current status has been added.
        adapter2.notifyDataSetChanged()

    }


    companion object {
        fun newInstance() = CustomerOrderYTHFragment()
    }
    /**
     * Only type 2 is handled. The posted type-4 event is also one that changePage answers by going
     * back.
     */
    override fun onSuccess(type: Int) {
        if(type==2){
            showToast("收货成功")
            EventBus.getDefault().post(BusinessEvent(4))

        }
    }


    override fun onError(errMessage: String?) {
        // A message carrying the marker prefix is shown without the prefix and finishes the whole
        // activity, not just this fragment.
        if(errMessage!=null && errMessage.startsWith("返回上个界面")){
            showToast("${errMessage.replace("返回上个界面","")}")
            activity?.finish()
        }
        else{
            showToast("$errMessage")
        }

    }
    /**
     * Debounce state: the id of the last handled view and the time it was handled.
     */
    private var curId = 0
    private var exitTime: Long = 0
    /**
     * A repeat click on the same view is dropped only within 1000 ms, and a click on a different
     * view is always handled. For example, back at 0 ms is handled, back at 800 ms is ignored, and
     * back at 1200 ms is handled.
     */
    override fun onClick(v: View) {
        // ignore repeated clicks on the same view within one second
        if ((v.id == curId) && ((System.currentTimeMillis() - exitTime) <= 1000)) {
            return
        }
        exitTime = System.currentTimeMillis()
        curId = v.id
        hideInputKeyboard()
        // Compares the clicked View by equality against views looked up again from the fragment's
        // layout.
        when (v) {
            view!!.findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            view!!.findViewById<TextView>(R.id.tv8) -> {
            }
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_yth
    }

    /**
     * Returning true opts this fragment into the base class's EventBus binding, which changePage
     * relies on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because the handler navigates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
         if (eventBus.type==3){
            goBackFragment()
        }else if (eventBus.type==4){
             goBackFragment()
         }
    }
}
