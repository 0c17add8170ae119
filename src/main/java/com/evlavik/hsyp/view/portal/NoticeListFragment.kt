/*
 * Shows the notice list as a paged list backed by the shared `data` list, which the adapter reads
 * directly. `refresh` stores the page flag in `index` and asks the presenter for notices. The
 * `noticeList` and `noticeRead` LiveData observers then update `data` and the load-more state.
 * Swipe-to-refresh, load-more and item clicks all feed back into `refresh` or the presenter.
 * Tapping an item marks it read if needed and opens the detail fragment.
 */
package com.evlavik.hsyp.view.portal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.NoticeListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

class NoticeListFragment: BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    companion object {
        fun newInstance(): NoticeListFragment {
            return NoticeListFragment()
        }
    }

    /**
     * Time of the last accepted click, in milliseconds, used with `curId` to drop repeated taps.
     */
    private var exitTime: Long = 0
    private var curId : Int = 0
    /**
     * Page flag of the latest request: 0 for a refresh, 1 for load more. The observers read it to
     * decide whether to clear the list first.
     */
    private var index: Int = 0

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_notice_list
    }

    /**
     * Must be declared before `adapter`, because Kotlin runs property initializers in order and
     * the adapter's constructor takes this list. Any later `clear`/`addAll` is seen by the adapter
     * directly.
     */
    private var data = ArrayList<NoticeListResponseParam>()

    private val adapter = object : BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder>(
        R.layout.adapter_notice_list,
        data
    ) {
        override fun convert(helper: BaseViewHolder?, item: NoticeListResponseParam) {
           helper?.setText(R.id.tv_title, item.title)?.setText(R.id.tv_create, "" + item.createdate)

            // An `isread` of 0 hides both status views; any other value shows them.
            if (item.isread == 0) {
                helper?.setGone(R.id.iv_status, true)?.setGone(R.id.tv_status, true)
            } else {
                helper?.setGone(R.id.iv_status, false)?.setGone(R.id.tv_status, false)
            }

        }
    }

    /**
     * When the current request is the first page, the list is cleared and load-more is ended with
     * its view hidden. Otherwise load-more is just ended.
     */
    override fun onSuccess() {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false

        if (index == 0) {
            data.clear()
            adapter.setNewData(data)
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // Puts the load-more footer into its failed state so the user can retry.
        adapter.loadMoreFail()
    }

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "公告"
        // The presenter must exist and be attached before the observers below subscribe to its
        // LiveData.
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        // Treats fewer than 10 items as the last page. For example, a load-more returning 7 items
        // appends them and ends loading, while 10 items marks loading complete so another page can
        // be requested. An empty first page returns early after clearing, leaving the empty view
        // shown.
        val dataObserver = Observer<List<NoticeListResponseParam>> {
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
                if (it.size == 0) {
                    return@Observer
                }
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            if (it.size < 10) {
                if (index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreComplete()
            }
            DMLog.d("获取到数据:" + it.size)
        }
        mPresenter.noticeList.observe(this, dataObserver)

        // Finds the first item whose `id` equals the returned value and sets its `isread` to 1.
        // The local `index` only counts positions and does not change the page field.
        mPresenter.noticeRead.observe(this, Observer {
            DMLog.d("公告已读返回")
            var index = 0
            for (item in data) {
                if (item.id == it) {
                    data[index].isread = 1
                    break
                }
                index++
            }
            adapter.notifyDataSetChanged()
        })

        adapter.onItemClickListener = this

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(
            adapter, activity as Activity, requireView().findViewById<RecyclerView>(R.id.rv), null, true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // Runs last so the first load starts only after all listeners are in place.
        refresh(0)
    }

    private fun refresh(index: Int) {
        this.index = index
        mPresenter.noticeList(this.index)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Only unread items trigger a read request. The detail fragment opens either way,
        // receiving the item as a Serializable under "noticeInfo".
        if (data[position].isread == 0) {
            mPresenter.noticeRead(data[position].id)
        }
        val bundle = Bundle()
        bundle.putSerializable("noticeInfo", data[position])
        goFragment(this, NoticeDetailFragment().apply{
            this.arguments = bundle
        }, "NoticeDetailFragment")
    }

    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        // Every accepted click records its view id and time. For example, back taps at 0 ms and
        // 800 ms keep only the first, while a tap at 1200 ms goes through.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()

        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
        }

    }


}
