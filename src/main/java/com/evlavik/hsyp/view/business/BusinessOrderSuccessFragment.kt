/*
 * Shows the payment-success screen, with back, tv2 and tv4 taps filtered through a one-second
 * repeat-tap guard. Each accepted tap finishes the host activity and records a type: 4 for back
 * and tv2, 3 for tv4. tv2 also opens CustomerOrderListActivity. When the fragment is destroyed it
 * posts a BusinessEvent with that type, so subscribers learn which way the screen was left, or get
 * 3 if no button was tapped.
 */
package com.evlavik.hsyp.view.business

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.view.customer.CustomerOrderListActivity

import org.greenrobot.eventbus.EventBus

/**
 * 订单支付成功
 */
class BusinessOrderSuccessFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener {

    companion object {
        fun newInstance(): BusinessOrderSuccessFragment {
            return BusinessOrderSuccessFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_success
    }

    override fun initViewsAndEvents() {
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "支付"

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
    }

    override fun onError(errMessage: String?) {
        // A message with this prefix is shown without the prefix and closes the activity. Any
        // other message, null included, is shown through string concatenation, so null appears as
        // the text "null".
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage?.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    override fun onSuccess(type: Int) {

    }

    //不可重复点击时间差
    private var exitTime: Long = 0L
    private var curId: Int = 0

    /**
     * A second tap on the same view within 1000 ms is dropped, and a dropped tap does not restart
     * the timer. Example: tv2 taps at 0, 600 and 1200 ms are accepted, dropped and accepted,
     * because 1200 - 0 > 1000. A tap on a different view always passes.
     */
    override fun onClick(v: View) {
        var canClick = true
        if (v.id == this.curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                canClick = false
            }
        } else {
            exitTime = System.currentTimeMillis()
        }
        this.curId = v.id

        if (!canClick)
            return
        hideInputKeyboard()
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                activity?.finish()
                type =4
            }
            requireView().findViewById<TextView>(R.id.tv2) -> {
                activity?.finish()
                type =4
                go(CustomerOrderListActivity::class.java)
            }
            requireView().findViewById<TextView>(R.id.tv4) -> {
                activity?.finish()
                type =3
            }
        }
    }

    /**
     * Read only in onDestroy, so the last accepted tap decides the posted event type.
     */
    var type = 3
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(BusinessEvent(type))
    }

    private fun refresh(curIndex: Int) {

    }
}
