/*
 * Builds the "mine" screen: a header with the user's nickname, balance, avatar and membership
 * label, and three RecyclerView menus for orders, wallet extras and account tools. Everything in
 * the header and the order counts comes from the user LiveData observer, so it is redrawn each
 * time that data changes. Pull-to-refresh and two menu items call mPresenter.userInfo(), and the
 * shared type field tells onSuccess and the observer what to do with the result: 0 is a plain
 * refresh, 1 opens real-name authentication, and 2 decides the new-person flow. Header clicks are
 * debounced per view in onClick.
 */
package com.evlavik.hsyp.view.mine

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextBean
import com.evlavik.hsyp.bean.MyTextLRBean
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.model.MineTextAdapter
import com.evlavik.hsyp.model.MyTextAdapter
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.view.order.OrderListInActivity
import com.evlavik.hsyp.view.order.OrderListOutActivity
import com.evlavik.hsyp.view.portal.DYQListActivity
import com.evlavik.hsyp.view.portal.NewPersonActivity
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory

import kotlinx.android.synthetic.main.fragment_mine.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private var type = 0
    override fun initViewsAndEvents() {
        // The presenter must be created and attached here, before onRefresh or any menu click
        // calls into mPresenter.
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        // A null user is ignored. Any level outside 0..7 leaves tv2 with its previous text.
        BaseApp.getUser_2().observe(this, Observer { user ->
            if (user ==null) {
                return@Observer
            }
            tv1.text = user.nickname
            tv4.text = NumberFormatTool.numberFormat0(user.showMoney.toString())
            showHeadPic(iv_head)
            if (user.level==0){
                tv2.text = "普通会员"
            } else if (user.level==1){
                tv2.text = "vip"
            } else if (user.level==2){
                tv2.text = "vip1"
            } else if (user.level==3){
                tv2.text = "vip2"
            }  else if (user.level==4){
                tv2.text = "vip3"
            }  else if (user.level==5){
                tv2.text = "vip4"
            }  else if (user.level==6){
                tv2.text = "vip5"
            }  else if (user.level==7){
                tv2.text = "新人VIP"
            }
//            0普通会员 1vip 2vip1 3vip2 4vip3 5vip4 6vip5
            if (dataList1.size == 0) {
                dataList1.add(MyTextLRBean(R.mipmap.icon_wdcp,"我的买单","未处理 (${user.dzfNum})"))
                dataList1.add(MyTextLRBean(R.mipmap.icon_wdmd,"我的卖单","未处理 (${user.dqrNum})"))
            }else {
                dataList1[0].tvRight = "未处理 (${user.dzfNum})"
                dataList1[1].tvRight = "未处理 (${user.dqrNum})"
            }

            // The ?. covers an emission that arrives before rv1 gets its adapter further down.
            rv1.adapter?.notifyDataSetChanged()

            // This runs only after menu item 3 has set type to 2. Example: a level 7 user opens
            // NewPersonActivity whatever isnew holds, while a level 3 user with isnew "2" gets the
            // under-review toast.
            if (type == 2) {
                if (user.level==7){
                    go(NewPersonActivity::class.java)
                }else if ("1" == user!!.isnew) {
                    go(NewPersonActivity::class.java)
                } else if ("2" == BaseApp.getUser_2()?.value?.isnew){
                    showToast("您的申请正在审核中哦~")
                }else {
                    showToast("您不是新人哦~")
                }
                // Resetting type stops later emissions, such as pull-to-refresh results, from
                // repeating the new-person decision.
                type = 0
            }
        })



        val adapter = MineTextAdapter(dataList1, "flg",null)
        adapter.setOnItemClickListener { adapter, view, position ->
            val dataBundle = Bundle()
            // Positions follow the dataList1 order: row 0 is buy orders with type 0, and row 1 is
            // sell orders with type 1.
            when (position) {
                0 -> {
                    dataBundle.putInt("type",0)
                    go(OrderListInActivity::class.java,dataBundle)
                }
                1 -> {
                    dataBundle.putInt("type",1)
                    go(OrderListOutActivity::class.java,dataBundle)
                }
            }
        }
        rv1.layoutManager = LinearLayoutManager(activity)
        rv1.adapter = adapter

        dataList2.add(MyTextBean(R.mipmap.icon_dyq,"抵用券"))
        dataList2.add(MyTextBean(R.mipmap.icon_wdtd,"我的团队"))
        dataList2.add(MyTextBean(R.mipmap.icon_yqhy,"邀请好友"))

        val adapter1 = MyTextAdapter(dataList2, "flg",null)
        adapter1.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    go(DYQListActivity::class.java)
                }
                1 -> {
                    go(TeamActivity::class.java)
                }
                2 -> {
                    go(FriendActivity::class.java)
                }
            }
        }
        rv2.layoutManager = LinearLayoutManager(activity)
        rv2.adapter = adapter1

        dataList3.add(MyTextBean(R.mipmap.icon_smrz,"实名认证"))
        dataList3.add(MyTextBean(R.mipmap.icon_skxx,"收款信息"))
        dataList3.add(MyTextBean(R.mipmap.icon_zxkf,"在线客服"))
        dataList3.add(MyTextBean(R.mipmap.icon_xrty,"新人体验"))

        val adapter2 = MyTextAdapter(dataList3, "flg",null)
        adapter2.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> {
                    // Setting type before the request lets onSuccess open AuthActivity once the
                    // user data has been reloaded.
                    type = 1
                    mPresenter.userInfo()
                }
                1 -> {
                    go(PayInfoActivity::class.java)
                }
                2 -> {
                    // open the customer service chat, logging in to the chat service first if needed
                    if (ChatClient.getInstance().isLoggedInBefore) {
                        val intent: Intent = IntentBuilder(context)
                            .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                            .setScheduleAgent(ContentFactory.createAgentIdentityInfo(UserInfo.serverEmail))
                            .build()
                        startActivity(intent)
                    } else {
                        mPresenter.ryLogin()
                    }
                }
                3 -> {
                    // The outcome is decided in the observer when the refreshed user emits, not in
                    // onSuccess.
                    type = 2
                    mPresenter.userInfo()
                }
            }
        }
        rv3.layoutManager = LinearLayoutManager(activity)
        rv3.adapter = adapter2

        refresh_layout.setOnRefreshListener(this)

        iv3.setOnClickListener(this)
        iv_head.setOnClickListener(this)
        tv1.setOnClickListener(this)
        tv3.setOnClickListener(this)
        tv4.setOnClickListener(this)
        tv5.setOnClickListener(this)
        iv5.setOnClickListener(this)
    }

    override fun onRefresh() {
        // With type 0, onSuccess only stops the spinner and the observer skips the new-person
        // branch.
        type = 0
        mPresenter.userInfo()
    }

    /**
     * For type 1 the screen navigates away instead of touching the spinner. For every other type,
     * including 2, it only clears isRefreshing.
     */
    override fun onSuccess() {
        if (type == 1){
            type = 0
            DMLog.d("实名认证开始")
            go(AuthActivity::class.java)
        } else
            refresh_layout.isRefreshing = false
    }

    override fun onError(errMessage: String?) {
        // A null message is shown as the text "null", because string templates render null that
        // way.
        showToast("$errMessage")
    }

    private var curId = 0
    private var exitTime = 0L
    override fun onClick(v: View) {
        // ignore repeated clicks on the same view within one second
        if (v.id == curId){
            // exitTime changes on every accepted click. Example: tap A at 0 ms, then at 5000 ms
            // (accepted, exitTime = 5000), then at 5600 ms (600 < 1000, ignored).
            if (System.currentTimeMillis() - exitTime > 1000){
                exitTime = System.currentTimeMillis()
            }else return
        }
        // A click on a different view is never throttled. It only records the time and the view
        // for the next comparison.
        exitTime = System.currentTimeMillis()
        curId = v.id

        // The keyboard is hidden before any navigation, so it does not stay open over the next
        // screen.
        hideInputKeyboard()
        when (v) {
            iv3 -> {
                go(SettingActivity::class.java)
            }
            iv_head -> {
                go(MyInfoActivity::class.java)
            }
            tv1 -> {
            }
            // tv4 and tv3 open the same screen, and so do iv5 and tv5, so each pair acts as one
            // larger tap target.
            tv4 -> {
                go(UCBActivity::class.java)
            }
            tv3 -> {
                go(UCBActivity::class.java)
            }
            iv5 -> {
                go(UCBChangeActivity::class.java)
            }
            tv5 -> {
                go(UCBChangeActivity::class.java)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One toast is shown for each denied entry. For example, two denied permissions queue two
        // identical toasts.
        for (ret in grantResults)
            if (ret != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Returning true asks the base class to bind this fragment to the event bus, which changePage
     * needs in order to receive MessageEvent posts on the main thread.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: MessageEvent) {

        when (eventBus.type) {
            2 -> {
            }
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_mine
    }

    /**
     * These lists are fields, so their initializers run at construction, before initViewsAndEvents
     * fills them and hands them to the adapters.
     */
    private val dataList1 = arrayListOf<MyTextLRBean>()

    private val dataList2 = arrayListOf<MyTextBean>()

    private val dataList3 = arrayListOf<MyTextBean>()

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.black)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        DMLog.d("onHiddenChanged--->$hidden")
        // The black status bar is reapplied each time this fragment becomes visible again after
        // being hidden.
        if (!hidden) {
            setStatusBar(statusBarColor)
        }

    }
}
