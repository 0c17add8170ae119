/*
 * Builds the flea-market home screen: a banner carousel, a category strip and a two-column
 * staggered goods list, each filled from its own JSON POST. initAllViews wires the views and
 * requests categories and banners once, while goods are fetched only from refreshWhenBack, paged
 * by mPageSize and mLimitSize from the base activity. Each request object gets a param (goods also
 * a pagination) and is serialized with JM.jm before upload. Clicks on goods and banners turn a
 * numeric jump code into a destination screen, and banner autoplay follows onResume and onPause.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.flea.entity.FleaClassifyRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.adapter.CategoryAdapter
import com.evlavik.hsyp.flea.ui.adapter.FleaHomeGoodsAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startConfirmOrderActivity
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startFleaSearchResultActivity
import com.evlavik.hsyp.utils.startGoodsDetailsActivity
import com.evlavik.hsyp.utils.startSearchActivity
import com.evlavik.hsyp.utils.startSellerActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.utils.startWebViewActivity
import android.content.Intent
import com.evlavik.hsyp.view.portal.PortalActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evlavik.hsyp.utils.MyBanner as Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class FleaMarketActivity:BaseInternetActivity() {

    /**
     * 分类列表的适配器
     */
    private val mCategoryAdapter by lazy {
        // Built on first access, which is in initAllViews; it starts empty and getCategory later
        // swaps in the server list.
        val categories = ArrayList<FleaCategoryResponse>()
        val adapter = CategoryAdapter(categories)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The clicked row is read back from the adapter's own data by position, and its id
                // is passed on as the category to search by.
                val response = adapter.data[position] as FleaCategoryResponse
                startFleaSearchResultActivity(response.id)
            }
        }
        adapter
    }

    /**
     * 商品列表的适配器
     */
    private val mAdapter by lazy {
        val list = ArrayList<FleaGoodsResponse>()
        val adapter = FleaHomeGoodsAdapter(list)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // Goods clicks do nothing at all unless UserInfo.isConfigOk passes for this
                // activity.
                if (!UserInfo.isConfigOk(this@FleaMarketActivity)) {
                    return
                }
                val response = adapter.data[position] as FleaGoodsResponse
                // An item with an empty jumptype opens its own detail page; otherwise jumptype is
                // parsed as an integer and picks a screen instead of the item.
                if (isEmpty(response.jumptype)) {
                    startGoodsDetailsActivity(response.id)
                } else {
                    // Codes with no branch here, such as 5 or 8, leave the click with no effect.
                    when (response.jumptype?.toInt()) {
                        0 -> {//万事屋
                            startSignActivity()
                        }
                        1 -> {//靓号
                            launch(LiangHaoActivity::class.java)
                        }
                        2 -> {//门户
                            launch(PortalActivity::class.java)
                        }
                        3 -> {//闲置
                            // Code 3 starts a new instance of this same activity on top of the
                            // current one.
                            launch(FleaMarketActivity::class.java)
                        }
                        4 -> {//直播
                            // The live list is started by its class name string rather than a
                            // class reference.
                            startActivity(Intent().setClassName(this@FleaMarketActivity, "com.evlavik.hsyp.view.live.LiveListActivity"))
                        }
                        7 -> {//订单中心
                            startFleaCenterActivity(0)
                        }
                        10->{//同城
                            // Code 10 switches the home screen to its same-city tab and then
                            // closes this screen so that tab is what shows.
                            ActivityCollector.getHomeActivity().selectPosition(R.id.tagSameCity)
                            finish()
                        }

                    }
                }
            }
        }
        // Child views inside a card: the buy icon passes the whole goods item to order
        // confirmation, the message icon passes only its userid to the seller page.
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when(view?.id){
                    R.id.sBuyIv->{
                        startConfirmOrderActivity(adapter.data[position] as FleaGoodsResponse)
                    }
                    R.id.sMsgIv->{
                        startSellerActivity((adapter.data[position] as FleaGoodsResponse).userid)
                    }
                }
            }

        }
        adapter
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_chigoe
    }

    override fun needLoadingView(): Boolean {
        return true
    }

    override fun initAllViews() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(findViewById(R.id.mTitleLayout))
        immersionBar.statusBarColor(R.color.white)
        immersionBar.init()
        setTopTitle("闲置好物", 0, 0, null, 0, 0, 0, 0, R.drawable.person_center, false, false)

        // Hands the pull-to-refresh container to the base activity.
        setRefreshLayout(findViewById<SmartRefreshLayout>(R.id.mCategorySrl))

        //分类列表
        val categoryRv = findViewById<RecyclerView>(R.id.mClassifiesRv)
        categoryRv.adapter = mCategoryAdapter

        //最新数据列表
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.mCategoryRv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.mCategoryRv).adapter = mAdapter

        // Only categories and banners are requested during setup; the goods list is loaded through
        // refreshWhenBack.
        getCategory()

        getBanner()

    }

    override  fun initViewsListener() {
        findViewById<TextView>(R.id.mSearchTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The base class handles its own views first; the branches below add this screen's cases.
        super.onClick(v)
        when (v.id) {
            R.id.mRightIv -> {
                // The order center opens only when isLoginGoLogin returns true.
                if (UserInfo.isLoginGoLogin()) {
                    startFleaCenterActivity(0)
                }
            }
            R.id.mSearchTv -> {
                startSearchActivity()
            }
        }
    }

    /**
     * Stays null until the first successful banner response creates it; later responses reuse it
     * and only call notifyDataSetChanged.
     */
    var mBannerAdapter: BannerHomeImageAdapter ?= null

    /**
     * 刷新
     */
    override fun refreshWhenBack() {
        super.refreshWhenBack()
        // Goods reload after the base refresh, with the page chosen by the current mPageSize.
        getGoodsList()
    }

    private fun getBanner() {
        val request = BannerRequest()
        request.param = BannerRequest.BannerRequestParam()
        val upJson = JM.jm(request)
        OkGo.post<LzyResponse<java.util.ArrayList<BannerResponse>>>("http://203.0.113.10:8087/hsyp_interface8/api/flea/slider")
                .upString(upJson)
                .execute(object : JsonCallback<LzyResponse<java.util.ArrayList<BannerResponse>>>(this@FleaMarketActivity) {
                    override fun onSuccess(response: Response<LzyResponse<java.util.ArrayList<BannerResponse>>>) {
                        super.onSuccess(response)

                        // Routing below reads this response's list, not the one held by the
                        // adapter.
                        val bannerList = response.body().data

                        // First response: adapter, centered circle indicator and autoplay are set
                        // up once; any later response takes the else branch.
                        if(mBannerAdapter == null) {
                            mBannerAdapter = BannerHomeImageAdapter(bannerList)
                            findViewById<Banner>(R.id.mBanner).setAdapter(mBannerAdapter)
                            findViewById<Banner>(R.id.mBanner).setIndicator(CircleIndicator(this@FleaMarketActivity))
                                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                                    .start()
                        } else {
                            mBannerAdapter?.notifyDataSetChanged()
                        }

                        // The click listener is replaced on every response, so routing always
                        // indexes the latest bannerList by the clicked position.
                        findViewById<Banner>(R.id.mBanner)?.setOnBannerListener(object : OnBannerListener<Any> {
                            override fun OnBannerClick(data: Any?, position: Int) {
                                // Banner codes match the goods jump codes except 4, which opens a
                                // web page instead of the native live list.
                                when ((bannerList[position] as BannerResponse).type) {
                                    0 -> {//万事屋
                                        startSignActivity()

                                    }
                                    1 -> {//靓号
                                        launch(LiangHaoActivity::class.java)
                                    }
                                    2 -> {//门户
                                        launch(PortalActivity::class.java)
                                    }
                                    3 -> {//闲置
                                        launch(FleaMarketActivity::class.java)
                                    }
                                    4 -> {//直播
                                        // The current UserInfo.userId is appended as the userid
                                        // query value.
                                        startWebViewActivity("http://video.example/live/video/?userid=${UserInfo.userId}")
                                    }
                                    7 -> {//订单中心
                                        startFleaCenterActivity(0)
                                    }
                                    10->{//同城
                                        ActivityCollector.getHomeActivity().selectPosition(R.id.tagSameCity)
                                        finish()
                                    }
                                }
                            }

                        })

                    }
                })
    }

    /**
     * 获取分类列表
     */
    private fun getCategory() {
        val request = FleaClassifyRequest()
        request.param = FleaClassifyRequest.FleaClassifyParam()
        // Sent as the raw string body of the POST, not as form fields.
        val upJson = JM.jm(request)
        OkGo.post<LzyResponse<java.util.ArrayList<FleaCategoryResponse>>>("http://203.0.113.10:8087/hsyp_interface8/api/flea/category")
                .upString(upJson)
                .execute(object : JsonCallback<LzyResponse<java.util.ArrayList<FleaCategoryResponse>>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<java.util.ArrayList<FleaCategoryResponse>>>) {
                        super.onSuccess(response)
                        // Existing rows are cleared and then replaced wholesale by the server
                        // list.
                        mCategoryAdapter.data.clear()
                        val data = response.body().data
                        mCategoryAdapter.setNewData(data)
                        // The same list is also stored under the "fleaCategoryList" key.
                        SharedPreferencesUtils.putListData("fleaCategoryList", data)
                    }
                })
    }


    override fun onResume() {
        super.onResume()
        // Autoplay runs only while the activity is in the foreground; onPause stops it again.
        findViewById<Banner>(R.id.mBanner)?.start()

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start in onResume so the carousel stops scrolling while the screen is
        // hidden.
        findViewById<Banner>(R.id.mBanner)?.stop()
    }

    private fun getGoodsList() {
        val request = FleaGoodsRequest()
        val param = FleaGoodsRequest.FleaGoodsRequestParam()
        val pagination = PageEntity()
        // mPageSize goes out as the page number and mLimitSize as rows per page, both as strings;
        // with mPageSize 2 and mLimitSize 10 the body asks for page "2" of 10 rows.
        pagination.page = mPageSize.toString()
        pagination.rows = mLimitSize.toString()
        request.pagination = pagination
        request.param = param
        val upJson = JM.jm(request)
        OkGo.post<LzyResponse<java.util.ArrayList<FleaGoodsResponse>>>("http://203.0.113.10:8087/hsyp_interface8/api/flea/goods/list")
                .upString(upJson)
                .execute(object : JsonCallback<LzyResponse<java.util.ArrayList<FleaGoodsResponse>>>(this@FleaMarketActivity, controlLoading = true) {
                    override fun onSuccess(response: Response<LzyResponse<java.util.ArrayList<FleaGoodsResponse>>>) {
                        super.onSuccess(response)
                        // Page 1 clears and replaces the list; any other page appends, so page 2's
                        // rows follow page 1's.
                        if(mPageSize == 1) {
                            mAdapter.data.clear()
                            mAdapter.setNewData(response.body().data)
                            Log.e("页码", mPageSize.toString())
                        } else {
                            mAdapter.addData(response.body().data)
                            Log.e("页码", mPageSize.toString())
                        }
                    }
                })
    }
}
