/*
 * Lets the user transfer the app's configured currency to another user; the currency's label comes
 * from UserInfo.getConfig("UCDOU"). initViewsAndEvents creates and attaches the MinePresenter. It
 * keeps the transferable balance and the minimum amount in step with LiveData from BaseApp, and
 * requests the data dictionary if it is still empty. Clicks on the verify and transfer buttons
 * build MineRequestObject requests from the input fields and hand them to the presenter. Results
 * come back through onSuccess and onError.
 */
package com.evlavik.hsyp.view.mine

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.view.passwordView.ZEditText
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.MineRequestObject
import com.evlavik.hsyp.bean.request.MineRequestParam
import com.evlavik.hsyp.contract.MineContract
import com.evlavik.hsyp.flea.ui.util.UserInfo

import com.evlavik.hsyp.presenter.MinePresenter

/**
 * U点转账
 */
class UCBChangeFragment : BaseMvpFragment<MinePresenter>(), MineContract.View, View.OnClickListener {

    /**
     * Holds the id of the last accepted clicked view; together with exitTime it drives the
     * one-second repeat-click filter in onClick.
     */
    private var curId = 0
    private var exitTime: Long = 0
    /**
     * Holds the minimum transfer amount, which stays 100 until the dictionary observer replaces it
     * with MIN_UC.
     */
    var money = 100

    /**
     * Holds the transferable balance, taken as the integer value of the current user's showMoney
     * and refreshed by the user observer.
     */
    var myMoney = 0
    override fun onSuccess(type: Int) {
        // Type 1 means the transfer went through, so a toast is shown and the fragment closes. Any
        // other type only shows a verification-success toast.
        if (type == 1) {
            showToast("转"+UserInfo.getConfig("UCDOU")+"成功")
            goBackFragment()
        } else {
            showToast("验证成功")

        }
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
    }

    override fun getContentViewLayout(): Int =
        R.layout.fragment_ucb_change

    override fun initViewsAndEvents() {
        view!!.findViewById<TextView>(R.id.title_tv_message).text = UserInfo.getConfig("UCDOU")+"互转"
        view!!.findViewById<TextView>(R.id.tv5).text = UserInfo.getConfig("UCDOU")
        mPresenter = MinePresenter()
        mPresenter.attachView(this)
        myMoney =  BaseApp.getUser_2().value!!.showMoney.toInt();
        view!!.findViewById<TextView>(R.id.tv6).text = "可转出 $myMoney"+UserInfo.getConfig("UCDOU")
        BaseApp.getUser_2().observe(this, Observer { myInfo ->
            myMoney =  BaseApp.getUser_2().value!!.showMoney.toInt();
            view!!.findViewById<TextView>(R.id.tv6).text = "可转出 $myMoney"+UserInfo.getConfig("UCDOU")
        })
        // The dictionary is requested only when its index is empty. The DATA observer below reads
        // MIN_UC whenever that LiveData emits.
        if (BaseApp.getDataIndex().size == 0) {
            mPresenter.appDicInfo();
        }


        BaseApp.getDATAObserver().observe(this, Observer {
            DMLog.d("数据字段更新成功")
            // Expects MIN_UC to be stored as a String holding an integer, because the cast and
            // toInt fail on anything else.
            money =  (BaseApp.getDataIndex().get("MIN_UC") as String).toInt()
            view!!.findViewById<TextView>(R.id.tv4).text = "（最少转出数量限制为 $money"+UserInfo.getConfig("UCDOU")+"）"
            view!!.findViewById<TextView>(R.id.tv7).text = "最低 $money"+" 起互转"
        });
        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this);
        view!!.findViewById<TextView>(R.id.tv8).setOnClickListener(this);
        view!!.findViewById<TextView>(R.id.tv2).setOnClickListener(this);
    }


    override fun onClick(v: View) {
        // ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            // exitTime is refreshed on every accepted click.
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        if (v == view!!.findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == view!!.findViewById<TextView>(R.id.tv2)) {
            var `object` = MineRequestObject()
            // The first field is trimmed here, and the second is passed as typed.
            `object`.param = MineRequestParam(view!!.findViewById<EditText>(R.id.et1).text.toString().trim(), view!!.findViewById<EditText>(R.id.et2).text.toString());
            mPresenter.checkUser(`object`)
        } else if (v == view!!.findViewById<TextView>(R.id.tv8)) {
            if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.et3).text.toString().trim())) {
                showToast("请输入转出" + UserInfo.getConfig("UCDOU") + "数量")
                return
            }
            // Input that is not a whole number, such as "12.5" or a value too large for Int, gets
            // the maximum-amount toast.
            var moneyOut: Int = view!!.findViewById<EditText>(R.id.et3).text.toString().trim().toIntOrNull() ?: run {
                showToast("最多可转 $myMoney"+UserInfo.getConfig("UCDOU"))
                return
            }
            // The minimum is checked before the balance. With money 100 and myMoney 500, "50"
            // fails the first check, "600" fails the second, and "300" opens the password dialog.
            if (moneyOut < money.toInt()) {
                showToast("最低 $money"+" 起互转")
                return
            }
            if (moneyOut > myMoney) {
                showToast("最多可转 $myMoney"+UserInfo.getConfig("UCDOU"))
                return
            }


            UIDefaultDialogHelper.showPasswordAlert(activity!!, object : ZEditText.OnEditCompleteListener {
                override fun onEditComplete(text: String) {
                    var object1 = MineRequestObject();
                    // The recipient fields are read when the password is entered. They are sent
                    // together with the amount validated above and the entered password text.
                    object1.param = MineRequestParam(view!!.findViewById<EditText>(R.id.et1).text.toString().trim(), view!!.findViewById<EditText>(R.id.et2).text.toString().trim(), moneyOut, text)
                    mPresenter.moneyRecordAdd(object1)
                }
            })
        }


    }


    /**
     * newInstance sets no arguments; UCBChangeActivity assigns them after creating the fragment.
     */
    companion object {


        /**
         * 获得一个实例
         *
         * @return fragment
         */
        fun newInstance(): UCBChangeFragment {
            val fragment = UCBChangeFragment()
            return fragment
        }
    }


}
