/*
 * Shows one seller's profile and goods list, and switches every request and field choice between
 * two backends by mFrom (0 for the flea-market seller endpoints, any other value for the shop
 * endpoints). getAttribute reads the seller id and mFrom from the launching intent, so it must run
 * before the requests that send mUserId. loadFromServerOnce fetches the profile counts, avatar and
 * follow state. refreshAndLoadMore and the two tab clicks fetch a page of goods filtered by mType.
 * Following posts to the follow endpoint and then reloads the profile, so the button state comes
 * from the server's answer rather than being toggled locally.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.entity.SellerFollowRequest
import com.evlavik.hsyp.flea.entity.SellerInfoRequest
import com.evlavik.hsyp.flea.entity.SellerInfoResponse
import com.evlavik.hsyp.flea.ui.adapter.FleaGoodsAdapter
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.startConfirmOrderActivity
import com.evlavik.hsyp.utils.startGoodsDetailsActivity
import com.evlavik.hsyp.utils.startSearchActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_seller.*
import java.util.ArrayList

class SellerActivity : BaseInternetActivity() {

    /**
     * 0 selects the flea-market seller endpoints and response fields, and any other value selects
     * the shop ones. The value is also passed on to the detail, order and search screens and to
     * the adapter.
     */
    var mFrom = 0
    private var mUserId = ""
    /**
     * Goods filter sent as type in the list request. It starts at "0", mInSellingLayout sets it to
     * "0" and mAlreadySoldLayout sets it to "1".
     */
    private var mType="0"

    /**
     * Built lazily on first access, which is whichever comes first of initAllViews and the setFrom
     * call in getAttribute. The click handlers index the adapter's current data by position, so
     * they act on whatever list the last response installed.
     */
    private val mAdapter by lazy {
        val list = ArrayList<FleaGoodsResponse>()
        FleaGoodsAdapter(list).apply {
            setOnItemClickListener { _, _, position ->
                startGoodsDetailsActivity(data[position].id, mFrom)
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.mPublishBtn -> {
                        // Only the mPublishBtn child view is handled, and the whole goods entry is
                        // passed on rather than just its id.
                        startConfirmOrderActivity(data[position], mFrom)
                    }
                }
            }
        }
    }

    override fun setLayoutResourceId() = R.layout.activity_seller

    override fun needLoadingView() = true

    override fun initAllViews() {
        ImmersionBar.with(this)
                .titleBar(mTitleLayout)
                .statusBarColor(R.color.translucent)
                .statusBarDarkFont(false)
                .init()
        setRefreshLayout(mSellerSrl)
        mSellerRv.adapter = mAdapter
    }

    override fun initViewsListener() {
        setClick(sCollectTv, mAlreadySoldLayout, mInSellingLayout, mSearchTv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Sent unchanged as id in the info and follow requests and as sellerid in the list
        // request.
        mUserId = intent.getStringExtra(IntentKey.ID)
        mFrom = intent.getIntExtra(IntentKey.FROM, 0)
        // Called here rather than in initAllViews because mFrom is only known once the intent has
        // been read.
        mAdapter.setFrom(mFrom)
        // In mode 0 the search entry is hidden and a different title is set.
        if (mFrom == 0){
            mSearchTv.v(false)
            setTopTitle("出售人",0, R.color.white, null,0,0,R.drawable.back_white,R.color.translucent,0,lineShow = false)
        }else{
            setTopTitle("精品店",0, R.color.white, null,0,0,R.drawable.back_white,R.color.translucent,0,lineShow = false)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.sCollectTv -> follow()
            // Switching tabs resets to page 1, so the success handler replaces the list instead of
            // appending the other tab's items.
            R.id.mAlreadySoldLayout -> {
                mType="1"
                mPageSize = 1
                getGoodsList()
            }
            R.id.mInSellingLayout -> {
                mType="0"
                mPageSize = 1
                getGoodsList()
            }
            R.id.mSearchTv->startSearchActivity(mFrom)
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        // The profile is loaded here only, while goods come through refreshAndLoadMore.
        getSellerInfo()
    }

    override fun refreshAndLoadMore() {
        super.refreshAndLoadMore()
        getGoodsList()
    }

    /**获取卖家信息**/
    private fun getSellerInfo() {
        // The endpoint is chosen by mFrom, and the same choice decides which response fields are
        // read in onSuccess.
        val url = if (mFrom==0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/seller"
                else "http://www.store.example/hsyp_interface7/api/shop/info"
        val infoRequest = SellerInfoRequest()
        val sellerInfoRequestParam = SellerInfoRequest.SellerInfoRequestParam()
        sellerInfoRequestParam.id = mUserId
        infoRequest.param = sellerInfoRequestParam
        OkGo.post<LzyResponse<SellerInfoResponse>>(url)
                .upString(JM.jm(infoRequest))
                .execute(object : JsonCallback<LzyResponse<SellerInfoResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<SellerInfoResponse>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        // Counts are shown as the server returns them: pendingcount fills the
                        // on-sale text, salecount the sold text and followcount the fans text.
                        mInSellingTv.text = data.pendingcount.toString()
                        mAlreadySoldTv.text = data.salecount.toString()
                        mFansCountTv.text = data.followcount.toString()
                        // The two backends name the seller's fields differently, so mode 0 reads
                        // sellernickname and imgurl while the other mode reads name and
                        // showpicture.
                        if (mFrom==0){
                            mSellerNameTv.text = data.sellernickname
                            GlideUtil.loadImage(data.imgurl, mSellerAvatarIv)
                        }else{
                            mSellerNameTv.text = data.name
                            GlideUtil.loadImage(data.showpicture, mSellerAvatarIv)
                        }
                        // Only isfollow equal to 1 shows the followed label and selected state,
                        // and any other value, including 0, shows the plain follow label.
                        if (data.isfollow == 1) {
                            sCollectTv.isSelected = true
                            sCollectTv.text = "已关注"
                        } else {
                            sCollectTv.isSelected = false
                            sCollectTv.text = "关注"
                        }
                        sCollectTv.isSelected = data.isfollow == 1
                    }
                })
    }

    /**关注**/
    private fun follow() {
        val url = if (mFrom==0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/follow"
                else "http://www.store.example/hsyp_interface7/api/shop/follow"
        val followRequest = SellerFollowRequest()
        val followRequestParam = SellerFollowRequest.SellerFRequestRequestParam()
        followRequestParam.id = mUserId
        followRequest.param = followRequestParam
        OkGo.post<String>(url)
                .upString(JM.jm(followRequest))
                .execute(object : StringCallback(this, true) {
                    override fun onSuccess(response: Response<String>) {
                        super.onSuccess(response)
                        getSellerInfo()
                    }
                })
    }

    /**获取商品列表**/
    private fun getGoodsList() {
        val url = if (mFrom==0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/list"
                else "http://www.store.example/hsyp_interface7/api/shop/goods/list"
        val fleaGoodsRequest = FleaGoodsRequest()
        val fleaGoodsRequestParam = FleaGoodsRequest.FleaGoodsRequestParam()
        fleaGoodsRequestParam.sellerid = mUserId
        fleaGoodsRequestParam.type = mType
        val pageEntity = PageEntity()
        // mPageSize carries the page number sent to the server (the tab clicks reset it to 1), and
        // mLimitSize is the number of rows per page.
        pageEntity.page = mPageSize.toString()
        pageEntity.rows = mLimitSize.toString()
        fleaGoodsRequest.pagination = pageEntity
        fleaGoodsRequest.param = fleaGoodsRequestParam
        OkGo.post<LzyResponse<ArrayList<FleaGoodsResponse>>>(url)
                .upString(JM.jm(fleaGoodsRequest))
                .execute(object : JsonCallback<LzyResponse<ArrayList<FleaGoodsResponse>>>(this, null, null, false, null, null, null, false, true, true) {
                    override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaGoodsResponse>>>) {
                        super.onSuccess(response)
                        // The adapter type is set only when a response arrives, so the rows render
                        // with the filter that produced them.
                        mAdapter.setType(mType)
                        // Page 1 replaces the list, for example after switching from the on-sale
                        // tab to the sold tab. Later pages are appended to what is already shown.
                        if (mPageSize == 1) {
                            mAdapter.data.clear()
                            mAdapter.setNewData(response.body().data)
                        } else mAdapter.addData(response.body().data)
                    }
                })
    }
}
