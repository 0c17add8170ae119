/*
 * Shows a screen for setting the login password with a phone number, an SMS code and the password
 * typed twice. Tapping codeTv checks the phone number, locks the button and asks the presenter for
 * a code. The presenter's LiveData then counts down on the button and unlocks it when the count
 * reaches 0. Tapping tv1 sends all four fields through updatePwd. The presenter reports back
 * through onSuccess and onError, so initViewsAndEvents must create and attach it before any tap.
 */
package com.evlavik.hsyp.view.mine

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.Validator
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.presenter.LoginPresenter
import kotlinx.android.synthetic.main.fragment_setting_pwd.*

class SettingPWDFragment : BaseMvpFragment<LoginPresenter>(), View.OnClickListener ,
    LoginContract.View {

    // Type 0 answers the code request and only shows a toast. Any other value means the password
    // update finished, so the fragment also pops itself.
    override fun onSuccess(type: Int) {
        if (type == 0){
            showToast("验证码已发送")
        }else{
            showToast("设置登录密码成功")
            goBackFragment()
        }
    }

    override fun onError(errMessage: String?) {
        // Appending "" turns a null message into the text "null" rather than passing null to
        // showToast.
        showToast(errMessage + "")
    }




    override fun onClick(v: View) {
        // Repeat taps on the same view within 1000 ms are dropped. A tap on a different view
        // always goes through.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        // The window restarts from every accepted tap, so with taps at 0, 800 and 1200 ms on the
        // same view, only the 800 ms tap is dropped.
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v === actionbar_back){
            goBackFragment()
        }else if (v === codeTv){
            if (TextUtils.isEmpty(mPhoneEt.text.toString())){
                onError("手机号不能为空")
                return
            }
            if (!Validator.isMobileNO(mPhoneEt.text.toString())){
                onError("请输入正确的手机号码")
                return
            }
            // The button stays unclickable until the countdown observer receives 0 and restores
            // it.
            codeTv.isClickable = false
            // Once set, codeCheck stays true for the life of this fragment; nothing here resets
            // it.
            codeCheck = true
            mPresenter.getCode(mPhoneEt.text.toString(),"1")
        }else if (v === tv1){
            if(!codeCheck){
                showToast("请先获取验证码")
                return
            }
            // Only the phone number is checked in this class, so the code and both passwords are
            // sent exactly as typed.
            mPresenter.updatePwd(mPhoneEt.text.toString(),mSmsCodeEt.text.toString(),mPasswordEt.text.toString(),mRePwdEt.text.toString())

        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_setting_pwd
    }

    override fun initViewsAndEvents() {
        title_tv_message.text = "设置登录密码"
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)
        //监听按钮变化
        mPresenter.getCurrentName().observe(this,object :Observer<Int>{
            override fun onChanged(integer: Int?) {
                // A non-zero value is the seconds left, so 45 renders as "45s".
                if(integer != 0){
                    codeTv.text  = "${integer}s"
                }else{
                    codeTv.text  = "｜获取验证码"
                    codeTv.isClickable = true
                }
            }

        })
        codeTv.setOnClickListener(this)
        tv1.setOnClickListener(this)
        actionbar_back.setOnClickListener(this)
    }
    private var codeCheck = false
    private var exitTime : Long= 0
    private var curId : Int= 0

    companion object {
        fun newInstance(): SettingPWDFragment {
            return SettingPWDFragment()
        }
    }

}
