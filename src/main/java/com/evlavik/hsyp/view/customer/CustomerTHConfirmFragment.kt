/*
 * Shows the items of an order picked for return or exchange and submits the buyer's reason as an
 * order update. initViewsAndEvents reads the serialized order under "info" and the numeric "type"
 * from the arguments. When type is 5 it relabels the reason field, then fills the list from the
 * order's detail list. Tapping tv9 builds a BusinessRequestParam from the type, the trimmed reason
 * and the order id, and hands it to GoodsPresenter.memberOrderUpdate. On success the page closes
 * and posts BusinessEvent(4), so the type-picking page listening for it closes too.
 */
package com.evlavik.hsyp.view.customer

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderItemResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter

import kotlinx.android.synthetic.main.fragment_customer_th_confirm.*

import org.greenrobot.eventbus.EventBus

/**
 *
 * 类描述：填写退换原因并提交页面
 */
class CustomerTHConfirmFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,View.OnClickListener,BaseQuickAdapter.OnItemClickListener {
    private var curId: Int = 0
    private var exitTime :Long= 0
    private  var index:Int=0
    /**
     * The request type sent on submit. It is replaced from the arguments, where a missing key
     * gives 0, and 5 selects the return-goods wording.
     */
    var type:Int =3
    var orderInfo: BusinessOrderInfoResponseParam= BusinessOrderInfoResponseParam()
    private var data  = arrayListOf<BusinessOrderItemResponseParam>()
    /**
     * The adapter is built over the same data list, so the rows added to data in
     * initViewsAndEvents are what it shows.
     */
    private val adapter= object : BaseQuickAdapter<BusinessOrderItemResponseParam, BaseViewHolder>(R.layout.adapter_order_th_item, data) {
        override fun convert(helper: BaseViewHolder?, item: BusinessOrderItemResponseParam) {
            helper?.setText(R.id.tv,item?.goodsname)?.setText(R.id.tv2,"¥"+item.showGoodsprice)?.setText(R.id.tv4,"x "+item?.num)
            GlideUtils.concerImg(helper?.getView(R.id.iv),item.goodsimgurlFull)
            // In this adapter library, setGone(id, true) leaves the view visible, so the tip
            // appears only on the first row.
            if(helper?.getLayoutPosition() == 0){
                helper?.setGone(R.id.tip,true)
            }else{
                helper?.setGone(R.id.tip,false)
            }
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_customer_th_confirm
    }
    override fun initViewsAndEvents() {
        orderInfo = bundle.getSerializable("info") as BusinessOrderInfoResponseParam
        type = bundle.getInt("type")
        title_tv_message.setText("退换商品")
        mPresenter =  GoodsPresenter()
        mPresenter.attachView(this)
        if(type == 5){
            tv2.setText("退货原因")
            et2.setHint("请输入退货原因")
        }
        data.addAll(orderInfo.orderDetailList)
        adapter.setOnItemClickListener(this)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        actionbar_back.setOnClickListener(this)
        tv9.setOnClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }


    private fun refresh(curIndex: Int) {

        index = curIndex
    }

    override fun onSuccess(type: Int) {
        goBackFragment()
        EventBus.getDefault().post(BusinessEvent(4))

    }
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    /**
     * Clicks on the same view within 1000 ms of the last handled click are dropped. For example, a
     * click handled at 0 ms makes a repeat at 600 ms return early, while one at 1200 ms goes
     * through. A click on a different view is not held back by the guard.
     */
    override fun onClick(v: View) {
        // 同一控件 1 秒内重复点击忽略
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        exitTime = System.currentTimeMillis()
        curId = v.id
        hideInputKeyboard()
        when(v){
            actionbar_back->{
                goBackFragment()
            }
            tv9->{//提交退款
                // Without an order id, no request is sent and the tap has no visible effect.
                if(TextUtils.isEmpty(orderInfo.id)){
                    return
                }
                var param = BusinessRequestParam()
                // Type 3, 4 or 5 from the picking page is sent as its decimal string, and the
                // courier fields are sent blank.
                param.type=type.toString()
                param.thkdname=""
                param.thkdcode=""
                param.tkinfo = et2.text.toString().trim()
                param.kdcode=""
                param.kdname=""
                param.id=orderInfo.id
                mPresenter.memberOrderUpdate(param)
            }
        }
    }

    companion object {
        fun newInstance(): CustomerTHConfirmFragment {
            return CustomerTHConfirmFragment()

        }

    }
}
