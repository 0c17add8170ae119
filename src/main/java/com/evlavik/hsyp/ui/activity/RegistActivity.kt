/*
 * Registration screen that checks the form, requests an SMS code, registers the account and then
 * logs in with the same phone and password before closing. Clicks from every control go to
 * onClick, which validates fields in a fixed order and calls getSmsCode or register. register
 * chains into loginUser from its success callback, so a successful sign-up immediately produces a
 * logged-in session. The countdown timer is built in initAllViews, started only after a successful
 * SMS request, and cancelled in onDestroy.
 */
package com.evlavik.hsyp.ui.activity

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.local.LocalRepository
import com.evlavik.common.model.response.BaseResponseObject
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.bean.request.LoginRequestObject
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.bean.request.RegisterRequestObject
import com.evlavik.hsyp.bean.request.RegisterRequestParam
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.widget.CodeTimeCount
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_register.*

class RegistActivity : BaseInternetActivity() {

    // Tracks whether the login password is shown as plain text; it also drives the selected state
    // of the eye icon.
    private var mShowPassword = false
    // Same toggle as mShowPassword, but for the transaction password field.
    private var mShowDealPassword = false
    /**
     * 按钮倒计时
     */
    private var mCodeTimeCount: CodeTimeCount? = null


    // Sets the status bar to white with dark icons, padding the close button's bar below it, and
    // builds the countdown used by the SMS button.
    override fun initAllViews() {
        ImmersionBar.with(this).run {
            titleBar(mCloseIv)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }

        // Counts 59000 ms in 1000 ms ticks on mSendSmsCodeTv; getSmsCode calls it with ?. so it
        // must be set before a send succeeds to have effect.
        mCodeTimeCount = CodeTimeCount(59000, 1000, mSendSmsCodeTv)
    }

    override fun initViewsListener() {
        setClick(
                mLoginBtn,
                mCloseIv,
                mYonghuxieyiTv,
                mYinsiTv,
                mSendSmsCodeTv,
                mShowPasswordIv,
                mShowDealPasswordIv
        )


    }

    // Branches by comparing the clicked view; each validation branch stops at the first failing
    // check and shows only that message.
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == mShowPasswordIv) {
            // An empty field ignores the tap, so the flag and icon do not flip.
            if (mPasswordEt.isEmpty()) return
            mShowPassword = !mShowPassword
            mShowPasswordIv.isSelected = mShowPassword
            // HideReturnsTransformationMethod shows characters as typed, while
            // PasswordTransformationMethod masks them.
            if (mShowPassword) {
                //显示密码
                mPasswordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //隐藏密码
                mPasswordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        } else if (v == mShowDealPasswordIv) {
            if (mDealPasswordEt.isEmpty()) return
            mShowDealPassword = !mShowDealPassword
            mShowDealPasswordIv.isSelected = mShowDealPassword

            if (mShowDealPassword) {
                //显示密码
                mDealPasswordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //隐藏密码
                mDealPasswordEt.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        } else if (v == mSendSmsCodeTv) {  //发送短信验证码
            // The phone is checked here as well as at registration because the code request needs
            // only the phone.
            if (mPhoneEt.isEmpty()) {
                showT("请输入手机号")
                return
            }
            // Only the character count is checked, not the content; for example a 10-character
            // entry like 1381234567 is rejected, but any 11 characters pass.
            if (mPhoneEt.getContent().length != 11) {
                showT("手机号长度不正确")
                return
            }
            getSmsCode()
        } else if (v == mCloseIv) {
            finish()
        } else if (v == mLoginBtn) {
            // Check order is agreement, nickname, phone, code, password, transaction password; the
            // invite code is optional and is sent as entered, even empty.
            if (!mAgreementCb.isChecked) {
                ToastUtils.showShort("请先勾选用户隐私协议")
                return
            }
            if (mNickNameEt.isEmpty()) {
                showT("请输入用户昵称")
                return
            }
            if (mPhoneEt.isEmpty()) {
                showT("请输入手机号")
                return
            }
            if (mPhoneEt.getContent().length != 11) {
                showT("手机号长度不正确")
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
            if (mDealPasswordEt.isEmpty()) {
                showT("请输入交易密码")
                return
            }
            register()
        } else if (v == mYonghuxieyiTv) {
            // The url is built from the value under the YHXY key of BaseApp.getDataIndex(), turned
            // into a String by the template; from is passed as 3.
            val intent = Intent(this, WebDetailActivity::class.java).apply {
                this.putExtra("from", 3)
                this.putExtra("url", "${BaseApp.getDataIndex()["YHXY"]}")
            }
            startActivity(intent)
        } else if (v == mYinsiTv) {
            // Same page as the agreement link but with the YSZC key and from set to 2.
            val intent = Intent(this, WebDetailActivity::class.java).apply {
                this.putExtra("from", 2)
                this.putExtra("url", "${BaseApp.getDataIndex()["YSZC"]}")
            }
            startActivity(intent)
        }
    }

    // Reuses the login request types, filling only phone and type "0"; the object goes through
    // JM.jm and is posted as a string body.
    private fun getSmsCode() {
        val param = LoginRequestParam().apply {
            this.phone = mPhoneEt.getContent()
            this.type = "0"
        }
        val requestObject = LoginRequestObject().apply {
            this.param = param
        }
        OkGo.post<LzyResponse<BaseResponseObject>>(
                "https://www.shop.example/hsyp_interface7/api/user/getsmscode"
        ).upString(JM.jm(requestObject))
                .execute(object : JsonCallback<LzyResponse<BaseResponseObject>>(this,
                        isShowLoadingDialog = true, msgSuccess = "验证码发送成功，请注意查收") {
                    // The countdown starts only here, so a failed request leaves the send button
                    // usable for a retry.
                    override fun onSuccess(response: Response<LzyResponse<BaseResponseObject>>) {
                        super.onSuccess(response)
                        mCodeTimeCount?.start()
                    }
                })
    }

    // Reads all six fields, including the optional invite code as reccode, wraps them in
    // RegisterRequestObject and posts them like the SMS request.
    private fun register() {
        val requestParam = RegisterRequestParam().apply {
            this.phone = mPhoneEt.getContent()
            this.reccode = mInviteCodeEt.getContent()
            this.nickname = mNickNameEt.getContent()
            this.loginpassword = mPasswordEt.getContent()
            this.paypassword = mDealPasswordEt.getContent()
            this.checkcode = mSmsCodeEt.getContent()
        }
        val requestObject = RegisterRequestObject().apply {
            this.param = requestParam
        }
        OkGo.post<LzyResponse<BaseResponseObject>>(
                "https://www.shop.example/hsyp_interface7/api/user/register"
        ).upString(JM.jm(requestObject))
                .execute(object : JsonCallback<LzyResponse<BaseResponseObject>>(this,
                        isShowLoadingDialog = true) {
                    override fun onSuccess(response: Response<LzyResponse<BaseResponseObject>>) {
                        super.onSuccess(response)

                        // Logging in right after registration re-reads the phone and password
                        // fields at this moment.
                        loginUser()

                    }

                })
    }

    // Logs in with phone and login password and stores the returned user before closing the
    // screen.
    private fun loginUser() {
        val requestParam = LoginRequestParam().apply {
            this.phone = mPhoneEt.getContent()
            this.loginpassword = mPasswordEt.getContent()
        }
        val requestObject = LoginRequestObject().apply {
            this.param = requestParam
        }
        OkGo.post<LzyResponse<UserInfoResponseParam>>(
                "https://www.shop.example/hsyp_interface7/api/user/login"
        ).upString(JM.jm(requestObject))
                .execute(object : JsonCallback<LzyResponse<UserInfoResponseParam>>(this,
                        isShowLoadingDialog = true) {
                    override fun onSuccess(response: Response<LzyResponse<UserInfoResponseParam>>) {
                        super.onSuccess(response)
                        showT("注册并登录成功")
                        val user = response.body().data
                        // The user is stored in UserInfo, in preferences as token, userId and the
                        // isLogin flag, in BaseApp's user holder and in LocalRepository before
                        // finish.
                        UserInfo.saveUser(user)
                        SharedPreferencesUtils.putData("token", user.token)
                        SharedPreferencesUtils.putData("userId", user.id)
                        SharedPreferencesUtils.putData("isLogin", true)
                        BaseApp.getUser_2().value = user
                        LocalRepository.getInstance().saveUser(user)
                        BaseApp.getUser_2().postValue(user)
                        finish()
                    }
                })
    }

    // Supplies the layout whose views are used by the synthetic m-prefixed references above.
    override fun setLayoutResourceId() = R.layout.activity_register

    override fun onDestroy() {
        // Stops the countdown before the activity is torn down so it no longer updates
        // mSendSmsCodeTv.
        mCodeTimeCount?.cancel()
        super.onDestroy()
    }

    // Turns off the base class's loading view for this screen.
    override fun needLoadingView() = false

}
