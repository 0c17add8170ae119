/*
 * Shows one shop's page: it reads the shop id from the fragment arguments, asks the presenter for
 * the shop header and for goods filtered by the search box text, and renders the goods in a
 * two-column grid. Presenter LiveData observers drive the UI, and the shared field `index` tells
 * them and onSuccess whether the latest request was a reload (0) or a load-more (1). Typing,
 * pull-to-refresh and scrolling to the end all go through refresh, the only caller of
 * getMyGoodsList. Tapping a status-0 item opens GoodsDetailFragment, and the cart icon calls
 * shopcarSave with that item's id.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.view.goods.GoodsDetailFragment
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessShopFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View,
    View.OnClickListener,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_shop
    }
    private var curId = 0
    /**
     * Time of the last accepted click, compared with curId in onClick to drop repeats.
     */
    private var exitTime : Long = 0
    var shopId : String = ""
    /**
     * Set only by refresh: 0 means the next goods result replaces the list, anything else means it
     * is appended.
     */
    private var index = 0

    companion object{
        fun newInstance():BusinessShopFragment{
            return BusinessShopFragment()
        }
    }

    override fun isBindEventBusHere(): Boolean {
        return true
    }


    /**
     * Without arguments there is no shop id to load, so the page closes before any observer or
     * request is set up.
     */
    override fun initViewsAndEvents() {
        if(bundle == null){
            goBackFragment()
            return
        }
        shopId = bundle.getString("id", "")

        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)

        val tv = requireView().findViewById<TextView>(R.id.title_tv_message)
        tv.text = "店铺主页"

        mPresenter.getGoodsList().observe(this, Observer<List<BusinessGoodsInfoResponseParam>> { it ->
            requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // On a reload the shared list is emptied before new rows arrive, so earlier results or
            // an earlier search never mix with the new ones.
            if(index == 0){
                data.clear()
                adapter.setNewData(data)
            }
            if (it.isEmpty()) {
                if ( index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
                return@Observer
            }
            data.addAll(it);
            adapter.notifyDataSetChanged();
            // Ten is the full-page size: 7 rows on a reload gives 7 < 10, so loadMoreEnd(true)
            // stops paging, while 10 rows gives loadMoreComplete and lets the next scroll ask for
            // more.
            if (it.size < 10) {
                if ( index == 0) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd()
                }
            } else {
                adapter.loadMoreComplete();
            }
            DMLog.d("获取到数据:" +it.size)
        })
        mPresenter.getShopInfo().observe(this, Observer<ShopInfoResponseParam> { it ->
            GlideUtils.circleImg2(requireView().findViewById<ImageView>(R.id.iv2), it.imgurlFull)
            requireView().findViewById<TextView>(R.id.tv2).text = it.name
            requireView().findViewById<TextView>(R.id.tv6).text = it.categoryname + " > "
        })

        adapter.onItemClickListener =this
        adapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rv))
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            GridSpacingItemDecoration(
                2,
                ScreenUtils.dip2px(activity, 10f), false
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(activity, 2);
        AdapterBindEmptyView.bindEmptyView(adapter, activity,requireView().findViewById<RecyclerView>(R.id.rv), "暂无商品", true);
        // Every edit, including each keystroke or clearing the field, starts a fresh first-page
        // request with the trimmed text.
        requireView().findViewById<EditText>(R.id.et1).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                refresh(0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener(this)


        // Both requests start here, after the observers above are registered.
        mPresenter.shopInfo(shopId)
        refresh(0)
    }

    /**
     * The index is stored before the request so the goods observer sees the matching value when
     * the result arrives; the trailing "1" is passed unchanged.
     */
    private fun refresh(index:Int){
        this.index = index
         mPresenter.getMyGoodsList(this.index, this.shopId, requireView().findViewById<EditText>(R.id.et1).text.toString().trim() ,"1")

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
     * Type 0 is ignored; any other type stops the spinner and ends paging, using the same
     * reload-or-append choice as the goods observer.
     */
    override fun onSuccess(type: Int) {
        if (type == 0) return
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        if(index == 0){
            adapter.loadMoreEnd(true)
        }else{
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String?) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).isRefreshing = false
        // A message starting with the marker text is shown without it and closes the whole
        // activity; any other message, even null, is only shown, as null + "" turns into "null".
        if (errMessage !=null && errMessage!!.startsWith("返回上个界面")) {
            showToast(errMessage!!.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast(errMessage+"")
        }
    }
    /**
     * This list is the adapter's own backing list, so adding to it and calling
     * notifyDataSetChanged updates the grid directly.
     */
    private var data = ArrayList<BusinessGoodsInfoResponseParam>()
    /**
     * It must be declared after data, because property initializers run in order and the adapter
     * captures data when the fragment is constructed.
     */
    private val adapter = object :BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder>(R.layout.adapter_business_goods_list, data){
        override fun convert(helper: BaseViewHolder?, item: BusinessGoodsInfoResponseParam) {
            helper?.setText(R.id.tv_title,"${item.name}")?.setText(R.id.tv_price,"¥"+item.showPrice)
            // Up to two labels are shown: none hides both tags, one shows only the first, and any
            // beyond the second are ignored.
            if (item.lableList.size == 0){
                helper?.setGone(R.id.tv_tag1, false)?.setGone(R.id.tv_tag2, false)
            }else if (item.lableList.size == 1){
                helper?.setGone(R.id.tv_tag1, true)?.setText(R.id.tv_tag1,"${item.lableList[0]}")?.setGone(R.id.tv_tag2, false)
            }else{
                helper?.setGone(R.id.tv_tag1, true)?.setText(R.id.tv_tag1,"${item.lableList[0]}")?.setGone(R.id.tv_tag2, true)?.setText(R.id.tv_tag2,"${item.lableList[1]}")
            }
            GlideUtils.concerImg(  helper?.getView<ImageView>(R.id.iv_bg),item.imgurlFull, R.mipmap.default_list, 5)
            // A new listener is set on every bind, replacing the one a recycled view had, so the
            // cart tap always uses the item now shown.
            helper?.getView<ImageView>(R.id.iv_cart)?.setOnClickListener(object :  View.OnClickListener{
                override fun onClick(v: View?) {
                    mPresenter.shopcarSave(item.id)
                }
            })
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The local name hides the field; the item comes from the field, the same list the adapter
        // shows, so position matches.
        val data =this.data[position]
        if( data.status != 1) {
            data.status
        }
        // Only status 0 opens the detail page, passing both the id and the whole item.
        if(data.status == 0) {
            val bussinessFragment =
                GoodsDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", data.id)
            bundle.putSerializable("goodsInfo", this.data[position])
            bussinessFragment.arguments = bundle
            goFragment(
                this,
                bussinessFragment,
                "NoticeDetailFragment"
            )
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(position >= this.data.size) return

    }

    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within one second
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) return
        }
        // Any accepted click, on any view, restarts the one-second window.
        exitTime = System.currentTimeMillis()

        curId = v.id
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        hideInputKeyboard()
        if (v == requireView().findViewById<ImageButton>(R.id.actionbar_back)) {
            this.goBackFragment()
        } else if(v == requireView().findViewById<ImageView>(R.id.iv1)){
            this.goBackFragment()
        }
    }

    /**
     * Receives OrderEvent posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        when (eventBus.type) {

        }
    }
}
