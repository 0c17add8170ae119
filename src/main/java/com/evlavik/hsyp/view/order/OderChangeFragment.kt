/*
 * Shows a confirmation screen for an order in one of three modes (0, 1 or 2), taken from the
 * "from" argument, and submits it through GoodsPresenter. initViewsAndEvents reads the serialized
 * order and the mode from the fragment's bundle, sets the title and button texts, fills the goods
 * fields and registers the click handlers. onClick drops quick repeat clicks, toggles the
 * agreement flag, opens the fee and agreement pages, and on confirm requires that flag before
 * calling the presenter. When an OrderEvent of type 1 arrives, the fragment shows a toast, leaves,
 * and posts the info onward as type 2.
 */
package com.evlavik.hsyp.view.order

import android.os.Bundle
import android.view.View
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.GoodsPresenter
import kotlinx.android.synthetic.main.fragment_order_change.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OderChangeFragment : BaseMvpFragment<GoodsPresenter>(),GoodsContract.View, View.OnClickListener {
    companion object {
        fun newInstance(): OderChangeFragment {
            return OderChangeFragment()
        }
    }
    /**
     * Mode read from the bundle key "from". Only 0, 1 and 2 are handled, so any other value keeps
     * the layout's default texts and makes the confirm button do nothing.
     */
    var mFrom: Int = 0
    /**
     * Agreement state, false on each new instance. iv21 and tv31 toggle it, and the confirm branch
     * refuses to submit while it is false.
     */
    private var check = false
    /**
     * View id and time (exitTime) of the last click that passed the debounce in onClick.
     */
    private var curId = 0
    var curIndex = 0
    var myOderDetail: OrderDetailResponseParam = OrderDetailResponseParam()
    private var exitTime: Long = 0
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_change
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so the toast and the fragment navigation
     * here touch the UI safely. Every event type other than 1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun changePage(eventBus: OrderEvent) {
        when (eventBus.type) {
            1 -> {
                showToast("转卖申请已提交")
                goBackFragment()
                // The string template turns a null info into the text "null". Subscribers of type
                // 2 get the event after this fragment has already started going back.
                EventBus.getDefault().post(OrderEvent(2,"${eventBus.info}"))
            }
            else -> {

            }
        }
    }


    override fun initViewsAndEvents() {
        // The cast throws if "info" is missing or holds another type, so callers must always put
        // an OrderDetailResponseParam there.
        myOderDetail = bundle.getSerializable("info") as OrderDetailResponseParam
        mFrom = bundle.getInt("from",0)
        when(mFrom){
            0 ->{
                title_tv_message.text = "转卖详情"
                tv5.text = "转卖设置"
                tv8.text = "确认转卖"
            }
            // Modes 1 and 2 hide the same rows, including tv7, tv10 and tv12, which show the
            // category, jyMoney and fee. Those values are still written below but not visible.
            1 ->{
                title_tv_message.text = "竞卖详情"
                tv5.text = "竞卖设置"
                tv6.visibility = View.GONE
                tv7.visibility = View.GONE
                tv9.visibility = View.GONE
                tv10.visibility = View.GONE
                tv11.visibility = View.GONE
                tv12.visibility = View.GONE
                view1.visibility = View.GONE
                view5.visibility = View.GONE
                view11.visibility = View.GONE
                tv8.text = "确认竞卖"
            }
            2 ->{
                title_tv_message.text = "委托详情"
                tv5.text = "委托设置"
                tv6.visibility = View.GONE
                tv7.visibility = View.GONE
                tv9.visibility = View.GONE
                tv10.visibility = View.GONE
                tv11.visibility = View.GONE
                tv12.visibility = View.GONE
                view1.visibility = View.GONE
                view5.visibility = View.GONE
                view11.visibility = View.GONE
                tv8.text = "确认委托"

            }
        }

        // The presenter is created and attached here, before any click handler can call it.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)

        // Each value gets a trailing space, and a null field prints as "null" through the
        // template.
        tv3.text = "${myOderDetail.goodsname} "
        tv4.text = "¥${myOderDetail.showPrice} "
        tv7.text = "${myOderDetail.categoryName} "
        tv10.text = "¥${myOderDetail.jyMoney} "
        tv12.text = "¥${myOderDetail.showPoundage} "
        var imgUrl = myOderDetail.goodsimgurl
        GlideUtils.concerImg(iv2,imgUrl)
        actionbar_back.setOnClickListener(this)
        tv8.setOnClickListener(this)
        // tv12 is GONE in modes 1 and 2, so the fee dialog can only be opened in mode 0.
        tv12.setOnClickListener(this)
        iv21.setOnClickListener(this)
        tv31.setOnClickListener(this)
        tv51.setOnClickListener(this)

    }
    /**
     * A null message is shown as the text "null".
     */
    override fun onError(errMessage: String?) {
        showToast("$errMessage")
    }
    /**
     * Success leaves the screen unchanged. Leaving after a submit is handled only in changePage.
     */
    override fun onSuccess(type: Int) {

    }
    override fun onClick(v: View) {

        // 同一控件1秒内的重复点击不处理
        if (v.id == curId) {
            // Only a repeat click on the same view is dropped, and only within 1000 ms of
            // exitTime. exitTime is set on every click that passes, so a click on a different view
            // is never dropped but does start a window.
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id

        hideInputKeyboard()
        when (v) {
            actionbar_back -> {//返回
                goBackFragment()
            }
            tv12 ->{//手续费
                // Each rate comes from BaseApp.getDataIndex(), with a fixed fallback string when
                // the key is absent. It is parsed to a double and then formatted for the dialog
                // text.
                var key10 = BaseApp.getDataIndex().get("TEN")?.toString() ?: "0.017"
                var key30 = BaseApp.getDataIndex().get("THIRTY")?.toString() ?: "0.018"
                var key60 = BaseApp.getDataIndex().get("SIXTY")?.toString() ?: "0.02"
                var rate10 = NumberFormatTool.stringFormatdouble(key10)
                var rate30 = NumberFormatTool.stringFormatdouble(key30)
                var rate60 = NumberFormatTool.stringFormatdouble(key60)


                var rate10Str = NumberFormatTool.numberFormat0(rate10.toString())
                var rate30Str = NumberFormatTool.numberFormat0(rate30.toString())
                var rate60Str = NumberFormatTool.numberFormat0(rate60.toString())
                UIDefaultDialogHelper.showDefaultAlert(activity, "", " 10分钟内付款平台收取${rate10Str}%手续费；\n10到30分钟付款平台收取${rate30Str}%；\n30分钟到60分钟内付款平台收取${rate60Str}%", false, null)
            }
            // The icon and its label share one toggle, so either one flips check and swaps the
            // checkbox image.
            iv21,tv31 -> {//勾选协议
                if (check) {
                    check = false
                    iv21.setImageResource(R.mipmap.ic_checkbox)
                } else {
                    check = true
                    iv21.setImageResource(R.mipmap.ic_checkbox_sel)
                }

            }
            tv51 -> {//芝麻协议
                var key2 = BaseApp.getDataIndex().get("ZMXY").toString()
                var bundle = Bundle()
                bundle.putInt("from",1)
                bundle.putString("url",key2)
                go(WebDetailActivity::class.java,bundle)

            }

            tv8 -> {//确认转卖
                // This guard runs before the mode switch, so no mode can submit without the
                // agreement.
                if(!check){
                    showToast("请同意协议")
                    return
                }
                when(mFrom){

                    0 ->{
                        // Mode 0 submits only from the dialog's confirm button. Closing the dialog
                        // without confirming sends nothing.
                        var rateStr = NumberFormatTool.stringFormatdouble(myOderDetail?.poundageRate.toString())
                        UIDefaultDialogHelper.showDefaultAlert(activity, "示例好物", "根据《盲盒规则》，您在转卖前需支付买入价的${NumberFormatTool.numberFormat0(rateStr.toString())}%作为转卖手续费，支付前请确认如下信息：" +
                                "您的购买单价为：${myOderDetail.showPrice}元，" +
                                "您的转卖单价为：${myOderDetail.jyMoney}元，" +
                                "您的实付的转卖手续费为："+myOderDetail.showPoundage+UserInfo.getConfig("UCDOU")+"（提示：请在支付前确认您的"+UserInfo.getConfig("UCDOU")+"大于"+myOderDetail.showPoundage+"，方可转卖成功）", true,"确认转卖", View.OnClickListener {
                            // The shared dialog in UIDefaultDialogHelper is dismissed and cleared
                            // before the request is sent.
                            UIDefaultDialogHelper.dialog.dismiss()
                            UIDefaultDialogHelper.dialog = null
                            mPresenter.mybuyorderUpdate(myOderDetail.id,1,0,"")
                        })


                    }
                    // Modes 1 and 2 skip the dialog and call goodsSell right away with the order
                    // id.
                    1 ->{
                        mPresenter.goodsSell(myOderDetail.id)
                    }
                    2 ->{
                        mPresenter.goodsSell(myOderDetail.id)
                    }

                }

            }
        }

    }

}
