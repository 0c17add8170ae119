/*
 * Shows a merchant's orders in a pull-to-refresh, paged list with four status tabs, and lets the
 * merchant ship an order or open its detail screen. initViewsAndEvents wires the presenter, tabs
 * and adapter, then asks for the first page. Every list request goes through refresh, which
 * records in index whether it is a reload (0) or a next page (1), and the LiveData observer uses
 * that flag to replace or extend data. Shipping sets index to 2 so onSuccess reloads the first
 * page after the update. Each order row holds its own nested list of goods.
 */
package com.evlavik.hsyp.view.business.order

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.tab.CommonTabLayout
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessRequestParam
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OderListBusinessFragment: BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private var curId: Int = 0;
    private var exitTime: Long = 0
    /**
     * Kind of request in flight: 0 reloads page one, 1 fetches the next page, 2 marks a ship
     * update. The observer, onSuccess and onError all branch on it, so it must be set before each
     * presenter call.
     */
    private var index = 0;
    /**
     * Position of the selected tab, 0 to 3 following mTitles, sent with every list request. It
     * starts at 0, so the first load is for the first tab.
     */
    var curIndex = 0;
    var compositeDisposable: CompositeDisposable = CompositeDisposable();
    /**
     * Tab labels; a label's position is the value curIndex takes when that tab is picked.
     */
    private val mTitles = arrayOf("全部", "待发货", "已发货", "已完成")
    private val mTabEntities: java.util.ArrayList<CustomTabEntity> = java.util.ArrayList()
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list
    }

    override fun isBindEventBusHere(): Boolean {
        return true;
    }

    companion object {
        fun newInstance(): OderListBusinessFragment {
            return OderListBusinessFragment();
        }
    }

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).setText("订单管理")
        // The presenter must exist and be attached before the observer below and before refresh(0)
        // at the end, since both call it.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this);
        mPresenter.getBusinessOrderList().observe(this, object : Observer<List<BusinessOrderListResponseParam>> {
            override fun onChanged(it: List<BusinessOrderListResponseParam>) {
                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)

                // A reload (index 0) empties the list before appending, so pulling to refresh or
                // switching tabs shows only the new page; a load-more keeps the rows already
                // shown.
                if (index == 0) {
                    if (compositeDisposable.size() > 0) {
                        compositeDisposable.clear()
                    }
                    data.clear()
                    adapter.setNewData(data)
                }
                data.addAll(it)
                adapter.notifyDataSetChanged()
                // A page shorter than 10 is taken as the last one. For example, 4 rows on a reload
                // end paging with true, hiding the load-more footer, while 4 rows on a later page
                // end it with the footer left showing. 10 or more rows mark the load done so
                // another page can be asked for.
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
        })
        // Builds one tab entity per title, in the same order, with both icon ids set to 0.
        for (mTitle in mTitles) {
            mTabEntities.add(TabEntity(mTitle, 0, 0))
        }

        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities)
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tapping the tab already selected does nothing; a new tab replaces curIndex and
                // reloads from the first page.
                if (curIndex == position) {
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
        var rv = requireView().findViewById<RecyclerView>(R.id.rv)
       rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView?.bindEmptyView(adapter, activity, requireView().findViewById<RecyclerView>(R.id.rv),"暂无订单",R.mipmap.default_noorder,true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // Requests the first page of the first tab; the rows arrive through the observer
        // registered above.
        refresh(0)
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the request kind before calling the presenter so the response handlers see the right
     * value. The presenter gets the same index first and the tab second, and the last two
     * arguments are fixed.
     */
    private fun refresh(index: Int) {
        this.index = index
        mPresenter.memberOrderList(this.index, curIndex, 1,"")
    }

    /**
     * Must stay declared before adapter: Kotlin runs property initializers in order, so the
     * adapter receives this list object, which the observer then clears and fills in place.
     * onItemClick relies on positions in data matching the adapter rows.
     */
    private var data = arrayListOf<BusinessOrderListResponseParam>();
    private val adapter: BaseQuickAdapter<BusinessOrderListResponseParam, BaseViewHolder> = object : BaseQuickAdapter<BusinessOrderListResponseParam, BaseViewHolder>(R.layout.adapter_order_business_list, data) {
        override fun convert(helper: BaseViewHolder, item: BusinessOrderListResponseParam) {
            // Resets the parts that some statuses change (the status color and the second label's
            // visibility) before the status branches. Row views are reused and would otherwise
            // keep the previous order's look.
            helper.setText(R.id.menuNameTxtvw, item?.merchantsname.toString())?.setText(R.id.moneyTxtvw,"¥" + item.showPrice)?.setVisible(R.id.tv_order_continue_buy, false)?.setTextColor(R.id.tv_order_status, resources.getColor(R.color.colorMain))
            // Only status 1 shows the action button; every other listed status hides it. A status
            // outside 0 to 13 keeps the reset values above and whatever status text the reused
            // view held.
            if (item.status === 0) {
                helper.setText(R.id.tv_order_status, "待付款")?.setText(R.id.tv_order_buy, "立即支付")?.setVisible(R.id.tv_order_buy, false)
            } else if (item.status === 1) {
                helper.setText(R.id.tv_order_status, "待发货")?.setText(R.id.tv_order_buy, "发货")?.setVisible(R.id.tv_order_buy, true)
            }else if (item.status === 2) {
                helper.setText(R.id.tv_order_status, "待发货")?.setText(R.id.tv_order_buy, "")?.setTextColor(R.id.tv_order_status, resources.getColor(R.color.color_333333))?.setVisible(R.id.tv_order_buy, false)?.setText(R.id.tv_order_continue_buy, "已退款")?.setVisible(R.id.tv_order_continue_buy, true)
            } else if (item.status === 3) {
                helper.setText(R.id.tv_order_status, "待收货")?.setText(R.id.tv_order_buy, "确认收货")?.setVisible(R.id.tv_order_buy, false)
            }else if (item.status === 4) {
                helper.setText(R.id.tv_order_status, "已完成")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            }else if (item.status === 5) {
                helper.setText(R.id.tv_order_status, "已收货")?.setText(R.id.tv_order_buy, "")?.setTextColor(R.id.tv_order_status, resources.getColor(R.color.color_333333))?.setVisible(R.id.tv_order_buy, false)?.setText(R.id.tv_order_continue_buy, "退款中")?.setVisible(R.id.tv_order_continue_buy, true)
            }else if (item.status === 6) {
                helper.setText(R.id.tv_order_status, "已收货")?.setText(R.id.tv_order_buy, "")?.setTextColor(R.id.tv_order_status, resources.getColor(R.color.color_333333))?.setVisible(R.id.tv_order_buy, false)?.setText(R.id.tv_order_continue_buy, "退货中")?.setVisible(R.id.tv_order_continue_buy, true)
            } else if (item.status === 7) {
                helper.setText(R.id.tv_order_status, "取消订单")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 8) {
                helper.setText(R.id.tv_order_status, "拒绝退款")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 9) {
                helper.setText(R.id.tv_order_status, "拒绝退货")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 10) {
                helper.setText(R.id.tv_order_status, "已退款")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 11) {
                helper.setText(R.id.tv_order_status, "已退货")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 12) {
                helper.setText(R.id.tv_order_status, "同意退货")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            } else if(item.status === 13) {
                helper.setText(R.id.tv_order_status, "已寄件")?.setText(R.id.tv_order_buy, "")?.setVisible(R.id.tv_order_buy, false)
            }


            // The listener is set on every bind and reads this row's item. Only status 1 reacts,
            // opening the dialog for the carrier name and tracking number.
            helper.getView<TextView>(R.id.tv_order_buy).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    var ll = item.status
                    if (ll === 1) {
                        UIDefaultDialogHelper.showOrderYDHAlert(context,object : View.OnClickListener{
                            override fun onClick(v: View?) {

                                var name: String = UIDefaultDialogHelper.uiOrderYDHDialog.uiDialogName.text.toString().trim()
                                var number: String = UIDefaultDialogHelper.uiOrderYDHDialog.uiDialogNumber.text.toString().trim()
                                // If either field is empty after trimming, a toast is shown and
                                // the dialog stays open, so nothing is sent.
                                if(TextUtils.isEmpty(name)||TextUtils.isEmpty(number)){
                                    showToast("信息不能为空")
                                    return
                                }else{
                                    if(number!=null&&name!=null){
                                        UIDefaultDialogHelper.uiOrderYDHDialog.dismiss()
                                        UIDefaultDialogHelper.uiOrderYDHDialog=null
                                        // Builds the ship request: type "0", the return-related
                                        // fields empty, the entered number and name, and this
                                        // order's id.
                                        var par= BusinessRequestParam();
                                        par.type="0"
                                        par.thkdname=""
                                        par.thkdcode=""
                                        par.tkinfo=""
                                        par.kdcode=number;
                                        par.kdname=name
                                        par.id=item.id
                                        // Setting index to 2 makes onSuccess reload the first page
                                        // once the update succeeds, so the shipped order shows its
                                        // new status.
                                        index = 2
                                        mPresenter.memberOrderUpdate(par)
                                    }

                                }
                            }
                        })

                    }
                }
            })

            // Each bind builds a fresh nested list over a copy of this order's detail lines, so
            // the goods shown always belong to the bound order.
            var rvView = helper.getView<RecyclerView>(R.id.rv)
            var linearlayoutManager = LinearLayoutManager(activity)
            rvView.layoutManager =linearlayoutManager
            var singleGoodses = arrayListOf<BusinessOrderListResponseParam.OrderDetailListBean>();
            singleGoodses.addAll(item.orderDetailList)
            var adapter = object : BaseQuickAdapter<BusinessOrderListResponseParam.OrderDetailListBean, BaseViewHolder>(R.layout.adapter_order_business_item, singleGoodses) {
                override fun convert(helper: BaseViewHolder, item: BusinessOrderListResponseParam.OrderDetailListBean) {
                    helper.setText(R.id.menuNumTxtvw,"x" + item.num).setText(R.id.menuNameTxtvw, item.goodsname).setText(R.id.menuMoneyTxtvw,"¥" + item.showGoodsprice)
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.headImgview), item.goodsimgurl, 5)
                }
            }
            rvView.layoutManager = LinearLayoutManager(activity)
            // With nested scrolling off, the outer list handles scrolling for these inner rows.
            rvView.isNestedScrollingEnabled=false;
            rvView.adapter = adapter
            // A tap on any goods line opens the same detail screen as tapping the order row.
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    goto_(item)
                }
            }
        }

    };

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    /**
     * The adapter calls this when the list nears its end; index 1 makes the observer append
     * instead of replace.
     */
    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        // Only a successful ship update triggers a reload. For example, after shipping, index goes
        // from 2 to 0 here through refresh(0), so the arriving list clears and replaces the old
        // rows.
        if (index == 2) {
            refresh(0)
        }
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        // Only a failed next-page request marks load-more as failed; a failed reload or update
        // just stops the spinner and shows the message.
        if (index == 1) {
            adapter.loadMoreFail()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes data directly, which holds while data is the list the adapter was built
        // on.
        var item = data.get(position)
        goto_(item)
    }

    fun goto_(item: BusinessOrderListResponseParam) {
        val bundle = Bundle();
        bundle.putString("id",""+item.id)
         // Statuses 0, 1, 2, 3, 4 and 7 open the regular detail screen; every other status, such
         // as 5 or 10, opens the after-sale detail screen. Both screens get the id as a string
         // under the key "id".
         if(item.status!=0&&item.status!=1&&item.status!=2&&item.status!=7&&item.status!=3&&item.status!=4){
             var fragment = OrderBusinessAfterDetailFragment();
             fragment.setArguments(bundle)
             goFragment(this, fragment,"OrderBusinessAfterDetailFragment")
         }else{
             var fragment = OrderBusinessDetailFragment();
             fragment.setArguments(bundle)
             goFragment(this, fragment,"OrderBusinessDetailFragment")
         }
    }

    override fun onClick(v: View) {
        // Repeated taps on the same view within 1000 ms of the last tap that passed are ignored.
        // For example, taps at 5000, 5600 and 6100 ms: the first passes and sets exitTime to 5000,
        // the second is dropped, and the third passes. A tap on a different view is never
        // throttled.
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
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        // Only events of type 6 reload the first page of the current tab; other types are ignored.
        if (eventBus.type == 6) {
            refresh(0)
        }
    }
}
