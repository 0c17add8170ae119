/*
 * Shows a merchant's promotion requests as a paged list with pull-to-refresh and load-more, and
 * opens GoodsTGAddFragment to create a new one. Every load goes through refresh, which stores
 * index (0 for the first page, 1 for the next) and asks BusinessPresenter.promoteList for it.
 * Results arrive on the promoteLists LiveData, whose observer replaces or appends the rows in
 * data. onSuccess and onError read the same index to end the refresh spinner and load-more
 * correctly. After a save, a BusinessEvent of type 2 reaches changePage and reloads the first
 * page.
 */
package com.evlavik.hsyp.view.business

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.GoodsListRequestObject
import com.evlavik.hsyp.bean.request.GoodsListRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.PromoteListResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推广列表
 *
 */
class GoodsTGListFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private var curId: Int = 0
    private var exitTime: Long = 0
    /**
     * Kind of load in flight: 0 replaces the list, 1 appends to it. The observer, onSuccess and
     * onError all branch on it, so it must be set before the presenter call, as refresh does.
     */
    private var index: Int = 0
    var id = ""
    /**
     * Backing list shared with adapter; the observer changes it in place and then notifies the
     * adapter.
     */
    private var data = ArrayList<PromoteListResponseParam>()
    private val adapter = object :
        BaseQuickAdapter<PromoteListResponseParam, BaseViewHolder>(R.layout.adapter_goods_tg, data) {

        // tv_tips is cleared first on every bind, so a recycled row keeps the deadline text only
        // when its item has status 1.
        override fun convert(helper: BaseViewHolder?, item: PromoteListResponseParam) {
            helper?.setText(R.id.tv_time, "提交时间：" + item.createdate)?.setText(
                R.id.tv_zq,
                "推广周期：" + item.days + "  天"
            )
                ?.setText(R.id.tv_name, "推广名称：" + item.name)
                ?.setText(
                    R.id.tv_addr,
                    "推广位置：" + item.addr
                )
                ?.setText(R.id.tv_tips, "")
            GlideUtils.concerImg(helper?.getView<ImageView>(R.id.img), item.goodsimgurlFull, R.mipmap.default_list, 5)
            // Status 0 means in review, 2 rejected and 1 approved. Only the rejected case passes
            // true to setGone for bottomView; the other two pass false.
            if (item.status == 0) {
                helper?.setText(R.id.tv_status, "审核中")?.setGone(R.id.bottomView, false)
            } else if (item.status == 2) {
                helper?.setText(R.id.tv_status, "审核拒绝")?.setGone(R.id.bottomView, true)
            }
            if (item.status == 1) {
                helper?.setText(R.id.tv_status, "审核通过")?.setGone(R.id.bottomView, false)
                    ?.setText(R.id.tv_tips, "截止时间  " + item.asOfDate)
            }
        }

    }

    companion object {
        fun newInstance(): GoodsTGListFragment = GoodsTGListFragment()
    }

    override fun getContentViewLayout(): Int = R.layout.fragment_goodstg_list

    override fun isBindEventBusHere(): Boolean = true

    override fun initViewsAndEvents() {
        bundle?.let {
            id = it.getString("id", "")
        }

        mPresenter = BusinessPresenter()
        mPresenter!!.attachView(this)

        var title_tv_message: TextView = requireView().findViewById(R.id.title_tv_message)
        title_tv_message.text = "推广商品"

        // Called with each page the presenter delivers. The refresh spinner is stopped first,
        // whatever the page holds.
        mPresenter!!.promoteLists.observe(this, object : Observer<List<PromoteListResponseParam>> {
            override fun onChanged(list: List<PromoteListResponseParam>) {
                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing =
                    false
                // A first-page result clears the old rows before anything is added, even when it
                // is empty, so a refresh that returns nothing leaves an empty list.
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                }
                // An empty page ends paging the same way as a short one, but adds nothing.
                if (list.isEmpty()) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                    return
                }
                data.addAll(list)
                adapter.notifyDataSetChanged()
                // Fewer than 10 rows is read as the last page. Example: a refresh gets 10 rows, so
                // loadMoreComplete lets the next scroll call onLoadMoreRequested; that load gets 4
                // rows, data grows to 14 and loadMoreEnd() stops further paging. On the first page
                // loadMoreEnd(true) is used instead, which hides the load-more footer.
                if (list.size < 10) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    adapter.loadMoreComplete()
                }
                DMLog.d("获取到数据:" + list.size)
            }
        })

        BaseApp.getOrderAdd().observe(this, Observer {
            DMLog.d("下单成功")
            if (TextUtils.isEmpty(it)) {

            }
        })

        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)

        var rv: RecyclerView = requireView().findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)

        AdapterBindEmptyView.bindEmptyView(
            adapter, activity as Activity, rv, "暂无推广商品", true
        )

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(this)

        // Load-more is tied to rv, so scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, requireView().findViewById(R.id.rv))

        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv3).setOnClickListener(this)

        // Loads the first page once every listener and observer is in place.
        refresh(0)
    }

    /**
     * index is stored before the request so the callbacks can tell a refresh from a load-more. The
     * second argument is the merchant id taken from the arguments.
     */
    private fun refresh(index: Int) {
        this.index = index
        mPresenter!!.promoteList(this.index, id)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Always requests with index 1; which rows that returns is left to the presenter.
        refresh(1)
    }

    /**
     * Any non-zero type ends the current load without new rows: the spinner stops and paging ends,
     * with the footer hidden when it was a first-page load.
     */
    override fun onSuccess(type: Int) {
        if (type != 0) {
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing =
                false
            if (index == 0) {
                adapter.loadMoreEnd(true)
            } else {
                adapter.loadMoreEnd()
            }
        }

    }

    override fun onError(errMessage: String?) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing =
            false
        // A failed load-more is marked as failed rather than ended, so the adapter's footer can
        // offer a retry instead of closing paging.
        if (index == 1) {
            adapter.loadMoreFail()
        }
        // Same prefix rule as GoodsTGAddFragment: the marker is stripped from the toast and the
        // whole activity finishes.
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var item = data[position]
    }

    /**
     * Same 1000 ms guard as in GoodsTGAddFragment: a repeat tap on the same view inside that
     * window is ignored, and exitTime is stamped on every tap that gets through.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id
        hideInputKeyboard()

        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == requireView().findViewById<TextView>(R.id.tv3)) {
            var fragment = GoodsTGAddFragment()
            // The merchant id travels in this bundle; GoodsTGAddFragment goes straight back if it
            // gets no arguments.
            fragment.arguments = bundle
            goFragment(
                this,
                fragment,
                "BusinessGoodsAddFragment"
            )
        }
    }


    private var content = BusinessGoodsInfoResponseParam()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        // Type 2 is posted by GoodsTGAddFragment after a successful save. Reloading from index 0
        // clears the list and fills it with fresh data.
        if (eventBus.type == 2) {
            refresh(0)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Returns before showing the dialog when position lies outside data.
        if (position >= data.size) return
        UIDefaultDialogHelper.showGoodsAlert(context, "是否提交抢购订单？", object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The confirm dialog is held in a shared field of UIDefaultDialogHelper, so it is
                // dismissed here and the field is then cleared to null.
                UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                UIDefaultDialogHelper.goodsConfirmDialog = null
                // Builds a request that wraps type "1" and the tapped row's id. data[position] is
                // read when the confirm button is pressed, not when the dialog opened.
                val obj = GoodsListRequestObject()
                val body = GoodsListRequestParam()
                body.type = "1"
                body.objid = data[position].id
                obj.param = body
            }
        })
    }

}
