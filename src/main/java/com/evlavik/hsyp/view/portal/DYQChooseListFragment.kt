/*
 * Shows the user's vouchers in a pull-to-refresh list and lets them pick one to use. refresh sets
 * index and asks MainPresenter for the list. The presenter's LiveData observer then either
 * replaces the list (index 0) or appends to it, and onSuccess settles the adapter's load-more
 * state. Tapping a usable voucher's label posts that voucher to BaseApp.getVouchersInfo() and
 * closes the fragment. Any change in BaseApp.getOrderAdd() reloads the list from index 0. Clicks
 * on the back button are debounced through curId and exitTime.
 */
package com.evlavik.hsyp.view.portal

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
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.VouchersListResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

class DYQChooseListFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * curId and exitTime hold the debounce state for onClick.
     */
    private var curId: Int = 0
    private var exitTime: Long = 0 //防暴击

    //滚动刷新相关
    private var index:Int =  0
    /**
     * Backing list shared with the adapter. The observer clears it when index is 0 and appends to
     * it otherwise. It must be declared before adapter, which reads it during construction.
     */
    private var data:MutableList<VouchersListResponseParam> = mutableListOf()
    /**
     * Row binding picks one of four label states in order: locked (isall 1), not yet valid (status
     * 1), used or expired (isuse or isFail 1), and otherwise "use now".
     */
    private val adapter: BaseQuickAdapter<VouchersListResponseParam, BaseViewHolder> = object : BaseQuickAdapter<VouchersListResponseParam, BaseViewHolder>(
        R.layout.adapter_dyq_list, data){
        override fun convert(helper: BaseViewHolder?, item: VouchersListResponseParam) {
            // tv_1 shows showPrice followed by the voucher label, and tv_2 shows faildate followed
            // by the expiry word.
            helper?.setText(R.id.tv_1,item.showPrice.toString()+" 抵用券")
                ?.setText(R.id.tv_2,item.faildate+" 失效")?.setGone(2131298330,false)
            var ivBg = helper?.getView<ImageView>(R.id.iv_bg)
            var tvName = helper?.getView<TextView>(R.id.tv_3)
            helper?.setGone(2131298330,false)
            // The listener is replaced on every bind, so it always refers to the row's current
            // item. Selection goes ahead only when isFail, status and isuse are all 0.
            tvName?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if(item.isFail ==  0 && item.status ==  0 && item.isuse ==  0){
                        BaseApp.getVouchersInfo().postValue(item)
                        goBackFragment()
                    }
                }
            })

            // isall is checked first, so a locked voucher shows "已锁定" whatever its other flags
            // are.
            if (item.isall == 1){
                tvName?.setText("已锁定")
                ivBg?.setImageResource(R.mipmap.bg_diyongquan_grey)
                tvName?.setBackgroundResource(R.drawable.bg_corner_border_eeeeee_half)
                tvName?.setTextColor(resources.getColor(R.color.color_999999))
            }else{
                if(item.status == 1){
                    // The not-yet-valid state replaces the expiry date text set above.
                    helper?.setText(R.id.tv_2,"该抵用券未到使用时间")
                    tvName?.setText("待使用")
                    ivBg?.setImageResource(R.mipmap.bg_diyongquan)
                    tvName?.setBackgroundResource(R.drawable.bg_corner_border_white_half)
                    tvName?.setTextColor(resources.getColor(R.color.colorMain))
                    helper?.setGone(2131298330,true)
                }else if(item.isFail == 1 || item.isuse == 1){
                    // isuse is checked before isFail. Example: isall 0, status 0, isuse 1, isFail
                    // 1 gives "已使用" on a grey background.
                    if(item.isuse == 1){
                        tvName?.setText("已使用")
                    }else{
                        tvName?.setText("已失效")
                    }
                    ivBg?.setImageResource(R.mipmap.bg_diyongquan_grey)
                    tvName?.setBackgroundResource(R.drawable.bg_corner_border_eeeeee_half)
                    tvName?.setTextColor(resources.getColor(R.color.color_999999))
                }else{
                    tvName?.setText("立即使用")
                    ivBg?.setImageResource(R.mipmap.bg_diyongquan)
                    tvName?.setBackgroundResource(R.drawable.bg_corner_border_white_half)
                    tvName?.setTextColor(resources.getColor(R.color.colorMain))
                }
            }
        }

    }

    companion object {
        fun newInstance(): DYQChooseListFragment {
            return DYQChooseListFragment()
        }
    }


    /**
     * 初始化界面
     */
    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message)?.setText("选择抵用券")
        mPresenter =  MainPresenter()
        mPresenter.attachView(this);
        // Each emission ends the refresh spinner. With index 0 the list is cleared, and an empty
        // first page stops there, leaving the list empty. Otherwise the items are appended.
        // Example: a refresh returning 5 items gives 5 rows, and a load-more returning 3 more
        // gives 8.
        mPresenter.getVouchersList().observe(this, object :Observer<List<VouchersListResponseParam>>{
            override fun onChanged(t: List<VouchersListResponseParam>?) {
                //刷新结束
                requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                if(index ==  0){
                    data.clear()
                    // Hands the adapter the same list instance it already holds, so later addAll
                    // calls show up after notifyDataSetChanged.
                    adapter.setNewData(data)
                    if(t!!.size ==   0){
                        return;
                    }
                }
                data.addAll(t!!)
                adapter.notifyDataSetChanged()
                DMLog.d("获取到数据:"+t!!.size)
            }

        })

        // Every value posted to this LiveData reloads the first page.
        BaseApp.getOrderAdd().observe(this,object :Observer<String>{
            override fun onChanged(t: String?) {
                refresh(0)
            }
        })

        adapter!!.onItemClickListener = this;
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter!!,activity, requireView().findViewById<RecyclerView>(R.id.rv), null, true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // Initial load, made after the observers and listeners are in place.
        refresh(0)
    }
    /**
     * Callers in this class pass only 0 (refresh) or 1 (load more). The observer and onSuccess
     * both branch on the stored value.
     */
    private fun refresh(curIndex:Int){
        index =  curIndex //刷新
        mPresenter!!.vouchersList(index)
    }

    override fun onRefresh() {
        DMLog.d("刷新" )
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多" )
        refresh(1)
    }


    /**
     * After a refresh, loadMoreEnd(true) hides the load-more footer. After a load-more,
     * loadMoreEnd() shows the no-more-data footer.
     */
    override fun onSuccess() {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        if(index ==  0){
            adapter.loadMoreEnd(true)
        }else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Only the refresh spinner is stopped here. The adapter's load-more state is left unchanged.
     */
    override fun onError(errMessage: String?) {
        showToast(""+errMessage)
        //刷新结束
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }

    override fun onClick(v: View?) {
        // Same-view repeat clicks within 1000 ms of the last accepted click are dropped.
        if (v!!.getId() == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v!!.getId();
        exitTime = System.currentTimeMillis();
        hideInputKeyboard()
        // The back button is the only view this listener acts on.
        if (v!! == requireView().findViewById<ImageButton>(R.id.actionbar_back) ) { //取消
            goBackFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_dyq_list
    }

    /**
     * Row taps do nothing; selection happens through the label listener set in convert.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }
}
