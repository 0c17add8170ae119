/*
 * Shows a tabbed, paginated product list in which each tab stands for a category id sent to the
 * presenter. Selecting a tab, pulling to refresh or scrolling to the end all go through refresh,
 * which records whether the request is a first page (index 0) or a next page (index 1) before
 * calling the presenter. Results arrive through the presenter's shopInfoList LiveData, whose
 * observer clears the shared data list on a first page, appends the rows and tells the adapter
 * whether more can load. onSuccess and onError also stop the spinner and end or fail loading, and
 * tapping a row opens the detail screen.
 */
package com.evlavik.hsyp.view.shop

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.ShopListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_shop.*

class ShopFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    // Selected tab position, used as an index into both mTitles and mTitleIds; it starts at 0 to
    // match the first tab.
    var curPosition = 0
    // Set by refresh before each request and read later by the observer and onSuccess to decide
    // whether to clear the list and how to end loading.
    private var index: Int = 0
    private val mTitles = arrayOf("综合", "食品", "美妆个护", "女装", "男装", "母婴", "家居家装", "数码家电", "运动户外", "内衣", "鞋包配饰")
    // Parallel to mTitles: the same position gives the category id sent to the presenter, so both
    // arrays must keep the same length and order.
    private val mTitleIds = arrayOf("3756", "3761", "3763", "3767", "3764", "3760", "3758", "3759", "3766", "3765", "3762")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    // The adapter is built on this instance, and the observer clears and appends to it in place,
    // so onItemClick can read rows by adapter position.
    private var data: ArrayList<ShopListResponseParam> = ArrayList<ShopListResponseParam>()
    private val adapter = object : BaseQuickAdapter<ShopListResponseParam, BaseViewHolder>(R.layout.adapter_shop_list, data) {
        override fun convert(helper: BaseViewHolder, item: ShopListResponseParam) {
            val iv_url = helper.getView<ImageView>(R.id.riv_type_icon)
            var typeIcon = helper.getView<ImageView>(R.id.riv_type_icon)
            // The shown price is zk_final_price minus coupon_amount as computed by
            // NumberFormatTool.subString, and the original price goes in tv_old_price.
            helper.setText(R.id.tv_title, item.title)?.setText(R.id.tv_count, "券 ¥" + item.coupon_amount)?.setText(R.id.tv_amount, "¥" + NumberFormatTool.subString(item.zk_final_price.toDouble(), item.coupon_amount))?.setText(R.id.tv_old_price, "¥" + item.zk_final_price)
            val tv_old_price = helper.getView<TextView>(R.id.tv_old_price)
            // Assigning flags replaces every paint flag with strike-through only.
            tv_old_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            val iv_content = helper.getView<ImageView>(R.id.iv_content)
            val tv_sale = helper.getView<TextView>(R.id.tv_sale)

            // Below 10000 the raw count is shown, so a volume of 3500 reads "3500 件".
            if (item.volume < 10000) {
                SpanUtil.create().addSection("近1个月疯抢").addForeColorSection(item.volume.toString() + " ", resources.getColor(R.color.colorMain)).addSection("件").showIn(tv_sale)
            } else {
                // sales of 10,000 and more are shown in units of 万 (ten thousand)
                var volume = NumberFormatTool.div(item.volume.toDouble(), 10000.0, 2)
                // For example, 25000 is divided to 2.5 with two decimal places before
                // numberFormat0 formats it.
                var volume1 = NumberFormatTool.numberFormat0(volume.toString())
                SpanUtil.create().addSection("近1个月疯抢").addForeColorSection(volume1 + " ", resources.getColor(R.color.colorMain)).addSection("万件").showIn(tv_sale)
            }

            // user_type 0 gets one badge, and any other value gets the other.
            if (item.user_type == 0) {
                typeIcon.setImageResource(R.mipmap.yunshang_ic_taobao)
            } else {
                typeIcon.setImageResource(R.mipmap.yunshang_ic_tianmao)
            }

            GlideUtils.concerImg(iv_content, "http://" + item.pict_url, R.drawable.default_list, 4)

            // The first three layout positions get rank badges; the else branch hides the badge so
            // a recycled holder does not keep one.
            if (helper.layoutPosition == 0) {
                helper.setImageResource(R.id.iv_url, R.mipmap.ic_topone).setGone(R.id.iv_url, true)
            } else if (helper.layoutPosition == 1) {
                helper.setImageResource(R.id.iv_url, R.mipmap.ic_toptwo).setGone(R.id.iv_url, true)
            } else if (helper.layoutPosition == 2) {
                helper.setImageResource(R.id.iv_url, R.mipmap.ic_topthree).setGone(R.id.iv_url, true)
            } else {
                helper.setGone(R.id.iv_url, false)
            }
        }

    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_shop
    }

    override fun initViewsAndEvents() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        mPresenter.shopInfoList.observe(this, Observer { list ->
            refresh_layout.isRefreshing = false
            // A first-page result replaces the list rather than extending it.
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
            }

            if (list.isEmpty()) {
                if (index == 0) {
                    // On a first page, loadMoreEnd(true) hides the load-more footer, while later
                    // pages keep the end-of-list footer.
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
                return@Observer
            }

            data.addAll(list)
            adapter.notifyDataSetChanged()

            // Fewer than 20 rows is taken as the last page, so 12 rows end loading, while exactly
            // 20 call loadMoreComplete and allow another request.
            if (list.size < 20) {
                if (index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreComplete()
            }

            DMLog.d("获取到数据:" + list.size)
        })

        adapter.onItemClickListener = this

        val manager = LinearLayoutManager(activity)
        rv.layoutManager = manager
        AdapterBindEmptyView.bindEmptyView(adapter, activity, rv, "暂无商品", true)

        refresh_layout.setOnRefreshListener(this)
        adapter.setOnLoadMoreListener(this, rv)
        for (element in mTitles) {
            mTabEntities.add(TabEntity(element, 0, 0))
        }
        mTabLayout.setTabData(mTitles)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == curPosition) {
                    //减少重复
                    return
                }
                // Must be set before refresh(0), because refresh reads curPosition to choose the
                // category id.
                curPosition = position
                refresh(0)
            }


            override fun onTabReselect(position: Int) {
            }

            override fun goLogin() {
            }
        })

        view2.setOnClickListener {
            go(ShopSearchListActivity::class.java)
        }

        // Initial load for the first tab.
        refresh(0)
    }

    private fun refresh(curIndex: Int) {
        refresh_layout.isRefreshing = false
        index = curIndex
        mPresenter.shopList(index, mTitleIds[curPosition])
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        refresh(1)
    }

    // Ends loading the same way as the observer's empty-result branch.
    override fun onSuccess() {
        refresh_layout.isRefreshing = false
        if (index == 0) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String?) {
        refresh_layout.isRefreshing = false
        adapter.loadMoreFail()
        // A message starting with "返回上个界面" is shown without that prefix and closes the hosting
        // activity; a null message is shown as "null" through the string concatenation below.
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes data directly, which works because the adapter displays this same list.
        val item = data[position]
        val bundle1 = Bundle()
        bundle1.putString("id", item.item_id.toString())
        bundle1.putString("name", mTitles[curPosition])
        bundle1.putString("materialId", mTitleIds[curPosition])
        bundle1.putSerializable("info", item)
        go(ShopDetailActivity::class.java, bundle1)
    }
}
