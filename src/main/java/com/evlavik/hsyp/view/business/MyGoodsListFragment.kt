/*
 * Shows a merchant's goods as a refreshable, load-more list with review-status badges, and either
 * manages them (type 0) or lets the user pick one (any other type). initViewsAndEvents reads "id"
 * and "type" from the arguments, attaches a BusinessPresenter and observes its LiveData. refresh
 * asks the presenter for a page, and the goods observer replaces or appends rows depending on
 * index. The presenter's onSuccess and onError callbacks settle the spinner and load-more footer.
 * EventBus events of type 1 reload the list, and a pick in selection mode is posted back as a
 * BusinessEvent of type 0.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import kotlinx.android.synthetic.main.fragment_mygoods_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @packname: com.evlavik.hsyp.view.business
 */
class MyGoodsListFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    /**
     * index is only ever 0 (pull-to-refresh, first load) or 1 (load more), because those are the
     * only values passed here. It is stored first so the list observer and onSuccess can tell
     * whether to replace or append. Selection mode adds "0" as the last argument.
     */
    private fun refresh(i: Int) {
        index = i
        if (type == 0) {
            mPresenter.getMyGoodsList(index, id_2, "", "")
        }else{
            mPresenter.getMyGoodsList(index, id_2, "", "0")
        }

    }


    /**
     * A result of 0 reloads from the start, for example after a shelf change. Any other value
     * stops the spinner and ends load-more; on a first load it passes true to loadMoreEnd.
     */
    override fun onSuccess(t: Int) {
        if(t==0){
            refresh(0)
        }else{
            refresh_layout.isRefreshing = false;
            if (index == 0) {
                adapter.loadMoreEnd(true)
            } else {
                adapter.loadMoreEnd()
            }
        }

    }

    /**
     * A message starting with the marker prefix is shown with the prefix removed, and the host
     * activity is then closed. Any other message is shown as is, so a null message becomes the
     * text "null" through string concatenation.
     */
    override fun onError(errMessage: String?) {
        refresh_layout.isRefreshing = false;
        adapter.loadMoreFail();
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish();
        } else {
            showToast("" + errMessage)
        }
    }

    /**
     * curId and exitTime keep the last clicked view and time for the one-second debounce in
     * onClick.
     */
    private var curId = 0// 当前的id
    private var exitTime = 0L// 点击的时间
    private var index: Int = 0

    /**
     * 0 means management mode; any other value means selection mode, which hides the action
     * buttons and tv3.
     */
    var type = 0

    companion object {
        fun newInstance() = MyGoodsListFragment()
    }

    /**
     * The setter is exposed to Java as setId. The value comes from the "id" argument and is sent
     * with every list request.
     */
    @set:JvmName("setId")
    var id_2 = ""

    /**
     * The adapter shares this list; the goods observer changes it in place and then notifies the
     * adapter.
     */
    private var data = ArrayList<BusinessGoodsInfoResponseParam>()
    private val adapter = object : BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder>(
            R.layout.adapter_goods_business,
            data
    ) {
        // Status 0, 1 and any other value each get their own badge text, color and background.
        // Listeners are set again on every bind because row views are recycled.
        override fun convert(helper: BaseViewHolder?, item: BusinessGoodsInfoResponseParam) {
            if (item.status == 0) {
                helper?.setTextColor(R.id.tv_status_name, resources.getColor(R.color.colorMain))?.setText(R.id.tv_status_name, "审核中")?.setBackgroundRes(R.id.tv_status_name, R.mipmap.list_ic_daishenhe)
            } else if (item.status == 1) {
                helper?.setTextColor(R.id.tv_status_name, resources.getColor(R.color.white))?.setText(R.id.tv_status_name, "已审核")?.setBackgroundRes(R.id.tv_status_name, R.mipmap.list_ic_yishenhe)
            } else {
                helper?.setTextColor(R.id.tv_status_name, resources.getColor(R.color.white))?.setText(R.id.tv_status_name, "审核失败")?.setBackgroundRes(R.id.tv_status_name, R.mipmap.list_ic_shibai)
            }
            helper?.setText(R.id.tv_title, item.name)
            GlideUtils.concerImg(helper?.getView(R.id.iv_image), item.imgurlFull, R.mipmap.default_list, 5)

            // Selection mode hides all three buttons and returns before any click listener is
            // attached.
            if (type == 1) {
                helper?.setGone(R.id.tv_down, false)?.setGone(R.id.tv_edit, false)?.setGone(R.id.tv_up, false)
                return
            }

            // setGone's flag means visible when true, so a pending item shows only the edit
            // button.
            if (item.status == 0) {
                helper?.setGone(R.id.tv_down, false)?.setGone(R.id.tv_edit, true)?.setGone(R.id.tv_up, false)
            } else if (item.status == 1) {
                // For an approved item, isup 0 shows all three buttons. Otherwise only tv_up is
                // shown, with the other label.
                if (item.isup == 0) {
                    helper?.setGone(R.id.tv_down, true)?.setGone(R.id.tv_edit, true)?.setGone(R.id.tv_up, true)
                            ?.setText(R.id.tv_up, "上架")
                } else {
                    helper?.setGone(R.id.tv_down, false)?.setGone(R.id.tv_edit, false)?.setGone(R.id.tv_up, true)
                            ?.setText(R.id.tv_up, "下架")
                }
                // tv_up sends "0" when isup is 0 and "1" otherwise; tv_down always sends "2". The
                // presenter's answer comes back through onSuccess.
                helper?.getView<TextView>(R.id.tv_up)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (item.isup == 0){
                            mPresenter.myGoodsUpdate(item.id, "0")
                        }else{
                            mPresenter.myGoodsUpdate(item.id, "1")
                        }
                    }

                })
                helper?.getView<TextView>(R.id.tv_down)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        mPresenter.myGoodsUpdate(item.id, "2")
                    }

                })
            } else {
                helper?.setGone(R.id.tv_down, false)?.setGone(R.id.tv_edit, true)?.setGone(R.id.tv_up, false)
            }

            // The detail reply arrives through the getGoodsInfo observer, which opens the edit
            // form.
            helper?.getView<TextView>(R.id.tv_edit)?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    mPresenter.myGoodsDetail(item.id)
                }

            })
        }
    }

    override fun initViewsAndEvents() {

        bundle?.run {
            id_2 = getString("id", "")
        }
        // The !! throws if the fragment was created without arguments.
        type = bundle!!.getInt("type",0)

        mPresenter = BusinessPresenter();
        mPresenter.attachView(this)

        if (type == 0) {
            title_tv_message.text = "商品管理"
        }else{
            title_tv_message.text = "选择商品"
            tv3.setVisibility(View.GONE)
        }
        // When index is 0 the old rows are cleared before appending. A page with fewer than 10
        // items ends load-more: 7 items on a first load calls loadMoreEnd(true), while exactly 10
        // calls loadMoreComplete so scrolling asks again.
        mPresenter.getGoodsList().observe(this, object : Observer<List<BusinessGoodsInfoResponseParam>> {
            override fun onChanged(e: List<BusinessGoodsInfoResponseParam>) {
                refresh_layout.isRefreshing = false;
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                }
                if (e.isEmpty()) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                    return;
                }
                data.addAll(e)
                adapter.notifyDataSetChanged()

                if (e.size < 10) {
                    if (index == 0) {
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    adapter.loadMoreComplete();
                }
                DMLog.d("获取到数据:${e.size}")
            }
        })
        BaseApp.getOrderAdd().observe(this, Observer {
            DMLog.d("获取商品列表成功")
            if (TextUtils.isEmpty(it)) {
                return@Observer;
            }
        })
        // Opens BusinessGoodsAddFragment with the merchant id under "id" and the whole object
        // under "goodsInfo".
        mPresenter.getGoodsInfo().observe(this, Observer {
            var fragment = BusinessGoodsAddFragment()
            var bundle = Bundle()
            bundle.putString("id",it.merchantsid)
            bundle.putSerializable("goodsInfo",it)
            fragment.arguments = bundle
            goFragment(this@MyGoodsListFragment,fragment,"BusinessGoodsAddFragment")
        })
        adapter.onItemChildClickListener = this@MyGoodsListFragment
        adapter.onItemClickListener = this@MyGoodsListFragment
        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, rv, "暂无商品", true)
        refresh_layout.setOnRefreshListener(this)
        // Load-more is tied to rv, so reaching the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv)
        actionbar_back.setOnClickListener(this)
        tv3.setOnClickListener(this)
        // The first load runs only after the observers and listeners are in place.
        refresh(0)
    }

    override fun getContentViewLayout() = R.layout.fragment_mygoods_list

    override fun isBindEventBusHere() = true;

    /**
     * Only a second click on the same view is checked. With clicks at 0 ms, 600 ms and 1100 ms,
     * the second is dropped and does not move exitTime, so the third is handled.
     */
    override fun onClick(v: View) {
        // 同一控件1秒内重复点击不处理
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) return
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        when (v) {
            actionbar_back -> {
                goBackFragment();
            }
            tv3 ->{
                var fragment = BusinessGoodsAddFragment()
                // The new goods form gets this fragment's own arguments, including "id" and
                // "type".
                fragment.arguments = bundle
                goFragment(this@MyGoodsListFragment,fragment,"BusinessGoodsAddFragment")
            }
        }
    }

    /**
     * Only type 1 events reload the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventbus: BusinessEvent) {
        if (eventbus.type == 1) {
            refresh(0)
        }
    }

    /**
     * In selection mode this fragment closes before the chosen item is posted as a type 0 event.
     * In management mode a row tap does nothing.
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        var goodsInfo = data[position]
        if (type != 0){
            goBackFragment()
            EventBus.getDefault().post(BusinessEvent(0,goodsInfo))
        }

    }

    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        data.size
    }

}
