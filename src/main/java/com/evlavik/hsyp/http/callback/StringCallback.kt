/*
 * Wraps an OkGo request so its body arrives as a String, with a loading dialog and toast messages
 * around it. onStart may show a WaitDialog, and every end path calls dismissLoadingDialog, which
 * closes the dialog and toasts any usable message. The Activity and Fragment constructors set the
 * loading text, the success message and whether errors are shown; the no-argument constructor sets
 * only the converter. Dismissal and toasts happen only while the host Activity, or the Fragment's
 * Activity, is not destroyed. onError replaces common network exceptions with one fixed network
 * message and otherwise shows the exception's own message.
 */
package com.evlavik.hsyp.http.callback

import android.accounts.NetworkErrorException
import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.convert.StringConvert
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 *HttpCallback 回调，基于okGo，
 * 此回调默认返回 String
 */
abstract class StringCallback : AbsCallback<String> {
    /**
     * Every constructor sets this, and convertResponse reads the body through it.
     */
    private var convert: StringConvert? = null

    private var mIsShowLoadingDialog = true//标示显示加载对话框
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    private var mShowErrorMsg: Boolean = true//标示如果有错误,显示错误信息
    /**
     * Null means onStart shows no dialog, even when mIsShowLoadingDialog is true.
     */
    private var mMsgLoading: String? = null//开始加载 时的 msg 信息 需要显示 Loading,才需要传
    /**
     * Null only with the no-argument constructor; an empty string dismisses the dialog without a
     * toast.
     */
    private var mMsgSuccess: String? = null//请求成功，失败 时的 msg 信息 需要显示 Loading,才需要传

    constructor() {
        convert = StringConvert()
    }

    constructor(
        context: Activity,
        isShowLoadingDialog: Boolean = true,//标示对话框
        msgLoading: String? = "请稍后",//开始加载信息
        msgSuccess: String = "",//请求成功，失败时，信息
        showErrorMsg: Boolean = true
    ) {
        mActivity = context
        mIsShowLoadingDialog = isShowLoadingDialog
        mMsgLoading = msgLoading
        mMsgSuccess = msgSuccess
        convert = StringConvert()
        mShowErrorMsg = showErrorMsg
    }

    constructor(
        fragment: Fragment,//用于 Fragment 的回调
        isShowLoadingDialog: Boolean = true,//标示对话框
        msgLoading: String? = "请稍后",//开始加载信息
        msgSuccess: String = "",//请求成功，失败时，信息
        showErrorMsg: Boolean = true
    ) {
        mFragment = fragment
        mIsShowLoadingDialog = isShowLoadingDialog
        mMsgLoading = msgLoading
        mMsgSuccess = msgSuccess
        convert = StringConvert()
        mShowErrorMsg = showErrorMsg
    }

    override fun onStart(request: Request<String, out Request<*, *>>) {
        super.onStart(request)
        // The no-argument constructor leaves mMsgLoading null, so callbacks built with it never
        // show a dialog.
        if (mIsShowLoadingDialog && mMsgLoading != null) showLoadingDialog(mMsgLoading!!)
    }

    override fun onSuccess(response: Response<String>) {
        super.onSuccess(response)
        // With neither Activity nor Fragment given this check passes. mMsgSuccess is null only for the no-arg
        // constructor, so only that one skips the dismiss here.
        if (mFragment == null && (mActivity == null || !mActivity!!.isDestroyed) && mMsgSuccess != null) {
            //提示返回的信息
            dismissLoadingDialog(mMsgSuccess!!)
        }
        // For a Fragment the check uses its Activity; a detached Fragment has a null activity, so
        // it still dismisses.
        if (mFragment != null && (mFragment?.activity == null || !mFragment?.activity!!.isDestroyed) && mMsgSuccess != null) {
            //提示返回的信息
            dismissLoadingDialog(mMsgSuccess!!)
        }
    }

    override fun onError(response: Response<String>) {
        super.onError(response)
        //提示返回的信息 自动
        var errorMessge: String? = ""

        // The login-expired text is matched exactly and returns before the mShowErrorMsg check, so
        // this toast appears even when errors are meant to be silent.
        if(response.exception?.message == "登录信息过期，请重新登录"){
            dismissLoadingDialog("登录信息过期，请重新登录")
            return
        }

        //只能处理，在这里的网络问题
        errorMessge = when (response.exception) {
            is ConnectException -> "网络错误，请检查网络"
            is TimeoutException -> "网络错误，请检查网络"
            is SocketTimeoutException -> "网络错误，请检查网络"
            is NetworkErrorException -> "网络错误，请检查网络"
            is UnknownHostException -> "网络错误，请检查网络"
            is HttpException ->
                "网络错误，请检查网络"

            else -> ""
        }

        // The dialog still closes, but the default empty message means no toast.
        if (!mShowErrorMsg) {
            dismissLoadingDialog()
            return
        }

        if (mFragment == null && (mActivity == null || !mActivity!!.isDestroyed)) {

            // An unmapped exception falls back to its own message; a null message becomes the text
            // "null", which dismissLoadingDialog filters out.
            if (TextUtils.isEmpty(errorMessge)) {
                dismissLoadingDialog(response.exception?.message.toString())
            } else {
                dismissLoadingDialog(errorMessge)
            }
        }

        if (mFragment != null && (mFragment?.activity == null || !mFragment?.activity!!.isDestroyed)) {

            if (TextUtils.isEmpty(errorMessge)) {
                dismissLoadingDialog(response.exception?.message.toString())
            } else {
                dismissLoadingDialog(errorMessge)
            }
        }
    }


    /**
     * 把 respones 转换为我们 想要的数据，String/Bean
     */
    override fun convertResponse(response: okhttp3.Response): String? {
        // The body is read in full before the response is closed, so the String survives the
        // close.
        val getResult = convert?.convertResponse(response)
        response.close()
        return getResult
    }

    private fun showLoadingDialog(msg: String = "请稍后...") {
        WaitDialog.show(msg)
    }


    /**
     * @param msg 需要显示的提示信息
     */
    private fun dismissLoadingDialog(msg: String = "") {
        // The dialog closes first, whatever the message.
        WaitDialog.dismiss()
        // Skips the literal "null" that toString() gives for a missing exception message, as well
        // as empty text.
        if (msg!="null" && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }


}
