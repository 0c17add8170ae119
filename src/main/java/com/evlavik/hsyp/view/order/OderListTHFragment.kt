/*
 * Shows the user's pickup orders as a paged list with four filter tabs, and opens detail, change
 * or purchase screens from it. initViewsAndEvents creates and attaches the presenter, registers
 * the LiveData observers, builds the tabs and the list, and then loads the first page. Each load
 * goes through refresh, which stores the index flag before asking the presenter for data. The list
 * observer, onSuccess and onError all read that flag to decide whether to replace or append rows
 * and how to end the load-more state. The data list is the adapter's own backing list, so the
 * observer changes it in place and then notifies the adapter.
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
import autodispose2.ObservableSubscribeProxy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.base.bean.OrderListResponseParam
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
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 我的提货单
 */
class OderListTHFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener {

    companion object {
        fun newInstance(): OderListTHFragment {
            return OderListTHFragment()
        }
    }
    // curId and exitTime debounce onClick. A second click on the same view within 1000 ms is
    // ignored, so clicks at 0 ms and 600 ms open one action, while a click at 1200 ms opens
    // another.
    private var curId = 0;
    var curIndex = 0;
    private var exitTime =  0L;
    // Set only by refresh. A value of 0 means the next result replaces the list, and any other
    // value means it is appended.
    private var index = 0
    // Holds the subscriptions started by intervalDate so a first-page reload can stop them all at
    // once.
    var compositeDisposable = CompositeDisposable()

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "我的提货单"

        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)

        val observer = Observer<List<OrderListResponseParam>> { outList ->
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing =
                false

            // A first-page result clears running countdowns and old rows before the new rows are
            // added.
            if (index == 0) {
                if(compositeDisposable.size() > 0) {
                    compositeDisposable.clear()
                }
                data.clear()
                adapter.setNewData(data)
            }
            data.addAll(outList)

            adapter.notifyDataSetChanged()
            // A result shorter than 10 rows counts as the last page. For example, 7 rows on a
            // refresh call loadMoreEnd(true), 7 rows on load-more call loadMoreEnd(), and 10 rows
            // call loadMoreComplete.
            if (outList.size < 10) {
                if (index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreComplete()
            }

            DMLog.d("获取到数据:${outList.size}")
        }
        mPresenter.outOrdersList.observe(this, observer)

        // The shared order-change value triggers a reload. It is reset to "" so each change is
        // handled once, and the empty check makes the resulting "" notification return early
        // instead of reloading again.
        BaseApp.getOrderAdd().observe(this, object : Observer<String>{
            override fun onChanged(t: String?) {
                DMLog.d("优惠券页面刷新，订单有变化"+t)
                if(TextUtils.isEmpty(t)){
                    return
                }
                BaseApp.getOrderAdd().postValue("")
                refresh(0)
            }
        })


        //订单详情请求
        val orderDetailObserver = Observer<OrderDetailResponseParam?>{ param ->
            DMLog.d("获取到订单详情数据:")
            // A detail without an id is ignored.
            if(param == null || param.id == null){
                return@Observer
            }
            // Status "2" opens OderChangeFragment and status "0" or "6" opens OderBuyFragment,
            // each receiving the detail as a Serializable under "info". Any other status does not
            // navigate.
            if(param.status == "2"){
                val frag = OderChangeFragment()
                val bundle = Bundle()
                bundle.putSerializable("info",param)
                frag.arguments = bundle
                goFragment(this@OderListTHFragment,frag,"OderChangeFragment")
            } else  if(param.status == "0" || param.status == "6"){
                val frag = OderBuyFragment()
                val bundle = Bundle()
                bundle.putSerializable("info",param)
                frag.arguments = bundle
                goFragment(this@OderListTHFragment,frag,"OderBuyFragment")
            }
        }
        mPresenter.outOrderDetail.observe(this, orderDetailObserver)

        //菜单列表
        for (title in mTitles) {
            // Each title becomes one tab. The selected position is kept in curIndex and sent as
            // the second argument of myoutorderList.
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities)
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting the tab that is already current does nothing. Switching tabs
                    // reloads from the first page.
                    if(curIndex == position){
                        return
                    }
                    curIndex = position
                    refresh(0)
                }

                override fun goLogin() {
                }

                override fun onTabReselect(position: Int) {

                }
            })

        adapter.onItemClickListener = this
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(
            adapter
            , activity
            , rv
            , "暂无提货单"
            , R.mipmap.default_noorder
            , true
        )

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // Load-more is bound to the same RecyclerView that the layout manager and empty view use.
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv))

        //设置返回按钮
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)

        // The initial load uses tab 0, the first title.
        refresh(0)
    }



    private val mTitles = arrayOf("全部", "待发货", "待收货", "已收货")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    // Must be declared before adapter, because the adapter's initializer captures this list as its
    // data.
    private var data: ArrayList<OrderListResponseParam> = ArrayList<OrderListResponseParam>()
    private val adapter: BaseQuickAdapter<OrderListResponseParam, BaseViewHolder> =
        object : BaseQuickAdapter<OrderListResponseParam, BaseViewHolder>(R.layout.adapter_order_th_list, data) {
            // Views are recycled, so the delete button, state text and logistics button are reset
            // on every bind before the status is applied. The status is parsed as an int: 0 and 2
            // only set a label, 1 also shows the logistics button, and any other value leaves the
            // label empty.
            override fun convert(helper: BaseViewHolder, itemOb:OrderListResponseParam) {
                helper.setText(R.id.tv_name, itemOb.goodsname.toString())
                    .setText(R.id.tv_price, "¥" + itemOb.showPrice)
                    .setText(R.id.tv_tag, "下单时间："+itemOb.createdate)

                GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv_goods),R.mipmap.default_list, itemOb.goodsimgurl ,4)

                val tvDel = helper.getView<TextView>(R.id.tv_del)
                tvDel.visibility = View.GONE
                val tvState = helper.getView<TextView>(R.id.tv_state)
                tvState.text = ""
                val tvLogistics = helper.getView<TextView>(R.id.tv_logistics)
                tvLogistics.visibility =View.GONE
                // This request's result reaches orderDetailObserver. For status 1 the listener is
                // replaced below with the receipt confirmation.
                helper.getView<TextView>(R.id.tv_logistics).setOnClickListener { v ->
                    mPresenter.mybuyorderDetail(itemOb.id,0,0)
                }
                if ( Integer.parseInt(itemOb.status) == 0) {
                    tvState.setTextColor(resources.getColor(R.color.colorMain))
                    tvState.text = "待发货"
                }else  if ( Integer.parseInt(itemOb.status) == 1) {
                    tvState.setTextColor(resources.getColor(R.color.colorMain))
                    tvState.text = "待收货"
                    tvLogistics.visibility = View.VISIBLE
                    tvLogistics.setOnClickListener { v ->
                        UIDefaultDialogHelper.showGoodsAlert(this@OderListTHFragment.context,  "是否确认收货？"
                            , "确认收货"
                            , View.OnClickListener { v ->
                                UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                                // The shared dialog reference is cleared after dismissing, and
                                // then the update request is sent for this row's id.
                                UIDefaultDialogHelper.goodsConfirmDialog = null
                                mPresenter.myoutorderUpdate(itemOb.id)
                            })
                    }

                } else  if ( Integer.parseInt(itemOb.status) == 2) {
                    tvState.setTextColor(resources.getColor(R.color.color_333333))
                    tvState.text = "已收货"
                }
            }
        }

    // The flag is stored before the request so the observer and callbacks can read it when the
    // answer arrives.
    private fun refresh(index: Int) {
        this.index = index
        mPresenter.myoutorderList(this.index,curIndex)
    }

    /**
     * 倒计时
     */
    fun intervalDate(tv1:TextView,times:Long){
        // The interval emits immediately and then once a minute, stopping after times / 60 ticks.
        // For example, times = 180 shows formatDateTime(179), then 178, then 177. Each
        // subscription is added to compositeDisposable and also tied to the fragment lifecycle
        // through autodispose.
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .doOnSubscribe(object : Consumer<Disposable?>{
                @Throws(Exception::class)
                override fun accept(disposable: Disposable?) {
                    compositeDisposable.add(disposable!!)
                }
            })
            .take( times / 60)
            .compose(RxScheduler.Obs_io_main())
            .to<ObservableSubscribeProxy<Long>>(bindAutoDispose<Long>())
            .subscribe(object: Consumer<Long>{
                @Throws(Exception::class)
                override fun accept(aLong: Long) {
                    tv1?.text = "自动确认时间："+ DateUtils.formatDateTime(times - aLong - 1)
                }
            })
    }

    /**
     * 刷新列表
     */
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Passing 1 marks the result as a further page to append.
        refresh(1)
    }

    // Stops the refresh spinner and ends load-more, using the same first-page rule as the list
    // observer.
    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        if (index == 0) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // Marks the current load-more attempt as failed.
        adapter.loadMoreFail()
    }
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // The position indexes data, which is the adapter's own list. The order id is passed to
        // OderTHDetailFragment as a String under "id".
        val orderListResponseParam: OrderListResponseParam =  data.get(pos)
        val frag = OderTHDetailFragment()
        val bundle = Bundle()
        bundle.putString("id",orderListResponseParam.id.toString())
        frag.arguments = bundle
        goFragment(this, frag, "OderTHDetailFragment")
    }

    override fun onClick(v: View) {
        if(v.id == curId){
            if(System.currentTimeMillis() - exitTime > 1000){
                exitTime = System.currentTimeMillis()
            }else {
                return
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Only the back button has an action; other clicks just update the debounce state and hide
        // the keyboard.
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        }
    }

    // Supplies the layout that holds every view looked up in this fragment.
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list
    }
}
