/*
 * Shows a store cancellation screen with a back button and a confirm button, and attaches a
 * BusinessPresenter during setup. Taps are filtered per view, and both buttons return through
 * goBackFragment, the confirm button after a toast. The fragment also receives OrderEvent posts on
 * the main thread and opens OrderDetailActivity for events of type 0.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.view.order.OrderDetailActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopDeleteFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,
    View.OnClickListener {


    private var curId = 0//解决快速点击触发两次
    private var exitTime: Long = 0
    /**
     * Presenter success callbacks are ignored on this screen.
     */
    override fun onSuccess(type: Int) {
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        // Only type 0 is handled. info is passed as a string under "id", so 5 arrives as "5" and
        // null arrives as "null".
        if (eventBus.type == 0) {
            var bundle = Bundle()
            bundle.putString("id",""+eventBus.info)
            go(OrderDetailActivity::class.java,bundle)
        }
    }

    override fun initViewsAndEvents() {
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text =
            "注销门店"

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
    }


    override fun onError(errMessage: String?) {
        // A message with the marker prefix is toasted without the marker and closes the activity;
        // any other message is toasted as is.
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }


    override fun onClick(v: View) {
        // A repeat tap on the same view within 1000 ms is ignored, while a tap on another view
        // passes at once and restarts the timer.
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
            goBackFragment()
        } else if (v == requireView().findViewById<TextView>(R.id.tv4)) {
            // Confirming shows the toast and pops back; no presenter request is made in this
            // method.
            showToast("注销成功")
            goBackFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_shop_delete
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }


    companion object {
        fun newInstance() =
                ShopDeleteFragment()
    }
}
