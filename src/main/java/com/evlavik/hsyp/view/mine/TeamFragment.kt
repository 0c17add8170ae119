/*
 * Shows the signed-in user's team as a paged list with pull-to-refresh and load-more. Each request
 * goes through refresh, which records in index whether it is a first page (0) or a next page (1)
 * and asks MinePresenter for the list. Results arrive through the LiveData observed in
 * initViewsAndEvents, which reads index to decide between replacing and appending rows. The
 * adapter and the fragment share the data list, so rows change only through that list plus a
 * notify call. Tapping a row's tv_open opens TeamPersonFragment for that member.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.TeamListResponseObject
import com.evlavik.common.base.bean.TeamListResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MineContract
import com.evlavik.hsyp.presenter.MinePresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

/**
 * 我的团队
 */
class TeamFragment : BaseMvpFragment<MinePresenter>(), MineContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener{

    private var exitTime: Long = 0
    private var curId: Int = 0//当前的view.id
    private var index = 0
    private var data: ArrayList<TeamListResponseParam> = ArrayList()
    /**
     * Built over the same ArrayList as data, which is declared first so it already exists here.
     * Each row shows nickname, order counts, phone and a direct-referral count in tv_open, and
     * registers tv_open as a child click so that onItemChildClick receives it.
     */
    private val adapter = object : BaseQuickAdapter<TeamListResponseParam, BaseViewHolder>(R.layout.item_expandable_lv0, data){
        override fun convert(helper: BaseViewHolder?, item: TeamListResponseParam) {
            helper?.setText(R.id.item_name, "" + item.nickname)
                ?.setText(R.id.baby_age, "  (" + item.buyorderNum + ") 今日："+item.todayBuyorderNum)
                ?.setText(R.id.clientIdCard, "" + item.phone)
                ?.setText(R.id.tv_open, "直推 (" + item.teamNum + ") ")?.setGone(R.id.tv_open, true)
            helper?.addOnClickListener(R.id.tv_open);
        }
    }
    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.colorBg)
    }


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_team
    }

    companion object {
        fun newInstance(): TeamFragment {
            return TeamFragment()
        }
    }
    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "我的团队"


        mPresenter = MinePresenter()
        mPresenter.attachView(this)

        // Results arrive here. A reply is used only when its member id equals the stored user's
        // id; when no user is stored the right side is null, so any reply with a non-null member
        // id is dropped.
        mPresenter.getTeamList().observe(this, Observer<TeamListResponseObject> { teamInfo ->
            if (teamInfo.member.id != BaseApp.getUser_2().value?.id) {
                return@Observer
            }
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // On a first page the old rows are cleared and the header counters tv4 and iv5 are
            // filled from the member. A next page skips this and appends.
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
                teamInfo.member.apply {
                    requireView().findViewById<TextView>(R.id.tv4).text = teamNum.toString()
                    requireView().findViewById<TextView>(R.id.iv5).text = todayBuyorderNum.toString()
                }
                // An empty first page returns here, after the clear, without touching the
                // load-more state.
                if (teamInfo.list.size == 0) {
                    return@Observer
                }
            }
            data.addAll(teamInfo.list)
            adapter.notifyDataSetChanged()
            // Example: a page of 7 items is under 10, so loading ends, and on a first page the
            // true argument also hides the end footer. A page of exactly 10 marks loading complete
            // and allows another onLoadMoreRequested.
            if (teamInfo.list.size < 10) {//当没有或者还有小于10条数据,直接展示全部加载完成,没有更多数据
                if (index == 0) {//ListAll
                    adapter.loadMoreEnd(true)
                } else {//ListNext
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreComplete();
            }
            DMLog.d("获取到数据:" + teamInfo.list.size)
        })

        //点击事件
        adapter.onItemChildClickListener = this

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter,activity,requireView().findViewById<RecyclerView>(R.id.rv),
            "暂无数据",R.mipmap.default_empty,true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this,requireView().findViewById(R.id.rv))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        refresh(0)
    }

    /**
     * index is set before the request so that the observer and onSuccess can tell which kind of
     * page the reply belongs to.
     */
    private fun refresh(loadType:Int) {
        index = loadType

        mPresenter.teamList(index, BaseApp.getUser_2().value?.id)
    }
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)!!.isRefreshing =false
        // Stops the spinner and marks the load-more footer as failed rather than ended.
        adapter.loadMoreFail()
    }
    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)!!.isRefreshing =false

        // onSuccess carries no list. On a first page it empties the rows and ends loading; on a
        // next page it only ends loading. The type argument is not read.
        if (index == 0) {
            data.clear()
            adapter.setNewData(data)
            adapter.loadMoreEnd(true)
        }   else {
            adapter.loadMoreEnd();
        }
    }
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //二级列表
        val fragment = TeamPersonFragment()
        val bundle = Bundle()
        // position indexes data directly, which is the adapter's own list. The member id is passed
        // under the key id, which TeamPersonFragment reads back.
        bundle.putString("id", data[position].id)
        fragment.arguments = bundle
        goFragment(this, fragment, "TeamPersonFragment")
    }
    /**
     * exitTime is stamped on every tap that passes, and later taps on the same view within 1000
     * ms of that stamp return early.
     */
    override fun onClick(v: View) {
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {

            // when compares v with the back button found in the view, and a match leaves via
            // goBackFragment.
            requireView().findViewById<ImageButton>(R.id.actionbar_back) ->
                goBackFragment()
        }
    }

}
