/*
 * Shows a portal screen with an image banner, a pull-to-refresh list of sessions and four shortcut
 * buttons. initViewsAndEvents attaches a MainPresenter and observes its LiveData: banner and
 * session data replace what is on screen, a dictionary update finishes a pending web-page
 * shortcut, and an enter check opens the goods list. Taps on sessions and shortcuts lead to the
 * login, notice, web-page, friend or goods screens, depending on login state and session status.
 * Every resume also fetches the user's details again and publishes them to app-wide state.
 */
package com.evlavik.hsyp.view.portal

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.evlavik.hsyp.bean.response.CategoryListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.entity.UserRequest
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.ui.activity.LoginActivity
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.utils.ImageAdapter
import com.evlavik.hsyp.utils.MyBanner
import com.evlavik.hsyp.view.goods.GoodsListActivity
import com.evlavik.hsyp.view.mine.FriendActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PortalFragment :BaseMvpFragment<MainPresenter>(),
    MainContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    companion object {
        fun newInstance():PortalFragment {
            return PortalFragment()
        }
    }
    var index = 0
    // Page to open once the dictionary data has loaded: 0 = WFJS, 1 = newbie guide, -1 = none
    var chooseIndex: Int = -1
    /**
     * Backing list shared with the adapter below. It is filled in place by the categoryList
     * observer, so the adapter keeps the same reference.
     */
    private var data = ArrayList<CategoryListResponseParam>()
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_portal
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }
    /**
     * Id of the session last opened from the list. It is set in onItemClick and compared in the
     * checkEnter observer.
     */
    var curId = ""
    override fun initViewsAndEvents() {
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // Each emission builds a new ImageAdapter and registers the click listener, lifecycle
        // observer and indicator again, so the banner always mirrors the latest list.
        mPresenter.bannerlist.observe(this, object : Observer<List<BannerListResponseParam>> {
            override fun onChanged(list: List<BannerListResponseParam>) {
                DMLog.d("轮播图数据改变了" + list.size)
                view!!.findViewById<MyBanner>(R.id.banner).setAdapter(ImageAdapter(list))
                    .setOnBannerListener(object : OnBannerListener<Any> {
                        override fun OnBannerClick(any: Any, position: Int) {
                            DMLog.d(
                                "position=" + position
                            )
                        }
                    })
                    .addBannerLifecycleObserver(this@PortalFragment) //添加生命周期观察者
                    .setIndicator(CircleIndicator(activity))
                // Auto-looping is turned off only for exactly one image. An empty list takes the
                // looping branch.
                if (list.size == 1) {
                    view!!.findViewById<MyBanner>(R.id.banner).isAutoLoop(false)
                } else {
                    view!!.findViewById<MyBanner>(R.id.banner).isAutoLoop(true)
                }
            }
        })
        mPresenter.categoryList.observe(this, object : Observer<List<CategoryListResponseParam>> {
            override fun onChanged(list: List<CategoryListResponseParam>) {
                DMLog.d("场次数据改变了" + list.size)
                // The list is cleared and refilled in place instead of replaced, because the
                // adapter was built around this same list instance.
                data.clear()
                data.addAll(list)
                adapter.notifyDataSetChanged()
            }
        })
        // Completes a shortcut tap that arrived before the dictionary was loaded. chooseIndex is
        // reset to -1 before navigating, so later dictionary updates do not open the page again.
        BaseApp.getDATAObserver().observe(this, object : Observer<HashMap<String, Any?>>{
            override fun onChanged(t: HashMap<String, Any?>?) {
                DMLog.d("数据字段更新成功")
                if (chooseIndex == 0) {
                    chooseIndex = -1
                    var url = BaseApp.getDataIndex()!!["WFJS"].toString()
                    var args = Bundle()
                    args.putInt("from", 4)
                    args.putString("url", url)
                    go(WebDetailActivity::class.java, args)
                } else if (chooseIndex == 1) {
                    chooseIndex = -1
                    var url = BaseApp.getDataIndex()!!["NEWBIE_ GUIDE"] as String
                    var args = Bundle()
                    args.putInt("from", 5)
                    args.putString("url", url)
                    go(WebDetailActivity::class.java, args)
                }
            }
        })
        // Opens the goods list only for the session that was last selected
        mPresenter.checkEnter.observe(this, object : Observer<String>{
            override fun onChanged(id: String) {
                if (curId == id) {
                    val args = Bundle()
                    args.putString("id", id)
                    args.putInt("type", 0)
                    go(GoodsListActivity::class.java, args)
                }
            }
        })
        // The adapter itself is created in its property initializer. This only wires the click
        // listener, the layout manager and the empty view onto the RecyclerView.
        adapter.onItemClickListener = this
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, view!!.findViewById(R.id.rv), null, true)
        view!!.findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        view!!.findViewById<TextView>(R.id.tv1).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv2).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv3).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv4).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.backTv).setOnClickListener(this)
        // The banner and session requests start together. Their results arrive through the
        // observers registered above.
        mPresenter.bannerList(0)
        refresh()
    }
    private fun refresh() {
        mPresenter.categoryList()
    }
    override fun onRefresh() {
        refresh()
    }

    /**
     * All sessions come from a single categoryList call, so load-more ends at once. Passing true
     * hides the load-more footer.
     */
    override fun onLoadMoreRequested() {
        adapter.loadMoreEnd(true)
    }
    /**
     * Requires UserInfo.isConfigOk to pass. Status "0" with isOver 0 opens the goods list. Status
     * "0" with any other isOver does nothing. Any other status shows a not-started toast.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (UserInfo.isConfigOk(activity)) {
            var item = data[position]
            if ("0".equals(item.status)) {
                if (item.isOver == 0) {
                    // Stored so that a later checkEnter emission for this same id is recognised.
                    curId = item.id
                    val args = Bundle()
                    args.putString("id", curId)
                    args.putInt("type", 0)
                    go(GoodsListActivity::class.java, args)
                }
            } else {
                showToast("场次还未开启")
            }
        }
    }
    /**
     * The keyboard is hidden first, and then the tapped view is matched by identity against each
     * looked-up child.
     */
    override fun onClick(v: View) {
        hideInputKeyboard()

        if (v === view!!.findViewById<ImageView>(R.id.backTv)) {
            goBackFragment()
        } else if (v === view!!.findViewById<TextView>(R.id.tv1)) {
            // Without a login, the notice list is replaced by LoginActivity with type 2, and the
            // method returns early.
            if (!UserInfo.isLogin()) {
                val args = Bundle()
                args.putInt("type", 2)
                go(LoginActivity::class.java, args)
                return
            }
            go(NoticeListActivity::class.java)
        } else if (v === view!!.findViewById<TextView>(R.id.tv2)) {
            // A null or empty dictionary means the URL is not available yet. The choice is stored
            // in chooseIndex and the dictionary is requested, and the DATAObserver opens the page
            // once it arrives.
            if (BaseApp.getDataIndex() == null || BaseApp.getDataIndex()!!.size == 0) {
                chooseIndex = 0
                mPresenter.appDicInfo()
            } else {
                var url = BaseApp.getDataIndex()!!["WFJS"] as String
                var args = Bundle()
                args.putInt("from", 4)
                args.putString("url", url)
                go(WebDetailActivity::class.java, args)
            }
        } else if (v === view!!.findViewById<TextView>(R.id.tv3)) {
            if (BaseApp.getDataIndex() == null || BaseApp.getDataIndex()!!.size == 0) {
                chooseIndex = 1
                mPresenter.appDicInfo()
            } else {
                var url = BaseApp.getDataIndex()!!["NEWBIE_ GUIDE"] as String
                var args = Bundle()
                args.putInt("from", 5)
                args.putString("url", url)
                go(WebDetailActivity::class.java, args)
            }
        } else if (v === view!!.findViewById<TextView>(R.id.tv4)) {
            if (UserInfo.isLogin()) {
                go(FriendActivity::class.java)
            } else {
                val args = Bundle()
                args.putInt("type", 2)
                go(LoginActivity::class.java, args)
            }

        }
    }

    /**
     * Both presenter callbacks stop the pull-to-refresh spinner. onError also shows the message as
     * a toast.
     */
    override fun onSuccess() {
        val rl = view!!.findViewById<XRefreshLayout>(R.id.refresh_layout)
        rl.setRefreshing(false)
    }

    override fun onError(errMessage: String) {
        showToast("$errMessage")
        val rl = view!!.findViewById<XRefreshLayout>(R.id.refresh_layout)
        rl.setRefreshing(false)
    }

    /**
     * Initialized after the data property declared above. Kotlin runs property initializers top to
     * bottom, so moving this above data would pass null to the adapter.
     */
    private val adapter: BaseQuickAdapter<CategoryListResponseParam,BaseViewHolder> = object :
        BaseQuickAdapter<CategoryListResponseParam,BaseViewHolder>(R.layout.adapter_portal_list, data) {
        override fun convert(
            helper: BaseViewHolder?,
            item: CategoryListResponseParam
        ) {
            helper?.setText(R.id.nameTv, item?.name + "")
                ?.setText(R.id.timeTv, item.startdateStr + "至" + item.enddateStr)
           var sDetailsTv = helper?.getView<ImageView>(R.id.sDetailsTv)
            // A new listener is set on each bind, so it captures the item currently bound to this
            // row and not an earlier recycled one.
            sDetailsTv?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Shows the item's tupian_jinli_url image in a dismissible dialog. Glide is
                    // given the application instance, so the load is not tied to this fragment's
                    // lifecycle.
                    var mBaseDialog =  CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_pic){
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            if (v != null) {
                                var dialogIv = v.findViewById<RoundedImageView>(R.id.dialogIv)
                                if (dialogIv != null) {
                                    Glide.with(BaseApp.getInst()).load(item.tupian_jinli_url).into(dialogIv)
                                }
                            }
                        }
                    }).setMaskColor(Color.parseColor("#4D000000"))
                    mBaseDialog?.setCancelable(true)
                }
            })
            var enterTv = helper?.getView<TextView>(R.id.enterTv)
            // Uses the same three cases as onItemClick: open and not over, open but over, and not
            // started. The badge therefore matches what a tap will do.
            if ("0".equals(item.status)) {
                if (item.isOver == 0) {
                    enterTv?.setText("进场围观")
                    enterTv?.setBackgroundResource(R.drawable.background_gradient_red)
                    enterTv?.setTextColor(resources.getColor(R.color.white))
                } else {
                    enterTv?.setText("已结束")
                    enterTv?.setBackgroundResource(R.drawable.bg_corner_border_white)
                    enterTv?.setTextColor(resources.getColor(R.color.color_666666))
                }
            } else {
                enterTv?.setText("未开始")
                enterTv?.setBackgroundResource(R.drawable.background_gradient_red)
                enterTv?.setTextColor(resources.getColor(R.color.white))
            }
            GlideUtils.concerImg(
                helper?.getView(R.id.iv),
                item.imgurlFull,
                R.mipmap.home_list_default,
                10
            )
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: MessageEvent) {
        when (eventBus.getType()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBus: CenterEvent) {
        if (eventBus.getType() != 0) {
            when (eventBus.getType()) {
            }
        }
    }
    /**
     * Runs on every resume, not just the first one, so user details stay current after returning
     * from login or other screens.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }
    private fun getUserInfo() {
        val params = UserRequest()
        // Sends an empty inner parameter object. The request body is the encoded form of the
        // request that JM.jm produces.
        params.param = (UserRequest.UserRequestParam())
        OkGo.post<LzyResponse<UserInfoResponseParam>>("http://203.0.113.1:8087/hsyp_interface8/api/user/detail")
            .upString(JM.jm(params))
            .execute(object :
                JsonCallback<LzyResponse<UserInfoResponseParam>>(this){
                override fun onSuccess(response: Response<LzyResponse<UserInfoResponseParam>>) {
                    super.onSuccess(response)
                    // This local data is the user payload from the response, and it shadows the
                    // fragment's session list field.
                    val data = response.body().data
                    // postValue makes the user available to other observers of the app-wide
                    // LiveData. saveUser stores it separately through UserInfo.
                    BaseApp.getUser_2().postValue(data)
                    UserInfo.saveUser(data)
                }
            })
    }
}
