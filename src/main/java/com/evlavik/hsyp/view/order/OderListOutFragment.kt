/*
 * Shows the user's sell orders as a paged list filtered by a five-tab date range, and lets the
 * seller act on orders from each row. Every load goes through refresh, which stores the page mode
 * in index and calls mPresenter.mysellorderList(index, curIndex). Results come back on the
 * getSellOrdersList LiveData observer, which either replaces or appends the shared data list
 * behind the adapter. Row buttons call presenter update methods; onSuccess and onError then reload
 * the list or reset it. initViewsAndEvents must run first, because it creates and attaches the
 * presenter that refresh uses.
 */
package com.evlavik.hsyp.view.order

import android.os.Bundle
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
import com.evlavik.common.base.bean.OrderListResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.tab.CommonTabLayout
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的卖单
 * */
class OderListOutFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * curId and exitTime debounce onClick: a second click on the same view within 1000 ms of the
     * last one is ignored.
     */
    private var curId = 0
    /**
     * Selected tab position (0 to 4), sent as the second argument of mysellorderList.
     */
    var curIndex = 0
    /**
     * Adapter position of the row whose confirm button was last tapped; onError re-binds this row
     * so its disabled button is reset.
     */
    var curPosition = 0
    private var exitTime: Long = 0L
    /**
     * 0 means reload from the first page, 1 means load the next page; the observer reads whatever
     * value the latest refresh stored.
     */
    private var index = 0
    /**
     * Holds the intervalDate countdown subscriptions; cleared on each first-page reload so old
     * countdowns stop.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Tab labels: today, within three days, within seven days, within one month, all; the tab's
     * position becomes curIndex.
     */
    private val mTitles =
        arrayOf("当天", "三天内", "七天内", "一个月内", "全部")
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * The same list instance is handed to the adapter and changed in place by the observer.
     */
    private var data = ArrayList<OrderListResponseParam>()
    private val adapter =
        object : BaseQuickAdapter<OrderListResponseParam, BaseViewHolder>(R.layout.adapter_order_list, data) {
            // Row views are recycled, so every view is first reset to a default state and then
            // changed according to the status.
            override fun convert(helper: BaseViewHolder, item: OrderListResponseParam) {
                helper.setText(R.id.tv_name, item.goodsname.toString())
                    ?.setText(R.id.tv_plot, "¥" + item.showPrice)
                    ?.setText(R.id.tv_time, "下单时间：" + item.createdate)
                GlideUtils.concerImg(
                    helper.getView<ImageView>(R.id.iv_pic),
                    R.mipmap.default_list,
                    item.goodsimgurl,
                    4
                )
                var tv_status = helper.getView<TextView>(R.id.tv_status)
                tv_status.visibility = View.GONE
                var tv_type = helper.getView<TextView>(R.id.tv_type)
                tv_type.visibility = View.VISIBLE
                var tv_l = helper.getView<TextView>(R.id.tv_l)
                tv_l.visibility = View.GONE
                // Restores clickability in case an earlier binding disabled it at the status 2
                // confirm tap.
                tv_l.isClickable = true
                tv_l.setText("确认放货")
                val tv_s = helper.getView<TextView>(R.id.tv_s)
                tv_s.visibility = View.GONE
                tv_s.setText("收款有异")
                val tv = helper.getView<TextView>(R.id.tv)
                tv.visibility = View.VISIBLE
                val status = item.status
                // These empty listeners replace listeners left over from a previous binding of
                // this holder.
                tv_s.setOnClickListener {

                }
                tv_l.setOnClickListener {

                }
                // status is a string; a null value throws on !! and a non-numeric value throws on
                // toInt.
                if (status!!.toInt() == 0) {
                    tv_type.setText("待抢购")
                    //兑换商品
                    if (item.isold == 1) {
                        tv_type.setText("待兑换")
                        tv.visibility = View.GONE
                        tv_s.visibility = View.VISIBLE
                        tv_s.setText("兑换")
                        tv_s?.setOnClickListener {
                            UIDefaultDialogHelper.showXYAlert(
                                context,
                                {
                                    // The agreement checkbox must be ticked; the dialog is
                                    // dismissed and its static reference cleared before the
                                    // exchange request is sent.
                                    if (UIDefaultDialogHelper.uixyConfirmDialog.isCheck) {
                                        UIDefaultDialogHelper.uixyConfirmDialog.dismiss()
                                        UIDefaultDialogHelper.uixyConfirmDialog = null
                                        mPresenter.myOrderDH(item.id, 1)
                                    } else {
                                        showToast("请先同意协议")
                                    }
                                },
                                {
                                    // Second callback opens the agreement page, with the URL read
                                    // from the app data index under EXCHANGE_AGREEMENT, in
                                    // WebDetailActivity with from = 7.
                                    var str =
                                        BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT").toString()
                                    val bundle = Bundle();
                                    bundle.putInt("from", 7)
                                    bundle.putString("url", str)
                                    go(WebDetailActivity::class.java, bundle);
                                }
                            )

                        }
                        tv_l.visibility = View.VISIBLE
                        tv_l.setText("提货")
                        tv_l.setOnClickListener {
                            UIDefaultDialogHelper.showGoodsAlert(
                                context,
                                "是否确认提货？",
                                "确认提货",
                                {
                                    UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                                    UIDefaultDialogHelper.goodsConfirmDialog = null
                                    // Pick-up is sent as mybuyorderUpdate(id, 5, 5, "").
                                    mPresenter.mybuyorderUpdate(item.id, 5, 5, "")
                                }
                            )
                        }
                    }

                } else if (status!!.toInt() == 1) {
                    tv_type.setText("待买家付款")
                } else if (status!!.toInt() == 2) {
                    // Status 2 shows the confirm-release and payment-issue buttons in place of tv.
                    tv_type.setText("待确认放货")
                    tv_l.visibility = View.VISIBLE
                    tv_s.visibility = View.VISIBLE
                    tv.visibility = View.GONE
                    tv_l.setOnClickListener {
                        // The button is disabled to block repeat taps while the request runs, and
                        // the row is recorded so onError can re-enable it.
                        tv_l.isClickable = false
                        curPosition = helper.layoutPosition
                        mPresenter.mybuyorderUpdate(item.id, 2, 0, "")
                    }
                    tv_s.setOnClickListener {
                        // Payment-issue sends action 3 for the same order.
                        mPresenter.mybuyorderUpdate(item.id, 3, 0, "")
                    }
                } else if (status!!.toInt() == 3 || status!!.toInt() == 5) {
                    if (status!!.toInt() == 3) {
                        tv_type.setText("已完成")
                    } else {
                        tv_type.setText("已兑换")
                        tv.visibility = View.GONE
                    }
                } else if (status!!.toInt() == 6) {
                    tv_type.setText("已提货")
                    tv.visibility = View.GONE
                } else {
                    tv_type.setText("异常单")
                }
            }
        }


    override fun initViewsAndEvents() {
        var tv_title = requireView().findViewById<TextView>(R.id.title_tv_message)
        tv_title.setText("我的卖单")
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)

        // Receives each page of sell orders the presenter publishes, and stops the pull-to-refresh
        // spinner first.
        var sellOrdersObserver = object : Observer<List<OrderListResponseParam>> {
            override fun onChanged(t: List<OrderListResponseParam>?) {
                val mSwipeRefreshLayout =
                    requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
                mSwipeRefreshLayout.isRefreshing = false
                if (index == 0) {
                    // A first-page result drops the running countdowns and the old rows before
                    // anything is added.
                    if (compositeDisposable.size() > 0) {
                        compositeDisposable.clear();
                    }
                    data.clear();
                    adapter.setNewData(data);
                    // An empty first page stops here, leaving the adapter's empty view visible and
                    // skipping the load-more state.
                    if (t!!.size == 0) return;
                }
                data.addAll(t!!);
                adapter.notifyDataSetChanged();
                // Fewer than 10 items means no further page; loadMoreEnd(true) on the first page
                // hides the end footer, otherwise the footer shows that the list has ended.
                if (t.size < 10) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.loadMoreComplete();
                }
                DMLog.d("获取到数据:${t.size}")
            }
        }
        mPresenter.getSellOrdersList().observe(this, sellOrdersObserver)
        // Shared order-change signal: a non-empty value reloads the first page, and the value is
        // reset to "" so the same change does not fire again; the later "" delivery is skipped by
        // the empty check.
        BaseApp.getOrderAdd().observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                DMLog.d("我的卖单页面刷新，订单有变化" + t)
                if (TextUtils.isEmpty(t)) return;
                BaseApp.getOrderAdd().postValue("")
                refresh(0)
            }

        })
        //初始化TAB
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        // One tab per title, in mTitles order.
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities)

        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting the tab that is already active does not reload.
                    if (curIndex == position) return
                    curIndex = position
                    refresh(0)
                }

                override fun onTabReselect(position: Int) {

                }

                override fun goLogin() {

                }
            })
        adapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)
        // Shows the "暂无订单" placeholder image when the adapter holds no rows.
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            requireView().findViewById<RecyclerView>(R.id.rv),
            "暂无订单",
            R.mipmap.default_noorder,
            true
        )
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(
            this,
            requireView().findViewById<RecyclerView>(R.id.rv)
        );
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // Initial load: first page of the default tab (0).
        refresh(0)
    }

    /**
     * times is in seconds; a tick fires at once and then every minute, take(times / 60) ticks in
     * all. Each tick shows times - (n + 1) * 60, so times = 180 shows 120, 60 and 0 seconds
     * formatted. The subscription is added to compositeDisposable and bound to the fragment
     * lifecycle through bindAutoDispose.
     */
    fun intervalDate(tv1: TextView, times: Long) {
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .doOnSubscribe { disposable: Disposable? ->
                compositeDisposable.add(
                    disposable!!
                )
            }
            .take(times / 60)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer { aLong: Long ->
                if (tv1 != null) {
                    tv1.setText("自动确认时间：" + DateUtils.formatDateTimeMinu(times - (aLong + 1) * 60));
                }
            });
    }

    /**
     * Stores the page mode before the request so the observer knows whether to replace or append.
     */
    private fun refresh(type: Int) {
        index = type
        mPresenter.mysellorderList(index, curIndex)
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
     * After an update action succeeds, the first page is reloaded only when the last request was a
     * first-page load.
     */
    override fun onSuccess(type: Int) {
        if (index == 0) {
            refresh(0)
        }
    }

    /**
     * Stops the spinner, re-binds the last confirmed row so its button becomes clickable again,
     * and marks load more as failed.
     */
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        val mSwipeRefreshLayout =
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        mSwipeRefreshLayout.isRefreshing = false
        adapter.notifyItemChanged(curPosition); //刷新当前Item
        adapter.loadMoreFail()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Exchanged (5) and picked-up (6) orders open no detail page; every other status opens
        // OderOutDetailFragment with the order id.
        if (data[position].status != "5" && data[position].status != "6") {
            var newFragment = OderOutDetailFragment()
            var bundle = Bundle()
            bundle.putString("id", "" + data[position].id)
            newFragment.setArguments(bundle)
            goFragment(this, newFragment, "OderOutDetailFragment")
        }

    }

    /**
     * Example: tapping back twice 400 ms apart returns early on the second tap; a tap after 1200
     * ms goes through and resets exitTime.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Matches on view identity against the back button found in the current view.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun changePage(eventBus: OrderEvent) {
        // Only OrderEvent type 3 reloads the first page; other types are ignored.
        if (eventBus.type == 3) {
            refresh(0)
        }
    }

    companion object {
        fun newInstance(): OderListOutFragment {
            return OderListOutFragment()
        }
    }

    /**
     * Returning true registers this fragment with EventBus, so changePage receives events on the
     * main thread.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }
}
