/*
 * Offers two after-sale choices for an order, refund only or return with refund, and opens
 * CustomerTHConfirmFragment with the matching type. The order arrives serialized under "info" in
 * the arguments. A tap checks the order's status, writes the type into that same bundle and passes
 * it on, so the next page gets both the order and the type. The page also receives BusinessEvent
 * on EventBus and closes itself when one of type 4 arrives, which the confirm page posts after a
 * successful submit.
 */
package com.evlavik.hsyp.view.customer

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextLRBean
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter

import kotlinx.android.synthetic.main.fragment_customer_th.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 类描述：选择退换类型页面
 */
class CustomerTHFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,View.OnClickListener,BaseQuickAdapter.OnItemClickListener {
    private var curId: Int = 0
    private var exitTime :Long= 0
    private  var index:Int=0
    var orderInfo: BusinessOrderInfoResponseParam= BusinessOrderInfoResponseParam()
    /**
     * Row order sets the meaning of positions: 0 is refund only and 1 is return with refund.
     */
    private var data  = arrayListOf<MyTextLRBean>()
    private val adapter= object : BaseQuickAdapter<MyTextLRBean, BaseViewHolder>(R.layout.item_customer_th, data) {
        override fun convert(helper: BaseViewHolder?, item: MyTextLRBean) {
            helper?.setText(R.id.tv,item?.tvLeft)?.setText(R.id.tv2,"" + item?.tvRight)
            helper?.setImageResource(R.id.iv,item.ivLeft)
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_customer_th
    }
    /**
     * changePage only receives events if this fragment is bound to EventBus, and this override
     * turns that on.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }
    override fun initViewsAndEvents() {
        orderInfo = bundle.getSerializable("info") as BusinessOrderInfoResponseParam
        title_tv_message.setText("选择退换")
        mPresenter =  BusinessPresenter()
        mPresenter.attachView(this)
        data.add(MyTextLRBean(R.mipmap.icon_tuikuaning,"我要退款 (无需退货)","没有收到货，或与卖家协商同意不用退货只退款"))
        data.add(MyTextLRBean(R.mipmap.ic_tuikuantuihuo,"我要退货退款","已收到货，需要退还收到的货物"))
        adapter.setOnItemClickListener(this)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        actionbar_back.setOnClickListener(this)
    }

    /**
     * Status 1 allows only refund, sent as type 3. Statuses 3 and 4 map position 0 to type 4 and
     * position 1 to type 5, and any other status ignores the tap. For example, status 4 with the
     * second row tapped sends type 5.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if(orderInfo.status == 1){
            if(position == 1){
                showToast("待发货只能选择退款哦")
                return
            }
            var fragment = CustomerTHConfirmFragment()
            // The fragment's own arguments bundle is reused, so the "info" order from the previous
            // page travels along with the new type.
            bundle.putInt("type",3)
            fragment.arguments = bundle
            goFragment(this,fragment,"CustomerTHConfirmFragment")
        }else if(orderInfo.status == 3 || orderInfo.status == 4){
            var fragment = CustomerTHConfirmFragment()
            if(position == 1){
                bundle.putInt("type",5)

            }else{
                bundle.putInt("type",4)

            }
            fragment.arguments = bundle
            goFragment(this,fragment,"CustomerTHConfirmFragment")
        }
    }


    private fun refresh(curIndex: Int) {

        index = curIndex
    }

    override fun onSuccess(type: Int) {

    }
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    /**
     * The same one-second guard as on the confirm page applies: a repeat tap on the same view
     * within 1000 ms of the last handled tap is ignored.
     */
    override fun onClick(v: View) {
        // 同一控件 1 秒内重复点击忽略
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when(v){
            actionbar_back->{
                goBackFragment()
            }
        }
    }
    /**
     * Type 4 means the confirm page submitted and closed itself, so this page closes as well, on
     * the main thread where fragment transactions run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(event: BusinessEvent) {
        when(event.type){
            4->{
                goBackFragment()
            }
        }
    }

    companion object {
        fun newInstance(): CustomerTHFragment {
            return CustomerTHFragment()

        }

    }
}
