/*
 * Shows a paged, pull-to-refresh list of bill records for the current user with a total amount
 * above it. getAttribute reads the FROM extra, initAllViews binds the refresh layout and adapter,
 * and each refresh or load-more reaches getList through refreshAndLoadMore. getList picks one of
 * two bill endpoints by mFrom and posts an encoded request carrying the page, the row count and
 * the user id. The reply's rows then replace or extend the adapter data, and its total fills
 * mMoneyTv.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent

import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FinanceBaseResponse
import com.evlavik.hsyp.flea.entity.FinanceRequest
import com.evlavik.hsyp.flea.entity.FinanceResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.ui.adapter.FinanceAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_financial_management.*

/**
 * 功能：财务管理
 */
class FinancialManagementActivity : BaseInternetActivity() {
    // Read from the FROM extra. 0, also the default when the extra is missing, selects the first
    // bill endpoint; any other value selects the second.
    private var mFrom:Int=0
    // Begins empty and is built lazily when initAllViews attaches it to mFinancialRv.
    private val mAdapter by lazy {
        val dataList = ArrayList<FinanceResponse>()
        FinanceAdapter(dataList)
    }

    override fun initAllViews() {
        ImmersionBar.with(this)
                .titleBar(mTitleLayout)
                .statusBarColor(R.color.white)
                .init()
        setTopTitle("财务管理")
        setRefreshLayout(mFinancialSrl)
        mFinancialRv.adapter=mAdapter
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
        var url = if(mFrom==0){"http://203.0.113.8:8087/hsyp_interface8/api/flea/bill/mylist"}else{"http://www.store.example/hsyp_interface7/api/shop/bill/mylist"}
        val financeRequest = FinanceRequest()
        val financeRequestParam = FinanceRequest.FinanceRequestParam()
        // mPageSize goes out as the page number and mLimitSize as the row count, both as strings.
        financeRequest.pagination = PageEntity().apply {
            page=mPageSize.toString()
            rows=mLimitSize.toString()
        }
        financeRequest.param=financeRequestParam
        // This request also carries the logged-in user's id from UserInfo, a field the fans
        // request never sets.
        financeRequest.userid = UserInfo.getUserId()
        OkGo.post<LzyResponse<FinanceBaseResponse>>(url)
                .upString(JM.jm(financeRequest))
                .execute(object : JsonCallback<LzyResponse<FinanceBaseResponse>>(this, null, null, false, null, null, null, false, true, true){
                    override fun onSuccess(response: Response<LzyResponse<FinanceBaseResponse>>) {
                        super.onSuccess(response)
                        val list = response.body().data.list
                        // The total is shown through toString with no formatting.
                        mMoneyTv.text=response.body().data.total.toString()
                        // Page 1 clears and replaces the rows. Later pages append, so rows
                        // accumulate across load-more calls until the next refresh.
                        if(mPageSize==1){
                            mAdapter.data.clear()
                            mAdapter.setNewData(list)
                        }else{
                            mAdapter.addData(response.body().data.list)
                        }

                    }
                    // The total is still read from the response body, while the list is cleared
                    // directly and notifyDataSetChanged redraws the now-empty RecyclerView.
                    override fun onEmpty(response: Response<LzyResponse<FinanceBaseResponse>>) {
                        super.onEmpty(response)
                        mMoneyTv.text=response.body().data.total.toString()
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                })
    }
    override fun needLoadingView(): Boolean {
        return true
    }
    override fun setLayoutResourceId(): Int = R.layout.activity_financial_management
}
