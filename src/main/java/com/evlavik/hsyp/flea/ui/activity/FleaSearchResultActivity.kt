/*
 * Shows a paged grid of goods filtered by keyword and an optional category, fetched from one of
 * two backends chosen by an integer passed in the intent. getAttribute reads the intent extras,
 * picks the results layout, attaches the goods adapter and fills mKeywords and mCategoryId.
 * loadFromServerOnce then requests the category list, only when a category id was given, and the
 * goods list. getGoodsList builds its request from mKeywords, mCategoryId, mPageSize and
 * mLimitSize, so tapping a category changes mCategoryId, resets mPageSize to 1 and fetches again.
 * Tapping a goods item opens its details or routes by its jump type, and its buy button opens
 * order confirmation with the same source value.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.flea.entity.FleaClassifyRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.CategorySearchAdapter
import com.evlavik.hsyp.flea.ui.adapter.FleaHomeGoodsAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startConfirmOrderActivity
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startGoodsDetailsActivity
import com.evlavik.hsyp.utils.startSearchActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FleaSearchResultActivity : BaseInternetActivity() {

    /**
     * A value of 0 selects the flea endpoints and a staggered grid, and any other value selects
     * the shop endpoints and a uniform grid. The same value is also passed on to the search screen
     * and to order confirmation.
     */
    var mFrom = 0
    private var mKeywords = ""
    /**
     * Empty means the goods are not filtered by category and getCategory is never called.
     */
    var mCategoryId = ""

    override fun initAllViews() {
        ImmersionBar.with(this).run {
            titleBar(findViewById<RelativeLayout>(R.id.mTitleLayout))
            statusBarColor(R.color.white)
            init()
        }

        findViewById<SmartRefreshLayout>(R.id.mSearchResultSrl).run {
            setRefreshLayout(this)
        }

        // Reading mCategoryAdapter here creates it lazily, so its click listener is in place
        // before any category data arrives.
        findViewById<RecyclerView>(R.id.mCategoryRv).run {
            adapter = mCategoryAdapter
        }
    }

    override fun initViewsListener() {
        setClick(
            findViewById(R.id.mBackIv),
            findViewById(R.id.mSearchTv)
        )
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)

        mFrom = intent.getIntExtra(IntentKey.FROM, 0)

        // Both branches give two columns. Only the flea source (0) lets cells of uneven height
        // stagger.
        if (mFrom == 0) {
            findViewById<RecyclerView>(R.id.mSearchResultRv).run {
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }
        } else {
            findViewById<RecyclerView>(R.id.mSearchResultRv).run {
                layoutManager = GridLayoutManager(this@FleaSearchResultActivity, 2)
            }
        }

        findViewById<RecyclerView>(R.id.mSearchResultRv).run {
            adapter = mAdapter
        }

        // When no keywords are passed, mKeywords stays empty and the request sends an empty
        // keyword string.
        if (intent.hasExtra(IntentKey.KEYWORDS)) {
            mKeywords = intent.getStringExtra(IntentKey.KEYWORDS)!!
        }

        // A passed id filters the first goods request and makes loadFromServerOnce fetch the
        // category list.
        if (intent.hasExtra(IntentKey.ID)) {
            mCategoryId = intent.getStringExtra(IntentKey.ID)!!
            findViewById<RecyclerView>(R.id.mCategoryRv).v(true)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mBackIv -> finish()

            R.id.mSearchTv -> startSearchActivity(mFrom)
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()

        // The category strip is only loaded when the screen was opened for a specific category.
        if (!TextUtils.isEmpty(mCategoryId)) {
            getCategory()
        }

        getGoodsList()
    }

    fun getGoodsList() {
        val request = FleaGoodsRequest()
        val param = FleaGoodsRequest.FleaGoodsRequestParam()
        // TextUtils.isEmpty treats null and "" alike, so keywords and category are always set to a
        // non-null string.
        if (!TextUtils.isEmpty(mKeywords)) {
            param.keywords = mKeywords
        } else {
            param.keywords = ""
        }

        if (!TextUtils.isEmpty(mCategoryId)) {
            param.category = mCategoryId
        } else {
            param.category = ""
        }

        // The page number and row count come from the base class counters and are sent as strings.
        request.pagination = PageEntity().apply {
            page = mPageSize.toString()
            rows = mLimitSize.toString()
        }

        request.param = param

        // The goods endpoint follows mFrom in the same way as the category endpoint in
        // getCategory.
        val url = if (mFrom == 0) {
            "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/list"
        } else {
            "http://store.example/hsyp_interface7/api/shop/goods/list"
        }

        OkGo.post<LzyResponse<ArrayList<FleaGoodsResponse>>>(url)
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<ArrayList<FleaGoodsResponse>>>(
                this@FleaSearchResultActivity,
                controlLoading = true,
                needEmptyPage = true
            ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                    super.onSuccess(response)

                    // Page 1 replaces the whole list and later pages are appended. For example,
                    // after a category tap sets mPageSize to 1, the old results are dropped rather
                    // than kept above the new ones.
                    if (mPageSize == 1) {
                        mAdapter.data.clear()
                        mAdapter.setNewData(response.body().data)
                    } else {
                        mAdapter.addData(response.body().data)
                    }
                }

                // Clearing here keeps results from a previous keyword or category from staying on
                // screen when the new query returns nothing.
                override fun onEmpty(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                    super.onEmpty(response)
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun getCategory() {
        val url = if (mFrom == 0) {
            "http://203.0.113.8:8087/hsyp_interface8/api/flea/category"
        } else {
            "http://store.example/hsyp_interface7/api/shop/category"
        }

        val request = FleaClassifyRequest()
        request.param = FleaClassifyRequest.FleaClassifyParam()
        OkGo.post<LzyResponse<ArrayList<FleaCategoryResponse>>>(url)
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<ArrayList<FleaCategoryResponse>>>(
                this@FleaSearchResultActivity
            ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaCategoryResponse>>>) {
                    super.onSuccess(response)
                    // Each success rebuilds the strip from scratch, with isSelect set on every
                    // item before setNewData.
                    mCategoryAdapter.data.clear()
                    response.body().data.run {
                        // Select and scroll to the category passed in via the intent
                        forEachIndexed { index, response ->
                            if (response.id == mCategoryId) {
                                findViewById<RecyclerView>(R.id.mCategoryRv).smoothScrollToPosition(index)
                                response.isSelect = true
                            } else {
                                response.isSelect = false
                            }
                        }
                        mCategoryAdapter.setNewData(this)

                        // The list is cached under one fixed key whichever backend it came from,
                        // and it is stored with the current selection flags.
                        SharedPreferencesUtils.putListData("fleaCategoryList", this)
                    }
                }
            })
    }

    /**
     * The category strip keeps exactly one item selected at a time. Tapping position 2 sets
     * isSelect to true only at index 2, stores that item's id, and then reloads the goods.
     */
    private val mCategoryAdapter: CategorySearchAdapter by lazy {
        val adapter = CategorySearchAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            mCategoryId = adapter.data[position].id
            adapter.data.forEachIndexed { index, fleaCategoryResponse ->
                fleaCategoryResponse.isSelect = index == position
            }
            findViewById<RecyclerView>(R.id.mCategoryRv).smoothScrollToPosition(position)
            adapter.notifyDataSetChanged()
            // Resetting to page 1 makes onSuccess replace the old category's goods instead of
            // appending to them.
            mPageSize = 1
            getGoodsList()
        }

        return@lazy adapter
    }

    /**
     * The goods grid routes item taps and buy-button taps. Both read the tapped item back from the
     * adapter's data by position.
     */
    private val mAdapter: FleaHomeGoodsAdapter by lazy {
        val adapter = FleaHomeGoodsAdapter(ArrayList())
        adapter.setOnItemClickListener { adapter, _, position ->
            if (UserInfo.isConfigOk(this@FleaSearchResultActivity)) {
                val itemData = adapter.data[position] as FleaGoodsResponse

                // Items with no jump type open the goods detail screen by id. Otherwise the jump
                // type is read as an integer code, and codes not listed below, such as 5, do
                // nothing.
                if (itemData.jumptype.isEmpty()) {
                    startGoodsDetailsActivity(itemData.id)
                } else {
                    // Route by the item's jump type
                    when (itemData.jumptype?.toInt()) {
                        0 -> startSignActivity()

                        1-> launch(LiangHaoActivity::class.java)

                        2 -> launch(PortalActivity::class.java)

                        3 -> launch(FleaMarketActivity::class.java)

                        // This activity is started by its class name string, not by a class
                        // reference.
                        4 -> startActivity(Intent().setClassName(this, "com.evlavik.hsyp.view.live.LiveListActivity"))

                        7 -> startFleaCenterActivity(0)

                        // Code 10 switches the home screen to the same-city tab and then removes
                        // the other activities from the collector, leaving the home activity.
                        10 -> {
                            ActivityCollector.getHomeActivity()!!.selectPosition(R.id.tagSameCity)
                            ActivityCollector.removeWithoutHomeActivity()
                        }
                    }
                }
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // mFrom is passed along so that order confirmation gets the same source value that
                // chose this screen's endpoints.
                R.id.sBuyIv -> {
                    startConfirmOrderActivity(adapter.data[position] as FleaGoodsResponse, mFrom)
                }
            }
        }

        return@lazy adapter
    }

    override fun needLoadingView(): Boolean {
        return true
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_flea_search_result
    }
}
