/*
 * Shows a paged list of withdrawal records filtered by a time range, fetched from one of two
 * endpoints chosen by the launching intent. getAttribute reads the source flag, initAllViews wires
 * the refresh layout and adapter, and both tab clicks and refreshAndLoadMore lead to
 * getRecordsList. That method builds a request from mQueryType, the page number in mPageSize and
 * the row count in mLimitSize, encodes it with JM.jm and posts it through OkGo. The callback
 * replaces the list when the page is 1, appends otherwise, and clears it on an empty result, so
 * mPageSize must be 1 before a new filter is fetched.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.entity.WidthRecordsRequest
import com.evlavik.hsyp.flea.entity.WidthRecordsResponse
import com.evlavik.hsyp.flea.ui.adapter.WidthRecordsAdapter
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_withdrawal_record_list.*

class WithdrawalRecordListActivity :BaseInternetActivity(){


    // 0 查询跳蚤市场提现记录，否则查询商铺提现记录
    private var mFrom = 0
    // 查询类型 -1 - 全部 0-当日 1-一周内 2一月内 3-一年内
    private var mQueryType = "0"

    // Starts with an empty list; the request callback fills it through setNewData or addData.
    private val mAdapter: WidthRecordsAdapter by lazy {
        WidthRecordsAdapter(arrayListOf())
    }

    override fun needLoadingView(): Boolean {
        return true
    }

    override fun initAllViews() {
        setTopTitle("提现记录")
        ImmersionBar.with(this).titleBar(mTitleLayout).statusBarColor(R.color.white).init()
        // Hands the swipe layout to the base class; the request callback is created with
        // controlRefreshLayout = true, and refreshAndLoadMore is the hook that fetches again.
        setRefreshLayout(mWithdrawalSrl)
        mWithdrawalRv.adapter = mAdapter
    }

    override fun initViewsListener() {
        // All five range tabs route to onClick, which sets mQueryType and highlights the matching
        // underline.
        setClick(mTodayLayout,mOneWeekLayout,mOneMonthLayout,mOneYearLayout,mAllLayout)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Defaults to 0, so a caller that passes no FROM extra gets the flea market records.
        mFrom = intent.getIntExtra(IntentKey.FROM,0)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Each branch sets a query code and paints exactly one underline baseRed and the other
        // four translucent, so the five branches must change together; for example, tapping the
        // one-week tab sends "1" and only mOneWeekLine turns red.
        when(v.id){
            R.id.mAllLayout -> {
                mQueryType = "-1"
                mAllLine.setBackgroundColor(ContextCompat.getColor(this,R.color.baseRed))
                mOneWeekLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneYearLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
            }
            R.id.mOneMonthLayout -> {
                mQueryType = "2"
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this,R.color.baseRed))
                mOneWeekLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneYearLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
            }
            R.id.mOneWeekLayout -> {
                mQueryType = "1"
                mOneWeekLine.setBackgroundColor(ContextCompat.getColor(this,R.color.baseRed))
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneYearLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
            }
            R.id.mOneYearLayout -> {
                mQueryType = "3"
                mOneYearLine.setBackgroundColor(ContextCompat.getColor(this,R.color.baseRed))
                mOneWeekLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
            }
            R.id.mTodayLayout -> {
                mQueryType = "0"
                mTodayLine.setBackgroundColor(ContextCompat.getColor(this,R.color.baseRed))
                mOneWeekLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneMonthLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mOneYearLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
                mAllLine.setBackgroundColor(ContextCompat.getColor(this,R.color.translucent))
            }
        }

        // Resets to the first page before fetching, so the callback replaces the list instead of
        // appending the new range's rows to the old ones. Any click that reaches this method
        // reloads page 1, even one that matches no branch and leaves mQueryType unchanged.
        mPageSize = 1
        getRecordsList()

    }

    override fun refreshAndLoadMore() {
        // The base call runs first, so the fetch uses whatever mPageSize holds after it.
        super.refreshAndLoadMore()
        getRecordsList()
    }

    private fun getRecordsList() {
        var url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/cash/mylist"

        // Any non-zero mFrom selects the shop endpoint; both endpoints get the same request body.
        if (mFrom != 0) {
            url = "http://shop.example/hsyp_interface7/api/shop/cash/mylist"
        }

         val requestEntity = WidthRecordsRequest()
        val requestParam = WidthRecordsRequest.WidthRecordsRequestParam()
        requestParam.querytype = mQueryType
        // Status is always sent as "-1"; only the time range changes with the tabs.
        requestParam.status = "-1"

        val rst = PageEntity()
        // Paging values are sent as strings; with mPageSize 1 and an mLimitSize of 10, the request
        // carries page "1" and rows "10".
        rst.page = mPageSize.toString()
        rst.rows = mLimitSize.toString()
        requestEntity.pagination = rst
        requestEntity.param = requestParam
        // The request entity is encoded by JM.jm into a string body, not sent as form fields.
        OkGo.post<LzyResponse<ArrayList<WidthRecordsResponse>>>(url)
            .upString(JM.jm(requestEntity))
            .execute(object :JsonCallback<LzyResponse<ArrayList<WidthRecordsResponse>>>(
                this,
                controlLoading = true,
                controlRefreshLayout = true,
                needEmptyPage = true
            ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<WidthRecordsResponse>>>) {
                    super.onSuccess(response)

                    val dataList = response.body().data as ArrayList<WidthRecordsResponse>
                    // Page 1 clears and replaces the adapter contents; a later page is appended
                    // after the rows already shown.
                    if (mPageSize == 1){
                        mAdapter.data.clear()
                        mAdapter.setNewData(dataList)
                    }else{
                        mAdapter.addData(response.body().data as ArrayList<WidthRecordsResponse>)
                    }

                }

                override fun onEmpty(response: Response<LzyResponse<ArrayList<WidthRecordsResponse>>>) {
                    super.onEmpty(response)

                    // An empty response clears rows from a previous range or page, so no stale
                    // records stay on screen.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()

                }


            })
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_withdrawal_record_list
    }

}
