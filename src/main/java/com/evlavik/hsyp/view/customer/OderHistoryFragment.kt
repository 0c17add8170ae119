/*
 * Shows the refund and return negotiation history for one order id taken from the fragment's
 * arguments. initViewsAndEvents reads that id, creates and attaches a GoodsPresenter, observes its
 * orderHistoryList and then calls refresh(0), which asks the presenter for the list. Each emission
 * lands in the shared data list that backs the adapter. Pull-to-refresh repeats the request with
 * index 0, while load-more ends at once. Each row's convert picks texts and image style from the
 * entry's status code and, when extra lines apply, fills a nested RecyclerView with them.
 */
package com.evlavik.hsyp.view.customer

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessOrderInfoResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_order_list_after.*

class OderHistoryFragment : BaseMvpFragment<GoodsPresenter>(),GoodsContract.View,View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /*******************************  防重复提交代码块----开始  *****************************/
    private var curId = 0
    var curIndex = 0
    // Time in milliseconds of the last accepted click; onClick uses it to drop repeat clicks on
    // the same view.
    private var exitTime: Long = 0
    /*******************************  防重复提交代码块----结束   *****************************/
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    // 0 marks a fresh load, and the observer then empties data before adding the results; only
    // refresh sets it.
    private var index = 0
    // Order id read from the arguments' "id" key and sent to memberOrderHistory; Java callers see
    // its setter as setId.
    @set:JvmName("setId")
    var id_2 = ""

    override fun onSuccess(code: Int) {
    }
    // Stops the refresh spinner so a failed pull does not spin forever; a null message is
    // concatenated onto an empty string and shows as "null".
    override fun onError(errMessage: String?) {
        showToast(""+errMessage)
        refresh_layout.setRefreshing(false)
    }
    companion object {
        fun newInstance(): OderHistoryFragment {
            return OderHistoryFragment()
        }
    }
    override fun initViewsAndEvents() {
        // Without arguments there is no id to query, so the fragment goes back before any view or
        // presenter setup.
        if (bundle == null) {
            goBackFragment()
            return
        }else{
            // A missing key yields an empty string, which is still sent as the id.
            id_2 = bundle.getString("id", "")
        }
        title_tv_message.text = "协商历史"
        // The presenter must exist and be attached before observe and refresh(0) below use it.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        //订阅
        mPresenter.orderHistoryList.observe(this, androidx.lifecycle.Observer {
            // Runs for each list the presenter posts, while this fragment is the lifecycle owner
            // of the observer.
            refresh_layout.setRefreshing(false)//释放
            // On a fresh load the old rows are dropped and compositeDisposable is cleared before
            // the new results are added; with index above 0 the results would be appended instead.
            if (index == 0) {
                if (compositeDisposable.size() > 0) {
                    compositeDisposable.clear()
                }
                data.clear()
                adapter.setNewData(data)
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            // Fewer than 10 results means no further page. On the first page, loadMoreEnd(true)
            // hides the end footer, and later pages show it. For example, 4 entries at index 0
            // hide the footer, while exactly 10 keep load-more open.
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
        adapter.onItemClickListener = this@OderHistoryFragment
        rv.layoutManager = LinearLayoutManager(activity)
        // Shows the "暂无订单" image and text whenever the adapter holds no rows, such as after an
        // empty first response.
        AdapterBindEmptyView.bindEmptyView(adapter, activity,rv,"暂无订单",R.mipmap.default_noorder, true) //设置空布局
        refresh_layout.setOnRefreshListener(this@OderHistoryFragment)
        // Binds load-more to rv, so scrolling to the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this@OderHistoryFragment, rv)
        actionbar_back.setOnClickListener(this)
        // The first request is made only after the observer and listeners are set, so its result
        // has somewhere to go.
        refresh(0)
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list_after
    }
    /**
     * 刷新改变index状态
     */
    private fun refresh(from:Int){
        // Must be set before the request so that the observer knows whether to replace or append.
        index = from
        /**
         * 协商历史列表
         */
        mPresenter.memberOrderHistory(id_2)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // The history request is not paged and already returned every entry, so there is nothing
        // more to load.
        adapter.loadMoreEnd()
    }
    override fun onClick(view: View) {
        // A click on a different view than the last one is always accepted. A repeat click on the
        // same view is dropped if it comes within 1000 ms of the last accepted click. For example,
        // if back is tapped at 0 ms and again at 600 ms, the second tap returns early.
        if (curId !=view.id){
            curId = view.id
        }else{
            if( System.currentTimeMillis() - exitTime <= 1000){
                return
            }else{
                exitTime = System.currentTimeMillis()
            }
        }
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (view) {
            actionbar_back -> {
                goBackFragment()
            }
        }
    }
    // Declared before adapter because property initializers run in order. The adapter wraps this
    // same list, so data.addAll in the observer changes its rows.
    private var data = ArrayList<BusinessOrderInfoResponseParam>()
    private val adapter: BaseQuickAdapter<BusinessOrderInfoResponseParam, BaseViewHolder> =
        object : BaseQuickAdapter<BusinessOrderInfoResponseParam, BaseViewHolder>(R.layout.adapter_order_history, data) {
            // Each branch sets the header texts and image for one status code from 5 to 13. Some
            // branches also add lines for the nested list.
            override fun convert(helper: BaseViewHolder, item: BusinessOrderInfoResponseParam) {
                // Visibility is set again on every bind because recycled rows keep the previous
                // state.
                val rv = helper.getView<RecyclerView>(R.id.rv)
                rv.layoutManager = LinearLayoutManager(activity)
                // Stays empty for statuses 7 to 11 and for any unlisted code, which hides the
                // nested list.
                var btnList = ArrayList<String>()
                // Statuses 5 and 6 build the same rows and differ only in the wording of the
                // request type.
                if (item.status ==5){  //退款请求--退款
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.tkdate)
                        ?.setText(R.id.name_tv,"买家 (${item.linkname}) 于 ${item.tkdate} 创建了退款申请")
                    GlideUtils.circleImg2(helper.getView<ImageView>(R.id.iv),item.showPrice)
                    //退款--类型 金额
                    btnList.add("退款类型：退款")
                    btnList.add("退款金额："+item.showPrice.toString())
                    btnList.add("退款原因："+item.tkinfo.toString())
                }else if (item.status == 6){  //退货请求--退款
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.tkdate)
                        ?.setText(R.id.name_tv,"买家 (${item.linkname}) 于 ${item.tkdate} 创建了退货申请")
                    GlideUtils.circleImg2(helper.getView<ImageView>(R.id.iv),item.showPrice)
                    //退款--类型 金额
                    btnList.add("退款类型：退货")
                    btnList.add("退款金额："+item.showPrice.toString())
                    btnList.add("退款原因："+item.tkinfo.toString())
                }else if (item.status == 7){  //已取消退款
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.canceldate)
                        ?.setText(R.id.name_tv,"买家取消退款申请")
                    GlideUtils.circleImg2(helper.getView<ImageView>(R.id.iv),item.showPrice)
                }else if (item.status == 8){  //拒绝退款
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.refusetime)
                        ?.setText(R.id.name_tv,"商家拒绝退款")
                    // From status 8 onward the image is loaded with concerImg instead of
                    // circleImg2.
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                }else if (item.status == 9){  //拒绝退货
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.refusetime)
                        ?.setText(R.id.name_tv,"商家拒绝退货")
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                }else if (item.status == 10){  //退款成功
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.tkdate)
                        ?.setText(R.id.name_tv,"退款成功")
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                }else if (item.status == 11){  //退货成功
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.tkdate)
                        ?.setText(R.id.name_tv,"退货成功")
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                }else if (item.status == 12){  //商家同意退货
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.createdate)
                        ?.setText(R.id.name_tv,"商家同意退货")
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                    //展示文案
                    btnList.add("退货须知：")
                    // The address text comes straight from item.addr and is shown as the first
                    // return instruction.
                    btnList.add("1. 退货地址："+item.addr+"收")
                    btnList.add("2. 寄回时请在包裹内放张纸条，写明退货原因；")
                    btnList.add("3. 快递请寄 EMS，不要寄到付。")
                }else if (item.status == 13){  //买家已寄件
                    helper.setText(R.id.time_tv, item.linkname.toString())?.setText(R.id.money_tv,"¥"+item.fhdate)
                        ?.setText(R.id.name_tv,"买家已寄件")
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv),item.showPrice)
                    //展示文案
                    btnList.add("物流公司："+item.thkdname)
                    btnList.add("退货单号："+item.thkdcode)
                }
                if (btnList.size>0){
                    rv.visibility = View.VISIBLE
                    // A new inner adapter is built on each bind over this row's own btnList, so
                    // rows never share lines.
                    val adapter: BaseQuickAdapter<String, BaseViewHolder> = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_order_history_item, btnList) {
                        override fun convert(helpers: BaseViewHolder, items: String) {
                            helpers.setText(R.id.time_tv,items)
                        }
                    }
                    rv.layoutManager = LinearLayoutManager(activity)
                    // Nested scrolling is turned off so the inner list does not take part in the
                    // outer list's scrolling.
                    rv.isNestedScrollingEnabled =false
                    rv.adapter = adapter
                }else{
                    rv.visibility = View.GONE
                }
            }
        }

    // Item clicks are registered in initViewsAndEvents but have no action.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
}
