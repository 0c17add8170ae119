/*
 * Starts an Alipay payment from an order string and reports the outcome to a callback. init stores
 * the activity, order string and callback, then calls payV2. payV2 runs the SDK's blocking pay
 * call in a GlobalScope coroutine, away from the main thread, and posts the result map to
 * mHandler. The handler wraps that map in a PayResult and calls paySuccess or payFailed based on
 * its status.
 */
package com.evlavik.hsyp.flea.alipay.util

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.hsyp.base.alipay.PayResult

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlipayUtil {

    private val SDK_PAY_FLAG: Int = 1
    private val APPID = "YOUR_ALIPAY_APP_ID"
    val RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY"

    private var mActivity: Activity? = null
    private var mInfo: String? = null
    private var mCallback: PayResultCallback? = null
    /**
     * Created without an explicit looper, so it uses the looper of the thread that constructs
     * AlipayUtil, and results are handled on that thread.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what){
                SDK_PAY_FLAG->{
                    val result = PayResult(msg.obj  as MutableMap<String, String>)
                    result.getResult()
                    val resultStatus = result.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        mCallback?.paySuccess()
                        ToastUtils.showShort("支付成功")
                    } else {
                        mCallback?.payFailed()
                    }
                }
            }
        }
    }

    /**
     * The callback field is read only when the result arrives, so a later init replaces the
     * callback for an earlier payment that is still pending.
     */
    fun init(context: Activity,info: String, callback: PayResultCallback){
        mActivity = context
        mCallback = callback
        mInfo = info
        payV2()
    }

    /**
     * 支付宝支付业务
     */
    private fun payV2() {
        GlobalScope.launch {
            val alipay = PayTask(mActivity)

            val result = alipay.payV2(mInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
    }

    interface PayResultCallback{
        fun paySuccess()
        fun payFailed()
    }
}
