/*
 * Runs an Alipay payV2 call on a new thread and reports the outcome through mHandler. pay stores
 * the callback in shared companion state, and the worker posts the raw result map to the handler.
 * The handler wraps the map in PayResult and shows a toast. It calls paySuccess only for status
 * "9000" and payFailed for anything else, then clears the callback.
 */
package com.evlavik.hsyp.flea.alipay

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.hsyp.base.alipay.PayResult

/**
 * Des: 支付宝支付工具类
 */
class PayUtil {


    companion object {
        private var SDK_PAY_FLAG = 1
        /**
         * Only one callback is held, so a second pay call made before the first result arrives
         * replaces it and the first caller is never notified.
         */
        private var mCallback: PayResultCallback? = null

        @SuppressLint("HandlerLeak")
        private val mHandler: Handler = object : Handler() {
            @Suppress("UNCHECKED_CAST")
            override fun handleMessage(msg: Message) {
                if (msg.what == SDK_PAY_FLAG) {
                    val payResult =
                        PayResult(msg.obj as Map<String?, String?>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String = payResult.result // 同步返回需要验证的信息
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功")
                        mCallback?.paySuccess()
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付失败")
                        mCallback?.payFailed()
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                    }
                    // Cleared after each result so the caller isn't kept or called twice.
                    mCallback = null
                }
            }
        }

        /**
         * 支付宝支付业务
         *
         * @param orderInfo 订单信息
         */
        fun pay(orderInfo: String, activity: AppCompatActivity, callback: PayResultCallback) {
            mCallback = callback
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                // payV2 blocks until the payment flow ends and returns a string map, which
                // handleMessage casts back to build a PayResult.
                val result = alipay.payV2(orderInfo, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }


    interface PayResultCallback {
        fun paySuccess()
        fun payFailed()
    }

}
