/*
 * Lists the members under one team member, whose id arrives in the fragment arguments, using the
 * same page flow as the user's own team list. refresh stores the page kind in index and sends the
 * request with userid. The observer on the presenter's LiveData replaces the rows on a first page
 * or appends them on a next one. data backs the adapter directly, so every change is a list edit
 * followed by a notify call. Row taps do nothing.
 */
package com.evlavik.hsyp.view.mine

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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
 * 团队人员
 */
class TeamPersonFragment : BaseMvpFragment<MinePresenter>(), MineContract.View,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener ,BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener{

    /**
     * Member id whose team is shown. It is empty until initViewsAndEvents reads the arguments, and
     * it is used both to send requests and to filter replies.
     */
    var userid: String = ""
    private var exitTime: Long = 0
    private var curId: Int = 0//当前的view.id
    private var index = 0
    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.black)
    }
    companion object {
        fun newInstance(): TeamPersonFragment {
            return TeamPersonFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_team
    }


    private var data: ArrayList<TeamListResponseParam> = ArrayList()
    /**
     * Uses the same row layout as the team list, but only name, order counts and phone are set,
     * and no child view is made clickable.
     */
    private val adapter = object : BaseQuickAdapter<TeamListResponseParam, BaseViewHolder>(R.layout.item_expandable_lv0, data){
        override fun convert(helper: BaseViewHolder?, item: TeamListResponseParam) {
            helper?.setText(R.id.item_name, "" + item.nickname)
                ?.setText(R.id.baby_age, "  (" + item.buyorderNum + ") 今日："+item.todayBuyorderNum)
                ?.setText(R.id.clientIdCard, "" + item.phone)
        }
    }
    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "团队人员"
        // Reads the id the opener put under the key id. A missing key gives an empty string, and
        // the !! throws if no bundle is present.
        userid=bundle!!.getString("id","")
        mPresenter = MinePresenter()
        mPresenter.attachView(this)

        // The observer uses a reply only when its member id equals userid.
        mPresenter.getTeamList().observe(this, Observer<TeamListResponseObject> { teamInfo ->
            if (teamInfo.member.id != userid) {
                return@Observer
            }
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // On a first page this clears the rows, resets the adapter to the same list and fills
            // tv4 and iv5 with this member's team count and today's order count. An empty first
            // page stops here.
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
                teamInfo.member.apply {
                    requireView().findViewById<TextView>(R.id.tv4).text = teamNum.toString()
                    requireView().findViewById<TextView>(R.id.iv5).text = todayBuyorderNum.toString()
                }
                if (teamInfo.list.size == 0) {
                    return@Observer
                }
            }
            data.addAll(teamInfo.list)
            adapter.notifyDataSetChanged()
            // Example: 3 new items end loading, and on a first page the footer is hidden as well.
            // 10 or more leave load-more open for the next onLoadMoreRequested.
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

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter,activity,requireView().findViewById<RecyclerView>(R.id.rv),
            "暂无数据",R.mipmap.default_empty,true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this,requireView().findViewById(R.id.rv))
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        refresh(0)
    }

    private fun refresh(loadType:Int) {
        index = loadType

        // Every request here targets userid, not the signed-in user.
        mPresenter.teamList(index, userid)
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
        // Ends the refresh spinner and flags the load-more footer as failed.
        adapter.loadMoreFail()
    }
    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)!!.isRefreshing =false

        // A first page empties the list and ends loading with the footer hidden; a next page only
        // ends loading.
        if (index == 0) {
            data.clear()
            adapter.setNewData(data)
            adapter.loadMoreEnd(true)
        }   else {
            adapter.loadMoreEnd();
        }
    }
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }
    override fun onClick(v: View) {
        if (v.id == curId) {
            // A repeat tap within 1000 ms of the last stamp is ignored. The stamp is set on every
            // tap that passes.
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Only the back button has a branch, and it leaves this fragment via goBackFragment.
        when (v) {

            requireView().findViewById<ImageButton>(R.id.actionbar_back) ->
                goBackFragment()
        }
    }

}
