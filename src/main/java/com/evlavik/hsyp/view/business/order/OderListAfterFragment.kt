/*
 * Shows a paged list of after-sales orders. Each row lists its goods in a nested list and maps the
 * numeric order status to label text, colours and an action button. Loading goes through
 * GoodsPresenter: refresh stores the page index and calls memberOrderList, and the presenter's
 * businessOrderList LiveData delivers each page to an observer that replaces or extends the shared
 * data list the adapter renders. Pull-to-refresh, load-more and a BusinessEvent of type 6 all
 * trigger reloads, while row and goods taps open the order's detail fragment. The presenter must
 * be created and observed in initViewsAndEvents before any refresh runs.
 */
package com.evlavik.hsyp.view.business.order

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
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessOrderListResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OderListAfterFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * Backing list handed to the adapter below. It must stay declared before the adapter, because
     * Kotlin initializes properties in order and the adapter captures this reference at
     * construction.
     */
    private var data: ArrayList<BusinessOrderListResponseParam> = arrayListOf()
    private val adapter = object :
        BaseQuickAdapter<BusinessOrderListResponseParam, BaseViewHolder>(
            R.layout.adapter_order_business_list,
            data
        ) {
        // Called for every bound row, including recycled holders. Only the listed status values
        // set tv_status and tv_oper, so a row with any other status keeps the text and visibility
        // left by the previous order bound to that holder. tv_bianhao is hidden and the status
        // colour reset for every row before the branches run.
        override fun convert(helper: BaseViewHolder, item: BusinessOrderListResponseParam) {
            helper.setText(R.id.tv_store_name, item.merchantsname.toString())
                ?.setText(R.id.tv_price, "¥" + item.showPrice)
                ?.setVisible(R.id.tv_bianhao, false)
                ?.setTextColor(
                    R.id.tv_status,
                    resources.getColor(R.color.colorMain)
                )
            // Each branch picks the label, action text, visibility and styling from item.status.
            // For example, status 2 turns the status grey, hides the action and shows tv_bianhao
            // with its own text instead.
            if(item.status==0){
                helper.setText(R.id.tv_status, "待付款")?.setText(R.id.tv_oper, "立即支付")?.setVisible(R.id.tv_oper, false)
            }else  if(item.status==1){
                helper.setText(R.id.tv_status, "待发货")?.setText(R.id.tv_oper, "发货")?.setVisible(R.id.tv_oper, true)
            }else  if(item.status==2){
                helper.setText(R.id.tv_status, "待发货")?.setText(R.id.tv_oper, "")?.setTextColor(
                    R.id.tv_status,
                    resources.getColor(R.color.color_333333)
                )?.setVisible(R.id.tv_oper, false)?.setText(R.id.tv_bianhao, "已退款")?.setVisible(R.id.tv_bianhao, true)
            }else  if(item.status==3){
                helper.setText(R.id.tv_status, "待收货")?.setText(R.id.tv_oper, "确认收货")?.setVisible(R.id.tv_oper, false)
            }else  if(item.status==4){
                helper.setText(R.id.tv_status, "已完成")?.setText(R.id.tv_oper, "")?.setVisible(R.id.tv_oper, false)
            }else if(item.status==5){
                helper.setText(R.id.tv_status, "已收货")?.setText(R.id.tv_oper, "")?.setTextColor(
                    R.id.tv_status,
                    resources.getColor(R.color.color_333333)
                )
                    ?.setVisible(R.id.tv_oper, true)?.setText(R.id.tv_oper, "退款中")
                    ?.setTextColor(R.id.tv_oper, resources.getColor(R.color.colorMain))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_main)
                    ?.setVisible(R.id.tv_bianhao, false)
            }else if(item.status==6){
                helper.setText(R.id.tv_status, "已收货")?.setText(R.id.tv_oper, "")?.setTextColor(
                    R.id.tv_status,
                    resources.getColor(R.color.color_333333)
                )
                    ?.setVisible(R.id.tv_oper, true)?.setText(R.id.tv_oper, "退货中")
                    ?.setTextColor(R.id.tv_oper, resources.getColor(R.color.colorMain))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_main)
                    ?.setVisible(R.id.tv_bianhao, false)
            } else if(item.status==7){
                helper.setText(R.id.tv_status, "取消订单")?.setText(R.id.tv_oper, "")?.setVisible(R.id.tv_oper, false)
            }else if(item.status==8){
                helper.setText(R.id.tv_status, "退款")?.setVisible(R.id.tv_oper, true)?.setText(R.id.tv_oper, "取消退款")
                    ?.setTextColor(R.id.tv_oper, resources.getColor(R.color.color_666666))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_999999)
            }else if(item.status==9){
                helper.setText(R.id.tv_status, "退货")?.setVisible(R.id.tv_oper, true)?.setText(R.id.tv_oper, "取消退货")
                    ?.setTextColor(R.id.tv_oper, resources.getColor(R.color.color_333333))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_33333)
            }else if(item.status==10){
                helper.setText(R.id.tv_status, "已退款")?.setText(R.id.tv_oper, "")?.setVisible(R.id.tv_oper, true)
                    ?.setText(R.id.tv_oper, "退款成功")?.setTextColor(R.id.tv_oper, resources.getColor(R.color.color_333333))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_33333)
            }else if(item.status==11){
                helper.setText(R.id.tv_status, "已退货")?.setText(R.id.tv_oper, "")?.setVisible(R.id.tv_oper, true)
                    ?.setText(R.id.tv_oper, "退货成功")?.setTextColor(R.id.tv_oper, resources.getColor(R.color.color_333333))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_33333)
            }else if(item.status==13){
                helper.setText(R.id.tv_status, "已寄件")?.setVisible(R.id.tv_oper, true)
                    ?.setText(R.id.tv_oper, "同意退货")?.setTextColor(R.id.tv_oper, resources.getColor(R.color.colorMain))
                    ?.setBackgroundRes(R.id.tv_oper, R.drawable.bg_corner_border_main)
            }

            // A fresh listener is set on each bind so it captures this row's item. Only status 1
            // reacts to a tap; for every other status the click does nothing.
            helper.getView<TextView>(R.id.tv_oper).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if(item.getStatus()==1) {//发货
                        UIDefaultDialogHelper.showOrderYDHAlert(context, object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Both fields are read through the dialog held statically by
                                // UIDefaultDialogHelper, so this relies on showOrderYDHAlert
                                // having just populated uiOrderYDHDialog.
                                val name=
                                    UIDefaultDialogHelper.uiOrderYDHDialog!!.getUiDialogName().getText().toString().trim();
                                val num=
                                    UIDefaultDialogHelper.uiOrderYDHDialog!!.getUiDialogNumber().getText().toString().trim();
                                // If either trimmed field is blank, the toast is shown and the
                                // dialog stays open for correction.
                                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(num) ){
                                    showToast("信息不能为空");
                                    return
                                }
                                if(num!=null && name!=null ) {
                                    // The dialog is dismissed and its static reference cleared
                                    // before the request is sent, so a later confirm cannot reuse
                                    // this dialog.
                                    UIDefaultDialogHelper.uiOrderYDHDialog!!.dismiss()
                                    UIDefaultDialogHelper.uiOrderYDHDialog = null

                                    // Builds the shipping request: type "0", the return-express
                                    // and refund fields sent empty, and the entered number and
                                    // name put into kdcode and kdname for this order's id.
                                    val mRequest= com.evlavik.hsyp.bean.request.BusinessRequestParam()
                                    mRequest.type = "0"
                                    mRequest.thkdname = ""
                                    mRequest.thkdcode = ""
                                    mRequest.tkinfo = ""
                                    mRequest.kdcode = num
                                    mRequest.kdname = name
                                    mRequest.id = item.getId()
                                    mPresenter.memberOrderUpdate(mRequest)
                                }
                            }
                        })
                    }
                }
            })

            // Each order row holds its own goods list. A new adapter over a copy of
            // orderDetailList is built on every bind, so a recycled row never shows the previous
            // order's goods.
            var rv=helper.getView<RecyclerView>(R.id.rv)
            rv.layoutManager = LinearLayoutManager(activity)
            var listphoto = arrayListOf<BusinessOrderListResponseParam.OrderDetailListBean>()
            listphoto.addAll(item.orderDetailList)
            var gadapter = object :
                BaseQuickAdapter<BusinessOrderListResponseParam.OrderDetailListBean, BaseViewHolder>(R.layout.adapter_order_business_item,listphoto) {
                override fun convert(
                    helper: BaseViewHolder,
                    item: BusinessOrderListResponseParam.OrderDetailListBean
                ) {

                    helper.setText(R.id.tv_num, "x" + item.num)
                        .setText(R.id.tv_name, item.goodsname)
                        .setText(R.id.tv_goodprice, "¥" + item.showGoodsprice)
                    GlideUtils.concerImg(helper.getView<ImageView>(R.id.iv_img), item.goodsimgurl, 5);
                }

            }
            rv.layoutManager = LinearLayoutManager(activity)
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // capturing scroll gestures.
            rv.setNestedScrollingEnabled(false)
            rv.adapter = gadapter
            // Tapping a goods line opens the detail of the enclosing order, the same target as
            // tapping the row itself.
            gadapter.setOnItemClickListener(object : OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    goto_(item)
                }

            })
        }
    }

    override fun getContentViewLayout(): Int =
        R.layout.fragment_order_list_after


    override fun isBindEventBusHere(): Boolean = true



    /**
     * Order matters here: the presenter is created, attached and observed before refresh(0), so
     * the first page always has an observer to land in.
     */
    override fun initViewsAndEvents() {

        val title = requireView().findViewById<TextView>(R.id.title_tv_message)
        title.text = "售后订单"
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        // The observer is bound to this fragment's lifecycle, so results are only delivered while
        // the fragment is active.
        mPresenter.businessOrderList.observe(this, object :Observer<List<BusinessOrderListResponseParam>>{
            override fun onChanged(it: List<BusinessOrderListResponseParam>) {

                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
                // Page index 0 means a full reload: old rows are dropped and the adapter is
                // pointed at the same emptied list. Any other index appends.
                if(index==0){
                    if(compositeDisposable.size()>0){
                        compositeDisposable.clear()
                    }
                    data.clear()
                    adapter.setNewData(data)
                }
                data.addAll(it)
                adapter.notifyDataSetChanged()
                // A page shorter than 10 items is treated as the last one. For example, a reload
                // returning 7 orders ends with loadMoreEnd(true), whereas a later page of 7 calls
                // loadMoreEnd(). A full page of 10 calls loadMoreComplete so more can be
                // requested.
                if(it.size<10 ) {
                    if(index==0) {
                        adapter.loadMoreEnd(true)
                    }else{
                        adapter.loadMoreEnd()
                    }
                }else{
                    adapter.loadMoreComplete()
                }
                DMLog.d("获取到数据:"+it.size)
            }
        });
        adapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        // Binds the empty-state view, with its message and image, shown when the list has no rows.
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            requireView().findViewById<RecyclerView>(R.id.rv),
            "暂无订单",
            R.mipmap.default_noorder,
            true
        )
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this,requireView().findViewById<RecyclerView>(R.id.rv));
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        refresh(0)
        adapter.notifyDataSetChanged()
    }
    /**
     * Holds the last page index requested. The observer reads it to choose between replacing and
     * appending, so it must be set before the request is sent.
     */
    private  var  index=0
    private  fun refresh(index:Int)   {
        this.index=index
        // The page index is passed as the first argument, together with the fixed values 4 and 1
        // and an empty string.
        mPresenter.memberOrderList(this.index,4,1,"")
    }
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Load-more always asks for index 1, so the observer appends whatever page comes back.
        refresh(1)
    }
    /**
     * Called after presenter actions such as memberOrderUpdate. It only stops the refresh spinner.
     */
    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        // Marks the load-more footer as failed so the user can retry.
        adapter.loadMoreFail()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes data directly, which works because the adapter renders this same list.
        goto_(data.get(position))
    }

    fun goto_(item: BusinessOrderListResponseParam) {
        val mBundle = Bundle()
        // The id is passed as a string built by concatenation under the "id" argument key.
        mBundle.putString("id", ""+item.id)

        val f =
            OrderBusinessAfterDetailFragment()
        f.arguments = mBundle
        goFragment(this,f ,"OrderBusinessAfterDetailFragment")
    }

    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }

        curId = v.id
        // Records which view was tapped and when, so the check above can compare against the next
        // tap.
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
        }
    }
    /**
     * Runs on the main thread because it triggers a reload. Only events with type 6 reload the
     * list, starting from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  changePage(eventBus : BusinessEvent){
        if(eventBus.type==6){
            refresh(0);
        }
    }

    private var curId = 0
    var curIndex = 0
    private var exitTime: Long = 0
    companion object {
        fun newInstance(): OderListAfterFragment {
            return OderListAfterFragment()
        }
    }
    /**
     * Cleared whenever a page-0 result arrives and the container holds anything.
     */
    var compositeDisposable=CompositeDisposable();
}
