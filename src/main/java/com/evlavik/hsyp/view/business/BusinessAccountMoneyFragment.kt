/*
 * Shows a shop's balance figures and a paged money-history list, and links to two further screens.
 * Two LiveData streams on the presenter drive the screen: goodsList delivers each page, which is
 * merged into data according to index, and shopInfo updates businessInfo and the two balance
 * texts. refresh stores index before calling getMoneyHistoryList, so the observer, onSuccess and
 * onError all act on the page that was requested last. A BusinessEvent of type 5 pushes its shop
 * info through the same shopInfo stream, so the balance texts update the same way as after the
 * initial shopInfo(id_2) fetch.
 */
package com.evlavik.hsyp.view.business

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import kotlinx.android.synthetic.main.fragment_account_money.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessAccountMoneyFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    @set:JvmName("setId")
    var id_2 = ""
    private var exitTime: Long = 0
    private var curId = 0
    var businessInfo = ShopInfoResponseParam()
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_account_money;
    }


    private var data = ArrayList<BusinessGoodsInfoResponseParam>()
    /**
     * Rows with isCheck set show showPrice in grey with a minus sign in front; other rows show the
     * plain amount in the main color. The first label is the same fixed text on every row.
     */
    private val adapter: BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder> = object : BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder>(R.layout.adapter_business_money,data) {
        override fun convert(helper: BaseViewHolder?, item: BusinessGoodsInfoResponseParam) {
            helper?.setText(R.id.tv1,"某某支付到账")
                ?.setText(R.id.tv4,item.createdate)
            if(item.isCheck){
                helper?.setText(R.id.tv3,"-"+item.showPrice)
                    ?.setTextColor(R.id.tv3,
                        resources.getColor(R.color.color_999999)
                    )
            }else{
                helper?.setText(R.id.tv3,item.showPrice.toString())
                    ?.setTextColor(R.id.tv3,
                        resources.getColor(R.color.colorMain)
                    )
            }

        }
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun initViewsAndEvents() {

        // Without a bundle the fragment pops itself and returns before any setup, so no presenter
        // is created and nothing is observed.
        if(null == bundle){goBackFragment()
            return
        }
        id_2=bundle.getString("id", "")
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        title_tv_message.text = "余额"

        // Each emitted list is one page; on index 0 data is cleared first, so a pull-to-refresh
        // replaces the rows instead of appending to them.
        mPresenter.goodsList.observe(this, Observer { list ->
            refresh_layout.isRefreshing = false
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
            }

            // An empty page ends load-more; passing true on the first page also hides the
            // load-more footer.
            if (list.isEmpty()) {
                //首页没有数据
                if (index == 0) {
                    adapter.loadMoreEnd(true)
                    //分页没有数据
                } else {
                    adapter.loadMoreEnd()
                }
                return@Observer
            }
            // For example, a first page of 10 rows keeps load-more open, while a page of 7 rows
            // appends the 7 and then ends paging.
            data.addAll(list)
            adapter.notifyDataSetChanged()

            //不满足请求数量说明没有下一页了
            if (list.size < 10) {
                if (index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreComplete()
            }
            DMLog.d("获取到数据:${list.size}")

        })

        // Fires for the reply to shopInfo(id_2) and for every postValue from changePage; tv1 gets
        // showOrdermoney and tv3 gets showMoney.
        mPresenter.shopInfo.observe(this, Observer {param->
            DMLog.d("余额有改变")
            businessInfo = param
            tv1.text = businessInfo.showOrdermoney
            tv3.text =businessInfo.showMoney

        })

        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            rv,
            "暂无余额纪录",
            true
        )
        refresh_layout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, rv)
        actionbar_back.setOnClickListener(this)
        tv5.setOnClickListener(this)
        tv4.setOnClickListener(this)
        // The shop info and the first history page are requested separately, so either observer
        // may fire first.
        mPresenter.shopInfo(id_2)
        refresh(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        // Only type 5 is handled; other types, such as the 7 posted after a bank update, do
        // nothing here.
        if(eventBus.type==5 ){
            businessInfo = eventBus.shopInfo
            mPresenter.shopInfo.postValue(businessInfo)


            }
        }


    //第几页
    private var index = 0
    /**
     * index is only ever set to 0 (refresh) or 1 (load more), and the observer uses it to decide
     * between replacing and appending.
     */
    private fun refresh(curIndex: Int) {
        index = curIndex
        mPresenter.getMoneyHistoryList(index, id_2)

    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }


    /**
     * A nonzero type stops the spinner and ends load-more in the same way as an empty page does;
     * type 0 does nothing here.
     */
    override fun onSuccess(type: Int) {
        if (type != 0) {
            refresh_layout.isRefreshing = false
            if (index == 0) {
                adapter.loadMoreEnd(true)
            } else {
                adapter.loadMoreEnd()
            }
        }
    }

    override fun onError(errMessage: String?) {
        // Every error stops the spinner and marks load-more as failed, so the footer offers a
        // retry, before the message is handled.
        refresh_layout.isRefreshing = false
        adapter.loadMoreFail()
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    /**
     * exitTime is stamped on every tap that goes through. Further taps on the same view within
     * 1000 ms of that stamp return early.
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
        if (v == actionbar_back) {
            goBackFragment()
        } else if (v == tv4) {
            // tv4 opens GoodsTGAddFragment with no arguments, under the tag
            // BusinessGoodsAddFragment.
            goFragment(
                this@BusinessAccountMoneyFragment,
                GoodsTGAddFragment(),
                "BusinessGoodsAddFragment"
            )
        } else if (v == tv5) {
            var fragment = BusinessPushMoneyFragment()
            // Reuses this fragment's own bundle and adds the current businessInfo under "info", so
            // the next screen also receives the same "id".
            bundle.putSerializable("info",businessInfo)
            fragment?.setArguments(bundle)
            goFragment(
                this@BusinessAccountMoneyFragment,
                fragment,
                BusinessPushMoneyFragment::class.java.simpleName
            )
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; initViewsAndEvents pops it at once unless a bundle
         * is present by then.
         */
        fun newInstance(): BusinessAccountMoneyFragment {
            return BusinessAccountMoneyFragment()
        }
    }
}
