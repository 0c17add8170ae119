/*
 * Withdraws money from a shop: it reads the shop id and serialized shop info from the arguments
 * and goes back at once if there are none. initUi toggles two layouts. With no bank member name it
 * shows a bind-card prompt (tv4, tv5). Otherwise it shows the bank name with a starred card number
 * and the submit button tv10. The presenter's shop-info LiveData and type-5 BusinessEvents both
 * replace businessInfo and redraw. Once onSuccess(0) has set isSuccess, the next shop-info update
 * toasts success, posts BusinessEvent(5, info) and leaves.
 */
package com.evlavik.hsyp.view.business

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.StringUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提现
 */
class BusinessPushMoneyFragment : BaseMvpFragment<BusinessPresenter>(),
    BusinessContract.View, View.OnClickListener {

    companion object {
        fun newInstance(): BusinessPushMoneyFragment {
            return BusinessPushMoneyFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_push_money
    }

    /**
     * Keeps the inflated stub so ViewStub.inflate runs at most once; a stub can be inflated only
     * once because it removes itself from its parent.
     */
    var inflate: View? = null

    override fun initViewsAndEvents() {
        if (bundle != null) {
            id2 = bundle.getString("id", "")
            businessInfo = bundle.getSerializable("info") as ShopInfoResponseParam
        }
        if (bundle == null) {
            goBackFragment()
            return
        }
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "提现"
        initUi()
        // The observer is tied to this fragment's lifecycle. A withdrawal counts as finished only
        // when an update arrives after onSuccess(0).
        mPresenter.getShopInfo().observe(this, Observer<ShopInfoResponseParam> {
            businessInfo = it
            DMLog.d("商品信息更新")
            initUi()
            if (isSuccess) {
                showToast("提现成功")
                EventBus.getDefault().post(BusinessEvent(5, businessInfo))
                goBackFragment()
            }
        })

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv4).setOnClickListener(this)
        refresh(0)
    }

    /**
     * The JVM getter is named getId_2 and the setter setId, which is what Java callers see.
     */
    @get:JvmName("getId_2")
    @set:JvmName("setId")
    var id2: String = ""
    var isSuccess = false;
    var businessInfo: ShopInfoResponseParam = ShopInfoResponseParam()
    /**
     * Example: an empty bankmembername gives gray "还未绑定银行卡？" plus bold "去绑卡" in tv4. The stub is
     * still inflated but its outer layout and tv10 are hidden.
     */
    fun initUi() {
        requireView().findViewById<TextView>(R.id.tv3).text = "可提现金额：${businessInfo.showMoney}元"
        if (TextUtils.isEmpty(businessInfo.bankmembername)) {
            SpanUtil.create().addForeColorSection("还未绑定银行卡？", resources.getColor(R.color.color_cccccc))
                .addStyleSection("去绑卡", Typeface.BOLD)
                .showIn(requireView().findViewById(R.id.tv4))
            if (inflate == null) {
                inflate = requireView().findViewById<ViewStub>(R.id.viewstub).inflate()
            }
            requireView().findViewById<ConstraintLayout>(R.id.rl_viewstub_outer).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv10).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv4).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv5).visibility = View.VISIBLE

        } else {
            // Both bound-card branches set the same views. The first one also inflates the stub.
            if (inflate == null) {
                inflate = requireView().findViewById<ViewStub>(R.id.viewstub).inflate()
                requireView().findViewById<ConstraintLayout>(R.id.rl_viewstub_outer).visibility =
                    View.VISIBLE

                requireView().findViewById<TextView>(R.id.bank_tv2).text =
                    "${businessInfo.bankname}   ${
                        StringUtils.replaceString2Star(
                            businessInfo.bankno,
                            3,
                            3
                        )
                    }"
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv4).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv5).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.rl_viewstub_outer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.bank_tv2).text =
                    "${businessInfo.bankname}   ${
                        StringUtils.replaceString2Star(
                            businessInfo.bankno,
                            3,
                            3
                        )
                    }"
                requireView().findViewById<TextView>(R.id.tv10).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv4).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv5).visibility = View.GONE
            }
        }
    }

    /**
     * Any other type leaves isSuccess as it is. Once true, it stays true for this fragment.
     */
    override fun onSuccess(type: Int) {
        if (type == 0)
            isSuccess = true
    }

    override fun onError(errMessage: String?) {
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage?.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    //不可重复点击时间差
    private var exitTime: Long = 0L
    private var curId: Int = 0

    /**
     * Same repeat-tap guard: the same view is ignored within 1000 ms of its last accepted tap.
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
                goBackFragment()
            }
            requireView().findViewById<TextView>(R.id.tv4) -> {
                // The bind-card screen gets this fragment's own arguments, shop id and info
                // included.
                var mFragment = BankAddFragment()
                mFragment.arguments = bundle
                goFragment(this, mFragment, "BankAddFragment")
            }
            requireView().findViewById<TextView>(R.id.tv10) -> {
                var temp = requireView().findViewById<EditText>(R.id.et1).text.toString().trim()
                if (TextUtils.isEmpty(temp)) {
                    showToast("请输入提现金额")
                    return
                }
                // The amount must parse as a whole number of at least 1. "0.5" and "abc" become 0
                // through toIntOrNull and are rejected, and so is "1.5".
                if ((temp.toIntOrNull() ?: 0) < 1) {
                    showToast("提现金额必须大于零")
                    return
                }
                // Compares against money, not the displayed showMoney. Example: money 8.00 with
                // input "10" gives 8.0 < 10.0, which is rejected.
                if (businessInfo.money.toDouble() < temp.toDouble()
                ) {
                    showToast("提现金额不能大于可提现金额")
                    return
                }
                // The amount is read again from et1, trimmed, and sent with the shop id from the
                // arguments.
                mPresenter.withdrawalSave(
                    id2,
                    requireView().findViewById<EditText>(R.id.et1).text.toString().trim()
                )

            }
        }
    }

    private var index: Int = 0
    private fun refresh(curIndex: Int) {
        this.index = curIndex
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Runs on the main thread so initUi can touch views. Only type 5 is handled, and its shopInfo
     * replaces businessInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        when (eventBus.type) {
            5 -> {
                businessInfo = eventBus.shopInfo
                initUi()
            }
        }
    }
}
