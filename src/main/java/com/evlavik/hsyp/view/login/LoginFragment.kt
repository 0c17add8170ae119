/*
 * Login screen. tv3 logs in with the trimmed text of et1 and et2, tv4 opens SettingPWDFragment,
 * and tv6 opens RegisterFragment. The presenter reports back through onSuccess and onError. The
 * "type" argument is stored in typeFrom and decides where a successful login leads. A one-second
 * guard drops repeated taps on the same view.
 */
package com.evlavik.hsyp.view.login

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.news.ui.activity.HomeActivity
import com.evlavik.hsyp.presenter.LoginPresenter
import com.evlavik.hsyp.presenter.LoginViewModel
import com.evlavik.hsyp.view.mine.SettingPWDFragment
import org.greenrobot.eventbus.EventBus

class LoginFragment :
    BaseMvpFragment<LoginPresenter>(),
    LoginContract.View,
    View.OnClickListener {
    var typeFrom = 0
    /**
     * Only result code 2 is handled, as a successful login. When typeFrom is 0, the home screen
     * opens. Otherwise a CenterEvent of 99 + typeFrom is posted, so typeFrom 1 gives 100. Either
     * way the host activity finishes.
     */
    override fun onSuccess(type: Int) {
        if (type == 2) {
            showToast("登录成功")
            if (this.typeFrom == 0) {
                go(HomeActivity::class.java)
            } else {
                EventBus.getDefault().post(CenterEvent(99 + this.typeFrom))
            }
            activity?.finish()
        }
    }

    protected override fun getContentViewLayout(): Int = R.layout.fragment_login

    protected override fun initViewsAndEvents() {
        // The presenter is created and attached here, before its first calls, so onClick can use
        // it without a null check.
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)
        getView()!!.findViewById<View>(R.id.tv3).setOnClickListener(this)
        getView()!!.findViewById<View>(R.id.tv4).setOnClickListener(this)
        getView()!!.findViewById<View>(R.id.tv6).setOnClickListener(this)
        // When no arguments exist, typeFrom keeps its default of 0, which leads to HomeActivity
        // after login.
        bundle?.let {
            this@LoginFragment.typeFrom = it.getInt("type", 0)
        }
        val imageView = getView()!!.findViewById<ImageView>(R.id.img1)
        GlideUtils.concerImg(imageView, R.mipmap.app_logo)
        mPresenter.deleteUser()
        mPresenter?.appDicInfo()
    }

    /**
     * Shows a modal dialog that back and outside taps cannot dismiss. Cancel finishes the
     * activity. Confirm opens WebDetailActivity with "from" set to 6 and the URL stored under
     * "YHXY", then finishes the activity.
     */
    fun showService() {
        val dlg = Dialog(context!!, R.style.Teldialog)
        dlg.setContentView(R.layout.dialog_service)
        dlg.setCanceledOnTouchOutside(false)
        dlg.setCancelable(false)
        dlg.show()
        val textView = dlg.findViewById<View>(R.id.tv_cancel) //取消
        textView.setOnClickListener {
            activity?.finish()
        }
        val tv_sure = dlg.findViewById<View>(R.id.tv_sure)

        tv_sure.setOnClickListener {
            val url: String = BaseApp.getDataIndex()["YHXY"].toString()
            val bundle = Bundle()
            bundle.putInt("from", 6)
            bundle.putString("url", url)
            go(WebDetailActivity::class.java, bundle)
            activity?.finish()

        }
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    /**
     * Time of the last accepted tap; curId holds the id of the view that was tapped.
     */
    private var exitTime: Long = 0
    private var curId = 0
    override fun onClick(v: View) {
        // Ignore repeated taps on the same view within one second
        if (v.id == curId) {
            // For example, tapping tv3 at 0 ms and again at 600 ms ignores the second tap. A tap
            // at 1200 ms is accepted and restarts the window. A tap on a different view is always
            // accepted.
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v == getView()!!.findViewById<TextView>(R.id.tv3)) {
            val name = getView()!!.findViewById<EditText>(R.id.et1)
            val id = getView()!!.findViewById<EditText>(R.id.et2)
            val s1 = name.text.toString().trim()
            val s2 = id.text.toString().trim()
            mPresenter.login(s1, s2)
        } else if (v == getView()!!.findViewById<TextView>(R.id.tv4)) {
            val settingPWDFragment: Fragment = SettingPWDFragment()
            goFragment(this, settingPWDFragment, "SettingPWDFragment")
        } else if (v == getView()!!.findViewById<TextView>(R.id.tv6)) {
            val registerFragment: Fragment = RegisterFragment()
            // With no arguments, a new Bundle with type 0 is stored in this fragment's own bundle.
            // That same instance becomes RegisterFragment's arguments.
            if (bundle == null) {
                bundle = Bundle()
                bundle!!.putInt("type", 0)
            }
            registerFragment.setArguments(bundle)
            goFragment(this, registerFragment, "RegisterFragment")
        }
    }

    /**
     * viewModels() creates this on first access, scoped to this fragment.
     */
    private val model: LoginViewModel by viewModels()

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
