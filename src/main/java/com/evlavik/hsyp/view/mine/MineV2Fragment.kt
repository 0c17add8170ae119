/*
 * Builds the user's profile tab: a banner loaded once from the network, a header with invite code,
 * nickname, balance and level badge, an order grid, a tool grid and a short list, each tap opening
 * another screen. User data arrives through the LiveData from BaseApp.getUser_2(), which refills
 * the header and order counts; mPresenter.userInfo() is called on resume, on pull-to-refresh and
 * from some menu taps. The private type field links those taps to the callbacks: 1 makes onSuccess
 * open AuthActivity, 2 makes the LiveData observer run the new-member check, and the code that
 * acts on it clears it back to 0. EventBus delivers a message event that can prompt for a shipping
 * address, and a sticky string that sets tv51.
 */
package com.evlavik.hsyp.view.mine

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MyTextBean
import com.evlavik.hsyp.bean.MyTextLRBean
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.ui.activity.FleaCenterActivity
import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity
import com.evlavik.hsyp.flea.ui.activity.LiangHaoActivity
import com.evlavik.hsyp.flea.ui.activity.LianghaoCheckMoreActivity
import com.evlavik.hsyp.flea.ui.activity.MerchantsEnterActivity
import com.evlavik.hsyp.flea.ui.activity.MyCollectActivity
import com.evlavik.hsyp.flea.ui.activity.MyOrderActivity
import com.evlavik.hsyp.flea.ui.activity.WebViewActivity
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.news.ui.activity.HomeActivity
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.model.MyTextAdapter
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.utils.startWebViewActivity
import com.evlavik.hsyp.view.order.AddressListActivity
import com.evlavik.hsyp.view.order.OrderListInActivity
import com.evlavik.hsyp.view.order.OrderListOutActivity
import com.evlavik.hsyp.view.order.OrderListTHActivity
import com.evlavik.hsyp.view.portal.DYQListActivity
import com.evlavik.hsyp.view.portal.NewPersonActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.hyphenate.helpdesk.model.ContentFactory
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.evlavik.hsyp.utils.MyBanner as Banner
import kotlinx.android.synthetic.main.fragment_mine_v2.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own refresh listener and click listener, so onRefresh handles the swipe layout and
 * onClick handles every header view registered at the end of initViewsAndEvents.
 */
class MineV2Fragment : BaseMvpFragment<MainPresenter>(), MainContract.View,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Rows of the order section; adapter1 is built over this same list, so changes show after
     * notifyDataSetChanged. It stays empty until the first user update, which is how the observer
     * tells the first fill from later count updates.
     */
    private val dataList1 = ArrayList<MyTextLRBean>()
    /**
     * Tool tiles; their order fixes which branch of adapter2's click listener each tile runs.
     */
    private val dataList2 = ArrayList<MyTextBean>()
    /**
     * Backs the list in rv3; its click branches depend on the position of each row.
     */
    private val dataList3 = ArrayList<MyTextBean>()
    /**
     * Created on the first successful banner response; later responses only notify it.
     */
    var mBannerAdapter: BannerHomeImageAdapter? = null


    private val adapter1 =
        object : BaseQuickAdapter<MyTextLRBean, BaseViewHolder>(R.layout.item_mine_order, dataList1) {
            override fun convert(helper: BaseViewHolder?, item: MyTextLRBean) {
                helper?.setText(R.id.tv2, "" + item.tvLeft)
                    ?.setText(R.id.tv3, item.tvRight.toString())
                // The count view is hidden when the count string is exactly "0". Rows added with
                // "0" never show one, while the first two rows show theirs unless the server count
                // is zero, e.g. dzfNum 3 shows "3" and dzfNum 0 hides it.
                if (item.tvRight == "0") {
                    helper?.setGone(R.id.tv3, false)
                }else{
                    helper?.setGone(R.id.tv3, true)
                }
                helper?.setImageResource(R.id.iv4, item.ivLeft)
            }
        }

    /**
     * Tool tiles show only a label and an icon, with no count.
     */
    private val adapter2 =
        object : BaseQuickAdapter<MyTextBean, BaseViewHolder>(R.layout.item_mine_menu, dataList2) {
            override fun convert(helper: BaseViewHolder?, item: MyTextBean) {
                helper?.setText(R.id.tv2, item.tvRight.toString())
                helper?.setImageResource(R.id.iv4, item.ivLeft)
            }
        }
    /**
     * Latest value from the LiveData; an empty object until the first update arrives.
     */
    var userInfo = UserInfoResponseParam()
    /**
     * Pending action: 0 none, 1 open real-name verification after the next successful userInfo(),
     * 2 run the new-member check in the observer. It is set just before mPresenter.userInfo() and
     * cleared when used, on resume or on refresh.
     */
    private var type = 0



    /**
     * Id of the last view handled by onClick, paired with exitTime to drop repeated taps.
     */
    private var curId = 0
    private var exitTime: Long = 0

    override fun getContentViewLayout() = R.layout.fragment_mine_v2

    /**
     * One-time setup: banner request, EventBus registration, presenter, user observer, the three
     * lists and all click listeners. The presenter is created and attached before any listener
     * that calls it is installed.
     */
    override fun initViewsAndEvents() {

        getBanner()
        //注册EventBus
        EventBusUtil.register(this)

        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // The observer is bound to the fragment's lifecycle; a null value is ignored, so the
        // previous userInfo stays.
        BaseApp.getUser_2().observe(this, Observer<UserInfoResponseParam> {

            if (it == null) return@Observer
            userInfo = it

            mInviteCodeTv.text = userInfo.reccode
            // A positive islianghao colours the invite code gold and passes true to mLianghaoIv.v;
            // otherwise it passes false and leaves the text colour as it was.
            if(userInfo.islianghao>0){
                mInviteCodeTv.setTextColor(Color.parseColor("#FFD65C"))
                mLianghaoIv.v(true)
            }
            else{
                mLianghaoIv.v(false)
            }
            tv1.text = userInfo.nickname
            tv4.text = NumberFormatTool.numberFormat0(userInfo.showMoney.toString())
            showHeadPic(iv_head)

            // Levels 0 through 7 each pick a badge drawable; any other level leaves the previous
            // image.
            if ((userInfo.level) == 0) {
                tv2.setImageResource(R.drawable.vip_by)
            } else if ((userInfo.level) == 1) {
                tv2.setImageResource(R.drawable.vip_zs)
            } else if ((userInfo.level) == 2) {
                tv2.setImageResource(R.drawable.vip_1)
            } else if ((userInfo.level) == 3) {
                tv2.setImageResource(R.drawable.vip_2)
            } else if ((userInfo.level) == 4) {
                tv2.setImageResource(R.drawable.vip_3)
            } else if ((userInfo.level) == 5) {
                tv2.setImageResource(R.drawable.vip_4)
            } else if ((userInfo.level) == 6) {
                tv2.setImageResource(R.drawable.vip_5)
            } else if ((userInfo.level) == 7) {
                tv2.setImageResource(R.drawable.vip_new)
            }
            // The first update adds five rows; later ones only rewrite the two server counts, so
            // rows 2 to 4 keep "0". Only rv1 is notified here, since the header views above are
            // set directly.
            if (dataList1.size == 0) {
                dataList1.add(MyTextLRBean(R.drawable.mahghe, "抢购单", userInfo.dzfNum.toString()))
                dataList1.add(MyTextLRBean(R.drawable.mahghe, "转卖单", userInfo.dqrNum.toString()))
                dataList1.add(MyTextLRBean(R.drawable.mahghe, "提货单", "0"))
                dataList1.add(MyTextLRBean(R.drawable.gouwudan, "购物单", "0"))
                dataList1.add(MyTextLRBean(R.drawable.yunshangdan, "云商单", "0"))
            } else {
                dataList1[0].tvRight = userInfo.dzfNum.toString()
                dataList1[1].tvRight = userInfo.dqrNum.toString()
            }
            rv1.adapter?.notifyDataSetChanged()

            //跳转
            if (type == 2) {
                // Runs only after a tap set type to 2. Level 7 or isnew "1" opens
                // NewPersonActivity, isnew "2" shows the under-review toast, and anything else the
                // not-new toast. Then type is cleared so later updates skip this block.
                if ((userInfo.level) == 7) {
                    go(NewPersonActivity::class.java)
                } else {
                    if ("1" == userInfo.isnew) {
                        go(NewPersonActivity::class.java)
                    } else {
                        if("2" == BaseApp.getUser_2().value?.isnew){
                            showToast("您的申请正在审核中哦~")
                        }else{
                            showToast("您不是新人哦~")
                        }
                    }
                }
                type = 0
            }
        })

        // Position i follows dataList1's order: 0 purchase orders, 1 resale orders, 2 pickup
        // orders, 3 shopping orders through MyOrderActivity with type "0", 4 cloud-store orders in
        // a web view keyed by UserInfo.userId. Rows 1 and 2 both pass type 1 to different screens.
        adapter1.setOnItemClickListener { adapter, view, i ->
            var bundle = Bundle()
            if (i == 0) {
                bundle.putInt("type", 0)
                go(OrderListInActivity::class.java, bundle)
            } else if (i == 1) {
                bundle.putInt("type", 1)
                go(OrderListOutActivity::class.java, bundle)
            } else if (i == 2) {
                bundle.putInt("type", 1)
                go(OrderListTHActivity::class.java, bundle)
            } else if(i == 3){
                val intent = Intent(activity, MyOrderActivity::class.java)
                intent.putExtra(IntentKey.TYPE, 0.toString())
                startActivity(intent)
            } else if(i == 4){
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(IntentKey.TITLE, "云商单")
                intent.putExtra(IntentKey.URL, "http://203.0.113.10:8085/cloudMall/orderlist.html?userid=${UserInfo.userId}")
                startActivity(intent)
            }
        }
        // headView是自定义布局
        val headView = layoutInflater.inflate(R.layout.head_view, null as ViewGroup?, false)
        // The header titled 我的订单 is set before the adapter is attached to rv1.
        headView.findViewById<TextView>(R.id.item_tv).text = "我的订单"
        adapter1.setHeaderView(headView)
        rv1.adapter = adapter1

        // Tile order must match the index branches of the listener below, from 0 for 新人体验 to 7 for
        // 安全中心.
        dataList2.add(MyTextBean(R.mipmap.wd_ic_xrty,"新人体验"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_wdtd,"我的团队"))
        dataList2.add(MyTextBean(R.drawable.my_collection, "我的关注"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_zxkf, "在线客服"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_smrz, "实名认证"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_shxx, "收款信息"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_shdz, "收货地址"))
        dataList2.add(MyTextBean(R.mipmap.wd_ic_aqzx, "安全中心"))
        // Tiles 0 and 4 don't navigate directly: they set type and ask the presenter for fresh
        // user info, and the screen opens later in the observer or in onSuccess.
        adapter2.setOnItemClickListener { adapter, view, i ->
            if (i == 0) {
                type = 2
                mPresenter.userInfo()
            } else if (i == 1) {
                go(TeamActivity::class.java)
            } else if (i == 2) {
                startActivity(Intent(activity, MyCollectActivity::class.java))
            } else if (i == 3) {
                // Opens the customer-service chat only if the chat client has logged in before;
                // otherwise it shows a toast and asks the presenter to log in, and this tap opens
                // no chat.
                if (ChatClient.getInstance().isLoggedInBefore) {
                    //设置toChatUsername为技能组或者艺人工号
                    val intent = IntentBuilder(this.context)
                        .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                        .setScheduleAgent(
                            ContentFactory.createAgentIdentityInfo(UserInfo.getServerEmail())
                        )
                        .setTitleName("在线客服")
                        .setShowUserNick(true)
                        .build()
                    startActivity(intent)
                } else {
                    showToast("客服登陆中...")
                    mPresenter.ryLogin()
                }
            } else if (i == 4) {
                // Verification starts only when UserInfo.isConfigOk(context) returns true;
                // otherwise this tap does nothing here.
                if (UserInfo.isConfigOk(context)) {
                    type = 1
                    mPresenter.userInfo()
                }
            } else if (i == 5) {
                go(PayInfoActivity::class.java)
            } else if (i == 6) {
                // Shadows the field with the LiveData's current value. With no saved addresses
                // (addrNum 0) it opens the editor with type 0; with addresses, or with no user
                // yet, it opens the list.
                val userInfo = BaseApp.getUser_2().value
                if (userInfo != null && userInfo.addrNum == 0) {
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    go(AddressEditActivity::class.java, bundle)
                } else {
                    go(AddressListActivity::class.java)
                }
            } else if (i == 7) {
                go(SettingActivity::class.java)
            } else if (i == 9) {
                startActivity(Intent(activity, MerchantsEnterActivity::class.java))
            } else if (i == 8) {
            } else if (i == 10) {
                val intent = Intent(activity, FleaCenterActivity::class.java)
                intent.putExtra(IntentKey.FROM, 1)
                startActivity(intent)
            } else if (i == 11) {
                val intent = Intent(activity, MyOrderActivity::class.java)
                intent.putExtra(IntentKey.TYPE, 0.toString())
                intent.putExtra(IntentKey.FROM, 1)
                startActivity(intent)
            }
        }
        val rv2 = requireView().findViewById<RecyclerView>(R.id.rv2)
        val rv2Layout = GridLayoutManager(activity, 4)
        rv2.layoutManager = rv2Layout

        // headView是自定义布局
        val headView2 = layoutInflater.inflate(R.layout.head_view, null as ViewGroup?, false)
        headView2.findViewById<TextView>(R.id.item_tv).text = "我的工具"
        adapter2.setHeaderView(headView2)
        rv2.adapter = adapter2

        // Shares the pending-action flag with the tool grid: row 0 sets type 1 like the
        // verification tile and row 3 sets type 2 like the new-member tile, both resolved after
        // mPresenter.userInfo(). Its chat branch sets no title or nick and shows no toast before
        // logging in.
        val adapter = MyTextAdapter(dataList3, "flg", null)
        adapter.setOnItemClickListener { adapter, view, i ->
            if (i == 0) {
                type = 1
                mPresenter.userInfo()
            } else if (i == 1) {
                go(PayInfoActivity::class.java)
            } else if (i == 2) {
                if (ChatClient.getInstance().isLoggedInBefore) {
                    //设置toChatUsername为技能组或者艺人工号
                    val intent = IntentBuilder(this.context)
                        .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                        .setScheduleAgent(
                            ContentFactory.createAgentIdentityInfo(UserInfo.getServerEmail())
                        )
                        .build()
                    startActivity(intent)
                } else {
                    mPresenter.ryLogin()
                }
            } else if (i == 3) {
                type = 2
                mPresenter.userInfo()
            }
        }
        rv3.layoutManager = LinearLayoutManager(activity)
        rv3.adapter = adapter

        // Every view below goes through onClick, which applies the shared repeat-tap check.
        refresh_layout.setOnRefreshListener(this)
        iv_head.setOnClickListener(this)
        tv1.setOnClickListener(this)
        tv3.setOnClickListener(this)
        tv4.setOnClickListener(this)
        tv5.setOnClickListener(this)
        iv5.setOnClickListener(this)
        tv51.setOnClickListener(this)
        tv52.setOnClickListener(this)
        tv53.setOnClickListener(this)

        mUpdateAccountIv.setOnClickListener(this)
        mSignTv.setOnClickListener(this)
        mInviteCodeTv.setOnClickListener(this)
        tv2.setOnClickListener(this)
    }

    /**
     * Pull-to-refresh clears any pending action, so a refresh never triggers navigation; the
     * spinner stops in onSuccess or onError.
     */
    override fun onRefresh() {
        type = 0
        mPresenter.userInfo()
    }

    /**
     * Presenter success callback. When type is 1 it clears the flag before opening AuthActivity,
     * so a later success won't open it again. The refresh spinner stops in both cases.
     */
    override fun onSuccess() {
        if (type == 1) {
            type = 0
            DMLog.d("实名认证开始")
            go(AuthActivity::class.java)
        }
        refresh_layout.isRefreshing = false
    }

    /**
     * Shows the message and stops the spinner; type is left unchanged, so a pending action stays
     * set until the next resume, refresh or success that uses it.
     */
    override fun onError(errMessage: String) {
        showToast("" + errMessage)
        refresh_layout.isRefreshing = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One toast for each denied permission, so two denials show it twice.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Drops a tap on the same view within 1000 ms of the last accepted one. For example, a tap at
     * 5000 ms followed by one at 5800 ms is ignored without updating exitTime, so a tap at 6100 ms
     * goes through. A tap on a different view is accepted at once and restarts the window.
     */
    override fun onClick(v: View) {
        //防止多次点击
        if (v.id == curId) {
            if ((System.currentTimeMillis() - exitTime) <= 1000) return
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        //每次点击都隐藏输入法
        hideInputKeyboard()

        // Branches compare view objects. tv3 and tv4 share a destination, as do iv5 and tv5, and
        // tv2 and iv_head both open MyInfoActivity.
        if (v == mUpdateAccountIv) {
            launch(LianghaoCheckMoreActivity::class.java)
        } else if (v == mSignTv) {
            startSignActivity()
        } else if (v == mInviteCodeTv) {
            go(FriendActivity::class.java)
        } else if (v == tv2) {
            go(MyInfoActivity::class.java)
        } else if (v == iv_head) {
            go(MyInfoActivity::class.java)
        } else if (v == tv1) {
        } else if (v == tv4 ||v == tv3) {
            go(UCBActivity::class.java)
        } else if (v == iv5 || v == tv5) {
            go(UCBChangeActivity::class.java)
        } else if (v == tv51) {
            startActivity(Intent(activity, UCListActivity::class.java))
        } else if (v == tv52) {
            // The web page receives UserInfo.userId as a query parameter.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(IntentKey.TITLE, "云商城积分")
            intent.putExtra(IntentKey.URL, "http://203.0.113.10:8085/cloudMall/withdraw.html?userid=${UserInfo.userId}")
            startActivity(intent)
        } else if (v == tv53) {
            go(DYQListActivity::class.java)
        }


    }

    /**
     * Black status bar; onHiddenChanged reads it through the statusBarColor property.
     */
    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.black)
    }

    /**
     * Re-applies the status bar colour each time the fragment is shown again, since showing a
     * hidden fragment doesn't pass through onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        DMLog.d("onHiddenChanged--->" + hidden)
        if (!hidden) {
            setStatusBar(statusBarColor)
        }
    }

    /**
     * Refreshes user data on every resume for a logged-in user, clearing type first so this
     * request can't trigger a stale pending action.
     */
    override fun onResume() {
        super.onResume()
        DMLog.d("onResume")
        type = 0
        if (UserInfo.isLogin()) {
            mPresenter.userInfo()
        }
    }

    override fun lazyLoad() {
        DMLog.d("lazyLoad")
        val userInfo = BaseApp.getUser_2().value
        if (userInfo != null) {
            if (userInfo.addrNum == 0) {
            }
        }
    }


    /**
     * Main-thread EventBus handler that acts only on event type 3. When the current user has no
     * saved address, it shows a dialog whose button opens the address editor with type 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: MessageEvent) {
        when (eventBus.type) {
            3 ->
                {
                    val userInfo = BaseApp.getUser_2().value
                    if (userInfo != null && userInfo.addrNum == 0) {
                        UIDefaultDialogHelper.showDefaultAlert(
                            this.context,
                            true,
                            "依平台要求，会员必须填写收货地址",
                            "去完善", object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    // The helper keeps the dialog in a shared field, so it is
                                    // dismissed and then set to null before navigating.
                                    UIDefaultDialogHelper.dialog.dismiss()
                                    UIDefaultDialogHelper.dialog = null

                                    val bundle = Bundle()
                                    bundle.putInt("type", 0)
                                    go(AddressEditActivity::class.java, bundle)
                                }
                            })
                    }
                }
        }
    }

    /**
     * Sticky subscription: on registration it also gets the last posted String, so tv51 is set
     * even if the event came earlier. Only strings starting with 开启状态： count; any "true" in the
     * text passes true to tv51's v, otherwise false. Safe calls skip the update when tv51 is null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showOrHide(show: String) {
        if (show.startsWith("开启状态：")) {
            if (show.contains("true")){
                tv51?.v(true)
            }else{
                tv51?.v(false)
            }
        }
    }

    /**
     * Tells the base class this fragment uses EventBus, alongside the explicit register call at
     * setup.
     */
    override fun isBindEventBusHere(): Boolean = true

    /**
     * Posts a banner request with addr "4", its body passed through JM.jm, and on success wires up
     * the banner view.
     */
    private fun getBanner() {
        val request = BannerRequest()
        val param = BannerRequest.BannerRequestParam()
        param.addr = "4"
        request.param = param
        OkGo.post<LzyResponse<ArrayList<BannerResponse>>>("http://www.shop.example/hsyp_interface7/api/banner/list").upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<ArrayList<BannerResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<BannerResponse>>>) {
                    super.onSuccess(response)
                    val data = response.body().data
                    // The adapter is created only on the first response; later calls only run
                    // notifyDataSetChanged.
                    if (mBannerAdapter == null) {
                        mBannerAdapter = BannerHomeImageAdapter(data)
                        val banner: Banner? = requireView().findViewById(R.id.mBanner)
                        banner?.setAdapter(mBannerAdapter)
                    } else {
                        mBannerAdapter?.notifyDataSetChanged()
                    }
                    val banner: Banner? = requireView().findViewById(R.id.mBanner)
                    // The listener is replaced on each response and indexes that response's data
                    // by position. Item type picks the target: 0 sign-in, 1 LiangHaoActivity, 2
                    // PortalActivity, 3 flea market, 4 video web page with the user id, 7 flea
                    // center, 10 same-city tab; other types do nothing.
                    banner?.setOnBannerListener { o, position ->
                        val item = data[position]
                        when (item.type) {
                            1 -> {
                                launch(LiangHaoActivity::class.java)
                            }
                            3 -> {
                                val intent = Intent(activity, FleaMarketActivity::class.java)
                                startActivity(intent)
                            }

                            2 -> {
                                launch(PortalActivity::class.java)
                            }
                            0 -> {//签到
                                startSignActivity()
                            }
                            4 -> {
                                startWebViewActivity("http://video.example/video/?userid=${UserInfo.userId}")
                            }
                            7->{
                                startFleaCenterActivity(0)
                            }
                            // Requires the host activity to be HomeActivity; the cast throws
                            // otherwise.
                            10 -> {
                                (activity as HomeActivity).selectPosition(R.id.tagSameCity)
                            }
                        }
                    }
                }
            })

    }
}
