/*
 * Shows a bank-card form prefilled from the user data in BaseApp.getUser_2(). On submit it checks
 * the three fields and sends them through LoginPresenter.updateUserInfo. Success only shows a
 * toast and the screen stays open.
 */
package com.evlavik.hsyp.view.mine

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.presenter.LoginPresenter

/**
 * Bank-card form. It is prefilled from BaseApp.getUser_2() and saved through updateUserInfo.
 */
class BankCardAddFragment : BaseMvpFragment<LoginPresenter>(), LoginContract.View, View.OnClickListener {

    /**
     * Together with exitTime, this drops a repeat tap on the same view within 1000 ms of the last
     * accepted one.
     */
    private var curId: Int = 0
    private var exitTime: Long = 0
    private var dataList: ArrayList<MySettingBean> = ArrayList<MySettingBean>()

    companion object {

        fun newInstance(): BankCardAddFragment {
            return BankCardAddFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_bankcard_add
    }

    override fun initViewsAndEvents() {
        getView()!!.findViewById<TextView>(R.id.title_tv_message).setText("添加银行卡")
        mPresenter= LoginPresenter()
        mPresenter!!.attachView(this)
        // Every emission overwrites the three fields, so a user update that arrives while the user
        // is typing replaces their input.
        BaseApp.getUser_2().observe(this,
            { loginBean ->
                if (loginBean == null) return@observe
                view!!.findViewById<EditText>(R.id.et1).setText(loginBean.bankusername)
                view!!.findViewById<EditText>(R.id.et2).setText(loginBean.bankno)
                view!!.findViewById<EditText>(R.id.et3).setText(loginBean.bankname)

            })
        getView()!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        getView()!!.findViewById<TextView>(R.id.tv9).setOnClickListener(this)

    }

    /**
     * The code argument is ignored, and a toast is the only reaction to success.
     */
    override fun onSuccess(code: Int) {
        showToast("添加银行卡成功")
    }

    override fun onError(errMessage: String?) {
        showToast(""+errMessage)
    }


    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return;
            }
            exitTime = System.currentTimeMillis();
        }
        curId = v.id;
        exitTime = System.currentTimeMillis();

        hideInputKeyboard();
        if (v == getView()!!.findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == getView()!!.findViewById<TextView>(R.id.tv9)) {
            // The fields are checked in order: holder name, then card number, then bank. The first
            // empty or whitespace-only field shows its toast and stops the submit.
            if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.et1).text.toString().trim())) {
                showToast("请输入银行卡持有人姓名");
                return;
            }
            if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.et2).text.toString().trim())) {
                showToast("请输入银行卡号");
                return;
            }
            if (TextUtils.isEmpty(getView()!!.findViewById<EditText>(R.id.et3).text.toString().trim())) {
                showToast("请输入开户银行");
                return;
            }
            // Only the three bank fields are set, using trimmed text. The other fields of the
            // parameter keep their defaults.
            var addParam = LoginRequestParam()
            addParam.bankusername = getView()!!.findViewById<EditText>(R.id.et1).text.toString().trim()
            addParam.bankno = getView()!!.findViewById<EditText>(R.id.et2).text.toString().trim()
            addParam.bankname = getView()!!.findViewById<EditText>(R.id.et3).text.toString().trim()
            mPresenter!!.updateUserInfo(addParam)
        }
    }
}
