/*
 * Shows a customer's orders as a paged list filtered by tabs, and lets the user pay for an order,
 * confirm receipt or send return shipping details from each row. initViewsAndEvents connects the
 * presenter's LiveData, the tabs, swipe-to-refresh and load-more. Every fetch goes through
 * refresh, which stores a mode in index: 0 reloads, 1 loads the next page, and 2 follows an order
 * update. The businessOrderList observer reads that mode to clear or append to the shared data
 * list, and onSuccess turns mode 2 into a reload. Taps on a row and on its nested goods list both
 * go through goto, which picks a detail fragment from the order status.
 */
package com.evlavik.hsyp.view.customer

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.dialog.UIGoodsConfirmDialog
import com.evlavik.common.utils.dialog.UIOrderYDHDialog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessOrderRequestParam
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.view.business.OrderChoosePayActivity
import com.evlavik.hsyp.view.business.OrderChoosePayFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_order_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerOderListFragment : BaseMvpFragment<GoodsPresenter>(),
    GoodsContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Position of the selected tab, sent as the second argument of memberOrderList. It starts at
     * 0, the first tab.
     */
    var curIndex:Int = 0
    /**
     * curId and exitTime together let onClick ignore a repeated click on the same view within 1000
     * ms.
     */
    private var curId = 0
    private var exitTime:Long = 0
    companion object {
        fun newInstance(): CustomerOderListFragment {
            return CustomerOderListFragment()
        }
    }
    /**
     * Mode of the latest request: 0 reload, 1 next page, 2 order update. The observer, onSuccess
     * and onError each branch on it, so it must be set before the presenter call.
     */
    private var index = 0
    /**
     * Cleared on every reload, and only when it already holds disposables.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * The order whose pay button was tapped last. The aliPayInfo observer reads its price, so it
     * is set before the payment request goes out.
     */
    var goodsInfo = BusinessOrderListResponseParam()
    var aliParam = ""
    /**
     * One tab is built per title, six in all. The selected position becomes curIndex.
     */
    private val mTitles =  arrayOf("全部", "待付款", "待发货", "待收货", "已完成", "售后")
    private val mTabEntities = java.util.ArrayList<CustomTabEntity>()
    override fun initViewsAndEvents() {
        // Without arguments the fragment pops itself and returns before any view setup, so the
        // later bundle!! cannot fail.
        var bundle: Bundle? = this.bundle ?: run {
            goBackFragment()
            return
        }
        id_2 = bundle!!.getString("id","")
        title_tv_message.text = "订单管理"
        // The presenter must exist and be attached before the observers below, because they
        // subscribe to its LiveData.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        mPresenter.businessOrderList.observe(this, Observer<List<BusinessOrderListResponseParam>> { it ->
            refresh_layout.setRefreshing(false)
            // A reload (index 0) drops pending disposables and the old rows before the new page is
            // added. Load-more (index 1) only appends.
            if (index == 0) {
                if (compositeDisposable.size()>0){
                    compositeDisposable.clear()
                }
                data.clear()
                adapter.setNewData(data)
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            // Pages hold 10 orders. For example, a reload returning 7 calls loadMoreEnd(true),
            // which hides the footer. A next page returning 3 calls loadMoreEnd() and shows the
            // end state. Exactly 10 calls loadMoreComplete, which allows another page.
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
        // Receives the payment string for the order in goodsInfo and opens OrderChoosePayActivity
        // with that order's display price and the string.
        mPresenter.aliPayInfo.observe(this, Observer<String> { it ->
            aliParam = it
            var bundle = Bundle()
            bundle.putString("price", goodsInfo.getShowPrice())
            bundle.putString("aliParam", aliParam)
            val orderChoosePayFragment =
                OrderChoosePayFragment()
            orderChoosePayFragment.setArguments(bundle)
            go(
                OrderChoosePayActivity::class.java,
                bundle
            )
        })
        // Tab entities are added once per initViewsAndEvents call, with 0 for both icon arguments.
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        mTabLayout.setTabData(mTabEntities)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting the tab that is already current does nothing. Otherwise the new filter
                // starts again from page 0.
                if (curIndex == position){
                    return
                }
                curIndex = position
                refresh(0)
            }

            override fun onTabReselect(position: Int) {

            }

            override fun goLogin() {
            }
        })
        adapter.onItemClickListener = this
        rv.setLayoutManager(LinearLayoutManager(activity))
        // Shows the given text and image when the adapter has no rows.
        AdapterBindEmptyView.bindEmptyView(adapter,activity,rv,"暂无订单",R.mipmap.default_noorder,true)
        refresh_layout.setOnRefreshListener(this)
        // Load-more callbacks are tied to rv and call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv)
        actionbar_back.setOnClickListener(this)
        refresh(0)
    }

    /**
     * Records the mode before calling the presenter, so the response handlers see the mode of this
     * request. Only index and curIndex vary; the last two arguments are fixed.
     */
    private fun refresh(i: Int) {
        index = i
        mPresenter.memberOrderList(index,curIndex,0,"")
    }

    /**
     * To Java callers the setter is named setId, while the getter keeps its default name.
     */
    @set:JvmName("setId")
    var id_2 : String = ""

    /**
     * Backing list shared with adapter. The observer changes it in place and then notifies. It
     * must stay declared above adapter, because property initializers run in order and adapter
     * reads data when it is built.
     */
    private var data = java.util.ArrayList<BusinessOrderListResponseParam>()
    private val adapter = object :
        BaseQuickAdapter<BusinessOrderListResponseParam, BaseViewHolder>(
            R.layout.adapter_order_business_list, data
        ) {
        // Sets shop name, price, hidden tip and default state color, then each known status sets
        // its own state text and button1 look.
        override fun convert(helper: BaseViewHolder, item: BusinessOrderListResponseParam) {
            helper.setText(R.id.name_shop, item.getMerchantsname().toString())
                ?.setText(R.id.price, "¥" + item.getShowPrice())
                ?.setVisible(R.id.tip, false)
                ?.setTextColor(R.id.state, resources.getColor(R.color.colorMain))
            // Status 0 shows a pay button. Its click requests payment info.
            if (item.getStatus() == 0){
                helper.setText(R.id.state,"待付款")
                    ?.setText(R.id.button1,"立即支付")?.setVisible(R.id.button1,true)?.setBackgroundRes(R.id.button1,R.drawable.background_gradient_main)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.white))
            }else if (item.getStatus() == 1){
                helper.setText(R.id.state,"待发货")
                    ?.setText(R.id.button1,"")?.setVisible(R.id.button1,false)
            }else if (item.getStatus() == 2){
                // Status 2 uses the same state text as status 1 but also shows the tip line.
                helper.setText(R.id.state,"待发货")
                    ?.setText(R.id.button1,"")?.setVisible(R.id.button1,false)?.setText(R.id.tip,"已退款")?.setVisible(R.id.tip,true)
            }else if (item.getStatus() == 3){
                // Status 3 shows a confirm-receipt button that opens a confirmation dialog.
                helper.setText(R.id.state,"待收货")
                    ?.setText(R.id.button1,"确认收货")?.setVisible(R.id.button1,true)?.setBackgroundRes(R.id.button1,R.drawable.background_gradient_main)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.white))
            }else if (item.getStatus() == 4){
                helper.setText(R.id.state,"已完成")
                    ?.setText(R.id.button1,"")?.setVisible(R.id.button1,false)
            }else if (item.getStatus() == 5){
                // Statuses 5 and 6 show a bordered, colorMain button, and it has no click action
                // in the listener below.
                helper.setText(R.id.state,"已收货")
                    ?.setText(R.id.button1,"退款中")?.setBackgroundRes(R.id.button1,R.drawable.bg_corner_border_main)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.colorMain))?.setVisible(R.id.button1,true)
                    ?.setText(R.id.tip,"")?.setVisible(R.id.tip,false)
            }else if (item.getStatus() == 6){
                helper.setText(R.id.state,"已收货")
                    ?.setText(R.id.button1,"退货中")?.setBackgroundRes(R.id.button1,R.drawable.bg_corner_border_main)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.colorMain))?.setVisible(R.id.button1,true)
                    ?.setText(R.id.tip,"")?.setVisible(R.id.tip,false)
            }else if (item.getStatus() == 7){
                helper.setText(R.id.state,"取消订单")
                    ?.setText(R.id.button1,"")?.setVisible(R.id.button1,false)
            }else if (item.getStatus() == 8){
                helper.setText(R.id.state,"退款")
                    ?.setVisible(R.id.button1,false)?.setText(R.id.button1,"")
                    ?.setText(R.id.tip,"退款被拒绝")?.setVisible(R.id.tip,true)
            }else if (item.getStatus() == 9){
                helper.setText(R.id.state,"退货")
                    ?.setVisible(R.id.button1,false)?.setText(R.id.button1,"")
                    ?.setText(R.id.tip,"退货被拒绝")?.setVisible(R.id.tip,true)
            }else if (item.getStatus() == 10){
                // Statuses 10 and 11 show a grey bordered button as a finished marker, and it has
                // no click action.
                helper.setText(R.id.state,"已退款")
                    ?.setText(R.id.button1,"退款成功")?.setBackgroundRes(R.id.button1,R.drawable.bg_corner_border_e5e5e5)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.color_666666))?.setVisible(R.id.button1,true)
                    ?.setText(R.id.tip,"")?.setVisible(R.id.tip,false)
            }else if (item.getStatus() == 11){
                helper.setText(R.id.state,"已退货")
                    ?.setText(R.id.button1,"退货成功")?.setBackgroundRes(R.id.button1,R.drawable.bg_corner_border_e5e5e5)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.color_666666))?.setVisible(R.id.button1,true)
                    ?.setText(R.id.tip,"")?.setVisible(R.id.tip,false)
            }else if (item.getStatus() == 12){
                // Status 12 shows a send button that opens the courier-details dialog.
                helper.setText(R.id.state,"同意退货")
                    ?.setText(R.id.button1,"寄件")?.setBackgroundRes(R.id.button1,R.drawable.background_gradient_main)
                    ?.setTextColor(R.id.button1,resources.getColor(R.color.white))?.setVisible(R.id.button1,true)
                    ?.setText(R.id.tip,"")?.setVisible(R.id.tip,false)
            }else if (item.getStatus() == 13){
                helper.setText(R.id.state,"已寄件")
                    ?.setText(R.id.button1,"")?.setVisible(R.id.button1,false)
            }
            // Set again on every bind, so the listener always acts on the item now bound to this
            // row. Only statuses 0, 3 and 12 do anything.
            helper.getView<TextView>(R.id.button1).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    if (item.getStatus() == 0){
                        goodsInfo = item
                        var param = BusinessOrderRequestParam()
                        param.orderid = item.getId()
                        mPresenter.aliPayInfo(param)
                    }else if (item.getStatus() == 3){
                        UIDefaultDialogHelper.showGoodsAlert(context, "是否确认收货？",
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    (UIDefaultDialogHelper.goodsConfirmDialog as UIGoodsConfirmDialog).dismiss()
                                    UIDefaultDialogHelper.goodsConfirmDialog = null
                                    //1确认收货
                                    var param = BusinessRequestParam()
                                    param.type = "1"
                                    // Mode 2 makes onSuccess reload page 0 once the update
                                    // succeeds, so the row shows its new status.
                                    index = 2
                                    param.thkdname = ""
                                    param.thkdcode = ""
                                    param.tkinfo = ""
                                    param.kdcode = ""
                                    param.kdname = ""
                                    param.id = item.getId()
                                    mPresenter.memberOrderUpdate(param)
                                }
                            })
                    }else if (item.getStatus() == 12){
                        UIDefaultDialogHelper.showOrderYDHAlert(context, object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Courier name and tracking number are read from the dialog and
                                // trimmed. Both must be non-empty before anything is sent.
                                var name = (UIDefaultDialogHelper.uiOrderYDHDialog as UIOrderYDHDialog).getUiDialogName().text.toString().trim()
                                var code =
                                    (UIDefaultDialogHelper.uiOrderYDHDialog as UIOrderYDHDialog).getUiDialogNumber().text.toString().trim()
                                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
                                    showToast("信息不能为空")
                                } else {
                                    var code = ""+code
                                    var name =""+name
                                    if (code != null && name != null) {
                                        (UIDefaultDialogHelper.uiOrderYDHDialog as UIOrderYDHDialog).dismiss()
                                        UIDefaultDialogHelper.uiOrderYDHDialog = null
                                        var param = BusinessRequestParam()
                                        // Update type "7" carries the entered courier name and
                                        // number in thkdname and thkdcode. All other text fields
                                        // are sent empty.
                                        param.type = "7"
                                        index = 2
                                        param.thkdname = name
                                        param.thkdcode = ""+code
                                        param.tkinfo = ""
                                        param.kdcode = ""
                                        param.kdname = ""
                                        param.id = item.getId()
                                        mPresenter.memberOrderUpdate(param)
                                    }
                                }
                            }
                        })
                    }
                }

            })
            // Each row builds its own goods list, with a new adapter on every bind, from a copy of
            // the order's detail list.
            helper.getView<RecyclerView>(R.id.rv).apply {
                setLayoutManager(LinearLayoutManager(activity))
                var list = java.util.ArrayList<BusinessOrderListResponseParam.OrderDetailListBean>()
                list.addAll(item.getOrderDetailList())
                var adapter = object :
                    BaseQuickAdapter<BusinessOrderListResponseParam.OrderDetailListBean, BaseViewHolder>(
                        R.layout.adapter_order_business_item, list) {
                    override fun convert(
                        helper2: BaseViewHolder,
                        item: BusinessOrderListResponseParam.OrderDetailListBean
                    ) {
                        // For example, a quantity of 2 shows as "x2".
                        helper2.setText(R.id.count, "x" + item.getNum())
                            ?.setText(R.id.name_goods, item.getGoodsname())
                            ?.setText(R.id.price_goods, "¥" + item.getShowGoodsprice())
                        GlideUtils.concerImg(helper2.getView(R.id.iv), item.getGoodsimgurl(),5)
                    }
                }
                setLayoutManager(LinearLayoutManager(activity))
                // The inner list does not scroll on its own, so the outer list scrolls as a whole.
                setNestedScrollingEnabled(false)
                setAdapter(adapter)
                // A tap on a goods line opens the same detail page as a tap on the row: item here
                // is the outer order, not the goods line.
                adapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        goto(item)
                    }
                }
            }
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list
    }
    /**
     * A swipe reloads page 0 with the current tab filter.
     */
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    /**
     * Mode 1 makes the observer append, and makes onError mark the load-more as failed.
     */
    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    override fun isBindEventBusHere(): Boolean {
        return true;
    }

    /**
     * After any successful call the spinner stops. Only an order update (index 2) triggers a fresh
     * reload.
     */
    override fun onSuccess(type:Int) {
        refresh_layout.setRefreshing(false)
        if (index == 2){
            refresh(0)
        }
    }
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        refresh_layout.setRefreshing(false)
        // Only a failed next-page request marks load-more as failed. Failed reloads and updates
        // only show the message.
        if (index == 1) {
            adapter.loadMoreFail()
        }
    }

    /**
     * Looks the order up by position in the shared data list and opens its detail page.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var item = (data.get(position)as BusinessOrderListResponseParam)
        goto(item)
    }
    /**
     * Chooses a detail fragment by status, passing the order id as a string. For example, 3 opens
     * CustomerOrderDFHFragment, 12 opens CustomerOrderAfterFragment and 9 opens
     * CustomerOrderYTHFragment. Any status not listed, such as 14, falls through to
     * CustomerOrderAfterFragment.
     */
    fun goto(item: BusinessOrderListResponseParam){
        var bundle = Bundle()
        bundle.putString("id","" + item.getId())
        if (item.getStatus() == 0){
            var fragment =
                CustomerOrderDFKFragment()
            fragment.setArguments(bundle)
            goFragment(this,
                fragment, "CustomerOrderDFKFragment")
        }else if (item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 4){
            var fragment =
                CustomerOrderDFHFragment()
            fragment.setArguments(bundle)
                goFragment(this,
                    fragment, "CustomerOrderDFHFragment")
        }else if (item.getStatus() == 7){
            var fragment =
                CustomerOrderDFHFragment()
            fragment.setArguments(bundle)
                goFragment(this,
                    fragment, "CustomerOrderDFHFragment")
        }else if (item.getStatus() == 5 || item.getStatus() == 6 || item.getStatus() == 12 || item.getStatus() == 13){
            var fragment =
                CustomerOrderAfterFragment()
            fragment.setArguments(bundle)
                goFragment(this,
                    fragment, "CustomerOrderDFHFragment")
        }else if (item.getStatus() == 2 || item.getStatus() == 8 || item.getStatus() == 9 || item.getStatus() == 10 || item.getStatus() == 11){
            var fragment =
                CustomerOrderYTHFragment()
            fragment.setArguments(bundle)
                goFragment(this,
                    fragment, "CustomerOrderYTHFragment")
        }else {
            var fragment =
                CustomerOrderAfterFragment()
            fragment.setArguments(bundle)
            goFragment(this,
                fragment, "CustomerOrderDFHFragment")
        }
    }


    /**
     * Debounce trace: a click on back at 0 ms stores its id and time. A second click on it at 500
     * ms returns early. One at 1200 ms goes through.
     */
    override fun onClick(v: View) {
        if (v.id==curId) {
            if (System.currentTimeMillis()- exitTime<=1000){
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            actionbar_back -> {
                goBackFragment()
            }
        }
    }
    /**
     * Runs on the main thread. Event type 4 reloads page 0, and type 3 finishes the host activity.
     * Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        if (eventBus.getType() == 4){
            refresh(0)
        } else if (eventBus.getType() == 3){
            activity?.finish()
        }
    }
}
