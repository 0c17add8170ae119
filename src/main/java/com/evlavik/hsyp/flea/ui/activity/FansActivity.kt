/*
 * Shows a paged, pull-to-refresh list of fans with a total count above it. The base activity calls
 * getAttribute to read the FROM extra and initAllViews to bind the refresh layout and adapter. On
 * every refresh or load-more it calls refreshAndLoadMore, which runs getList. getList picks one of
 * two endpoints by mFrom, posts the encoded page request, and then either replaces or appends the
 * adapter rows.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent

import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FansBaseResponse
import com.evlavik.hsyp.flea.entity.FansRequest
import com.evlavik.hsyp.flea.entity.FansResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.FansAdapter
import com.evlavik.hsyp.front
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_fans.*

/**
 * 功能：粉丝管理
 */
class FansActivity : BaseInternetActivity() {
    // Set from the FROM intent extra. 0, which is also the default when the extra is absent,
    // selects the first endpoint in getList; any other value selects the second.
    private var mFrom:Int=0
    // Starts over an empty list and is created on first use, which is when initAllViews assigns it
    // to the RecyclerView.
    private val mAdapter by lazy {
        val dataList = ArrayList<FansResponse>()
        FansAdapter(dataList)
    }

    override fun initAllViews() {
        ImmersionBar.with(this)
                .titleBar(mTitleLayout)
                .statusBarColor(R.color.white)
                .init()
        setTopTitle("粉丝管理")
        setRefreshLayout(mFansSrl)
        mFansRv.adapter=mAdapter
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM,0)
    }

    override fun initViewsListener() {
    }

    override fun refreshAndLoadMore() {
        super.refreshAndLoadMore()
        getList()
    }
    private fun getList(){
        var url = if(mFrom==0){"http://203.0.113.8:8087/hsyp_interface8/api/flea/myfans"}else{"http://www.store.example/hsyp_interface7/api/shop/myfans"}
        val fansRequest = FansRequest()
        val fansRequestParam = FansRequest.FansRequestParam()
        // mPageSize is sent as the page field and mLimitSize as rows, both converted to strings.
        fansRequest.pagination = PageEntity().apply {
            page=mPageSize.toString()
            rows=mLimitSize.toString()
        }
        fansRequest.param=fansRequestParam
        OkGo.post<LzyResponse<FansBaseResponse>>(url)
                .upString(JM.jm(fansRequest))
                .execute(object : JsonCallback<LzyResponse<FansBaseResponse>>(this, null, null, false, null, null, null, false, true, true){
                    override fun onSuccess(response: Response<LzyResponse<FansBaseResponse>>) {
                        super.onSuccess(response)
                        val list = response.body().data.list
                        mFansCountTv.text=front(response.body().data.count,"粉丝总计：")
                        // Page 1 means a refresh, so old rows are dropped and the new list is set.
                        // Any later page is appended: with mPageSize 3, the returned rows go after
                        // those already shown.
                        if(mPageSize==1){
                            mAdapter.data.clear()
                            mAdapter.setNewData(list)
                        }else{
                            mAdapter.addData(response.body().data.list)
                        }

                    }
                    // With no data the count shows 0 and the list is emptied. notifyDataSetChanged
                    // is needed because clearing the backing list directly tells the RecyclerView
                    // nothing.
                    override fun onEmpty(response: Response<LzyResponse<FansBaseResponse>>) {
                        super.onEmpty(response)
                        mFansCountTv.text=front(0,"粉丝总计：")
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }
    override fun needLoadingView(): Boolean {
        return true
    }
    override fun setLayoutResourceId(): Int = R.layout.activity_fans
}
