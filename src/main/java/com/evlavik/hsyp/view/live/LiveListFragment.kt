/*
 * Shows live sessions in a two-column grid with pull-to-refresh and load-more, fed by the
 * MainPresenter's liveInfoList LiveData. A refresh sets index to 0 and a load-more sets it to 1
 * before the request. The list observer reads index to decide whether to clear the list and how to
 * end loading. Tapping an item stores its course_id and asks the presenter for an access token,
 * and the token observer then opens LifeLiveActivity with both values and clears course_id. Users
 * who are not logged in are sent to LoginActivity instead.
 */
package com.evlavik.hsyp.view.live

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.LiveAccessTokenResponseParam
import com.evlavik.hsyp.bean.response.LiveListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.ui.activity.LoginActivity
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveActivity
import android.content.Intent

/**
 * 列表
 */
class LiveListFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * 0 while a refresh is pending and 1 during a load-more; the list observer and onError both
     * read it.
     */
    private var index = 0



    private var curId = 0
    private var exitTime: Long = 0
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_live_list
    }

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).text = "示例商城直播"

        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        mPresenter.liveInfoList.observe(this,object : Observer<List<LiveListResponseParam>> {
            override fun onChanged(t: List<LiveListResponseParam>?) {
                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
                    .isRefreshing = false
                // A refresh replaces the list, so old rows are dropped before the new ones are
                // appended.
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                }
                if (t!!.isEmpty()) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    // Sessions with liveStatus 3 are never added, so a page can add fewer rows
                    // than t.size.
                    t.forEach {
                        if (it.liveStatus != 3){
                            data.add(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    // Fewer than 100 results counts as the last page. For example, 40 results
                    // after a refresh call loadMoreEnd(true), while 150 results call
                    // loadMoreComplete so that another page can be requested.
                    if (t.size < 100) {

                        if (index == 0) {
                            adapter.loadMoreEnd(true)
                        } else {
                            adapter.loadMoreEnd()
                        }
                        // This counts rows after filtering: if fewer than 10 remain, the end
                        // footer is hidden even on a load-more page.
                        if ( data.size<10){
                            adapter.loadMoreEnd(true)
                        }
                    } else {
                        adapter.loadMoreComplete()
                    }
                    DMLog.d("获取到数据:" + t.size)
                }
            }
        })



        mPresenter.liveAccessTokenInfo.observe(this, object : Observer<LiveAccessTokenResponseParam>{
            override fun onChanged(t: LiveAccessTokenResponseParam?) {
                // course_id is cleared after launching. A token that LiveData delivers again to a
                // new observer therefore does not reopen the live screen unless an item has been
                // tapped since.
                if (!TextUtils.isEmpty(course_id)){
                    val intent = Intent(activity, LifeLiveActivity::class.java)
                    intent.putExtra("token",t!!.access_token)
                    intent.putExtra("id",course_id)
                    startActivity(intent)
                    course_id = ""
                }
            }

        })
        adapter.onItemClickListener = this

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            GridLayoutManager(activity,2)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, requireView().findViewById<RecyclerView>(R.id.rv), "暂无直播", R.mipmap.default_goods_empty, true)

        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv))

        // A missing ZB_IMG entry gives an empty string, and the banner then keeps the visibility
        // set in the layout.
        val banner = BaseApp.getDataIndex()["ZB_IMG"]?.toString() ?: ""
        if (!TextUtils.isEmpty(banner)){
            requireView().findViewById<ImageView>(R.id.banner).visibility = View.VISIBLE
            GlideUtils.concerImg(
                requireView().findViewById<ImageView>(R.id.banner),
                banner, 10)
        }
        requireView().findViewById<ImageView>(R.id.actionbar_back).setOnClickListener(this)
        refresh(0)
    }

    private fun refresh(curIndex: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .isRefreshing = false
        // The stored index is also passed to liveList, so every load-more requests with 1.
        index = curIndex
        mPresenter.liveList(index, null, null)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }


    override fun onSuccess() {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .isRefreshing = false
    }

    override fun onError(errMessage: String?) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            .isRefreshing = false
        // Only a failed load-more puts the adapter's footer into its failed state.
        if (index == 1) {
            adapter.loadMoreFail()
        }
        // A message with this prefix shows only the remaining text as a toast and closes the host
        // activity.
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面",""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }

    }

    private val data = ArrayList<LiveListResponseParam>()
    private val adapter = object :
        BaseQuickAdapter<LiveListResponseParam, BaseViewHolder>(R.layout.adapter_live_list, data) {
        override fun convert(helper: BaseViewHolder, item: LiveListResponseParam) {
           helper.setText(R.id.live_title,item.course_name)
            // liveStatus 1, 2 and 3 each get their own status icon, and any other value falls back
            // to a fourth icon.
            if (item.liveStatus == 2){
                helper.setImageResource(R.id.status,R.mipmap.ic_zhibo)
            }else if (item.liveStatus == 1){
                helper.setImageResource(R.id.status,R.mipmap.ic_weikaishi)
            }else if (item.liveStatus == 3){
                helper.setImageResource(R.id.status,R.mipmap.ic_yijieshu)
            }else{
                helper.setImageResource(R.id.status,R.mipmap.ic_chongbo)
            }
            GlideUtils.concerImg(
                helper.getView<ImageView>(R.id.iv),
                item.thumb,
                R.mipmap.default_zhibo, 10)
        }

    }
    /**
     * Set on item click and read by the token observer; an empty value means no launch is pending.
     */
    var course_id = ""
    override fun onItemClick(
        helper: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Ignores taps on positions beyond the end of data.
        if (data.size > position) {
            if (UserInfo.isLogin()){

                course_id = data.get(position).course_id
                // Sends the tapped session's id together with the current user's id, nickname and
                // image URL.
                mPresenter.getLiveAccess(
                    data.get(position).course_id,
                    BaseApp.getUser_2().value!!.id,
                    BaseApp.getUser_2().value!!.nickname,
                    BaseApp.getUser_2().value!!.imgurlFull
                )
            }else{
                // The login screen is opened with type 3 in its extras.
                var bundle = Bundle()
                bundle.putInt("type", 3)
                go(LoginActivity::class.java, bundle)
            }



        }
    }
    override fun onClick(v: View) {
        // exitTime is stamped on every click that is handled. For example, a repeat tap 600 ms
        // later is dropped and one 1200 ms later is handled.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1 * 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        // Only a repeat tap on the same view is throttled, so a tap on a different view is always
        // handled.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
         // The action bar's back button leaves through goBackFragment.
         if (v == requireView().findViewById<ImageView>(R.id.actionbar_back)) {
            goBackFragment()
        }
    }

}
