/*
 * Shows the user's own listed goods, filtered by status tabs, and lets the user edit, list,
 * unlist, delete or submit them for audit. mFrom, read from the launching intent in getAttribute,
 * decides whether every request goes to the flea-market or the shop endpoints. A tab click sets
 * mStatus and resets mPageSize to 1, then getGoodsList posts an encoded request and fills mList,
 * which the adapter displays directly. An item button opens GoodsOperateDialog carrying the
 * button's tag text. Confirming calls rightClick, which maps that text to an endpoint through
 * operateGoods, and a successful operation reloads page 1.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.MyGoodsOperateRequest
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.MyGoodsAdapter
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.utils.startPublishGoodsActivity
import com.evlavik.hsyp.widget.GoodsOperateDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_goods_management.*

class GoodsManagementActivity : BaseInternetActivity(), GoodsOperateDialog.GoodsOperateListener {

    // Kept as a string because it is copied unchanged into the request's status field; "-1" is
    // what the all tab sends.
    private var mStatus = "-1" //-1全部 0未上架 1审核中 3已上架 5已售出
    // Zero selects the flea-market hosts in getGoodsList and rightClick; any other value selects
    // the shop hosts.
    var mFrom = 0 //0跳蚤市场，1商城

    // The adapter is built on this same list, so loads change it in place and notify the adapter
    // rather than handing over a new list.
    val mList = arrayListOf<FleaGoodsResponse>()

    // Created on first access, which happens when initAllViews attaches it to mGoodsRv.
    private val mAdapter: MyGoodsAdapter by lazy {
        MyGoodsAdapter(mList).apply {
            setOnItemChildClickListener { _, view, position ->
                val goods = data[position]
                // The tag text chooses the action and is also handed to the dialog as the
                // operation name, so these strings must match the cases in rightClick. A tag that
                // matches none of them does nothing.
                when (view.tag.toString()) {
                    "编辑商品" -> startPublishGoodsActivity(mFrom, 1, goods.id, goods.source == 1)
                    "上架商品" -> GoodsOperateDialog().setData("是否确认上架商品？", "取消", "确认上架", this@GoodsManagementActivity, view.tag.toString(), goods.id).show(supportFragmentManager, "sj")
                    "下架商品" -> GoodsOperateDialog().setData("是否确认下架商品？", "取消", "确认下架", this@GoodsManagementActivity, view.tag.toString(), goods.id).show(supportFragmentManager, "xj")
                    "删除商品" -> GoodsOperateDialog().setData("是否确认删除商品？", "取消", "确认删除", this@GoodsManagementActivity, view.tag.toString(), goods.id).show(supportFragmentManager, "sc")
                    "提交审核" -> GoodsOperateDialog().setData("是否提交商品审核？", "取消", "确认提交", this@GoodsManagementActivity, view.tag.toString(), goods.id).show(supportFragmentManager, "tjsh")
                }
            }
        }
    }

    override fun setLayoutResourceId() = R.layout.activity_goods_management

    // Sets up the status bar, title, refresh layout, default tab styling and the list adapter.
    override fun initAllViews() {
        ImmersionBar.with(this).run {
            titleBar(mTitleLayout)
            statusBarColor(R.color.white)
            init()
        }
        // Starts on the all filter so the request matches the tab highlighted below.
        mStatus = "-1"

        setTopTitle(
            title = "商品管理",
            leftIv = R.drawable.goods_manager,
        )

        setRefreshLayout(mGoodsSrl)

        // Same styling as the all branch in onClick: the selected tab is black on light yellow and
        // the other tabs are gray on white.
        mAllTv.setTextColor(ContextCompat.getColor(this, R.color.black))
        mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mShzTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mYscTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
        mAllTv.setBackgroundColor(ContextCompat.getColor(this, R.color.lightyellow))
        mWsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mShzTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mYsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mYscTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        mGoodsRv.adapter = mAdapter
    }

    override fun initViewsListener() {
        // Routes the five status tabs and the add button to onClick.
        setClick(mAllTv, mWsjTv, mShzTv, mYsjTv, mYscTv, mAddTv)
    }

    override fun getAttribute(it: Intent) {
        super.getAttribute(it)

        // A missing extra falls back to 0, which means the flea-market endpoints.
        mFrom = it.getIntExtra(IntentKey.FROM, 0)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Each tab branch highlights its own tab, sets mPageSize to 1 and mStatus, then fetches.
        // mPageSize must be 1 before the fetch because onSuccess reads it when the response
        // arrives, and only page 1 clears the old rows instead of appending to them.
        when (view.id) {
            mAllTv.id -> {
                mAllTv.setTextColor(ContextCompat.getColor(this, R.color.black))
                mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mShzTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYscTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mAllTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightyellow
                    )
                )
                mWsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mShzTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYscTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

                mPageSize = 1
                mStatus = "-1"
                // For example, the all tab sends page "1" with status "-1".
                getGoodsList()
            }
            mWsjTv.id -> {
                mPageSize = 1
                mStatus = "0"
                mAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.black))
                mShzTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYscTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mAllTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mWsjTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightyellow
                    )
                )
                mShzTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYscTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                getGoodsList()
            }
            mShzTv.id -> {
                mPageSize = 1
                mStatus = "1"
                mAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mShzTv.setTextColor(ContextCompat.getColor(this, R.color.black))
                mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYscTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mAllTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mWsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mShzTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightyellow
                    )
                )
                mYsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYscTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                getGoodsList()
            }
            mYsjTv.id -> {
                mPageSize = 1
                mStatus = "3"
                mAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mShzTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.black))
                mYscTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mAllTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mWsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mShzTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYsjTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightyellow
                    )
                )
                mYscTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                getGoodsList()
            }
            mYscTv.id -> {
                mPageSize = 1
                mStatus = "5"
                mAllTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mWsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mShzTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYsjTv.setTextColor(ContextCompat.getColor(this, R.color.gray))
                mYscTv.setTextColor(ContextCompat.getColor(this, R.color.black))
                mAllTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mWsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mShzTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYsjTv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                mYscTv.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.lightyellow
                    )
                )
                getGoodsList()
            }

            mAddTv.id -> {
                // Mode 0 with no goods id, unlike the edit action in the adapter, which passes
                // mode 1 and the goods id.
                startPublishGoodsActivity(mFrom, 0)
            }
        }
    }

    override fun needLoadingView(): Boolean {
        return true
    }

    // Reloads with whatever page and status are current, keeping the list in step after returning
    // from another screen.
    override fun refreshWhenBack() {
        super.refreshWhenBack()

        getGoodsList()
    }

    // Builds the paging block from the inherited mPageSize and mLimitSize as strings and the
    // status filter from mStatus. The request is encoded with JM.jm and posted as the raw body.
    // For example, page 1 of the tab that sets status "3" sends page "1", rows equal to mLimitSize
    // and status "3".
    private fun getGoodsList() {
        val request = FleaGoodsRequest().apply {
            pagination = PageEntity().also {
                it.page = mPageSize.toString()
                it.rows = mLimitSize.toString()
            }
            param = FleaGoodsRequest.FleaGoodsRequestParam().also {
                it.status = mStatus
            }
        }

        // Flea-market and shop lists come from different hosts, chosen by mFrom.
        val url = if (mFrom == 0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/mylist" else "http://www.store.example/hsyp_interface7/api/shop/goods/mylist"
        OkGo.post<LzyResponse<ArrayList<FleaGoodsResponse>>>(url)
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<FleaGoodsResponse>>>(this, controlLoading = true, needEmptyPage = true, showErrorMsg = true) {
                // Handles a non-empty result, either the first page or a later one.
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                    super.onSuccess(response)

                    val data = response.body().data
                    // Page 1 replaces the list and later pages append to it. With 10 rows per
                    // page, loading page 1 leaves 10 items and then loading page 2 leaves 20.
                    if (mPageSize == 1) {
                        mList.clear()
                    }
                    mList.addAll(data)
                    mAdapter.notifyDataSetChanged()
                }

                // An empty result clears the list whatever page was requested, so a filter with no
                // goods shows no stale rows from the previous tab.
                override fun onEmpty(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                    super.onEmpty(response)

                    mList.clear()
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    // Sends only the goods id, wrapped in MyGoodsOperateRequest and encoded like the list request.
    // The callback is given a success message. After success the list goes back to page 1 and
    // reloads under the current status, so goods that no longer match the filter drop out of view.
    private fun operateGoods(url: String, goodsId: String?) {
        OkGo.post<String>(url)
            .upString(
                JM.jm(MyGoodsOperateRequest().apply {
                    this.param = MyGoodsOperateRequest.MyGoodsOperateRequestParam().also {
                        it.id = goodsId
                    }
                })
            )
            .execute(object : StringCallback(this,true, msgSuccess = "操作成功") {
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    // Without this reset, a reload after paging would append to the list instead
                    // of replacing it.
                    mPageSize = 1
                    getGoodsList()
                }
            })

    }

    // Cancelling takes no action here.
    override fun leftClick(operateName: String, goodsId: String?) {
    }

    // operateName is the tag text given to the dialog in the adapter's click handler, and goodsId
    // is the clicked item's id.
    override fun rightClick(operateName: String, goodsId: String?) {

        // Each of the four operations has a flea-market and a shop endpoint, picked by mFrom. A
        // name with no match sends nothing.
        when(operateName) {
            "上架商品" -> {
                // mFrom is 0, so the flea-market endpoint is used.
                if (mFrom == 0) {
                    operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/onsale", goodsId)
                } else {
                    operateGoods("http://www.store.example/hsyp_interface7/api/shop/goods/onsale", goodsId)
                }
            }
            "下架商品" -> {
                // This is the same host choice as above, applied to the offsale endpoint.
                if (mFrom == 0) {
                    operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/offsale", goodsId)
                } else {
                    operateGoods("http://www.store.example/hsyp_interface7/api/shop/goods/offsale", goodsId)
                }
            }
            "删除商品" -> {
                // Deleting goes through the same reload as the other operations, so the deleted
                // item disappears from the list.
                if (mFrom == 0) {
                    operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/delete", goodsId)
                } else {
                    operateGoods("http://www.store.example/hsyp_interface7/api/shop/goods/delete", goodsId)
                }
            }
            "提交审核" -> {
                // Submitting for audit picks its endpoint by mFrom, the same way as the three
                // operations above.
                if (mFrom == 0) {
                    operateGoods("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/audit", goodsId)
                } else {
                    operateGoods("http://www.store.example/hsyp_interface7/api/shop/goods/audit", goodsId)
                }
            }
        }
    }
}
