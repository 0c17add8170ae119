/*
 * Shows goods in a two-column grid that loads page by page, in one of two modes picked by the
 * "type" argument: 0 lists the goods for a given "id", and 1 lists the goods for the voucher
 * passed as "info". Pull-to-refresh and load-more both go through refresh, which records the page
 * index and asks the presenter. The presenter's goodsList LiveData then fills the shared data list
 * that backs the adapter. Taps on a row open the detail, order-add or purchase-confirm flows. An
 * order result posted on BaseApp.getOrderAdd either closes the activity or reloads the first page.
 */
package com.evlavik.hsyp.view.goods

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.GoodsListResponseParam
import com.evlavik.common.base.bean.VouchersListResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.GoodsListRequestObject
import com.evlavik.hsyp.bean.request.GoodsListRequestParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.view.order.OderAddFragment
import com.evlavik.hsyp.view.order.OrderDetailActivity
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsListFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * curId and exitTime hold the last handled click's view id and time, which onClick uses to
     * drop repeated clicks.
     */
    private var curId : Int = 0
    private var exitTime: Long = 0

    /**
     * Page number of the latest request; the goodsList observer reads it to decide between
     * replacing and appending.
     */
    private var index = 0
    /**
     * Chooses how cells are drawn, what taps do and which list the presenter loads; it is sent to
     * the presenter as a string.
     */
    var type = 0
    /**
     * Category id of the voucher in type 1, the "id" argument in type 0, and left empty for any
     * other type.
     */
    var id : String = ""
    var dyqInfo : VouchersListResponseParam = VouchersListResponseParam()
    /**
     * The same list object is handed to the adapter, so the observer changes it in place and then
     * notifies the adapter.
     */
    private var data  : ArrayList<GoodsListResponseParam> = ArrayList<GoodsListResponseParam>()
    override fun getContentViewLayout() = R.layout.fragment_goods_list
    override fun isBindEventBusHere() = true

    private val adapter: BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder> =
            object : BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder>(
                    R.layout.adapter_goods_list, data
            ) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder?, item: GoodsListResponseParam) {
                    val ivPic: ImageView? = helper?.getView(R.id.iv_pic)
                    val tvSquan: TextView? = helper?.getView(R.id.tv_title)
                    val sMangheLayout: LinearLayout? = helper?.getView(R.id.sMangheLayout)
                    val countDownView: CountdownView? = helper?.getView(R.id.countdownView)
                    var name = item.getName()
                    var imgUrl = item.getImgurlFull()
                    // In type 0, a status other than 0 shows the sold overlay and makes the row
                    // not clickable. The countdown restarts from daojishi on every bind.
                    if(this@GoodsListFragment.type ==0){
                        name = item.getGoodsname()
                        imgUrl = item.mangheImg
                        if(item.getStatus() != 0){
                            ivPic?.setImageResource(R.mipmap.ic_shouqin)
                            helper?.setGone(R.id.iv_pic,true);
                            // Row views are reused, so a row that was last bound as an available
                            // item would otherwise keep its click listener.
                            helper?.getView<View>(R.id.cl_item)?.setOnClickListener(null)
                        }else{
                            helper?.setGone(R.id.iv_pic,false);
                            helper?.addOnClickListener(R.id.cl_item)
                        }
                        countDownView?.start(item.daojishi)
                    }else{

                        // In type 1, status 0 is clickable, status 1 shows one overlay image and
                        // any other status shows the sold overlay.
                        if(item.getStatus() == 0){
                            helper?.setGone(R.id.iv_pic,false);
                            helper?.addOnClickListener(R.id.cl_item)
                        }else if(item.getStatus()  ==1){
                            ivPic?.setImageResource(R.mipmap.ic_jiaoyizhong)
                            helper?.setGone(R.id.iv_pic,true);
                        }else{
                            ivPic?.setImageResource(R.mipmap.ic_shouqin)
                            helper?.setGone(R.id.iv_pic,true);
                        }
                    }
                    if(this@GoodsListFragment.type ==0){
                        tvSquan?.visibility = View.GONE
                        sMangheLayout?.v(true)
                    }else{
                        tvSquan?.visibility = View.VISIBLE
                        sMangheLayout?.v(false)
                    }

                    // The name shown is getName in type 1 and getGoodsname in type 0, as chosen
                    // above.
                    helper?.setText(R.id.tv_title, name)?.setText(R.id.tv_price, "¥" + item.getShowPrice())

                    GlideUtils.concerImg(
                            helper?.getView(R.id.iv_head), imgUrl, R.mipmap.default_list, 8
                    )
                }
            }

    override fun initViewsAndEvents() {

        // Pull-to-refresh reloads page 0, and load-more asks for the page after the current index.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        refresh(0)
                    }
                })
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refresh(index + 1)
            }
        })
        // With no arguments the fragment leaves before the presenter is created, so no request is
        // ever sent.
        if (bundle == null) {
            goBackFragment()
            return
        }
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        type = bundle.getInt("type")
        // Type 1 takes its category id from the voucher and publishes the voucher on the app-wide
        // voucher LiveData.
        if(type == 1){
            dyqInfo = bundle.getSerializable("info") as VouchersListResponseParam
            view!!.findViewById<TextView>(R.id.title_tv_message).setText("盲盒商城")
            id = dyqInfo.getCategoryid()
            BaseApp.getVouchersInfo().postValue(dyqInfo)
        }else{
            if (type ==0){
                id = bundle.getString("id").toString();
                view!!.findViewById<TextView>(R.id.title_tv_message).setText("盲盒列表")
            }
        }

        // Runs once per loaded page. For example, page 0 returning 10 items clears the list, adds
        // 10 and allows more loading. A following page 1 returning 4 items leaves 14 items and
        // ends paging. Page 0 returning 3 items ends paging with loadMoreEnd(true).
        mPresenter.goodsList.observe(this,  object : Observer<List<GoodsListResponseParam>> {
            override fun onChanged(t: List<GoodsListResponseParam>?) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                // A first-page result replaces the contents, and any later page is appended.
                if (index == 0) {
                    data.clear()
                    adapter?.setNewData(data)
                }

                if(!t!!.isEmpty()){
                    data.addAll(t!!)
                    adapter?.notifyDataSetChanged()
                    // A page with fewer than 10 items is treated as the last one.
                    if (t!!.size < 10) {
                        if(index== 0){
                            adapter?.loadMoreEnd(true)
                        }else{
                            adapter?.loadMoreEnd()
                        }
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    DMLog.d("获取到数据:" + t.size)
                }else{
                    if(index== 0){
                        adapter?.loadMoreEnd(true)
                    }else{
                        adapter?.loadMoreEnd()
                    }
                }
            }
        })

        // Empty values are ignored. After a real value, the LiveData is reset to "" so the same
        // order is not handled twice; that reset arrives here as an empty value and returns early.
        BaseApp.getOrderAdd().observe(this,object : Observer<String> {
            override fun onChanged(t: String?) {
                DMLog.d("下单成功")
                if(TextUtils.isEmpty(t)){
                    return
                }
                BaseApp.getOrderAdd().postValue("")

                // After a successful order, the voucher screen closes its activity. The list
                // screen reloads from the first page.
                if(type == 1){
                    activity?.finish()
                }else{
                    refresh(0)
                }

            }
        })
        adapter.setOnItemChildClickListener(this)
        adapter.onItemClickListener = this
        // Two columns with 8dp spacing between cells.
        view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(
                GridSpacingItemDecoration(
                        2,
                        ScreenUtils.dip2px(activity, 8f),
                        false
                )
        )
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(activity, 2)
        AdapterBindEmptyView.bindEmptyView(
                adapter,
                activity,
                view!!.findViewById<RecyclerView>(R.id.rv),
                "暂无盲盒",
                true
        )
        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // Loads the first page once the observers are in place.
        refresh(0)
    }

    /**
     * index must be set before the request, because the observer reads it when the response
     * arrives.
     */
    private fun refresh(curIndex:Int){
        index = curIndex
        mPresenter.goodsList(index,type.toString(),id)
    }
    /**
     * Called through SwipeRefreshLayout's listener, and reloads from the first page.
     */
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(0)
    }

    /**
     * The parameter shadows the field type. Only a nonzero value stops the refresh indicators and
     * ends paging; 0 does nothing here.
     */
    override fun onSuccess(type: Int) {
        if(type !=0){
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            if(index== 0){
                adapter?.loadMoreEnd(true)
            }else{
                adapter?.loadMoreEnd()
            }
        }
    }

    override fun onError(errMessage: String?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        // Messages with this prefix ask to close the screen after showing the rest
        if(errMessage!=null && errMessage.startsWith("返回上个界面")){
            showToast(errMessage.replace("返回上个界面",""))
            activity?.finish()
        }else{
            showToast("" + errMessage)
        }

    }

    /**
     * Status 1 returns at once. Only status 0 in type 1 opens GoodsDetailFragment, passing the
     * goods id, the item and the type; every other case does nothing.
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
        val dto = data.get(position)
        when(dto.getStatus()){
            1->{
                return
            }
        }
        if(dto.getStatus() ==0 ){

            if(type ==1){
                val fragment = GoodsDetailFragment()
                val bundle = Bundle()
                bundle.putString("id",dto.getId());
                bundle.putSerializable("goodsInfo",dto as Serializable);
                bundle.putInt("type",type);
                fragment.arguments = bundle
                goFragment(this,fragment,"NoticeDetailFragment")
            }
        }
    }

    /**
     * For example, clicks on the same view at 0 ms and 800 ms handle only the first, while a third
     * click at 1200 ms is handled. A click on a different view is always handled. Ignored clicks
     * do not move exitTime.
     */
    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1 * 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id
        hideInputKeyboard()
        when (v) {
            view!!.findViewById<ImageButton>(R.id.actionbar_back) ->
                goBackFragment()
        }
    }


    /**
     * Delivered on the main thread while the fragment is registered, since isBindEventBusHere
     * returns true. Type 0 opens the order detail using info as a string id; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        if (eventBus.type == 0) {
            val bundle = Bundle()
            bundle.putString("id", "" + eventBus.info)
            go(OrderDetailActivity::class.java, bundle)
        }
    }
    /**
     * Reached from the cl_item child click that convert registers only for clickable rows. It acts
     * only when the position is inside the list and the status is 0.
     */
    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, itemView: View?, position: Int) {
        if(position < data.size && data.get(position).getStatus() == 0){
            // Type 1 opens the order-add screen with the item. Type 0 asks for confirmation and
            // then submits a purchase order itself.
            if(type == 1){
                val fragment = OderAddFragment();
                val bundle = Bundle();
                bundle.putSerializable("goodsInfo",data.get(position) as Serializable);
                fragment.arguments = bundle
                goFragment(this,fragment,"OderAddFragment")
            }else{

                UIDefaultDialogHelper.showGoodsAlert(getContext(), "是否提交抢购订单？",
                        View.OnClickListener {
                            // The dialog is held in a shared static field of the helper, so it is
                            // dismissed and cleared before the order is built.
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog = null
                            var dto = GoodsListRequestObject()
                            var param = GoodsListRequestParam()
                            param.type = "1"
                            // The item is read again from data when the user confirms, at the
                            // position captured when the dialog opened.
                            var obj = data.get(position) as GoodsListResponseParam
                            param.objid = obj.getId()
                            dto.param = param
                            mPresenter.mybuyorderAdd(dto)
                        }
                )
            }
        }
    }

    companion object {
        /**
         * Returns an instance with no arguments set.
         */
        fun newInstance() = GoodsListFragment()
    }
}
