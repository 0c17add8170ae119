/*
 * Base dialog fragment that sends debounced view clicks to an overridable onClick, shows short
 * toasts, and opens or closes a wait dialog on the top activity, optionally followed by a brief
 * tip.
 */
package com.evlavik.hsyp.base

import android.app.Activity
import android.view.View

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.hsyp.ActivityCollector
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * 自定义基类
 */
open class BaseDialogFragment : DialogFragment(), View.OnClickListener {

    fun setClick(vararg views: View) {
        views.forEach {
            // Repeat taps within 500 ms are dropped, and accepted clicks go to this fragment's
            // onClick.
            ClickUtils.applySingleDebouncing(it, 500, this)
        }
    }

    fun showT(msg: String){
        ToastUtils.showShort(msg)
    }

    fun showWaitDialog(msg: String? = "请稍后") {
        WaitDialog.show(ActivityCollector.getTopActivity() as Activity, msg)
    }

    fun dismissDialog(msg:String = "",type:Int = 0){
        WaitDialog.dismiss()
        // A blank or whitespace-only msg closes the wait dialog without a tip; type 0 shows
        // success, any other value shows warning, for 1500 ms.
        if (!StringUtils.isTrimEmpty(msg)) {
            if(type==0){
                TipDialog.show(msg, WaitDialog.TYPE.SUCCESS, 1500)
            }else {
                TipDialog.show(msg, WaitDialog.TYPE.WARNING, 1500)
            }
        }

    }

    /**
     * Empty by default, so subclasses override it to handle views passed to setClick.
     */
    override fun onClick(v: View) {

    }

}
