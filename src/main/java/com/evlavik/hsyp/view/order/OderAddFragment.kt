/*
 * Order submission screen for a single goods item passed in under "goodsInfo". It shows the item's
 * image, name and price. It observes the app-wide voucher LiveData so each chosen voucher updates
 * the discount in tv5 and the payable total in tv7. tv5 and iv3 open DYQChooseListFragment. tv8
 * sends the goods id and voucher id to GoodsPresenter.mybuyorderAdd, and any success reported by
 * the presenter leaves the screen.
 */
package com.evlavik.hsyp.view.order

import android.view.View
import androidx.lifecycle.Observer
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.GoodsListResponseParam
import com.evlavik.common.base.bean.VouchersListResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.GoodsListRequestObject
import com.evlavik.hsyp.bean.request.GoodsListRequestParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.view.portal.DYQChooseListFragment
import kotlinx.android.synthetic.main.fragment_order_add.*

/**
 *提交订单
 */
class OderAddFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener {
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_add
    }


    override fun initViewsAndEvents() {
        // Without a bundle there is no goods item to read, so the screen backs out before touching
        // any views.
        if (bundle == null) {
            goBackFragment()
            return
        }
        title_tv_message.text="提交订单"


        // The non-null cast throws if "goodsInfo" is missing or holds another type.
        goodsInfo = bundle!!.getSerializable("goodsInfo") as GoodsListResponseParam
        mPresenter = GoodsPresenter()
        mPresenter!!.attachView(this)
        // Bound to this fragment's lifecycle. LiveData also delivers its current value on start,
        // so a voucher set earlier shows up immediately.
        BaseApp.getVouchersInfo().observe(this, Observer {
            DMLog.d("获取到优惠券")
            dyqInfo = it
            tv5.text="-\u00a5${dyqInfo.showPrice}"
            // The total is clamped at zero. A price of 30.0 with a voucher of 50 shows ¥0, while a
            // price of 80.0 with a voucher of 50 shows the remainder from
            // NumberFormatTool.subDouble.
            if (goodsInfo.showPrice.toDouble() -dyqInfo.showPrice<=0){
                tv7.text="\u00a50"
            }else{
                tv7.text="\u00a5"+ NumberFormatTool.subDouble(goodsInfo.showPrice.toDouble() ,dyqInfo.showPrice )
            }

        })

        GlideUtils.concerImg(iv2, goodsInfo.imgurlFull)
        tv3.text = goodsInfo.name.toString()
        tv4.text = "\u00a5" + goodsInfo.showPrice


        actionbar_back.setOnClickListener(this)
        tv8.setOnClickListener(this)
        tv5.setOnClickListener(this)
        iv3.setOnClickListener(this)
    }

    var curIndex: Int = 0

    // Empty default, replaced from the bundle in initViewsAndEvents.
    var goodsInfo: GoodsListResponseParam = GoodsListResponseParam()
    // Empty default until a voucher arrives, so tv8 can still build a request and vouid then comes
    // from this empty object.
    var dyqInfo: VouchersListResponseParam = VouchersListResponseParam()
    var objId: String = ""
    // Backs out for every success, whatever the type value.
    override fun onSuccess(type: Int) {
        goBackFragment()
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
    }

    private var exitTime: Long = 0
    private var curId: Int = 0
    override fun onClick(v: View) {

        // Only repeated clicks on the same view are throttled. A repeat within 1000 ms of the last
        // accepted click is dropped, which keeps tv8 from submitting twice in quick succession.
        if (v.id == curId) {
            // Example: tv8 is tapped at t=0 and submits, tapped at t=700 and returns early, then
            // tapped at t=1500 and submits again.
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            actionbar_back -> {
                goBackFragment()
            }

            // Both views open the same voucher chooser.
            tv5, iv3 -> {

                val fragment = DYQChooseListFragment()
                goFragment(this, fragment, "DYQChooseListFragment")

            }

            tv8 -> {
                // The request always uses type "0". objid holds the goods id and vouid the voucher
                // id, and both are wrapped in params.param.
                val params = GoodsListRequestObject()
                val item = GoodsListRequestParam()
                item.type = "0"
                item.objid =  goodsInfo.id
                item.vouid = dyqInfo.id
                params.param = item
                mPresenter!!.mybuyorderAdd(params)
            }
        }


    }

    companion object {
        /**
         * Returns a fragment with no data of its own, so callers still need to supply the
         * "goodsInfo" bundle the screen reads.
         */
        fun newInstance(): OderAddFragment {
            return OderAddFragment()
        }
    }
}
