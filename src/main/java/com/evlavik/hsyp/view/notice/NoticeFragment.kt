/*
 * Shows order notices as a swipe-to-refresh list fed by MainPresenter's LiveData. refresh stores
 * the page flag in index and asks the presenter for data. The orderNotice observer then replaces
 * the list when index is 0 and appends otherwise, while the noticeRead observer marks the matching
 * notice as read. Tapping an item asks for an unread notice to be marked read and opens
 * OrderTHDetailActivity with the item's objid. A swipe, the login check and a CenterEvent of type
 * 2 each reload the first page.
 */
package com.evlavik.hsyp.view.notice

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.OrderNoticeResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.view.order.OrderTHDetailActivity
import kotlinx.android.synthetic.main.fragmnet_notice.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,  SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page flag of the last request; 0 means the next result replaces the list instead of being
     * appended.
     */
    private var index = 0
    /**
     * Shared with the adapter through its constructor, so it must be initialized before adapter;
     * the observers change it and then notify the adapter.
     */
    private var data = ArrayList<OrderNoticeResponseParam>()
    override fun initViewsAndEvents() {
        mPresenter = MainPresenter()
        mPresenter?.attachView(this)
        mPresenter?.orderNotice?.observe(this, object : Observer<List<OrderNoticeResponseParam>>{
            override fun onChanged(t: List<OrderNoticeResponseParam>?) {
                refresh_layout.isRefreshing = false
                refresh_layout.visibility = View.VISIBLE
                // A first-page result clears the old rows first so a reload does not duplicate
                // them; an empty first page stops here and leaves the empty view bound below.
                if(index == 0){
                    data.clear()
                    adapter.setNewData(data)
                    if(t?.size == 0){
                        return
                    }
                }
                data.addAll(t!!)
                adapter.notifyDataSetChanged()
                // Fewer than 10 rows is taken as the last page. With 4 rows on page 0, the
                // load-more footer is ended and hidden, while a full page of 10 keeps loading
                // enabled.
                if(t.size < 10){

                    if(index == 0){
                        adapter.loadMoreEnd(true)
                    }else{
                        adapter.loadMoreEnd()
                    }
                }else{
                    adapter.loadMoreComplete()
                }
            }

        })
        mPresenter?.noticeRead?.observe(this, object : Observer<String>{
            override fun onChanged(t: String?) {
                DMLog.d("公告已读返回")

                // t is the id of the notice just marked read; only the first matching row is set
                // to state "1", which hides its new badge on the next bind.
                for ((index,item) in data.withIndex()){
                    if(item.id.equals(t))
                    {
                        data.get(index).state = "1"
                        break
                    }
                }
                adapter.notifyDataSetChanged()
            }

        })
        recycler_view!!.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, recycler_view, "", R.mipmap.png_zwsj,true)
        refresh_layout.setOnRefreshListener(this)

        // Logged-out users get no request here, so the list stays empty until a swipe or an event
        // reloads it.
        if(UserInfo.isLogin() ){
            refresh(0)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if(data[position].state == "0"){
                mPresenter.noticeRead(data[position].id)
            }
            var bundle = Bundle()

            bundle.putString("id",""+data[position].objid)
            go(OrderTHDetailActivity::class.java, bundle)
        }
    }

    private fun refresh(curIndex : Int){
        index = curIndex
        mPresenter.orderNotice(curIndex)
    }

    private val adapter = object : BaseQuickAdapter<OrderNoticeResponseParam, BaseViewHolder>(R.layout.item_notice_list,data) {
        override fun convert(helper: BaseViewHolder?, item: OrderNoticeResponseParam) {
            helper?.itemView?.findViewById<ImageView>(R.id.image_type)?.setImageResource(R.mipmap.xiaoxi_ic_dingdan)
            helper?.setText(R.id.tv_title,item.title)?.setText(R.id.tv_date,""+item.createdate)
            // setGone with true shows the badge, so only rows whose state is "0" display it.
            if(item.state.equals("0")){
                helper?.setGone(R.id.is_new,true)
            }else{
                helper?.setGone(R.id.is_new,false)

            }

        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragmnet_notice
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        refresh_layout.setRefreshing(false)
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBus: CenterEvent) {
        when (eventBus.type) {
            2 -> {
              refresh(0)
            }


        }
    }
    /**
     * A success without data is treated as an empty result: page 0 is cleared with the footer
     * hidden, and a later page just ends loading.
     */
    override fun onSuccess() {
        refresh_layout.setRefreshing(false)
        if(index == 0){
            data.clear()
            adapter.setNewData(data)
            adapter.loadMoreEnd(true)
        }else{
            adapter.loadMoreEnd()
        }
    }

    override fun onRefresh() {
        refresh(0)
    }
}
