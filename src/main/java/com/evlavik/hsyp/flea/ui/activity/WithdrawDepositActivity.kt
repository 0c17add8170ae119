/*
 * Lets the user withdraw money by entering an amount, picking one of three payout layouts and
 * submitting. getAttribute fills the balance, withdrawable amount and fee from intent extras, and
 * also sets mFrom. Each layout click passes the clicked layout first to selected and sets mType to
 * match. The submit click runs three checks in order; each failure shows a toast and stops. When
 * all checks pass, tixian posts a CashAddRequest encoded by JM.jm to the endpoint chosen by mFrom
 * and closes the screen on success.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.back
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.CashAddRequest
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.selected
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import java.math.BigDecimal

class WithdrawDepositActivity: BaseInternetActivity() {

    // 0: Alipay, 1: WeChat, 2: bank card
    private var mType = 0
    // 0 posts to the flea market endpoint, anything else to the shop endpoint
    private var mFrom = 0

    override fun setLayoutResourceId(): Int = R.layout.activity_withdraw_deposit

    override fun needLoadingView(): Boolean = false

    override fun initAllViews() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(findViewById<View>(R.id.mTitleLayout))
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        setTopTitle("提现")

        // The layout listed first here matches the default mType of 0, so the screen opens
        // consistent with what would be sent.
        selected(*arrayOf<View>(findViewById<RelativeLayout>(R.id.mZfbLayout), findViewById<RelativeLayout>(R.id.mWxLayout), findViewById<RelativeLayout>(R.id.mYhkLayout)))
    }

    override fun initViewsListener() {
        setClick(*arrayOf<View>(findViewById<RelativeLayout>(R.id.mZfbLayout), findViewById<RelativeLayout>(R.id.mWxLayout), findViewById<RelativeLayout>(R.id.mYhkLayout), findViewById<TextView>(R.id.mTxTv)))
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // A missing extra gives 0, which selects the first endpoint in tixian.
        mFrom = intent.getIntExtra(IntentKey.FROM, 0)
        findViewById<TextView>(R.id.mLeftMoneyTv).text = intent.getStringExtra(IntentKey.TOTAL)
        findViewById<TextView>(R.id.mWithdrawableAmountTv).text = intent.getStringExtra(IntentKey.ACTIVE)
        findViewById<TextView>(R.id.mServiceChargeTv).text = back(intent.getStringExtra(IntentKey.FEE), "%")
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mWxLayout -> {
                selected(*arrayOf<View>(findViewById<RelativeLayout>(R.id.mWxLayout), findViewById<RelativeLayout>(R.id.mZfbLayout), findViewById<RelativeLayout>(R.id.mYhkLayout)))
                mType = 1
            }
            R.id.mZfbLayout -> {
                selected(*arrayOf<View>(findViewById<RelativeLayout>(R.id.mZfbLayout), findViewById<RelativeLayout>(R.id.mWxLayout), findViewById<RelativeLayout>(R.id.mYhkLayout)))
                mType = 0
            }
            R.id.mYhkLayout -> {
                selected(*arrayOf<View>(findViewById<RelativeLayout>(R.id.mYhkLayout), findViewById<RelativeLayout>(R.id.mZfbLayout),findViewById<RelativeLayout>(R.id.mWxLayout)))
                mType = 2
            }
            R.id.mTxTv -> {
                if (findViewById<EditText>(R.id.mWithdrawalAmountEt).isEmpty()) {
                    showT("请输入提现金额")
                    return
                }
                // toBigDecimalOrNull returns null for text that is not a number, and the != false
                // test rejects both null and non-positive values. For example, "0" gives true and
                // is rejected, "abc" gives null and is rejected, and "5" gives false and passes.
                if (getContent(findViewById<EditText>(R.id.mWithdrawalAmountEt)).toBigDecimalOrNull()?.let { it.compareTo(BigDecimal.ZERO) <= 0 } != false) {
                    showT("金额输入有误")
                    return
                }
                // The entered amount is compared with the withdrawable text shown on screen, both
                // as Float. For example, a withdrawable amount of "50.00" with an input of "60"
                // gives 50.0 < 60.0, so the request is rejected.
                if (getContent(findViewById<TextView>(R.id.mWithdrawableAmountTv)).toFloat() < getContent(findViewById<EditText>(R.id.mWithdrawalAmountEt)).toFloat()) {
                    showT("超过可提现金额")
                    return
                }

                tixian()
            }
        }
    }

    private fun tixian() {
        // An mFrom of 0 picks the first address, and any other value picks the second.
        val url = if (mFrom == 0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/cash/add" else "http://www.store.example/hsyp_interface7/api/shop/cash/add"
        val request = CashAddRequest()
        val param = CashAddRequest.CashAddRequestParam()
        // The payout method is sent as the digit string "0", "1" or "2", taken straight from
        // mType.
        param.type = mType.toString()
        param.amount = getContent(findViewById<EditText>(R.id.mWithdrawalAmountEt))
        request.param = param
        // The request is sent as a raw string body produced by JM.jm. finish runs only in
        // onSuccess, so a failed request leaves the screen open for another try.
        OkGo.post<String>(url)
            .upString(JM.jm(request))
            .execute(object : StringCallback(this, msgSuccess = "申请成功"){
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    finish()
                }
            })
    }

}
