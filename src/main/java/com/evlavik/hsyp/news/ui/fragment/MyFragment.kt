/*
 * Builds a user profile page. On setup it fills a fixed grid of shortcuts, attaches an order-count
 * list and a banner, and requests banner data. On each resume it either requests the user detail
 * record or resets the header to a logged-out state. The detail response sets the nickname,
 * avatar, level badge, invite code styling and order counts, and is kept in mUserEntity, which
 * later click handlers read only after checking it is initialized. Header clicks and list item
 * clicks call checkLoginStatus, and header, list and banner clicks act only while
 * UserInfo.isLoginGoLogin is true; a sticky main-thread event can prompt for a missing address.
 */
package com.evlavik.hsyp.news.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseFragment
import com.evlavik.hsyp.bean.MyTextBean
import com.evlavik.hsyp.bean.MyTextLRBean
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.entity.UserRequest
import com.evlavik.hsyp.flea.ui.activity.AuthNewActivity
import com.evlavik.hsyp.flea.ui.activity.FleaCenterActivity
import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity
import com.evlavik.hsyp.flea.ui.activity.LiangHaoActivity
import com.evlavik.hsyp.flea.ui.activity.MyCollectActivity
import com.evlavik.hsyp.flea.ui.activity.MyOrderActivity
import com.evlavik.hsyp.flea.ui.activity.WebViewActivity
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.news.entity.UserResponse
import com.evlavik.hsyp.news.ui.activity.HomeActivity
import com.evlavik.hsyp.news.ui.adapter.MyFunAdapter
import com.evlavik.hsyp.news.ui.adapter.OrderFunAdapter
import com.evlavik.hsyp.v
import com.evlavik.hsyp.ui.activity.SettingActivity
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.utils.startWebViewActivity
import com.evlavik.hsyp.view.mine.AddressEditActivity
import com.evlavik.hsyp.view.mine.AuthActivity
import com.evlavik.hsyp.view.mine.FriendActivity
import com.evlavik.hsyp.view.mine.MyInfoActivity
import com.evlavik.hsyp.view.mine.PayInfoActivity
import com.evlavik.hsyp.view.mine.TeamActivity
import com.evlavik.hsyp.view.mine.UCListActivity
import com.evlavik.hsyp.view.order.AddressListActivity
import com.evlavik.hsyp.view.order.OrderListInActivity
import com.evlavik.hsyp.view.order.OrderListOutActivity
import com.evlavik.hsyp.view.order.OrderListTHActivity
import com.evlavik.hsyp.view.portal.DYQListActivity
import com.evlavik.hsyp.view.portal.NewPersonActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_my.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment: BaseFragment(){
    override  fun initAllViews() {
        // Registering first lets a sticky MessageEvent posted earlier reach changePage as soon as
        // setup starts.
        EventBusUtil.register(this@MyFragment)
        // Assigning the adapters here is what first creates both lazy adapters, each with an empty
        // list.
        mOrderRv.adapter = mAdapter
        mMyFunRv.adapter = mFunAdapter
        mBanner?.addBannerLifecycleObserver(this)
        // The banner request runs asynchronously, so the banner stays empty until its success
        // callback fills it.
        getBanner()

        // The click listener in mFunAdapter matches these exact label strings, so a label changed
        // here without changing its branch there leaves that shortcut doing nothing.
        val functions = ArrayList<MyTextBean>()
        functions.add(MyTextBean(R.mipmap.wd_ic_xrty, "新人体验"))
        functions.add(MyTextBean(R.mipmap.wd_ic_wdtd, "我的团队"))
        functions.add(MyTextBean(R.drawable.my_collection, "我的关注"))
        functions.add(MyTextBean(R.mipmap.wd_ic_zxkf, "在线客服"))
        functions.add(MyTextBean(R.mipmap.wd_ic_smrz, "实名认证"))
        functions.add(MyTextBean(R.mipmap.wd_ic_shxx, "收款信息"))
        functions.add(MyTextBean(R.mipmap.wd_ic_shdz, "收货地址"))
        functions.add(MyTextBean(R.mipmap.wd_spzx, "商铺中心"))

        mFunAdapter.setNewData(functions)


        // Only the exact value "1" takes the first branch; any other value, including null, takes
        // the else branch.
        if(UserInfo.MSHOW=="1"){
            mUcTv?.v(true)
        }else{
            mUcTv?.v(false)

        }
    }

    override   fun initViewsListener() {
        // Only the views listed here reach onClick, so a view added to its when must also be added
        // here.
        setClick(mUpdateAccountIv, mUcTv, mCloudScoreTv, mCouponTv, mSignTv, mVipLevelIv, mAvatarIv, mInviteCodeTv, mSettingIv)
    }

    /**
     * Set only in the success callback of getUserInfo; reading it before the first response would
     * throw, which is why the adapter listeners check isInitialized before using it.
     */
    private lateinit var mUserEntity: UserResponse
    override   fun onClick(v: View) {
        // The login check runs on every click, and each branch below is skipped unless
        // UserInfo.isLoginGoLogin is then true; views not listed in the when do nothing.
        super.onClick(v)
        checkLoginStatus()
        if (UserInfo.isLoginGoLogin) {
            when (v) {
                mSettingIv -> launch(SettingActivity::class.java)
                mInviteCodeTv -> launch(FriendActivity::class.java)
                // The level badge and the avatar both open the same profile screen.
                mVipLevelIv, mAvatarIv -> launch(MyInfoActivity::class.java)
                mUpdateAccountIv -> launch(LiangHaoActivity::class.java)
                mUcTv -> launch(UCListActivity::class.java)
                // The address is the YUN_JIFEN config value with the user id appended directly,
                // with no separator added.
                mCloudScoreTv -> startWebViewActivity("${UserInfo.getConfig("YUN_JIFEN")}${UserInfo.getUserId()}", "云商城积分")
                mCouponTv -> launch(DYQListActivity::class.java)
                mSignTv -> startSignActivity()
            }
        }
    }

    /**
     * Runs on every return to the fragment, so a logged-in user's details and order counts are
     * fetched again each time; the logged-out branch only resets the header views and leaves
     * mOrderList and mUserEntity as they were.
     */
    override   fun onResume() {
        super.onResume()
        // The text is the UCDOU config value, read again on each resume so config changes show up.
        mUcTv?.text = UserInfo.getConfig("UCDOU")
        Log.e("suffix", UserInfo.getConfig("UCDOU"))
        if(UserInfo.isLogin){
            getUserInfo()
        }else{
            mNickNameTv?.text = "登录/注册"
            mInviteCodeTv?.text=""
            mLianghaoIv?.v(false)
            mAvatarIv?.setImageResource(R.mipmap.default_pic)
        }


    }

    //获取用户信息
    private fun getUserInfo() {
        // The request carries an empty UserRequestParam and is sent as the string that JM.jm
        // returns.
        val request = UserRequest()
        request.param = UserRequest.UserRequestParam()
        OkGo.post<String>("http://203.0.113.10:8087/hsyp_interface8/api/user/detail")//
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<UserResponse>>(this@MyFragment) {
                override fun onSuccess(response: Response<LzyResponse<UserResponse>>) {
                    super.onSuccess(response)
                    // Storing the record first makes it available to the shortcut handlers, which
                    // read level, isnew and addrNum from it.
                    mUserEntity = response.body().data
                    mNickNameTv?.text = mUserEntity.nickname
                    GlideUtil.loadImage(mUserEntity.imgurlFull,mAvatarIv,60,60)

                    // Level codes "0" through "7" each map to one badge; any other code leaves
                    // whatever badge was shown before.
                    when (mUserEntity.level) {
                        "0" -> mVipLevelIv?.setImageResource(R.drawable.vip_by)
                        "1" -> mVipLevelIv?.setImageResource(R.drawable.vip_zs)
                        "2" -> mVipLevelIv?.setImageResource(R.drawable.vip_1)
                        "3" -> mVipLevelIv?.setImageResource(R.drawable.vip_2)
                        "4" -> mVipLevelIv?.setImageResource(R.drawable.vip_3)
                        "5" -> mVipLevelIv?.setImageResource(R.drawable.vip_4)
                        "6" -> mVipLevelIv?.setImageResource(R.drawable.vip_5)
                        "7" -> mVipLevelIv?.setImageResource(R.drawable.vip_new)
                    }

                    mInviteCodeTv?.text = mUserEntity.reccode



                    // A positive islianghao overrides the level badge chosen above: lianglevel
                    // "luxury" picks one drawable and any other value picks the other.
                    if(mUserEntity.islianghao.toInt()>0){

                        if(mUserEntity.lianglevel=="luxury"){
                            mVipLevelIv?.setImageResource(R.drawable.vip_liang_hao)
                        }else{
                            mVipLevelIv?.setImageResource(R.drawable.vip_liang_top)
                        }
                        // The gradient width comes from the invite code text, so this must run
                        // after that text is assigned.
                        setTextViewStyles(mInviteCodeTv)
                        mLianghaoIv?.v(true)
                    }else{
                        mLianghaoIv?.v(false)
                    }


                    // The list is built only once: the first response adds five rows, the first
                    // two holding dzfNum and dqrNum and the rest fixed at "0". Later responses
                    // rewrite only the right-hand text of rows 0 and 1, so the order of these adds
                    // must match those indexes.
                    if (mOrderList.size == 0) {
                        mOrderList.add(MyTextLRBean(R.drawable.mahghe, "抢购单", mUserEntity.dzfNum.toString()))
                        mOrderList.add(MyTextLRBean(R.drawable.mahghe, "转卖单", mUserEntity.dqrNum.toString()))
                        mOrderList.add(MyTextLRBean(R.drawable.mahghe, "提货单", "0"))
                        mOrderList.add(MyTextLRBean(R.drawable.gouwudan, "购物单", "0"))
                        mOrderList.add(MyTextLRBean(R.drawable.yunshangdan, "云商单", "0"))
                    } else {
                        mOrderList[0].tvRight = mUserEntity.dzfNum.toString()
                        mOrderList[1].tvRight = mUserEntity.dqrNum.toString()
                    }
                    // The same mOrderList instance is passed on every response.
                    mAdapter.setNewData(mOrderList)
                }
            })
    }


    /**
     * Puts a horizontal LinearGradient shader on the text paint, running from the first color at x
     * = 0 to the second at textSize times the character count. CLAMP keeps the end color past that
     * point. For example, textSize 36 px and an 8-character code end the gradient at 288 px.
     */
    private fun setTextViewStyles(textView: TextView) {
        val color1 = Color.parseColor("#FFE24A")
        val color2 = Color.parseColor("#FF673C")
        val colors = intArrayOf(color1, color2)
        val positions = floatArrayOf(0f, 1f)

        textView.paint.apply {
            shader = LinearGradient(0f, 0f, textSize * textView.text.length, 0f, colors, positions, Shader.TileMode.CLAMP)
        }
        // The new shader takes effect only when the view redraws.
        textView.invalidate()
    }




   override   fun setLayoutResourceId(): Int {
       return R.layout.fragment_my
    }

    /**
     * Holds the order rows shown by mAdapter and is filled only by getUserInfo.
     */
    private val mOrderList = ArrayList<MyTextLRBean>()
    /**
     * Created lazily with an empty list. Its click handler switches on each row's left label, so
     * those strings must match the ones added in getUserInfo exactly.
     */
    private val mAdapter : OrderFunAdapter by lazy {
        OrderFunAdapter(ArrayList<MyTextLRBean>()).apply {
            setOnItemClickListener { adapter, view, position ->
                checkLoginStatus()
                if (UserInfo.isLoginGoLogin) {
                    val bundle = Bundle()
                    // A label with no matching branch starts nothing.
                    when ((adapter.data[position] as MyTextLRBean).tvLeft) {
                        "购物单" -> {
                            val intent = Intent(activity, MyOrderActivity::class.java)
                            // This screen takes its type as the string "0" under IntentKey.TYPE,
                            // while the order list screens below take an Int "type" in a Bundle.
                            intent.putExtra(IntentKey.TYPE, 0.toString())
                            startActivity(intent)
                        }
                        "转卖单" -> {
                            bundle.putInt("type", 1)
                            val intent = Intent(activity, OrderListOutActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        "抢购单" -> {
                            // Only this order list gets type 0; the resale and pickup lists both
                            // get type 1.
                            bundle.putInt("type", 0)
                            val intent = Intent(activity, OrderListInActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        "提货单" -> {
                            bundle.putInt("type", 1)
                            val intent = Intent(activity, OrderListTHActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        "云商单" -> {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra(IntentKey.TITLE, "云商单")
                            // As with the cloud score page, the user id is appended directly to a
                            // config value, here YUN_DINGDAN.
                            intent.putExtra(IntentKey.URL, "${UserInfo.getConfig("YUN_DINGDAN")}${UserInfo.getUserId()}")
                            startActivity(intent)
                        }

                    }
                }
            }
        }
    }

    /**
     * Created lazily with an empty list; the click handler switches on tvRight, the label text set
     * in initAllViews.
     */
    private val mFunAdapter: MyFunAdapter by lazy {
        MyFunAdapter(ArrayList<MyTextBean>()).apply {
            setOnItemClickListener { adapter, view, position ->
                checkLoginStatus()
                if (UserInfo.isLoginGoLogin) {
                    when ((adapter.data[position] as MyTextBean).tvRight) {
                        "收货地址" -> {
                            // Only a loaded record with addrNum "0" opens the address editor with
                            // type 0; if no record has loaded yet, or addrNum is anything else,
                            // the address list opens.
                            if (this@MyFragment::mUserEntity.isInitialized && "0" == mUserEntity.addrNum) {
                                val bundle = Bundle()
                                bundle.putInt("type", 0)
                                val intent =
                                    Intent(activity, AddressEditActivity::class.java)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            } else {
                                launch(AddressListActivity::class.java)
                            }

                        }

                       "实名认证"-> {
                           // An isreal of 2 in the cached user info opens AuthActivity; any other
                           // value, including a null user, opens AuthNewActivity.
                           if(UserInfo.getUserInfo()?.isreal == 2){
                               launch(AuthActivity::class.java)
                           }else{
                               launch(AuthNewActivity::class.java)
                           }

                       }

                        "商铺中心" -> launch(FleaCenterActivity::class.java)
                        "我的关注" -> launch(MyCollectActivity::class.java)
                        "收款信息" -> launch(PayInfoActivity::class.java)
                        "我的团队" -> launch(TeamActivity::class.java)
                        "在线客服" -> ServerUtil.goServer(activity)
                        "新人体验" ->{
                            // Checks run in order: a loaded level "7" or a loaded isnew "1" opens
                            // NewPersonActivity; otherwise an isnew of "2" on the app-wide user
                            // shows a pending-review message, and anything else shows a not-new
                            // message.
                            if(this@MyFragment::mUserEntity.isInitialized && "7" == mUserEntity.level){
                                launch(NewPersonActivity::class.java)
                            }else if(this@MyFragment::mUserEntity.isInitialized && "1" == mUserEntity.isnew){
                                launch(NewPersonActivity::class.java)
                            }else if("2" == BaseApp.getUser_2().value?.isnew){
                                showT("您的申请正在审核中哦~")
                            }else{
                                showT("您不是新人哦~")
                            }
                        }
                    }
                }

            }
        }
    }



    /**
     * Created from the first banner response and reused for later ones.
     */
    private var mBannerAdapter : BannerHomeImageAdapter? = null
    private fun getBanner() {
        val request = BannerRequest()
        val param = BannerRequest.BannerRequestParam()
        // Requests the banner list with addr "4"; the request body is the string returned by
        // JM.jm.
        param.addr = "4"
        request.param = param
        OkGo.post<String>("http://mall.example/hsyp_interface7/api/banner/list")//
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<ArrayList<BannerResponse>>>(this@MyFragment) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<BannerResponse>>>) {
                    super.onSuccess(response)
                    //获取轮播图数据
                    val data = response.body().data
                    // The first response creates the adapter; any later one replaces its data,
                    // sets it on the banner again and notifies it.
                    if (mBannerAdapter == null) {
                        mBannerAdapter = BannerHomeImageAdapter(data)
                        mBanner?.setAdapter(mBannerAdapter)
                    } else {
                        mBannerAdapter?.setDatas(data)
                        mBanner?.setAdapter(mBannerAdapter)
                        mBannerAdapter?.notifyDataSetChanged()
                    }
                    // The listener captures this response's data list, and position indexes into
                    // that list. Type codes 0–4, 7 and 10 each lead to one screen, and any other
                    // code does nothing.
                    mBanner?.setOnBannerListener(object : OnBannerListener<Any?> {
                        override fun OnBannerClick(o: Any?, position: Int) {
                            if (UserInfo.isLoginGoLogin) {
                                when(data[position].type )  {
                                    0->{startSignActivity()}
                                    1->{launch(LiangHaoActivity::class.java)}
                                    2-> { launch(PortalActivity::class.java)}
                                    3-> {startActivity(Intent(activity, FleaMarketActivity::class.java))}
                                    4-> { startWebViewActivity("http://video.example/video/?userid="+UserInfo.getUserId())}
                                    7->{
                                        startFleaCenterActivity(0) }
                                    // Type 10 casts the host activity to HomeActivity, so this
                                    // branch assumes the fragment sits inside HomeActivity.
                                    10->{(activity as HomeActivity).selectPosition(R.id.tagSameCity)}
                                }
                            }
                        }
                    })
                }
            })
    }

    /**
     * Because the subscription is sticky, a type-3 event posted before registration still arrives
     * when initAllViews registers. The prompt appears only when the app-wide user's addrNum is 0,
     * which is compared as a number here and as the string "0" in the address shortcut.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changePage(event: MessageEvent) {
        if (event.type == 3) {
            if (BaseApp.getUser_2().value?.addrNum == 0) {
                UIDefaultDialogHelper.showDefaultAlert(
                    context, true,
                    "依平台要求，会员必须填写收货地址", "去完善",
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The helper's shared dialog is dismissed and its field cleared before
                            // the address editor opens with type 0, the same target the address
                            // shortcut uses.
                            UIDefaultDialogHelper.dialog.dismiss()
                            UIDefaultDialogHelper.dialog = null
                            val bundle = Bundle()
                            bundle.putInt("type", 0)
                            val intent =
                                Intent(activity, AddressEditActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    })
            }
        }
    }

    override fun visiableForUser() {
        // Each time the fragment becomes visible, the status bar is set to transparent with light,
        // not dark, font.
        super.visiableForUser()
        ImmersionBar.with(this)
            .statusBarColor(com.evlavik.hsyp.R.color.transparent)
            .statusBarDarkFont(false)
            .init()
    }

    override fun needLoadingView(): Boolean {
        return false
    }
}
