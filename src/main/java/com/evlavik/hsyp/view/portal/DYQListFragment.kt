/*
 * Shows a pull-to-refresh voucher list with load-more paging, filled from the presenter's
 * vouchersList LiveData. Every load goes through refresh, which stores the request index before
 * asking the presenter. The LiveData observer reads that stored index to decide whether to replace
 * or append. onSuccess uses the same index to end the load-more footer. The fragment and
 * DYQListFragmentAdapter share one list, so the observer mutates that list and then notifies the
 * adapter. A change published through BaseApp.getOrderAdd reloads the list from the start.
 */
package com.evlavik.hsyp.view.portal

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.VouchersListResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

class DYQListFragment: BaseMvpFragment<MainPresenter>() , MainContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener ,
    BaseQuickAdapter.OnItemClickListener{
    /**
     * Time of the last accepted click, used by onClick to drop fast repeats.
     */
    private var exitTime:Long = 0
    /**
     * View id of the last accepted click; only repeats on this id are throttled.
     */
    private var curId = 0
    /**
     * Index of the request in flight: 0 for a fresh load from pull-to-refresh, start-up or an
     * order change, and 1 for every load-more request.
     */
    private var index = 0

    companion object {
        fun newInstance(): DYQListFragment {
            return DYQListFragment()
        }
    }

    private var data: ArrayList<VouchersListResponseParam> = ArrayList()
    /**
     * Built over the same list instance as data, so changes made to data appear once the adapter
     * is notified.
     */
    private val adapter: DYQListFragmentAdapter =
        DYQListFragmentAdapter(this,R.layout.adapter_dyq_list,data)

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "抵用券"
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        // Runs once for each list the presenter publishes. The result is handled according to the
        // index stored by the latest refresh call.
        mPresenter.vouchersList.observe(this,
            object : Observer<List<VouchersListResponseParam?>?> {
                override fun onChanged(result: List<VouchersListResponseParam?>?) {
                    val refreshLayout: XRefreshLayout =
                        requireView().findViewById(R.id.refresh_layout)
                    refreshLayout.isRefreshing = false
                    // A fresh load clears the old rows before any new ones are added. An empty
                    // result returns early and leaves the list empty.
                    if (index == 0) {
                        data.clear()
                        adapter.setNewData(data)
                        if (result!!.size == 0) {
                            return
                        }
                    }
                    // On load-more the rows are appended to what is already shown. On a fresh load
                    // they fill the cleared list.
                    data.addAll(result as List<VouchersListResponseParam>)
                    adapter.notifyDataSetChanged()
                    DMLog.d("获取到数据:" + result.size)
                }

            })

        // Any change to orders reloads the vouchers from the start, because the set of usable
        // vouchers can change with it.
        BaseApp.getOrderAdd().observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                DMLog.d("优惠券页面刷新，订单有变化"+t)
                refresh(0)
            }
        })
        adapter.onItemClickListener = this
        var rv: RecyclerView = requireView().findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, rv, null, true)

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(this)
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener( this)
        refresh(0)
    }


    /**
     * Stores the index first so that the observer, onSuccess and onError see the kind of request
     * they are answering.
     */
    private fun refresh(index: Int) {
        this.index = index

        mPresenter.vouchersList(index)
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_dyq_list
    }

    /**
     * Ends the load-more state. After a fresh load, true also hides the footer; after load-more
     * the footer stays to show there is no more data.
     */
    override fun onSuccess() {
        val refreshLayout: XRefreshLayout =
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
        if (index == 0) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Shows the error message and stops the refresh spinner. The list and load-more state stay
     * unchanged.
     */
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        val refreshLayout: XRefreshLayout =
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
    }


    override fun onClick(v: View) {
        // Only repeat clicks on the same view are throttled. A repeat within 1000 ms of the last
        // accepted click is dropped, and a click on another view always passes.
        if (v.id == curId) {
            if ((System.currentTimeMillis() - exitTime) <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        // Only the back button has an action; the keyboard is hidden before it for any click that
        // passes the throttle.
        hideInputKeyboard()
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        }
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Always passes 1, so every load-more request appends the next result.
        refresh(1)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
