/*
 * Shows the user's followed sellers (the screen is titled 我的关注) in a pull-to-refresh list and
 * opens a seller's page from a row. initAllViews sets up the status bar, hands the refresh layout
 * to the base class and binds the lazily built adapter. Each refreshAndLoadMore call fetches one
 * page through getCollectList. The response handlers read the shared mPageSize: they replace the
 * rows on page 1 and append them on later pages.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.MyCollectRequest
import com.evlavik.hsyp.flea.entity.MyCollectResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.MyCollectAdapter
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.startSellerActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

/**
 * 我的关注
 */
class MyCollectActivity : BaseInternetActivity() {
    //适配器
    private val mAdapter: MyCollectAdapter by lazy {
        // The list starts empty and is filled only by the request callbacks. Only the sIntoStoreTv
        // child reacts to clicks, and it opens the seller page for that row's sellerid.
        val list = arrayListOf<MyCollectResponse>()
        MyCollectAdapter(list).apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.sIntoStoreTv -> {
                        val response = data[position]
                        //进入卖家主页
                        startSellerActivity(response.sellerid)
                    }
                }
            }
        }
    }

    override fun initAllViews() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(findViewById<View>(R.id.mTitleLayout))
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
        setTopTitle("我的关注")

        val mRefresh = findViewById<SmartRefreshLayout>(R.id.mMyCollectSrl)
        // The activity sets no refresh listener of its own; the layout goes to the base class, and
        // fetching happens in refreshAndLoadMore.
        setRefreshLayout(mRefresh)

        val mMyCollectRv = findViewById<RecyclerView>(R.id.mMyCollectRv)
        mMyCollectRv.adapter = mAdapter
    }

    override fun initViewsListener() {
    }

    override fun refreshAndLoadMore() {
        // Base handling runs before the fetch, so the request reads mPageSize after any change the
        // base makes.
        super.refreshAndLoadMore()
        getCollectList()
    }

    //获取关注列表
    private fun getCollectList() {
        val request = MyCollectRequest().apply {
            pagination = PageEntity().apply {
                // Both values are sent as strings; mPageSize is the page number, and 1 means the
                // first page.
                page = "$mPageSize"
                rows = "$mLimitSize"
            }
            param = MyCollectRequest.MyCollectRequestParam()
        }

        OkGo.post<LzyResponse<ArrayList<MyCollectResponse>>>("http://203.0.113.8:8087/hsyp_interface8/api/flea/myfollows")
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<MyCollectResponse>>>(this, null, null, false, null, null, null, false, true, true){
                override fun onSuccess(response: Response<LzyResponse<ArrayList<MyCollectResponse>>>) {
                    super.onSuccess(response)
                    // Example: with mPageSize 1 the old rows are cleared and replaced by this
                    // page; with 2 this page is appended after the rows of page 1.
                    if (mPageSize == 1){
                        mAdapter.data.clear()
                        mAdapter.setNewData(response.body().data)
                    }else{
                        mAdapter.addData(response.body().data)
                    }
                }

                override fun onEmpty(response: Response<LzyResponse<ArrayList<MyCollectResponse>>>) {
                    super.onEmpty(response)
                    // An empty later page keeps the rows already shown; only an empty first page
                    // clears the list.
                    if (mPageSize == 1) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    override fun setLayoutResourceId(): Int = R.layout.activity_my_collect

    override fun needLoadingView(): Boolean = true
}
