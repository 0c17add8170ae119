/*
 * Shows the user's buy orders in a tabbed, paged, pull-to-refresh list and routes each order's
 * actions to GoodsPresenter or to direct OkGo requests. refresh(index) stores index (0 reloads
 * from the start, 1 asks for more) and sends it to the presenter with the selected tab position
 * curIndex. The LiveData observers registered in initViewsAndEvents either replace or extend the
 * shared data list behind the adapter. The adapter's convert picks the status text, image and up
 * to three action buttons from the order's status, sell, sellStatus, goodsstate and other flags.
 * Page 0 is reloaded on resume, on tab change, on an order-change value in BaseApp, on an
 * OrderEvent of type 3, and after successful actions.
 */
package com.evlavik.hsyp.view.order

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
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
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.base.bean.OrderListResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.tab.CommonTabLayout
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.flea.entity.JinlinZhuanmaiRequest
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.front
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.v
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的买
 */
class OderListInFragment : BaseMvpFragment<GoodsPresenter>() ,GoodsContract.View, View.OnClickListener
    , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
    , BaseQuickAdapter.OnItemClickListener{

    companion object {
        fun newInstance(): OderListInFragment {
            return OderListInFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_list
    }


    // Returning true registers this fragment with EventBus, which changePage needs in order to
    // receive OrderEvent.
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override  fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "我的买单"
        // The presenter must be created and attached before the observe calls below, because they
        // read its LiveData.
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        // Page results arrive here. The field index, set by refresh before the request, decides
        // whether the list is replaced or extended.
        mPresenter.getBuyOrdersList().observe(this, object : Observer<List<OrderListResponseParam>> {
            override fun onChanged(list: List<OrderListResponseParam>) {

                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
                // On a reload the shared list is emptied and handed back to the adapter, so rows
                // from an earlier tab or page do not stay on screen.
                if (index == 0) {
                    if (compositeDisposable.size() > 0) {
                        compositeDisposable.clear()
                    }
                    data.clear()
                    adapter.setNewData(data)
                }
                // data is the same list the adapter holds, so appending here and calling
                // notifyDataSetChanged is enough to show the new rows.
                data.addAll(list)
                adapter.notifyDataSetChanged()

                // A page shorter than 10 rows is treated as the last one. For example, 7 rows on a
                // reload call loadMoreEnd(true), 7 rows after a load-more call loadMoreEnd(), and
                // exactly 10 rows call loadMoreComplete, so the next scroll to the bottom fires
                // onLoadMoreRequested again.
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
        // Reacts to an order-change signal shared through BaseApp. Empty values are ignored, and a
        // non-empty value is first reset to "" and then triggers a reload. The reset makes the
        // observer fire again later with "", which returns at the empty check, so one signal
        // causes one reload.
        BaseApp.getOrderAdd().observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                DMLog.d("优惠券页面刷新，订单有变化$s")
                if (TextUtils.isEmpty(s)) return
                BaseApp.getOrderAdd().postValue("")
                refresh(0)
            }
        })

        // Receives order details requested by the row buttons. Status "2" opens OderChangeFragment
        // with the order and its from value, and status "0" or "6" opens OderBuyFragment. Any
        // other status, a null response or a null id does nothing.
        mPresenter.getBuyOrderDetail().observe(this, object : Observer<OrderDetailResponseParam?> {
            override fun onChanged(o: OrderDetailResponseParam?) {
                DMLog.d("获取到订单详情数据:")
                if(o==null || o.id==null)
                    return
                if(o.status.equals("2")){
                    val oderChangeFragment = OderChangeFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("info",o)
                    bundle.putInt("from",o.from)
                    oderChangeFragment.setArguments(bundle)
                    goFragment(this@OderListInFragment, oderChangeFragment, "OderChangeFragment")
                }else if(o.getStatus().equals("0") || o.getStatus().equals("6")){
                    val oderChangeFragment = OderBuyFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("info",o)
                    oderChangeFragment.setArguments(bundle)
                    goFragment(this@OderListInFragment, oderChangeFragment, "OderBuyFragment")
                }
            }
        })
        // The tab positions 0 to 4 follow the order of mTitles, and the selected position becomes
        // curIndex, which is sent with every list request.
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setTabData(mTabEntities);
        requireView().findViewById<CommonTabLayout>(R.id.mTabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Reselecting the current tab is ignored. Switching tabs stores the new position
                // and reloads from page 0.
                if (curIndex == position) return
                curIndex = position
                refresh(0)
            }

            override fun onTabReselect(position: Int) {
            }

            override fun goLogin() {}
        })
        adapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).setLayoutManager(LinearLayoutManager(activity));
        // Shows the no-orders placeholder in the RecyclerView when the adapter has no rows.
        AdapterBindEmptyView.bindEmptyView(adapter, activity, requireView().findViewById<RecyclerView>(R.id.rv),  "暂无订单", R.mipmap.default_noorder, true)

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // Load-more callbacks come from the adapter for this RecyclerView and lead to refresh(1).
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv));
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // The first load is requested only after all observers and listeners are in place.
        refresh(0)
    }





    // Reloads page 0 every time the fragment resumes, so changes made in the detail or payment
    // screens show up on return.
    override fun onResume() {
        super.onResume()
        refresh(0)
    }

    // index has to be stored before the request, because the list observer reads it when the
    // response arrives.
    fun refresh(index: Int) {
        this.index = index
        mPresenter.mybuyorderList(index,curIndex)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    // After the presenter reports a successful operation, the list reloads only if the last
    // request was a reload. The type argument is not used.
    override fun onSuccess(type: Int) {
        if (index == 0) {
            refresh(0)
        }
    }

    // Stops the refresh spinner and marks the pending load-more as failed, so neither indicator
    // stays active after an error.
    override fun onError(errMessage: String) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        adapter.loadMoreFail()
    }

    // Tab labels in tab order: same day, within three days, within seven days, within a month,
    // all.
    private val mTitles = arrayOf("当天", "三天内", "七天内", "一个月内", "全部")
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private var index = 0

    // Kotlin initializes properties in the order they are declared, so data has to stay above
    // adapter for the adapter to receive this list rather than null.
    private var data: ArrayList<OrderListResponseParam> = ArrayList()
    // One adapter per fragment is bound to data by reference. convert runs for every row being
    // bound or rebound.
    private val adapter: BaseQuickAdapter<OrderListResponseParam, BaseViewHolder> = object : BaseQuickAdapter<OrderListResponseParam, BaseViewHolder>(R.layout.adapter_order_in_list, data) {

        override fun convert(helper: BaseViewHolder, item: OrderListResponseParam) {
            helper.setText(R.id.sTitleTv, item.getGoodsname())?.setText(R.id.mBuyTv, "¥" + item.showPrice)?.setText(R.id.sDateTv, "下单时间：" + item.getCreatedate());
            val vIcon: ImageView = helper.getView(R.id.mIconIv);


           // For type "1" orders in status 0, 1, 3, 5 or 6 the row shows mangheImg; every other
           // case shows goodsimgurl.
           if(item.getType() == "1")
           {
               if (item.getStatus() == "1" || item.getStatus() == "3"|| item.getStatus() == "5" || item.getStatus() == "6" || item.getStatus() == "0") {
                   GlideUtils.concerImg(vIcon, R.mipmap.default_list, item.mangheImg, 4)
               } else {
                   GlideUtils.concerImg(vIcon, R.mipmap.default_list, item.getGoodsimgurl(), 4)
               }
           }else {
               GlideUtils.concerImg(vIcon, R.mipmap.default_list, item.getGoodsimgurl(), 4)
           }


            val sStatusTv = helper.getView<TextView>(R.id.sStatusTv)
            val sStatusBtn = helper.getView<TextView>(R.id.sStatusBtn)
            val sTagTv = helper.getView<TextView>(R.id.sTagTv)
            val radio = helper.getView<TextView>(R.id.sStatusBtnRadio)
            val surrender = helper.getView<TextView>(R.id.surrenderBtn)
            // Rows are recycled, so all optional buttons are hidden first, and each status branch
            // below shows only the ones it needs.
            sTagTv.visibility = View.GONE
            sStatusBtn.visibility = View.GONE
            surrender.visibility = View.GONE;
            radio.visibility = View.GONE
            // The status string is asserted non-null and parsed as an integer, and the when
            // branches below match on that number.
            val status = item.getStatus()!!
            when (status.toInt()) {
                0 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusTv.text = "待支付"
                    sStatusBtn.setTextColor(resources.getColor(R.color.white))
                    sStatusBtn.setBackgroundResource(R.drawable.background_gradient_main)
                    sStatusBtn.text = "去付款"
                    sStatusBtn.visibility = View.VISIBLE
                    // The detail request with last argument 0 comes back through the detail
                    // observer, which opens OderBuyFragment for status "0" or "6".
                    sStatusBtn.setOnClickListener { v: View? -> mPresenter.mybuyorderDetail(item.getId(),0,0) }
                }
                1 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusTv.text = "待确认放货"
                    sStatusBtn.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusBtn.setBackgroundResource(R.drawable.bg_border_main)
                    sStatusBtn.text = "联系客服"
                    sStatusBtn.visibility = View.VISIBLE
                    // Opens customer service, but only while the fragment is still attached to an
                    // activity.
                    sStatusBtn.setOnClickListener {
                        val activity = this@OderListInFragment.getActivity()
                        if (activity != null) ServerUtil.goServer(activity)
                    }
                }
                // Completed orders first get default wiring: the main button runs the exchange or
                // detail flow and the radio button confirms pickup. The checks on sellStatus,
                // goodsstate and sell below then hide buttons, relabel them or replace their
                // listeners.
                2 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.color_333333))
                    sStatusTv.text = "已完成"
                    sStatusBtn.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusBtn.setBackgroundResource(R.drawable.bg_border_main)
                    sStatusBtn.visibility = View.VISIBLE
                    sStatusBtn.setOnClickListener {
                        // Orders with isold equal to 1 go through an agreement dialog before the
                        // exchange request. All other orders request detail with mode 0.
                        if (item.getIsold() == 1) {
                            UIDefaultDialogHelper.showXYAlert(
                                getContext(),
                                View.OnClickListener {
                                    // The exchange request is sent only while the dialog's
                                    // agreement box is checked. The shared static dialog reference
                                    // is dismissed and cleared first, so a later showXYAlert
                                    // starts fresh.
                                    if (UIDefaultDialogHelper.uixyConfirmDialog.isCheck) {
                                         UIDefaultDialogHelper.uixyConfirmDialog.dismiss()
                                        UIDefaultDialogHelper.uixyConfirmDialog = null
                                        mPresenter.myOrderDH(item.getId(), 0)
                                    } else {
                                        showToast("请先同意协议")
                                    }
                                },
                                View.OnClickListener {
                                    // The agreement URL is read from BaseApp's data index under
                                    // EXCHANGE_AGREEMENT and opened in WebDetailActivity with from
                                    // set to 7.
                                    val agreement =  BaseApp.getDataIndex().get("EXCHANGE_AGREEMENT").toString()
                                    val bundle = Bundle()
                                    bundle.putInt("from", 7)
                                    bundle.putString("url", agreement)
                                    go(WebDetailActivity::class.java, bundle)
                                })

                        } else {
                            mPresenter.mybuyorderDetail(item.getId(),0,0)
                        }
                    }
                    radio.visibility = View.VISIBLE
                    radio.setOnClickListener {
                        // After a confirmation dialog, pickup is requested through
                        // mybuyorderUpdate with 4, 4 and an empty string. The shared
                        // goodsConfirmDialog reference is dismissed and cleared before the call.
                        UIDefaultDialogHelper.showGoodsAlert(
                            getContext(),
                            "是否确认提货？",
                            "确认提货",
                            View.OnClickListener {
                                UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                                UIDefaultDialogHelper.goodsConfirmDialog = null
                                mPresenter.mybuyorderUpdate(item.getId(), 4, 4, "")
                            })
                    }
                    // A sellStatus of -1 hides every action button, whatever the other flags say.
                    if (item.sellStatus == -1) {
                        sStatusBtn.visibility = View.GONE
                        radio.visibility = View.GONE
                        surrender.visibility = View.GONE
                    } else if (item.goodsstate == 0) {
                        // With sell 0 the main button is relabeled for resale but keeps its
                        // default listener from above, and a bid-sale button requests detail with
                        // mode 1.
                        if (item.sell == 0) {
                            radio.visibility = View.VISIBLE
                            sStatusBtn.setText("转卖")
                            sStatusBtn.visibility = View.VISIBLE
                            surrender.setVisibility(View.VISIBLE);
                            surrender.setText("竞卖")
                            surrender.setOnClickListener {
//                                竞卖
                                mPresenter.mybuyorderDetail(item.getId(),0,1)
                            }
                        } else if (item.sell == 1) {
                            sStatusBtn.visibility = View.GONE
                            surrender.visibility = View.GONE
                            sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                            if (item.sellStatus > 0){
                                radio.visibility = View.GONE
                                sStatusTv.setText("直播中")
                            }
                            else {
                                radio.visibility = View.VISIBLE
                                sStatusTv.setText("直播申请中")
                            }

                        }
                    } else {
                        // For goodsstate other than 0 the pair (sell, sellStatus) picks the state.
                        // For example, sell 1, sellStatus 3 and isExpire 1 show the entrusted
                        // status with a revoke button that calls cancelGoodsSell. A pair matching
                        // no branch, such as sell 0 with sellStatus 2, keeps the completed text
                        // set above with the main button hidden.
                        sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                        sStatusBtn.visibility = View.GONE
                        // Only sell 0 with sellStatus 0 replaces the main button's listener, so
                        // that it opens the resale dialog in jinliZhuanmai.
                        if (item.sell == 0 && item.sellStatus == 0) {
                            v(sStatusBtn, true)
                            sStatusBtn.setText("转卖好物")
                            sStatusBtn.setOnClickListener { jinliZhuanmai(item) }
                            sStatusTv.setText("已完成")
                            radio.visibility = View.VISIBLE
                            surrender.visibility = View.GONE;
                            surrender.setText("委托售卖")
                            surrender.setOnClickListener {
                                mPresenter.mybuyorderDetail(item.getId(),0,2)
                            }
                        } else if (item.sell == 1 && item.sellStatus == 0) {
                                radio.visibility = View.GONE;
                                surrender.visibility = View.GONE;
                                sStatusTv.setText("审核中")
                        } else if (item.sell == 1 && item.sellStatus > 0  && item.isExpire == 0){
                                radio.visibility = View.GONE;
                                surrender.visibility = View.GONE;
                                sStatusTv.setText("委托中")
                        }
                        else if (item.sell == 1 && item.sellStatus > 0  && item.isExpire == 1){
                            radio.visibility = View.GONE;
                            surrender.visibility = View.VISIBLE;
                            surrender.setText("撤销委托")
                            surrender.setOnClickListener {
                                mPresenter.cancelGoodsSell(item.getId())
                            }
                            sStatusTv.setText("委托中")
                        }
                        else if (item.sell == 2 && item.sellStatus > 0 ) {
                            radio.visibility = View.GONE;
                            surrender.visibility = View.GONE
                            sStatusTv.setText("撤销中")
                        } else if (item.sell == 2 && item.sellStatus == 0) {
                            radio.visibility = View.VISIBLE;
                            surrender.text = "委托售卖"
                            surrender.visibility = View.VISIBLE
                            sStatusTv.setText("审核中")
                            surrender.setOnClickListener {
                                mPresenter.mybuyorderDetail(item.getId(),0,2)
                            }
                        }
                    }
                    // For isold 1 the exchange label overrides any label chosen above. The click
                    // listener stays whichever one was assigned last.
                    if (item.getIsold() == 1) {
                        sStatusBtn.text = "兑换"
                        v(surrender, false)
                    }
                }
                3 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.color_999999))
                    sStatusTv.text = "已取消"
                }
                // Statuses 4 and 8 share styling; the text is chosen by checking the status again.
                4, 8 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.color_333333))
                    if (item.getStatus()!!.toInt() == 4) sStatusTv.setText("已转卖") else sStatusTv.setText("已兑换")
                    sStatusBtn.visibility = View.GONE
                }
                5 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusTv.text = "异常单"
                }
                7 -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.color_333333))
                    sStatusTv.text = "已提货"
                    sStatusBtn.visibility = View.GONE
                    radio.visibility = View.GONE;
                }
                // Status 9 depends on fleagoodsstatus: below 5 it offers to cancel the resale, and
                // exactly 5 shows the purchased state. Higher values set no status text in this
                // branch.
                9 -> if (item.fleagoodsstatus < 5) {
                    sStatusTv.text = "转卖中"
                    sStatusBtn.text = "取消转卖"
                    sStatusBtn.visibility = View.VISIBLE
                    sStatusBtn.setOnClickListener {
                        cancelJinli(
                            item
                        )
                    }
                } else if (item.fleagoodsstatus == 5) {
                    sStatusTv.text = "已购买"
                    v(sStatusBtn, false)
                }
                else -> {
                    sStatusTv.setTextColor(resources.getColor(R.color.colorMain))
                    sStatusTv.text = "待支付"
                    sStatusBtn.setTextColor(resources.getColor(R.color.white))
                    sStatusBtn.setBackgroundResource(R.drawable.background_gradient_main)
                    sStatusBtn.text = "去付款"
                    sStatusBtn.visibility = View.VISIBLE
                    sStatusBtn.setOnClickListener {
                        mPresenter.mybuyorderDetail(item.getId(),0,0)
                    }
                }
            }
        }
    }
    // The selected tab position, 0 to 4, sent with every list request. It changes only in
    // onTabSelect.
    var curIndex = 0

    // curId and exitTime together debounce repeated taps on the same view in onClick.
    private var curId = 0

    private var exitTime: Long = 0
    // Cleared on every page-0 result before the list is replaced.
    var compositeDisposable = CompositeDisposable()
    // Rows in status "8" do not open; any other row opens OrderDetailActivity with its id passed
    // as a string.
    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (data[position].getStatus() == "8") return
        val bundle = Bundle()
        bundle.putString("id","" + data[position].getId())
        go(OrderDetailActivity::class.java,bundle)
    }

    override fun onClick(v: View) {
        // Taps are debounced only against the same view. The first tap on a view just records
        // curId. A second tap at time t sets exitTime to t and goes through, and a third tap
        // within 1000 ms of t is dropped.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis();
        }
        curId = v.id
        hideInputKeyboard();
        // The back button is found by looking it up again in the layout and comparing it with the
        // clicked view.
        if (v == requireView().findViewById(R.id.actionbar_back) as ImageButton) {
            goBackFragment()
        }

    }
    // Runs on the main thread. Only events of type 3 trigger a reload of page 0.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        if (eventBus.getType() == 3) {
            refresh(0)
        }
    }
    // Requests detail with mode 2, the same request the entrust-sale buttons in convert send.
    private fun weiTuoSale(item: String) {
         mPresenter.mybuyorderDetail(item,0,2)
    }


    // Shows the resale dialog for one order. The dialog and dismiss references inside onBind use
    // the CustomDialog passed into onBind, not the returned val.
    fun jinliZhuanmai(entity: OrderListResponseParam?) {
        val dialog: CustomDialog = CustomDialog.show(object :
                OnBindView<CustomDialog>(R.layout.dialog_zhuanmai) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    // The rules link opens the agreement stored under ZHUANMAIXIEYI in
                    // WebDetailActivity with from set to 8.
                    v?.findViewById<TextView>(R.id.guize)?.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(view:View) {
                            val agreement =  BaseApp.getDataIndex().get("ZHUANMAIXIEYI").toString()
                            val bundle = Bundle()
                            bundle.putInt("from", 8)
                            bundle.putString("url", agreement)
                            go(WebDetailActivity::class.java, bundle)

                        }
                    })
                    v?.findViewById<TextView>(R.id.mBuyTv)?.setText(entity?.showPrice.front())
                    v?.findViewById<TextView>(R.id.dialogLeftTv)?.setOnClickListener { v1: View ->
                        dialog?.dismiss()
                    }
                    // Nothing is sent while the price field is empty. Otherwise the order id and
                    // the entered price go into a JinlinZhuanmaiRequest.
                    v?.findViewById<TextView>(R.id.dialogRightTv)?.setOnClickListener({ v1: View ->
                        if (isEmpty(v.findViewById<EditText>(R.id.dialogPriceEt))) {
                            showToast("请输入转卖价格")
                        } else {
                            val request = JinlinZhuanmaiRequest()
                            val arg = JinlinZhuanmaiRequest.JinlinZhuanmaiRequestParam()
                            arg.id = entity?.getId()
                            arg.price = getContent(v.findViewById<EditText>(R.id.dialogPriceEt))
                            request.param = arg
                            // The request body is JM.jm applied to the request. On success the
                            // dialog closes and the list reloads from page 0, so the row shows its
                            // new resale state.
                            OkGo.post<String>("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/jinli")
                                .upString(JM.jm(request))
                                .execute(object : StringCallback(this@OderListInFragment,true,null,"成功",false){
                                    override fun onSuccess(response: Response<String>) {
                                        super.onSuccess(response)
                                        dialog?.dismiss()
                                        refresh(0)
                                    }
                                })
                        }
                    })
                }
            })
                .setMaskColor(Color.parseColor("#4D000000"))
            // While the dialog is not cancelable, only its own buttons or a successful submit
            // close it.
            dialog.setCancelable(false)
    }
        // Cancels a resale using a JinlinZhuanmaiRequest that carries only the order id. On
        // success it reloads page 0, so the row leaves its reselling state.
        fun cancelJinli(entity:OrderListResponseParam) {
            val request = JinlinZhuanmaiRequest()
            val arg = JinlinZhuanmaiRequest.JinlinZhuanmaiRequestParam()
            arg.id = entity.getId()
            request.param = arg
            OkGo.post<String>("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/jinli/cancel")
                .upString(JM.jm(request))
                .execute(object : StringCallback(this@OderListInFragment,true,null,"取消成功",false){
                    override fun onSuccess(response: Response<String>) {
                        super.onSuccess(response)
                        refresh(0)
                    }
                })

        }
}
