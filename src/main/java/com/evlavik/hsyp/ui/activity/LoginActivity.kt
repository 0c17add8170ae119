/*
 * Signs a user in with a phone number and password, then stores the returned user so other screens
 * can read the login. Taps go through onClick, which checks the agreement box and both fields
 * before loginUser posts the JM.jm-encoded request with OkGo. On success the user is kept in four
 * places: UserInfo, shared preferences, BaseApp.getUser_2() and LocalRepository. The screen then
 * closes. The register and forgot-password labels open their own screens, and the agreement links
 * open WebDetailActivity.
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
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.bean.request.LoginRequestObject
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.utils.launch
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录界面
 */
class LoginActivity : BaseInternetActivity() {
    // 是否显示密码状态
    private var mShowPassword = false

    override fun setLayoutResourceId() = R.layout.activity_login

    override fun initAllViews() {
        ImmersionBar.with(this)
            .titleBar(mCloseIv)  //解决状态栏和布局重叠问题，任选其一
            .statusBarColor(R.color.white)  //状态栏颜色，不写默认透明色
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
    }

    override fun initViewsListener() {
        setClick(mLoginBtn, mCloseIv, mRegisterTv, mForgetPwdTv, mYonghuxieyiTv, mYinsiTv,
            mShowPasswordIv)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            mShowPasswordIv -> {
                // The password toggle works the same way as on the reset screen: an empty field
                // leaves it unchanged, otherwise the flag, the icon and the transformation method
                // flip together.
                if (mPasswordEt.isEmpty()) {
                    return
                }
                mShowPassword = !mShowPassword
                mShowPasswordIv.isSelected = mShowPassword
                if (mShowPassword) {
                    mPasswordEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mPasswordEt.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            mCloseIv -> {
                finish()
            }
            mLoginBtn -> {
                // The checks run in order: agreement, phone, password. The first failure shows its
                // prompt and stops the login.
                if (!mAgreementCb.isChecked) {
                    ToastUtils.showShort("请先勾选用户隐私协议")
                    return
                }
                if (mPhoneEt.isEmpty()) {
                    showT("请输入手机号")
                    return
                }
                if (mPasswordEt.isEmpty()) {
                    showT("请输入密码")
                    return
                }
                loginUser()
            }
            mRegisterTv -> {
                // The register and forgot-password screens are opened on top of this one, so
                // closing them returns here.
                launch(RegistActivity::class.java)
            }
            mForgetPwdTv -> {
                launch(ForgetPasswordActivity::class.java)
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

    /**
     * 1.登录
     */
    private fun loginUser() {
        val loginParam = LoginRequestParam()
        loginParam.phone = mPhoneEt.getContent()
        // Login sends the password as loginpassword with no type, unlike the reset request, which
        // uses password and a type.
        loginParam.loginpassword = mPasswordEt.getContent()
        val loginObject = LoginRequestObject()
        loginObject.param = loginParam
        OkGo.post<LzyResponse<UserInfoResponseParam>>("http://api.example/hsyp_interface7/api/user/login")
            .upString(JM.jm(loginObject))
            .execute(object : JsonCallback<LzyResponse<UserInfoResponseParam>>(
                context = this, isShowLoadingDialog = true) {
                override fun onSuccess(response: Response<LzyResponse<UserInfoResponseParam>>) {
                    super.onSuccess(response)
                    // The success toast is shown before the user data is read or stored.
                    showT("登录成功")
                    val userInfo = response.body().data

                    UserInfo.saveUser(userInfo)
                    // The token, the user id and an isLogin flag of true are written to shared
                    // preferences, so they outlast this activity.
                    SharedPreferencesUtils.putData("token", userInfo.token)
                    SharedPreferencesUtils.putData("userId", userInfo.id)
                    SharedPreferencesUtils.putData("isLogin", true)
                    // The user is set directly on BaseApp.getUser_2(), saved through
                    // LocalRepository, and then posted to BaseApp.getUser_2() again.
                    BaseApp.getUser_2().value = userInfo
                    LocalRepository.getInstance().saveUser(userInfo)
                    BaseApp.getUser_2().postValue(userInfo)
                    // The screen closes only after all of the storage steps above have run.
                    finish()

                }
            })
    }

    override fun needLoadingView(): Boolean {
        return false
    }
}
