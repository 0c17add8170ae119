/*
 * Resets a password by SMS code. The user enters a phone number, requests a code, then submits the
 * phone number, the code and a new password. Both requests put a LoginRequestParam inside a
 * LoginRequestObject, pass it through JM.jm, and post the resulting string with OkGo to a
 * JsonCallback that shows a loading dialog. The countdown is created in initAllViews, started only
 * after a code request succeeds, and cancelled in onDestroy. A successful reset closes the screen,
 * and the agreement links open WebDetailActivity with URLs from BaseApp's data index.
 */
package com.evlavik.hsyp.ui.activity

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.response.BaseResponseObject
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.bean.request.LoginRequestObject
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.widget.CodeTimeCount
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_forget_password.*

/**
 * 忘记密码
 */
class ForgetPasswordActivity : BaseInternetActivity() {
    // 是否显示密码状态
    private var mShowPassword = false

    override fun setLayoutResourceId() = R.layout.activity_forget_password
    override fun initAllViews() {
        ImmersionBar.with(this)
            .titleBar(mCloseIv)  //解决状态栏和布局重叠问题，任选其一
            .statusBarColor(R.color.white)  //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()

        // Passes 59000 and 1000 with the send-code label to the countdown. If this had not run
        // before a code request succeeds, the safe call in getSmsCode would quietly skip starting
        // it.
        mCodeTimeCount = CodeTimeCount(59000, 1000, mSendSmsCodeTv)
    }

    override fun initViewsListener() {
        setClick(mLoginBtn, mCloseIv, mYonghuxieyiTv, mYinsiTv, mSendSmsCodeTv,
            mShowPasswordIv)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            mShowPasswordIv -> {
                // Tapping the eye icon with an empty password field changes nothing, so the flag
                // and the icon's selected state stay in step.
                if (mPasswordEt.isEmpty()) {
                    return
                }
                // The flag, the icon's selected state and the transformation method flip together.
                // Showing swaps in HideReturnsTransformationMethod so the typed text is visible,
                // and hiding restores PasswordTransformationMethod.
                mShowPassword = !mShowPassword
                mShowPasswordIv.isSelected = mShowPassword
                if (mShowPassword) {
                    mPasswordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mPasswordEt.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            mSendSmsCodeTv -> {
                // Only emptiness of the phone field is checked before a code is requested.
                if (mPhoneEt.isEmpty()) {
                    showT("请输入手机号")
                    return
                }
                getSmsCode()
            }
            mCloseIv -> {
                finish()
            }
            mLoginBtn -> {
                // The checks run in order: agreement, phone, code, password. The first failure
                // shows its prompt and returns, so one tap produces at most one message.
                if (!mAgreementCb.isChecked) {
                    ToastUtils.showShort("请先勾选用户隐私协议")
                    return
                }
                if (mPhoneEt.isEmpty()) {
                    showT("请输入手机号")
                    return
                }
                if (mSmsCodeEt.isEmpty()) {
                    showT("请输入验证码")
                    return
                }
                if (mPasswordEt.isEmpty()) {
                    showT("请输入密码")
                    return
                }
                forgetPassword()
            }
            mYonghuxieyiTv -> {
                val intent = Intent(this, WebDetailActivity::class.java)
                intent.putExtra("from", 3)
                intent.putExtra("url", "${BaseApp.getDataIndex().get("YHXY")}")
                startActivity(intent)
            }
            mYinsiTv -> {
                val intent = Intent(this, WebDetailActivity::class.java)
                intent.putExtra("from", 2)
                intent.putExtra("url", "${BaseApp.getDataIndex().get("YSZC")}")
                startActivity(intent)
            }
        }
    }

    // This field is declared here but assigned in initAllViews, and it stays null until then.
    private var mCodeTimeCount: CodeTimeCount? = null

    /**
     * 1.获取验证码
     */
    private fun getSmsCode() {
        val loginParam = LoginRequestParam()
        loginParam.phone = mPhoneEt.getContent()
        // The code request sends type "1" with only the phone number. The reset request sends type
        // "0" with all three fields.
        loginParam.type = "1"
        val loginObject = LoginRequestObject()
        loginObject.param = loginParam
        // The countdown is started only from onSuccess, so a failed send never starts it.
        OkGo.post<LzyResponse<BaseResponseObject>>("http://api.example/hsyp_interface7/api/user/getsmscode")
            .upString(JM.jm(loginObject))
            .execute(object : JsonCallback<LzyResponse<BaseResponseObject>>(
                context = this, isShowLoadingDialog = true,
            msgSuccess = "验证码发送成功，请注意查收") {
                override fun onSuccess(response: Response<LzyResponse<BaseResponseObject>>) {
                    // super.onSuccess lets JsonCallback finish its own success handling before the
                    // countdown begins.
                    super.onSuccess(response)
                    mCodeTimeCount?.start()
                }
            })
    }

    /**
     * 2.忘记密码
     */
    private fun forgetPassword() {
        // onClick has already checked that the phone, code and password fields are non-empty by
        // the time this runs.
        val loginParam = LoginRequestParam()
        loginParam.phone = mPhoneEt.getContent()
        loginParam.password = mPasswordEt.getContent()
        loginParam.checkcode = mSmsCodeEt.getContent()
        loginParam.type = "0"
        val loginObject = LoginRequestObject()
        loginObject.param = loginParam
        OkGo.post<LzyResponse<BaseResponseObject>>("http://api.example/hsyp_interface7/api/update/password")
            .upString(JM.jm(loginObject))
            .execute(object : JsonCallback<LzyResponse<BaseResponseObject>>(
                context = this, isShowLoadingDialog = true,
            msgSuccess = "修改成功") {
                override fun onSuccess(response: Response<LzyResponse<BaseResponseObject>>) {
                    // The screen closes only after a successful response, returning to whichever
                    // screen launched it, such as the login screen.
                    super.onSuccess(response)
                    finish()

                }
            })
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun onDestroy() {
        // The countdown is cancelled before the activity is torn down. The safe call covers the
        // case where it was never created.
        mCodeTimeCount?.cancel()
        super.onDestroy()
    }
}
