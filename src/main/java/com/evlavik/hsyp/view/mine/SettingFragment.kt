/*
 * Shows the security-center list with four rows (nickname, login password, transaction password,
 * current version) and a logout button. A row click either starts a version check or opens
 * SettingMoneyPWDFragment with a "type" argument that picks which password to reset. The nickname
 * row is filled from the app-wide user LiveData. Both buttons share a per-view one-second click
 * guard before acting, and logout leaves the screen and then clears the stored user state.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavik.common.CheckVersionUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.local.LocalRepository
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.model.MyLRTextAdapter
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.ui.activity.LoginActivity
import com.hyphenate.chat.ChatClient

class SettingFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener {
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_setting
    }

    override fun initViewsAndEvents() {
        val title =getView()!!.findViewById<TextView>(R.id.title_tv_message)
        title.text = "安全中心"
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        val data = BaseApp.getUser_2().value
        // The order of the rows sets the positions the click listener relies on: 0 is nickname, 1
        // is login password, 2 is transaction password and 3 is version.
        dataList.add(MySettingBean("昵称", ""))
        dataList.add(MySettingBean("登录密码", ""))
        dataList.add(MySettingBean("交易密码", ""))
        dataList.add(MySettingBean("当前版本", "3.2.0"))
        adapter1 = MyLRTextAdapter(dataList, "flg", mutableListOf(1, 2, 3))
        // Position 1 sends type 0 and position 2 sends type 1. Any other position except 3 opens
        // the same fragment with an empty bundle.
        adapter1.setOnItemChildClickListener { adapter, view, position ->
           if(position==3){
               val updateManager = CheckVersionUtils(this.mContext,this, 1)
               updateManager.checkVersion()
           }else{
               val bundle = Bundle()
               val fragment = SettingMoneyPWDFragment()
               if (position==1){
                   bundle.putInt("type",0)
               }else if (position==2){
                   bundle.putInt("type",1)
               }
               fragment.arguments=bundle
               goFragment(this, fragment, "SettingMoneyPWDFragment")
           }
        }
        getView()!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        getView()!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter1
        // Only non-null updates are applied, so clearing the user on logout leaves the last
        // nickname shown. The text is written into row 0, and only that item is redrawn.
        val userName = object : Observer<UserInfoResponseParam> {
            override fun onChanged(s: UserInfoResponseParam?) {
                if (s != null) {
                    dataList[0].tvRight=s.nickname
                    adapter1.notifyItemChanged(0)
                }
            }
        }
        // Bound to this fragment's lifecycle, so updates stop arriving once it is destroyed.
        BaseApp.getUser_2().observe(this, userName)
        getView()!!.findViewById<TextView>(R.id.tv1).setOnClickListener(this)
        getView()!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
    }

    override fun onSuccess() {
        TODO("not implemented")
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    lateinit var adapter1: MyLRTextAdapter
    private var dataList = arrayListOf<MySettingBean>()
    private var curId = 0
    private var exitTime: Long = 0

    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

    /**
     * A repeat click on the same view within 1000 ms is dropped. exitTime is updated on every
     * click that passes, so the first repeat is dropped too.
     */
    override fun onClick(v: View) {
        // Example: back tapped at 0 ms and again at 600 ms drops the second tap. A tap on the
        // logout button at 700 ms passes, because its id differs from curId.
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
        if (v == getView()!!.findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == getView()!!.findViewById<TextView>(R.id.tv1)) {
            // Logout opens the login screen, finishes the host activity, then clears the user
            // from every store (preferences, app-wide user, local database, help-desk login).
            go(LoginActivity::class.java)
            activity?.finish()
            UserInfo.saveUser(null)
            BaseApp.getUser_2().value = null
            LocalRepository.getInstance().deleteUser()
            // No callback is passed, so the outcome of this logout is not observed here.
            ChatClient.getInstance().logout(false, null)
        }
    }
}
