/*
 * Shows a bank-card form for one shop, prefilled from the "info" argument, and sends its three
 * fields through BusinessPresenter.updateBank when tv4 is tapped. The presenter answers through
 * the BusinessContract.View callbacks. onSuccess with type 0 copies the trimmed fields back into
 * businessInfo, republishes it on the presenter's shopInfo, posts BusinessEvent(7) and pops the
 * fragment, while onError shows the message. initViewsAndEvents has to run before any tap, because
 * it creates and attaches the presenter that onClick and onSuccess use.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.GoodsListResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.view.order.OrderDetailActivity

import kotlinx.android.synthetic.main.fragment_bank_add.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BankAddFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,
    View.OnClickListener {
    @set:JvmName("setId")
    var id_2 = ""
    private var exitTime: Long = 0
    private var curId = 0
    /**
     * Starts as an empty ShopInfoResponseParam and is replaced by the "info" argument; its id is
     * the one updateBank sends.
     */
    var businessInfo = ShopInfoResponseParam()
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_bank_add
    }


    private var data = ArrayList<GoodsListResponseParam>()
    private val adapter: BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder> =
        object : BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder>(
            R.layout.adapter_goods_business,
            data
        ) {
            override fun convert(helper: BaseViewHolder?, item: GoodsListResponseParam) {

            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        // Any other type is ignored; info is concatenated onto an empty string, so its string form
        // is passed under "id".
        if (eventBus.type == 0) {
            val bundle1 = Bundle()
            bundle1.putString("id", "" + eventBus.info)
            go(OrderDetailActivity::class.java, bundle1)
        }

    }


    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun initViewsAndEvents() {
        if (null != bundle) {
            id_2 = bundle.getString("id", "")
            // A bundle without a ShopInfoResponseParam under "info" makes this cast throw, so
            // callers must supply it together with the id.
            businessInfo = bundle.getSerializable("info") as ShopInfoResponseParam
        }
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        title_tv_message.text = "银行卡"
        // Fields are prefilled only when an account holder name exists; with an empty or null name
        // all three stay blank, even if bankno or bankname are set.
        if (!TextUtils.isEmpty(businessInfo.bankmembername)) {
            et1.setText(businessInfo.bankmembername)
            et2.setText(businessInfo.bankno)
            et3.setText(businessInfo.bankname)
        }
        actionbar_back.setOnClickListener(this)
        tv4.setOnClickListener(this)
    }

    override fun onSuccess(type: Int) {
        if (type == 0) {
            showToast("新增成功")
            // Written back only after the update was reported as successful, and trimmed the same
            // way as the request built in onClick.
            businessInfo.bankmembername = et1.text.toString().trim()
            businessInfo.bankno = et2.text.toString().trim()
            businessInfo.bankname = et3.text.toString().trim()
            // postValue hands the updated info to observers of this presenter's shopInfo LiveData;
            // BusinessEvent(7) then informs other EventBus subscribers before the fragment is
            // popped.
            mPresenter.shopInfo.postValue(businessInfo);
            EventBus.getDefault().post(BusinessEvent(7))
            goBackFragment()
        }
    }

    override fun onError(errMessage: String?) {
        // A message that starts with the fixed prefix shows only the remaining text and closes the
        // whole hosting activity; any other message is shown as is, and null shows as the text
        // null.
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    override fun onClick(v: View) {
        // exitTime is stamped on every tap that goes through. Further taps on the same view within
        // 1000 ms of that stamp return early; taps on a different view always go through.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v == actionbar_back) {
            goBackFragment()
        } else if (v == tv4) {
            // The request carries the trimmed form values plus the shop id from businessInfo; no
            // field is checked for emptiness before sending.
            val param = BusinessRequestParam()
            param.bankmembername = et1.text.toString().trim()
            param.bankno = et2.text.toString().trim()
            param.bankname = et3.text.toString().trim()
            param.id = businessInfo.id
            mPresenter.updateBank(param)
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments, so the prefill and the shop id depend on a bundle
         * being present when initViewsAndEvents runs.
         */
        fun newInstance(): BankAddFragment {
            return BankAddFragment()
        }
    }
}
