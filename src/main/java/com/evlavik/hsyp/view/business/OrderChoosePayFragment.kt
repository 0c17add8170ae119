/*
 * Shows a checkout screen for an amount taken from the arguments and starts an Alipay payment with
 * a prepared parameter string. initViewsAndEvents reads "price" and "aliParam", attaches a
 * BusinessPresenter and wires the clicks. onClick filters repeat taps and then closes the screen,
 * toggles a pair of check icons or calls aliPay. A successful payment moves to
 * BusinessOrderSuccessFragment after one second, and a failed one asks whether to retry or leave.
 */
package com.evlavik.hsyp.view.business

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.alipay.AliPayTool
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.presenter.BusinessPresenter

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderChoosePayFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener {
    /**
     * Every presenter success closes the hosting activity, whatever its type code.
     */
    override fun onSuccess(type: Int) {
        activity?.finish()
    }

    private var curId = 0//解决快速点击触发两次
    /**
     * Time in milliseconds of the last accepted click, read together with curId in onClick.
     */
    private var exitTime: Long = 0
    var price = ""
    var aliParam = ""


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
    }

    override fun initViewsAndEvents() {
        // Missing keys read as empty strings. price is drawn after a half-size "¥" sign, and
        // aliParam goes unchanged to AliPayTool.pay.
        price = bundle.getString("price", "")
        aliParam = bundle.getString("aliParam", "")

        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "收银台"
        SpanUtil.create().addRelSizeSection("¥", 0.5f).addSection(price).showIn(requireView().findViewById(R.id.tv2))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv3).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)

    }

    fun aliPay() {
        var aliPayTool = AliPayTool(activity)
        aliPayTool.setOnAliPayResultListener(object : AliPayTool.OnAliPayResultListener {
            override fun onPayError(resultInfo: String?) {
                // The dialog cannot be cancelled, so the user must choose. "否" finishes the
                // activity, and "是" calls aliPay again, which builds a new AliPayTool with the
                // same aliParam.
                AlertDialog.Builder(activity)
                        .setTitle("提示信息")
                        .setMessage("支付失败，是否重新支付")
                        .setCancelable(false)
                        .setNegativeButton(
                                "否",
                                DialogInterface.OnClickListener { di, i ->
                                    activity?.finish()
                                    di.dismiss()
                                })
                        .setPositiveButton(
                                "是",
                                DialogInterface.OnClickListener { di, i ->
                                    aliPay()
                                    di.dismiss()
                                })
                        .create()
                        .show()
            }

            override fun onPaySuccess() {
                showToast("购买成功")
                // The toast shows first and navigation waits one second. The timer runs through
                // this fragment's bindAutoDispose converter.
                Observable.timer(1, TimeUnit.SECONDS)
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe {
                            // If goFragment throws, the stack trace is printed and the user stays
                            // on the checkout screen.
                            try {
                                var mAnLiListFragment = BusinessOrderSuccessFragment()
                                goFragment(
                                        this@OrderChoosePayFragment,
                                        mAnLiListFragment,
                                        "BusinessOrderSuccessFragment"
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
            }
        })

        aliPayTool.pay(aliParam)
    }


    override fun onError(errMessage: String?) {
        // Any message that starts with the marker prefix is toasted with every copy of the marker
        // removed, and then the screen closes, so prefix plus "X" shows "X". Other messages are
        // toasted as they are, and a null message shows as the text "null".
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }


    override fun onClick(v: View) {
        // A second tap on the same view within 1000 ms is dropped. For example, taps on tv4 at 0
        // and 800 ms start one payment, while taps at 0 and 1200 ms start two. A tap on a
        // different view always passes and restarts the timer.
        if (v.id === curId) {
            if ((System.currentTimeMillis() - exitTime) <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            activity?.finish()
        } else if (v == requireView().findViewById<TextView>(R.id.tv3)) {
            // tv3 and tv5 form a two-way choice marked by the check icon on iv3 or iv5. Only tv4
            // leads to aliPay, which reads aliParam alone.
            requireView().findViewById<ImageView>(R.id.iv3).setImageResource(R.mipmap.icon_shop_check)
            requireView().findViewById<ImageView>(R.id.iv5).setImageResource(R.mipmap.icon_shop_uncheck)
        } else if (v == requireView().findViewById<TextView>(R.id.tv5)) {
            requireView().findViewById<ImageView>(R.id.iv5).setImageResource(R.mipmap.icon_shop_check)
            requireView().findViewById<ImageView>(R.id.iv3).setImageResource(R.mipmap.icon_shop_uncheck)
        } else if (v == requireView().findViewById<TextView>(R.id.tv4)) {
            aliPay()
        }

    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_orderchoose_pay
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }


    companion object {
        fun newInstance() =
                OrderChoosePayFragment()
    }
}
