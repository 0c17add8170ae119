/*
 * Lets the user edit their nickname. initViewsAndEvents attaches a presenter and observes the
 * current user from BaseApp to prefill et1. iv1 clears the field. tv1 sends a request holding only
 * the nickname through updateUserInfo. Any success shows a toast and returns to the previous
 * screen.
 */
package com.evlavik.hsyp.view.mine

import android.text.TextUtils
import android.view.View
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.presenter.LoginPresenter
import kotlinx.android.synthetic.main.fragment_setting_username.*

class SettingUserNameFragment : BaseMvpFragment<LoginPresenter>(), View.OnClickListener ,
    LoginContract.View {

    // The type argument is ignored, so every success callback is handled the same way.
    override fun onSuccess(type: Int) {
        showToast("修改用户信息成功")
        goBackFragment()


    }

    override fun onError(errMessage: String?) {
        showToast(errMessage + "")
    }




    override fun onClick(v: View) {
        // Same-view taps within 1000 ms of the last accepted one are dropped; taps at 0, 500 and
        // 1100 ms accept the first and third.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v === actionbar_back){
            goBackFragment()
        }else if (v === iv1){
            // Clearing the field sends nothing; the user must still tap tv1.
            et1.setText("")
        }else if (v === tv1){
            if (TextUtils.isEmpty(et1.text.toString())){
                showToast("请输入用户昵称")
                return
            }
            // Only nickname is filled in; every other field of the request keeps its constructed
            // value.
            val param = LoginRequestParam()
            param.nickname = et1.text.toString()
            mPresenter.updateUserInfo(param)
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_setting_username
    }

    override fun initViewsAndEvents() {
        title_tv_message.text = "修改昵称"
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)
        // Each emission overwrites the text, including anything already typed. A null user leaves
        // the field unchanged.
        BaseApp.getUser_2().observe(this, {
            if (it == null){
                return@observe
            }
            et1.setText(it.nickname)
        })
        iv1.setOnClickListener(this)
        tv1.setOnClickListener(this)
        actionbar_back.setOnClickListener(this)
    }
    private var codeCheck = false
    private var exitTime : Long= 0
    private var curId : Int= 0

    companion object {
        fun newInstance(): SettingUserNameFragment {
            return SettingUserNameFragment()
        }
    }

}
