/*
 * Resets either the login password (type 0) or a six-digit numeric transaction password (any other
 * type) through an SMS-code form. The mode comes from the fragment's bundle in initViewsAndEvents,
 * which also attaches a LoginPresenter and observes its currentName countdown to drive the code
 * button. Clicks pass the same one-second per-view guard as the settings list, and a code must be
 * requested before a submit is accepted. The presenter reports back through onSuccess, where type
 * 0 means the code was sent and anything else means the password was changed.
 */
package com.evlavik.hsyp.view.mine

import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.presenter.LoginPresenter
import com.evlavik.hsyp.ui.activity.LoginActivity

class SettingMoneyPWDFragment : BaseMvpFragment<LoginPresenter>(), LoginContract.View, View.OnClickListener {
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_setting_money_pwd
    }
    var types=0
    override fun initViewsAndEvents() {
        // Without a bundle, the fragment pops itself and returns before the presenter and click
        // listeners are set up, so no button on it responds.
        if(this?.bundle==null){
            goBackFragment()
            return
        }else{
            types=this!!.bundle!!.getInt("type")
           if(types==0){
               val title =getView()!!.findViewById<TextView>(R.id.title_tv_message)
               title.text = "重设登录密码"
               getView()!!.findViewById<EditText>(R.id.mPasswordEt).hint = "请输入登录密码"
               getView()!!.findViewById<EditText>(R.id.mRePasswordEt).hint= "请确认登录密码"
           }else{
               val title =getView()!!.findViewById<TextView>(R.id.title_tv_message)
               title.text = "重设交易密码"
               getView()!!.findViewById<EditText>(R.id.mPasswordEt).inputType= InputType.TYPE_CLASS_NUMBER
               getView()!!.findViewById<EditText>(R.id.mPasswordEt).transformationMethod=PasswordTransformationMethod.getInstance()
               // One LengthFilter(6) array is shared by both fields, so each accepts at most six
               // digits.
               val filters = arrayOfNulls<InputFilter>(1)
               filters[0] = InputFilter.LengthFilter(6)
               getView()!!.findViewById<EditText>(R.id.mPasswordEt).filters = filters
               getView()!!.findViewById<EditText>(R.id.mRePasswordEt).transformationMethod=PasswordTransformationMethod.getInstance()
               getView()!!.findViewById<EditText>(R.id.mRePasswordEt).inputType= InputType.TYPE_CLASS_NUMBER
               getView()!!.findViewById<EditText>(R.id.mRePasswordEt).filters = filters
           }

        }
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)
        val texttime = object : Observer<Int> {
            override fun onChanged(s: Int?) {
                // The countdown value is shown as seconds, e.g. 45 becomes "45s". At 0 the label
                // resets, and the button, which was disabled when the code was requested, becomes
                // clickable again.
                if (s == 0) {

                    (getView()!!.findViewById<TextView>(R.id.codeTv)).text = "｜获取验证码"
                    getView()!!.findViewById<TextView>(R.id.codeTv).isClickable =true
                } else {
                    (getView()!!.findViewById<TextView>(R.id.codeTv)).text = "${s!!}s"
                }
            }
        }
        mPresenter.currentName.observe(this, texttime)
        getView()!!.findViewById<TextView>(R.id.codeTv).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv1).setOnClickListener(this)
        getView()!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
    }

    /**
     * type is the presenter's result kind and is separate from the fragment mode held in types. A
     * changed login password opens LoginActivity, and a changed transaction password returns to
     * the previous fragment.
     */
    override fun onSuccess(type: Int) {
        if (type==0){
            showToast("验证码已发送")
        }else{
            if (types==0){
                showToast("修改登录密码成功")
                go(LoginActivity::class.java)
            }else{
                showToast("修改交易密码成功")

                goBackFragment()
            }

        }
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    private var curId = 0
    private var exitTime: Long = 0

    override fun onClick(v: View) {
        if (v.id == curId) { //判断当前点击事件源id
            val nowTime = System.currentTimeMillis()
            //如果2次点击事件相差小于1秒 不响应
            if (nowTime - exitTime > 1000) {
                exitTime = nowTime //赋值给上一次点击事件的时间
            } else { //点太快 不执行
                return
            }
        }
        curId = v.id //赋值点击事件源id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v === getView()!!.findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v === getView()!!.findViewById<TextView>(R.id.codeTv)) {
            // A code can be requested only when the current user has a phone number. codeCheck
            // becomes true as soon as the request is issued, before any reply arrives.
            if(BaseApp.getUser_2().value!=null&&BaseApp.getUser_2().value?.phone!=null){
                getView()!!.findViewById<TextView>(R.id.codeTv).isClickable=false
                codeCheck = true
                mPresenter.getCode(BaseApp.getUser_2().value!!.phone, "1")
            }else{
                showToast("手机号暂无，请联系管理员")
            }

        } else if (v === getView()!!.findViewById<TextView>(R.id.tv1)) {
            if (codeCheck) {
                // The login-password call also sends the user's phone, and the
                // transaction-password call does not. Both send the code, the new password and the
                // repeated password as typed.
                if(types==0){
                    mPresenter.updatePwd( BaseApp.getUser_2().value!!.phone,getView()!!.findViewById<EditText>(R.id.mSmsCodeEt).text.toString(),getView()!!.findViewById<EditText>(R.id.mPasswordEt).text.toString(),getView()!!.findViewById<EditText>(R.id.mRePasswordEt).text.toString())
                }else{
                    mPresenter.updateMPwd( getView()!!.findViewById<EditText>(R.id.mSmsCodeEt).text.toString(),getView()!!.findViewById<EditText>(R.id.mPasswordEt).text.toString(),getView()!!.findViewById<EditText>(R.id.mRePasswordEt).text.toString())
                }
            } else {
                showToast("请先获取验证码")
            }

        }
    }

    /**
     * Starts false and is only ever set to true, so after one code request, submits are accepted
     * for the life of this instance.
     */
    private var codeCheck: Boolean = false

    companion object {
        fun newInstance(): SettingMoneyPWDFragment {
            return SettingMoneyPWDFragment()
        }
    }
}
