/*
 * Shows a version-update dialog built from a VersionCheckEntity that the caller passes through
 * setData before showing it. The dialog cannot be closed by the back key or by tapping outside it.
 * The update button and the website link both open the entity's addr in a browser. The show
 * overrides commit with state loss allowed, and onDestroy cancels pending OkGo requests tagged
 * with this fragment.
 */
package com.evlavik.hsyp.news.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.ScreenUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseDialogFragment
import com.evlavik.hsyp.http.callback.ExceptionHandlerHelper
import com.evlavik.hsyp.news.entity.VersionCheckEntity
import com.evlavik.hsyp.v
import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.fragment_update_app_dialog.view.*

class UpdateDialogFragment : BaseDialogFragment() {

    // Stays null until setData is called. If it is null, the content text is null and the title
    // reads "null" before its suffix, because the string template prints a null value as "null".
    private var mUpdateApp: VersionCheckEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(
            STYLE_NO_TITLE,
            R.style.UpdateAppDialog
        )
    }

    // Returns this so a caller can chain setData straight into show.
    fun setData(entity: VersionCheckEntity): UpdateDialogFragment {
        mUpdateApp = entity
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // swallow the back key so the dialog cannot be dismissed with it
        dialog?.setOnKeyListener { _,keyCode,_->
            if(keyCode==KeyEvent.KEYCODE_BACK){
                return@setOnKeyListener true
            }
            false
        }
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams? = window?.attributes
        // Sets the window to 75% of the screen width, for example 0.75 × 1080 = 810 px, truncated
        // by toInt.
        lp?.width = run{
            val tmpWidth = ScreenUtils.getScreenWidth()
            (0.75 * tmpWidth).toInt()
        }
        window?.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_app_dialog,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        requireView().mContentTv?.text = mUpdateApp?.info
        requireView().mRemindLaterBtn?.v(false)
        requireView().dialogCurrentVersionTv?.text = "${mUpdateApp?.versionnum}版本更新"
        initListener()
    }

    private fun initListener() {
        setClick(requireView().mUpdateBtn)
        setClick(requireView().mRemindLaterBtn)
        setClick(requireView().dialogGoWebsiteTv)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both views lead to the same goWeb call with the entity's addr.
            R.id.mUpdateBtn ,R.id.dialogGoWebsiteTv->{
                goWeb(mUpdateApp?.addr)
            }
            R.id.mRemindLaterBtn->{
                // Dismissing with state loss allowed avoids an exception when the host has already
                // saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A destroyed manager cannot host a new fragment, so the call returns without showing
        // anything.
        if (manager.isDestroyed) return
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Failures from super.show go to the shared handler instead of propagating to the
            // caller.
            ExceptionHandlerHelper.getInstance()?.onException(e)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Adding to the back stack means popping it removes this dialog.
        transaction.add(this, tag).addToBackStack(null)
        return transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        val k = OkGo.getInstance()
        OkGo.cancelTag(k.okHttpClient, this)
        super.onDestroy()
    }

    private fun goWeb(url:String?){
        // A null or empty url only shows a message.
        if(TextUtils.isEmpty(url)){
            showT("下载地址是空，请联系管理员")
            return
        }
        val action = "android.intent.action.VIEW"
        var intent = Intent(action)
        val data = Uri.parse(url)
        intent.addCategory("android.intent.category.BROWSABLE")
        intent.data = data
        startActivity(intent)
    }


}
