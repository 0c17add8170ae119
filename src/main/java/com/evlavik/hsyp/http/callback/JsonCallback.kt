/*
 * Base OkGo callback that parses each response into T and reacts to the request's lifecycle with a
 * wait dialog, toasts, an optional MultipleStatusView and an optional SmartRefreshLayout. One of
 * three constructors records the host (an Activity, a plain Context, or a Fragment) along with the
 * messages and switches. onStart finds the status view and opens the dialog. Each outcome callback
 * then switches that view, finishes refresh or load-more, closes the dialog and may toast a
 * message. convertResponse picks the target type from type, then clazz, then the subclass's
 * generic argument, and stores the result in type.
 */
package com.evlavik.hsyp.http.callback

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseActivity
import com.evlavik.hsyp.base.BaseFragment
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.widget.MultipleStatusView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 网络请求回调公共处理类
 */
abstract class JsonCallback<T> : AbsCallback<T> {
    /**
     * Text for the WaitDialog, used only when mIsShowLoadingDialog is true.
     */
    private var msgLoading: String = ""
    /**
     * Toasted on success; an empty value means no toast.
     */
    private var msgSuccess: String = ""
    /**
     * onError overwrites this for network exceptions, and the new text stays for any later error
     * on the same instance.
     */
    private var mMsgError: String = ""
    private var mShowErrorMsg = true
    /**
     * Set only by the Activity constructor, so it is null for Fragment and Context hosts.
     */
    var mActivity: Activity? = null
    private var mFragment: Fragment? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mIsShowLoadingDialog = false
    /**
     * Once resolved by convertResponse it is cached here, so the reflection lookup runs at most
     * once per instance.
     */
    private var type: Type? = null
    private var clazz: Class<T>? = null
    // 是否由回调切换页面的多状态视图
    private var mControlLoading = false
    /**
     * When true, onEmpty and onNoMoreData close load-more in the no-more-data state instead of
     * leaving it open.
     */
    private var mControlRefreshLayout = false
    // 无数据时是否显示空页面
    private var mNeedEmptyPage = true
    /**
     * Assigned only in onStart when mControlLoading is set; otherwise it stays null and every view
     * switch is skipped.
     */
    private var mLoadingView: ViewGroup? = null

    /**
     * If no refreshLayout is passed and the host is a BaseInternetActivity, that activity's own
     * refresh layout is used.
     */
    constructor(
        context: Activity?,
        type: Type? = null,
        clazz: Class<T>? = null,
        isShowLoadingDialog: Boolean = false,
        msgLoading: String? = "请稍后",
        msgSuccess: String? = "",
        msgError: String? = "",
        showErrorMsg: Boolean = true,
        controlLoading: Boolean = false,
        controlRefreshLayout: Boolean = false,
        refreshLayout: SmartRefreshLayout? = null,
        needEmptyPage: Boolean = true
    ) {
        this.msgLoading = msgLoading ?: ""
        this.msgSuccess = msgSuccess ?: ""
        mMsgError = msgError ?: ""
        mActivity = context
        mRefreshLayout = refreshLayout ?: (if (context is BaseInternetActivity) context.mRefreshLayout else null)
        mIsShowLoadingDialog = isShowLoadingDialog
        this.type = type
        this.clazz = clazz
        mShowErrorMsg = showErrorMsg
        mControlLoading = controlLoading
        mControlRefreshLayout = controlRefreshLayout
        mNeedEmptyPage = needEmptyPage
    }

    /**
     * Stores no host, so mActivity, mFragment and the refresh layout stay null and status-view
     * control is off.
     */
    constructor(
        context: Context?,
        type: Type? = null,
        clazz: Class<T>? = null,
        isShowLoadingDialog: Boolean = false,
        msgLoading: String? = "请稍后",
        msgSuccess: String? = "",
        msgError: String? = "",
        showErrorMsg: Boolean = true,
        needEmptyPage: Boolean = true
    ) {
        mIsShowLoadingDialog = isShowLoadingDialog
        this.type = type
        this.clazz = clazz
        this.msgLoading = msgLoading ?: ""
        this.msgSuccess = msgSuccess ?: ""
        mMsgError = msgError ?: ""
        mShowErrorMsg = showErrorMsg
        mNeedEmptyPage = needEmptyPage
    }

    /**
     * If no refreshLayout is passed and the fragment is a BaseFragment, its refresh layout is
     * used.
     */
    constructor(
        fragment: Fragment?,
        type: Type? = null,
        clazz: Class<T>? = null,
        isShowLoadingDialog: Boolean = false,
        msgLoading: String? = "请稍后",
        msgSuccess: String? = "",
        msgError: String? = "",
        showErrorMsg: Boolean = true,
        controlLoading: Boolean = false,
        controlRefreshLayout: Boolean = false,
        refreshLayout: SmartRefreshLayout? = null,
        needEmptyPage: Boolean = true
    ) {
        mFragment = fragment
        mRefreshLayout = refreshLayout ?: if (fragment is BaseFragment) fragment.mRefreshLayout else null
        mIsShowLoadingDialog = isShowLoadingDialog
        this.type = type
        this.clazz = clazz
        this.msgLoading = msgLoading ?: ""
        this.msgSuccess = msgSuccess ?: ""
        mMsgError = msgError ?: ""
        mShowErrorMsg = showErrorMsg
        mControlLoading = controlLoading
        mControlRefreshLayout = controlRefreshLayout
        mNeedEmptyPage = needEmptyPage
    }

    /**
     * With mControlLoading set, the host must be a BaseActivity, or a BaseFragment whose view
     * already exists, containing R.id.mMultipleStatusView.
     */
    override fun onStart(request: Request<T, out Request<Any?, Request<*, *>>?>) {
        super.onStart(request)
        if (mControlLoading) {
            mLoadingView = if (mActivity == null) {
                (mFragment as BaseFragment).view!!.findViewById<MultipleStatusView>(R.id.mMultipleStatusView)
            } else {
                (mActivity as BaseActivity).findViewById<MultipleStatusView>(R.id.mMultipleStatusView)
            }
        }
        if (mIsShowLoadingDialog) {
            showLoadingDialog(msgLoading)
        }
    }

    /**
     * Shows the error page, optionally toasts a message, then always closes the dialog and both
     * refresh states.
     */
    override fun onError(response: Response<T>) {
        super.onError(response)
        (mLoadingView as? MultipleStatusView)?.showError()
        if (mShowErrorMsg) {
            val exception = response.exception
            if (exception is ConnectException
                || exception is TimeoutException
                || exception is SocketTimeoutException
                || exception is NetworkErrorException
                || exception is UnknownHostException
                || exception is HttpException
            ) {
                // A ConnectException whose message is "refused" yields the network-error text
                // followed by "refused".
                mMsgError = "网络错误，请检查网络" + exception.message
            }
            // If mMsgError is empty, the toast falls back to the exception's own message; nothing
            // is toasted while the host activity is destroyed.
            if (mFragment != null && mFragment!!.activity?.isDestroyed != true) {
                if (TextUtils.isEmpty(mMsgError)) {
                    dismissLoadingDialog(response.exception?.message ?: "")
                } else {
                    dismissLoadingDialog(mMsgError)
                }
            }
            // A null activity counts as not destroyed, so this branch also runs for Context
            // callbacks.
            if (mFragment == null && mActivity?.isDestroyed != true) {
                if (TextUtils.isEmpty(mMsgError)) {
                    dismissLoadingDialog(response.exception?.message ?: "")
                } else {
                    dismissLoadingDialog(mMsgError)
                }
            }
        }
        // Closes the dialog even when mShowErrorMsg is false; the empty message means no second
        // toast.
        dismissLoadingDialog()
        mRefreshLayout?.finishLoadMore()
        mRefreshLayout?.finishRefresh()
    }

    /**
     * mNeedEmptyPage chooses between the empty page and plain content for a response without data.
     */
    override fun onEmpty(response: Response<T>) {
        super.onEmpty(response)
        if (mLoadingView is MultipleStatusView) {
            if (mNeedEmptyPage) {
                (mLoadingView as? MultipleStatusView)?.showEmpty()
            } else {
                (mLoadingView as? MultipleStatusView)?.showContent()
            }
        }
        if (mControlRefreshLayout) {
            mRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
        mRefreshLayout?.finishRefresh()
        if (mFragment != null) {
            if (mFragment?.activity?.isDestroyed != true) {
                // A null message becomes the string "null", which dismissLoadingDialog skips, so
                // only the dialog is closed.
                dismissLoadingDialog(response.exception?.message.toString())
            }
        }
        // For Fragment and Context hosts mActivity is null, so this condition also holds.
        if (mActivity?.isDestroyed != true) {
            dismissLoadingDialog(response.exception?.message.toString())
        }
        // Closes the dialog even if both host checks above failed.
        dismissLoadingDialog()
    }

    /**
     * The else-if makes exactly one dismiss call, chosen by whether a fragment host exists.
     */
    override fun onSuccess(response: Response<T>) {
        super.onSuccess(response)
        if (mLoadingView is MultipleStatusView) {
            (mLoadingView as? MultipleStatusView)?.showContent()
        }
        mRefreshLayout?.finishRefresh()
        mRefreshLayout?.finishLoadMore()
        if (mFragment != null) {
            if (mFragment?.activity?.isDestroyed != true) {
                dismissLoadingDialog(msgSuccess)
            }
        } else if (mActivity?.isDestroyed != true) {
            dismissLoadingDialog(msgSuccess)
        }
    }

    /**
     * Ends the refresh and closes the dialog without any toast; the no-more-data footer is set
     * only when mControlRefreshLayout is true.
     */
    override fun onNoMoreData(response: Response<T>) {
        super.onNoMoreData(response)
        if (mControlRefreshLayout) {
            mRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
        mRefreshLayout?.finishRefresh()
        if (mFragment != null) {
            if (mFragment?.activity?.isDestroyed != true) {
                dismissLoadingDialog()
            }
        }
        if (mActivity?.isDestroyed != true) {
            dismissLoadingDialog()
        }
    }

    /**
     * An explicit type takes priority, then clazz, then the type argument of the anonymous or
     * named subclass.
     */
    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T {
        if (type == null) {
            val rawType: Class<T>? = clazz
            if (rawType != null) {
                return JsonConvert<T>(rawType).convertResponse(response)
            }
            // 未指定类型时取子类声明的泛型参数
            val genType = javaClass.genericSuperclass
            // Requires the subclass to declare a concrete argument, e.g. object :
            // JsonCallback<UserBean>(...) resolves to UserBean; a raw subclass fails this cast.
            type = genType?.let { (it as ParameterizedType).actualTypeArguments[0] }
        }
        return JsonConvert<T>(type).convertResponse(response)
    }

    /**
     * WaitDialog.show is a static call, so the dialog is not tied to the host.
     */
    private fun showLoadingDialog(msg: String = "请稍后...") {
        val work = mActivity ?: mFragment?.activity
        WaitDialog.show(msg)
    }

    /**
     * Always closes the WaitDialog; toasts only when msg is non-empty and is not the literal
     * "null" produced by converting a null message.
     */
    private fun dismissLoadingDialog(msg: String = "") {
        WaitDialog.dismiss()
        if ("null" != msg && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg)
        }
    }
}
