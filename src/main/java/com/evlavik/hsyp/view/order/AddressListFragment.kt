/*
 * Shows the user's delivery address and lets them pick it, add one or edit it. initViewsAndEvents
 * creates and attaches a MainPresenter, observes its addressList LiveData and then calls
 * refresh(). Each emission becomes the `address` field and fills tv3 and tv4. The same presenter
 * reload runs on swipe-to-refresh, on load-more and when a CenterEvent of type 11 arrives over
 * EventBus. tv2 and tv5 open AddressAddFragment with the current address, and tv1 posts the
 * address back over EventBus and closes the activity.
 */
package com.evlavik.hsyp.view.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.AddressResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.utils.EventBusUtil
import kotlinx.android.synthetic.main.fragment_address_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *地址列表
 */
class AddressListFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_address_list
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBus: CenterEvent) {
        // Only type 11 triggers a reload, and any other CenterEvent type is ignored.
        if (eventBus.type == 11) {
            mPresenter!!.addressList()
        }

    }

    override fun initViewsAndEvents() {
        title_tv_message.text="我的收货地址"
        // Posts whatever address is currently held, which is the empty default if nothing has
        // loaded yet, and then closes the hosting activity.
        tv1.setOnClickListener {
            EventBusUtil.post(address)
            activity?.finish()
        }
        // The presenter must exist and be attached before its addressList is observed and before
        // refresh() runs below.
        mPresenter = MainPresenter()
        mPresenter!!.attachView(this)

        // The observer is bound to this fragment's lifecycle, and each emission replaces
        // `address`.
        mPresenter!!.addressList.observe(this, Observer {
            DMLog.d("获取到数据:")
            address=it
            address.let {
                it.areaname
            }
            tv3.text=it.areaname+it.addr
            tv4.text=it.linkname+"  "+it.linkphone

        })
        adapter.onItemClickListener = this
        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, rv, null, true)
        refresh_layout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, rv)
        actionbar_back.setOnClickListener(this)
        tv2.setOnClickListener(this)
        tv5.setOnClickListener(this)

        // Initial load, and the result arrives through the observer above.
        refresh()
    }


    /**
     * Starts as an empty object so tv1, tv2 and tv5 always have something to pass before the first
     * load completes.
     */
    var address: AddressResponseParam = AddressResponseParam()

    override fun onSuccess() {

    }


    private fun refresh() {
        // Stops the spinner at once instead of waiting for the data, because the result arrives
        // later through the addressList observer.
        refresh_layout.isRefreshing = false
        mPresenter!!.addressList()

    }

    /**
     * Backing list of the adapter, and onRefresh empties it.
     */
    private val data = ArrayList<String>()
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_address_list, data) {
        override fun convert(helper: BaseViewHolder?, item: String) {
            val tv = helper?.getView<TextView>(R.id.tv)
            // The row at position 0 gets the icon_moren image ahead of its text. Every other row
            // shows the text alone.
            if (helper?.layoutPosition == 0) {
                SpanUtil.create().addImage(context, R.mipmap.icon_moren)
                        .addSection(" 示例路 示例大厦 A 座 101 示例商行")
                        .showIn(tv)
            } else {
                SpanUtil.create()
                        .addSection("示例路 示例大厦 A 座 101 示例商行")
                        .showIn(tv)
            }

        }
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        data.clear()
        refresh()
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh()
        // After requesting a reload, loadMoreEnd(true) marks the list as having no further pages
        // and hides the load-more footer.
        adapter.loadMoreEnd(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showToast("" + position)
    }


    private var exitTime: Long = 0
    private var curId: Int = 0
    /**
     * Only repeated clicks on the same view are throttled: a repeat within 1000 ms of the last
     * accepted click is dropped. A click on a different view always passes.
     */
    override fun onClick(v: View) {

        // Example: tv2 is tapped at t=0 and accepted, tapped again at t=600 and dropped, then
        // tapped at t=1200 and accepted.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        // Any accepted click resets the timer. After a switch from tv2 to tv5, tv5 is throttled
        // from that moment.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            actionbar_back -> {
                goBackFragment()
            }
            tv2 -> {
                // tv2 and tv5 differ only in the "type" argument, 0 and 1. Both pass the current
                // address under "info", which putSerializable requires to be Serializable.
                val fragment = AddressAddFragment()
                val bundle = Bundle()
                bundle.putInt("type", 0)
                bundle.putSerializable("info", address)
                fragment.arguments=bundle
                goFragment(this, fragment, "AddressAddFragment")
            }
            tv5 -> {
                val fragment = AddressAddFragment()
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putSerializable("info", address)
                fragment.arguments=bundle
                goFragment(this, fragment, "AddressAddFragment")
            }
        }


    }

    companion object {
        /**
         * Used by AddressListActivity when nothing is restored from saved state.
         */
        fun newInstance(): AddressListFragment {
            return AddressListFragment()
        }
    }
}
