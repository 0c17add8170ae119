/*
 * Shows a paged list of records from the presenter's notice-list LiveData, filtered by the
 * selected tab, with pull-to-refresh, load-more and a header with two totals from the current
 * user. Every fetch goes through refresh, which records whether it is a first-page reload (index
 * 0) or a next-page request (index 1) and passes the tab position to the presenter. The observer
 * then reads that same index to decide whether to replace or append rows. The data list is shared
 * with the adapter and is only cleared and refilled, never replaced.
 */
package com.evlavik.hsyp.view.mine

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.tab.CommonTabLayout
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.UCBListResponseParam
import com.evlavik.hsyp.contract.MineContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.MinePresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

class UCBListFragment : BaseMvpFragment<MinePresenter>(), MineContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener , BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }

    /**
     * Must stay declared before adapter, because property initializers run in order. This way the
     * adapter receives this same list object, and later clear and addAll calls change what it
     * shows.
     */
    private var data: ArrayList<UCBListResponseParam> = ArrayList()

    private val adapter: BaseQuickAdapter<UCBListResponseParam, BaseViewHolder> =
        object :
            BaseQuickAdapter<UCBListResponseParam, BaseViewHolder>(
                R.layout.adapter_ucb_list, data
            ) {
            // Every row gets a title, amount and date; sztype 1 colours the amount with colorMain,
            // and any other value uses color_999999.
            override fun convert(helper: BaseViewHolder?, item: UCBListResponseParam) {
                helper?.setText(R.id.tv_2,item.showMoney)
                    ?.setText(R.id.tv_3,item.createdate)
                if (item.sztype == 1) {
                    helper?.setText(R.id.tv_1, item.title)
                    helper?.setTextColor(
                        R.id.tv_2, resources.getColor(
                            R.color.colorMain
                        )
                    )
                } else {
                    helper?.setText(R.id.tv_1, item.title)
                    helper?.setTextColor(
                        R.id.tv_2, resources.getColor(
                            R.color.color_999999
                        )
                    )
                }


            }

        }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_ucb_list
    }

    var curIndex = 0
    private val mTitles: Array<String> = arrayOf("全部","消费","赚取")
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * mPresenter is created here, and refresh is first called at the end, after the observer, tab
     * listener and load-more listener are in place.
     */
    override fun initViewsAndEvents() {
        val title_tv_message =
            requireView().findViewById<TextView>(R.id.title_tv_message)
        title_tv_message.text =  "可用"+ UserInfo.getConfig("UCDOU")
        mPresenter = MinePresenter()
        mPresenter.attachView(this)
        mPresenter.getNoticeList()
            .observe(this as LifecycleOwner, Observer {
                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
                    .setRefreshing(false)
                // A first-page result always replaces the list; an empty first page returns here
                // and leaves the adapter's load-more state unchanged.
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                    if (it.size == 0) {
                        return@Observer
                    }
                }
                if (it.size > 0) {
                    data.addAll(it)
                    adapter.notifyDataSetChanged()
                }

                // Fewer than 10 rows means there is no further page. For example, 7 rows on a
                // reload call loadMoreEnd(true), which hides the end footer, while 7 rows after
                // load-more show it. Exactly 10 rows call loadMoreComplete, so scrolling to the
                // bottom triggers onLoadMoreRequested and refresh(1).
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
            })

        // Both totals are read once from the current user value and are not observed, so they stay
        // fixed while the fragment is shown.
        requireView().findViewById<TextView>(
            R.id.tv4
        ).text = NumberFormatTool.numberFormat0(BaseApp.getUser_2().value?.showAllMoney.toString()).toString()
        requireView().findViewById<TextView>(
            R.id.tv6
        ).text = NumberFormatTool.numberFormat0(BaseApp.getUser_2().value?.showTodayMoney.toString()).toString()


        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(
            mTabEntities
        )
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout)!!
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting the already active tab does nothing; any other tab becomes the
                    // filter and reloads from the first page.
                    if (curIndex == position) {
                        return
                    }
                    curIndex = position
                    refresh(0)
                }

                override fun onTabReselect(position: Int) {}
                override fun goLogin() {}
            })
        adapter.onItemClickListener = this
        requireView().findViewById<RecyclerView>(R.id.rv)
            .setLayoutManager(
                LinearLayoutManager(activity)
            )
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            requireView().findViewById<RecyclerView>(R.id.rv),
            null, true
        )
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(
                this
            )
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView?>(R.id.rv))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        refresh(0)

    }

    private var index = 0


    /**
     * num 0 means reload from the first page and 1 means fetch the next page; index is kept so the
     * observer and onSuccess know which kind of result arrives.
     */
    private fun refresh(num: Int) {
        index = num
        mPresenter.noticeList(index, curIndex)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }


    /**
     * Stops the spinner and ends load-more, hiding the end footer when the request was a
     * first-page reload.
     */
    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setRefreshing(false)
        if (index == 0) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setRefreshing(false)
        adapter.loadMoreFail()
    }

    private var exitTime: Long = 0
    private var curId = 0
    /**
     * Ignores a repeat tap on the same view within 1000 ms: a back tap at 0 ms is handled, one at
     * 600 ms is dropped, and one at 1200 ms is handled. A tap on a different view always passes
     * and restarts the timer.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
        }

    }


    companion object {
        fun newInstance(): UCBListFragment {
            return UCBListFragment()
        }
    }
}
