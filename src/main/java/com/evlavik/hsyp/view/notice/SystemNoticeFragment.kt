/*
 * Shows system announcements as a paged, swipe-to-refresh list driven by MainPresenter's
 * noticeList and noticeRead LiveData. refresh stores the page flag in index and passes it to the
 * presenter. The list observer replaces rows on page 0 and appends them on other pages, and it
 * ends load-more when fewer than 10 rows arrive. The fragment is its own click and load-more
 * listener, so scrolling to the end asks for page flag 1. Tapping a row marks it read if needed
 * and opens NoticeDetailActivity with the whole item, which that activity forwards to its fragment
 * as arguments.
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
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.NoticeListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import kotlinx.android.synthetic.main.fragmnet_notice.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemNoticeFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 for a reload and 1 for a load-more request; it decides whether the next result replaces or
     * extends data.
     */
    private var index = 0

    override fun initViewsAndEvents() {  mPresenter = MainPresenter()
        mPresenter?.attachView(this)
        mPresenter?.noticeList?.observe(this, object : Observer<List<NoticeListResponseParam>>{
            override fun onChanged(t: List<NoticeListResponseParam>?) {
                refresh_layout.isRefreshing = false

                if(index == 0){
                    data.clear()
                    adapter.setNewData(data)
                    // An empty first page returns before the load-more calls, so the empty view
                    // bound below is what the user sees.
                    if(t?.size == 0){
                    return
                    }
                }
                data.addAll(t!!)
                adapter.notifyDataSetChanged()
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

                // Sets isread to 1 on the first row whose id equals the returned id, which hides
                // that row's new badge on the next bind.
                for ((index,item) in data.withIndex()){
                    if(item.id.equals(t))
                    {
                        data.get(index).isread = 1
                        break
                    }
                }
                adapter.notifyDataSetChanged()
            }

        })
        recycler_view!!.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, recycler_view, "", R.mipmap.png_zwsj,true)
        refresh_layout.setOnRefreshListener(this)
        adapter.setOnItemClickListener(this)
        adapter.setOnLoadMoreListener(this, recycler_view)
        // Loads only when a stored user with a token exists; otherwise the list waits for a swipe
        // or an event.
        if(BaseApp.getUser_2()?.value!=null && BaseApp.getUser_2()?.value?.token != null){
            refresh(0)
        }
    }
    private fun refresh(curIndex : Int){
        index = curIndex
        mPresenter.noticeList(index)
    }
    /**
     * Declared above adapter because the adapter's constructor takes this list, so it must already
     * be initialized at that point.
     */
    private var data = ArrayList<NoticeListResponseParam>()
    private val adapter = object : BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder>(R.layout.item_notice_list,data) {
        override fun convert(helper: BaseViewHolder?, item: NoticeListResponseParam) {
            helper?.itemView?.findViewById<ImageView>(R.id.image_type)?.setImageResource(R.mipmap.xiaoxi_ic_gonggao)
            helper?.setText(R.id.tv_title,item.title)?.setText(R.id.tv_date,""+item.createdate)
            if(item.isread == 0){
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

    /**
     * loadMoreFail puts the footer into its failed state so the user can retry the page; the
     * refresh spinner is also stopped.
     */
    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        refresh_layout.setRefreshing(false)
        adapter.loadMoreFail()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(data[position].isread == 0){
            mPresenter.noticeRead(data[position].id)
        }
        var bundle = Bundle()
        // The item goes in under "noticeInfo" as a Serializable; NoticeDetailActivity passes this
        // bundle on to its fragment as arguments.
        bundle.putSerializable("noticeInfo",data[position])
        go(NoticeDetailActivity::class.java, bundle)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Passes 1 as the page flag so the result is appended instead of replacing the list.
        refresh(1)
    }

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
}
