/*
 * Shows which payment-receiving methods the user has filled in and opens the screen to fill in or
 * edit each one. The shared user LiveData in BaseApp drives the three status labels: each is set
 * from whether alipayimg, wximg or bankno is empty. view1 and view2 both open AliPayAddFragment,
 * with "type" set to 0 or 1, and view3 opens BankCardAddFragment. LoginPresenter is attached so
 * that errors come back through onError as a toast.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.model.MyLRTextAdapter
import com.evlavik.hsyp.presenter.LoginPresenter

import kotlinx.android.synthetic.main.fragment_payinfo.*

class PayInfoFragment : BaseMvpFragment<LoginPresenter>(), LoginContract.View, View.OnClickListener {
    override fun initViewsAndEvents() {
        title_tv_message.setText("收款方式")
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)

        // The labels refresh whenever the shared user object changes while this fragment is
        // active.
        BaseApp.getUser_2().observe(this, object : Observer<UserInfoResponseParam?> {
            override fun onChanged(it: UserInfoResponseParam?) {

                // A null user returns early and leaves the labels showing their previous text.
                if( it==null){
                    return
                }

              // TextUtils.isEmpty is true for both null and "", so a missing value and a blank
              // value get the same label.
              if( TextUtils.isEmpty(it.alipayimg )){
                  tv1.setText( "完善")
              }else{
                  tv1.setText( "修改")
              }
                if( TextUtils.isEmpty(it.wximg )){
                    tv2.setText( "完善")
                }else{
                    tv2.setText( "修改")
                }
                if( TextUtils.isEmpty(it.bankno )){
                    tv3.setText( "完善")
                }else{
                    tv3.setText( "修改")
                }

            }

        })



        actionbar_back.setOnClickListener(this)
        view1.setOnClickListener(this)
        view2.setOnClickListener(this)
        view3.setOnClickListener(this)


    }

    override fun onSuccess(code: Int) {
        TODO("not implemented")
    }

    override fun onError(errMessage: String?) {
        showToast(errMessage+"")
    }

    lateinit var adapter1: MyLRTextAdapter;
    companion object {


        fun newInstance(): PayInfoFragment {
            return PayInfoFragment()
        }
    }

    // curId starts at 0, so the first click passes unless a view's id is also 0.
    private var curId = 0
    private var exitTime:Long = 0

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_payinfo
    }


    override fun onClick(v: View) {
        // ignore a repeated click on the same view within one second
        if (v.id == curId) {
            // exitTime is set on every click that passes, so the first repeat is dropped too.
            if ( System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime =  System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()

        hideInputKeyboard()
        if (v == actionbar_back) {
            goBackFragment()
        } else if (v == view1 ) {
            var fragment =AliPayAddFragment()
            var bundle = Bundle()
            bundle.putInt("type",0)
            fragment.setArguments(bundle)
            goFragment(this,fragment,"AliPayAddFragment")

        }else if (v == view2 ) {
            var fragment =AliPayAddFragment()
            var bundle = Bundle()
            bundle.putInt("type",1)
            fragment.setArguments(bundle)

            goFragment(this,fragment,"AliPayAddFragment")

        }else if (v == view3 ) {
            // Unlike the other two rows, BankCardAddFragment is opened with no arguments.
            var fragment =BankCardAddFragment()
            goFragment(this,fragment,"BankCardAddFragment")

        }


    }
}
