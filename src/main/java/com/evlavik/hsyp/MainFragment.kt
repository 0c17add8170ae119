/*
 * Home screen fragment: a four-column grid of eight shortcut entries, banner images and a paged
 * list of market goods, with gates on configuration, login and verification before it opens other
 * screens. Pull-to-refresh and load-more change mPageSize and call getGoodsList, whose callback
 * replaces the goods list on page 1 and appends on later pages. MainPresenter is created and
 * attached in initViewsAndEvents, which observes its goods and dictionary data; notice observers
 * are added later from EventBus events. The fields index, chooseIndex and noMoreData carry state
 * between observers, click handlers and the scroll listener.
 */
package com.evlavik.hsyp

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.model.local.LocalRepository
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.bean.MyTextBean
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.activity.ConfirmOrderActivity
import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity
import com.evlavik.hsyp.flea.ui.activity.GoodsDetailsActivity
import com.evlavik.hsyp.flea.ui.activity.SellerActivity
import com.evlavik.hsyp.flea.ui.adapter.FleaGoodsAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.view.live.LiveListActivity
import com.evlavik.hsyp.view.login.LoginActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc : 主页
 */
class MainFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Decides what the next goodsTGList emission does: 0 clears data2 first, 1 appends; only
     * refresh() sets it.
     */
    private var index = 0
    var isObserver = false
    /**
     * True when the last goodsTGList batch held at least 10 items; the scroll listener only calls
     * refresh(1) while it is true.
     */
    var noMoreData = false
    /**
     * -1 means nothing is pending; 0 means the VR page was tapped before the dictionary had
     * loaded, so the dictionary observer opens it once data arrives.
     */
    var chooseIndex = -1
    private val data = ArrayList<MyTextBean>()
    /**
     * Shortcut grid adapter bound to data; each cell shows a label and an image loaded by
     * GlideUtils.
     */
    private val adapter: BaseQuickAdapter<MyTextBean, BaseViewHolder> =
        object : BaseQuickAdapter<MyTextBean, BaseViewHolder>(R.layout.adapter_main_list, data) {
            override fun convert(helper: BaseViewHolder?, item: MyTextBean) {
                helper?.setText(R.id.tv_right, item.tvRight)
                GlideUtils.showImg(helper?.getView(R.id.iv_left), item.ivLeft)
            }
        }
    private val data2 = ArrayList<BusinessGoodsInfoResponseParam>()
    var isFirst = true

    /**
     * Wires listeners and observers, fills the shortcut grid and sets up the goods list; it needs
     * the inflated layout because it uses synthetic view references.
     */
    override fun initViewsAndEvents() {
        // First access to mAdapter, so the lazy block runs here and builds the adapter with its
        // click listeners.
        mAdapter.setFrom(1)
        mSrl?.setOnRefreshListener(
            OnRefreshListener {
                // Pull-to-refresh restarts at page 1, so the success callback replaces the list
                // instead of appending.
                mPageSize = 1
                getGoodsList()
            })

        mSrl?.setOnLoadMoreListener(
            OnLoadMoreListener {
                // Load-more moves to the next page, e.g. from 2 to 3, and the result is appended.
                mPageSize++
                getGoodsList()
            })
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // Runs on every dictionary update; it opens the VR page only when onClick left a pending
        // request (chooseIndex 0), and resets the flag first so later updates do not open it
        // again.
        BaseApp.getDATAObserver().observe(this, Observer {
            DMLog.d("数据字段更新成功")
            if(chooseIndex==0){
                chooseIndex = -1
                val url = BaseApp.getDataIndex().get("VR_URL") as String;
                val bundle = Bundle()
                bundle.putString("url", url)
                go(WebActivity::class.java, bundle)
            }
        })
        GlideUtils.concerImg(iv1, R.mipmap.home_banner)
        GlideUtils.concerImg(iv2, R.mipmap.home_imgb)
        data.add(MyTextBean(R.mipmap.home_ic_hsyp, "书画盲盒"))
        data.add(MyTextBean(R.mipmap.home_ic_tiaozao, "跳蚤市场"))
        data.add(MyTextBean(R.mipmap.home_ic_zhibo, "直播"))
        data.add(MyTextBean(R.mipmap.home_ic_jianlou, "捡漏"))
        data.add(MyTextBean(R.mipmap.home_ic_pinpg, "品牌馆"))
        data.add(MyTextBean(R.mipmap.home_ic_mingren, "名人馆"))
        data.add(MyTextBean(R.mipmap.home_ic_dingzhi, "定制专区"))
        data.add(MyTextBean(R.mipmap.home_ic_wanjiasq, "玩家社区"))
        adapter.onItemClickListener = this
        // Four columns with 20dp spacing converted to pixels, and no spacing on the outer edges.
        rv.addItemDecoration(GridSpacingItemDecoration(4, ScreenUtils.dip2px(activity, 20f), false))
        rv.layoutManager = GridLayoutManager(activity, 4)
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapter
        // With index 0 the old data2 content is dropped before the new batch is added; an empty
        // batch returns early without notifying the adapter.
        mPresenter.goodsTGList.observe(this, Observer {
            if(index==0){
                data2.clear()
            }
            if (it.isEmpty()) {
                noMoreData = false
                return@Observer
            }
            data2.addAll(it)
            mAdapter.notifyDataSetChanged()
            // A full page of 10 sets the flag to true; a batch of 7 sets it to false.
            noMoreData = it.size >= 10
            DMLog.d("获取到数据:" + it.size)
        })
        mMerchantGoodsRv.isNestedScrollingEnabled = false
        mMerchantGoodsRv.adapter = mAdapter
        mMerchantGoodsRv.v(false)
        // The notice list is only requested when a user with a token is present.
        if (BaseApp.getUser_2()?.value != null && BaseApp.getUser_2()?.value?.token != null) {
            mPresenter.noticeList(1, 0)
        }
        refresh(0)
        scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view = v.getChildAt(0)
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height, e.g. 2400 - 1800 = 600.
            if (scrollY === view.measuredHeight - v.measuredHeight && noMoreData) {
                refresh(1)
            }
        })
        iv1.setOnClickListener(this)
        iv2.setOnClickListener(this)
        iv3.setOnClickListener(this)
        iv4.setOnClickListener(this)
        mQjdIv.setOnClickListener(this)
    }


    override fun onError(errMessage: String) {
        showToast(errMessage)
    }

    // 在主线程中调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: CenterEvent) {
        // Type 0 sets up the notice popup (after the first-order dialog for users whose isLogin is
        // "1"); type 101 opens the live list.
        if (event.type == 0) {
            val isLogin = BaseApp.getUser_2().value
            if (isLogin?.isLogin.equals("1")) {
                UIDefaultDialogHelper.showDefaultAlert(activity, "", "新用户首单免除手续费，赶快抢购吧~", false, object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Clears the first-order flag, saves the user and posts it again so
                            // the dialog is not shown on the next event.
                            BaseApp.getUser_2().value?.setIsLogin("0")
                            LocalRepository.getInstance().saveUser(BaseApp.getUser_2().value)
                            BaseApp.getUser_2().postValue(BaseApp.getUser_2().value)
                            // The helper keeps the dialog in a shared static field, so it is
                            // dismissed and cleared here.
                            UIDefaultDialogHelper.dialog.dismiss()
                            UIDefaultDialogHelper.dialog = null
                            // isObserver makes sure the notice observer is registered only once,
                            // whichever branch runs first.
                            if (!isObserver) {
                                isObserver = true
                                mPresenter.notice.observe(this@MainFragment, Observer {
                                        DMLog.d("首页公告数据改变了")
                                        if (!TextUtils.isEmpty(it.content)) {
                                            UIDefaultDialogHelper.showDefaultAlert(activity, it.title, it.content, false, null)
                                        }
                                    })
                            }
                        }
                    })
            } else {
                if (!isObserver) {
                    isObserver = true
                    mPresenter?.notice?.observe(this, Observer {
                            DMLog.d("首页公告数据改变了")
                            if (!TextUtils.isEmpty(it.content)) {
                                UIDefaultDialogHelper.showDefaultAlert(activity, it.title, it.content, false, null)
                            }
                        })
                }
            }
        } else if (event.type == 101) {
            go(LiveListActivity::class.java)
        }
    }

    /**
     * The first call is skipped because initViewsAndEvents already called refresh(0); later
     * returns set index to 0 so the next batch replaces data2.
     */
    override fun lazyLoad() {
        DMLog.d("main回到前台")
        if(isFirst){
            isFirst = false
        }else{
            refresh(0)
        }
    }


    /**
     * Only stores the mode for the goodsTGList observer; it sends no request.
     */
    private fun refresh(curIndex: Int) {
        this.index = curIndex;
    }

    override fun onClick(v: View) {
        // Every tap is ignored unless UserInfo.isConfigOk passes.
        if (!UserInfo.isConfigOk(context))return
        if (v === iv1) {
            showToast("暂未开发，敬请期待")
        } else if (v === iv2) {
            // When the dictionary is null or empty, the URL is requested first and the dictionary
            // observer opens the page later.
            if (BaseApp.getDataIndex() == null || BaseApp.getDataIndex().size == 0) {
                chooseIndex = 0;
                mPresenter.appDicInfo()
            } else {
                val url = BaseApp.getDataIndex().get("VR_URL") as String;
                val bundle = Bundle()
                bundle.putString("url", url)
                go(WebActivity::class.java, bundle)
            }
        } else if (v === iv3) {
            val bundle = Bundle()
            // The current user id is appended as the userid query parameter.
            bundle.putString("url", "http://203.0.113.10:8085/turntable/index.html?userid=" + UserInfo.getUserId())
            val mIntent = Intent(activity, WebActivity::class.java)
            mIntent.putExtras(bundle)
            startActivity(mIntent)
        } else if (v === iv4) {
            showToast("暂未开发，敬请期待")
        } else if (v === mQjdIv) {

        }
    }


    /**
     * Positions follow the order of the entries added in initViewsAndEvents: 0 portal, 1 flea
     * market, 2 live; every other position only shows a toast.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserInfo.isConfigOk(context))return
        if (position == 0) {
            go(PortalActivity::class.java)
        } else if (position == 1) {
            if (UserInfo.isLogin()) {
                // The flea market needs login, isreal equal to 2 and at least one of Alipay image,
                // WeChat image or bank name.
                if (UserInfo.getUserInfo()?.isreal == 2) {
                    if (TextUtils.isEmpty(UserInfo.getUserInfo()?.alipayimg)
                        && TextUtils.isEmpty(UserInfo.getUserInfo()?.wximg)
                        && TextUtils.isEmpty(UserInfo.getUserInfo()?.bankname)) {
                        showToast("请先添加收款信息")
                        return
                    }
                    startActivity(Intent(activity, FleaMarketActivity::class.java))
                } else {
                    showToast("请先进行实名认证")
                }
            } else {
                showToast("请先登录")
            }
        } else if (position == 2) {
            // Without a user or token, the login screen opens with type 2 instead of the live
            // list.
            if (BaseApp.getUser_2()?.value == null || BaseApp.getUser_2()?.value?.token == null) {
                val bundle = Bundle()
                bundle.putInt("type", 2)
                go(LoginActivity::class.java, bundle)
            } else {
                go(LiveListActivity::class.java)
            }
        } else {
            showToast("暂未开发，敬请期待")
        }
    }

    override fun isBindEventBusHere(): Boolean {
       return true
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_main
    }

    /**
     * Page numbers start at 1; sent as a string in getGoodsList.
     */
    private var mPageSize = 1//当前页码
    private val mLimitSize = 10//页面大小


    /**
     * Built on first access; item taps open goods details by id, the buy button opens order
     * confirmation with the whole item, and the favourite view opens the seller by userid, all
     * with FROM set to 1.
     */
    private val mAdapter: FleaGoodsAdapter by lazy {
        val data: ArrayList<FleaGoodsResponse> = ArrayList()
        val adapter = FleaGoodsAdapter(data)
        adapter.setOnItemClickListener { _, _, position ->
            if (!UserInfo.isConfigOk(context)) return@setOnItemClickListener
            // Reads the tapped item from the adapter's current data, which reflects the latest
            // replace or append.
            val data = adapter.data[position]

            Intent(activity, GoodsDetailsActivity::class.java).apply {
                putExtra(IntentKey.ID, data.id)
                putExtra(IntentKey.FROM, 1)
                startActivity(this)
            }
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.mBuyTv -> {
                    if (!UserInfo.isConfigOk(context)) return@setOnItemChildClickListener
                    Intent(activity, ConfirmOrderActivity::class.java).apply {
                        putExtra(IntentKey.ENTITY, adapter.data[position])
                        putExtra(IntentKey.FROM, 1)
                        startActivity(this)
                    }
                }
                R.id.mFavoriteTv -> {
                    if (!UserInfo.isConfigOk(context)) return@setOnItemChildClickListener
                    Intent(activity, SellerActivity::class.java).apply {
                        putExtra(IntentKey.ID, adapter.data[position].userid)
                        putExtra(IntentKey.FROM, 1)
                        startActivity(this)
                    }
                }
            }
        }
        adapter
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Requests one page of goods using mPageSize and mLimitSize; the request's param object is
     * sent with no fields set.
     */
    private fun getGoodsList() {
        val entity = FleaGoodsRequest()
        val request = FleaGoodsRequest.FleaGoodsRequestParam()

        val page = PageEntity()
        // Page and row count are sent as strings, e.g. page "3" and rows "10".
        page.page = mPageSize.toString()
        page.rows = mLimitSize.toString()
        entity.pagination = page
        entity.param = request

        // The body is encoded by JM.jm, and the callback is given mSrl as its refresh layout.
        OkGo.post<String>("http://www.shop.example/hsyp_interface5/api/shop/goods/list")
            .upString(JM.jm(entity))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<FleaGoodsResponse>>>(
                    this, refreshLayout = mSrl
                ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                    super.onSuccess(response)
                    // Page 1 replaces the adapter contents; any later page is appended to what is
                    // already shown.
                    if (mPageSize == 1) {
                        mAdapter.data.clear()
                        mAdapter.setNewData(response.body().data)
                    } else {
                        mAdapter.addData(response.body().data)
                    }
                }
            })

    }

    override fun onSuccess() {

    }

}
