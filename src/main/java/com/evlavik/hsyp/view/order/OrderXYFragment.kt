/*
 * Shows an agreement page and lets the user confirm or cancel. On confirm it calls
 * GoodsPresenter.myOrderDH with the id and type from the fragment's bundle. The agreement text is
 * the rich text stored in BaseApp's data index under "EXCHANGE_AGREEMENT". After a success
 * callback the fragment shows a toast, closes itself and posts OrderEvent(3) on the default
 * EventBus. Presenter setup and click wiring happen only when a bundle is present.
 */
package com.evlavik.hsyp.view.order

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.zzhoujay.richtext.RichText

import org.greenrobot.eventbus.EventBus

class OrderXYFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener  {
     /**
      * Read from the bundle's "type" entry and sent along with id to myOrderDH.
      */
     var type:Int = 0
    /**
     * curId and exitTime together hold the click-debounce state used by onClick.
     */
    private var curId: Int = 0
    private var exitTime: Long = 0 //防暴击
    var id:String = ""
        /**
         * Renaming the JVM getter avoids a clash with Fragment.getId(), which has the same JVM
         * name.
         */
        @JvmName("getId_2") get

    /**
     * Runs after a successful exchange: a toast, then the fragment closes, then OrderEvent(3) goes
     * to EventBus subscribers.
     */
    override fun onSuccess(type: Int) {
        showToast("兑换成功")
      goBackFragment()
        EventBus.getDefault().post(OrderEvent(3));
    }

    override fun onError(errMessage:String?) {
        showToast(errMessage)
    }



    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).setText("兑换协议")
        // With no bundle, the fragment closes right away and no presenter or click listeners are
        // set up.
        if (bundle == null) {
            goBackFragment()
        } else {
            id = bundle!!.getString("id","")
            // getInt without a default returns 0 when "type" is absent.
            type = bundle!!.getInt("type")
            // The presenter is created only in this branch, and onClick's myOrderDH call depends
            // on it being attached here.
            mPresenter = GoodsPresenter()
            mPresenter.attachView(this);
            // RichText needs its cache directory set before from() renders.
            RichText.initCacheDir(activity)
            // The string template renders a null lookup result as the text "null".
            RichText.from("${BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT")}")
                .into(requireView().findViewById<TextView>(R.id.tv1))
            requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv9).setOnClickListener(this)
            requireView().findViewById<TextView>(R.id.tv12).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // A repeat click on the same view within 1000 ms of the last accepted click is ignored. A
        // click on a different view is never ignored.
        if (v!!.getId() == curId) {
            // Example: two taps on tv12 at 0 ms and 600 ms; the second is dropped. A third at 1700
            // ms is accepted.
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v!!.getId();
        exitTime = System.currentTimeMillis();
        hideInputKeyboard()
        // Views are compared against the instances found in this fragment's own view, so only
        // these three controls do anything.
        if (v!! == requireView().findViewById<ImageButton>(R.id.actionbar_back) || v!! ==  requireView().findViewById<TextView>(R.id.tv9)) { //返回键、取消
            goBackFragment()
        } else if (v!! == requireView().findViewById<TextView>(R.id.tv12)) {
            mPresenter.myOrderDH(id,type)
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_xy
    }

}
