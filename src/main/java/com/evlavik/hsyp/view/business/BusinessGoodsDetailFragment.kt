/*
 * Shows one goods item's details and a grid of goods from the same merchant, using a presenter
 * whose LiveData results drive the screen. initViewsAndEvents registers two observers and then
 * requests the item by id. The item observer stores goodsInfo, asks for the first page of the
 * merchant's goods and fills the page through initUi. The list observer fills the shared data
 * list, and a scroll listener asks for more when the page reaches its bottom. Clicks are debounced
 * in onClick and lead to the cart, cart saving, order confirmation or the merchant's shop.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsInfoResponseParam
import com.evlavik.hsyp.bean.response.customer.BusinessGoodsSkyResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopCarInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.utils.ImageAdapter
import com.evlavik.hsyp.utils.MyBanner
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商铺-》商品详情
 */
class BusinessGoodsDetailFragment : BaseMvpFragment<BusinessPresenter>(), BusinessContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Time of the last accepted click; used with curId to drop fast repeat clicks in onClick.
     */
    private var exitTime: Long = 0
    private var curId: Int = 0
    /**
     * Page flag passed by refresh; 0 makes the list observer clear the grid before adding results.
     */
    private var index: Int = 0
    /**
     * True after a page of 10 or more items arrives, which lets the scroll listener request more;
     * an empty or shorter page turns it off.
     */
    var noMoreData = false
    var goodsId: String = ""
    /**
     * Empty until the details response arrives, so refresh and initUi read real values only from
     * the goodsInfo observer.
     */
    var goodsInfo =   BusinessGoodsInfoResponseParam()
    /**
     * Backing list shared with the grid adapter; the list observer changes it in place and
     * notifies the adapter.
     */
    private var data = arrayListOf<BusinessGoodsInfoResponseParam>()
    private val adapter = object : BaseQuickAdapter<BusinessGoodsInfoResponseParam, BaseViewHolder>(
        R.layout.adapter_business_goods_list, data
    ) {
        override fun convert(helper: BaseViewHolder?, item: BusinessGoodsInfoResponseParam) {
            helper?.setText(R.id.tv_title, "${item.name}")
                ?.setText(R.id.tv_money, "¥" + item.showPrice)
            // Shows at most two labels. setGone with false hides a view, so no labels hides both,
            // one label shows only the first, and three labels show just the first two.
            if(item.lableList.size == 0){
                helper?.setGone(R.id.tv_tags_1,false)?.setGone(R.id.tv_tags_2,false)
            }else if(item.lableList.size == 1){
                helper?.setGone(R.id.tv_tags_1,true)?.setText(R.id.tv_tags_1,"${item.lableList[0]}")
                    ?.setGone(R.id.tv_tags_2,false)
            }else{
                helper?.setGone(R.id.tv_tags_1,true)?.setText(R.id.tv_tags_1,"${item.lableList[0]}")
                    ?.setGone(R.id.tv_tags_2,true)?.setText(R.id.tv_tags_2,"${item.lableList[1]}")
            }
            GlideUtils.concerImg(
                helper?.getView<ImageView>(R.id.iv_icon),
                item.imgurlFull,
                R.mipmap.default_list, 5
            )
            // The cart icon on each card saves that card's item to the cart without opening it.
            helper?.getView<ImageView>(R.id.iv_car)?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    mPresenter.shopcarSave(item.id)
                }
            })

        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_goods_detail
    }

    /**
     * 类似Activity中的onCreate()，在此方法中可以获得Activity传递过来的参数并进行业务逻辑操作
     */
    override fun initViewsAndEvents() {
        // With no arguments there is no id to load, so the fragment leaves before the presenter is
        // created.
        if (bundle == null) {
            goBackFragment();
            return
        }
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        view?.findViewById<TextView>(R.id.title_tv_message)?.setText("藏品详情")
        goodsId = bundle.getString("id", "")
        // Observers are registered before myGoodsDetail at the end of this method, so its result
        // always has a receiver.
        mPresenter.goodsInfo.observe(this, Observer {
            DMLog.d("商品详情")
            goodsInfo = it
            // The merchant list needs goodsInfo.merchantsid, so it is requested only after the
            // details arrive.
            refresh(0)
            initUi()
        })
        mPresenter.goodsList.observe(this, Observer {
            // Page 0 replaces the grid; any other page appends to it.
            if (index == 0) {
                data.clear()
                adapter.setNewData(data)
            }
            // An empty page leaves existing items and stops further loading.
            if (it.isEmpty()) {
                noMoreData = false
                return@Observer
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            // Example: 10 items keep loading on, 7 items turn it off.
            noMoreData = it.size >= 10
            DMLog.d("获取到数据:${it.size}")
        })

        adapter.onItemClickListener = this
        view?.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                ScreenUtils.dip2px(activity, 10f),
                false
            )
        )
        view?.findViewById<RecyclerView>(R.id.rv)?.layoutManager =
            GridLayoutManager(activity, 2)
        // Shows an empty-state view with its message in the grid when the adapter has no items.
        AdapterBindEmptyView.bindEmptyView(
            adapter,
            activity,
            view!!.findViewById(R.id.rv),
            "暂无推广商品",
            false
        )

        view?.findViewById<ImageButton>(R.id.actionbar_back)?.setOnClickListener(this)
        view?.findViewById<ImageView>(R.id.iv1)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv5)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv4)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.tv3)?.setOnClickListener(this)
        view?.findViewById<View>(R.id.view2)?.setOnClickListener(this)

        view!!.findViewById<NestedScrollView>(R.id.refresh_layout)
            .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val contentView = (v as NestedScrollView).getChildAt(0)
                // Bottom is reached when scrollY equals the child height minus the scroll view
                // height; a request is made only while noMoreData is true, and refresh(1) makes
                // the observer append.
                if (scrollY == (contentView.measuredHeight - v.measuredHeight) && noMoreData) {
                    refresh(1)
                }
            }
        mPresenter.myGoodsDetail(goodsId)
    }

    /**
     * Fills the page from goodsInfo; it runs on each details update, so it rebuilds its adapters
     * each time.
     */
    private fun initUi() {
        GlideUtils.circleImg2(
            view?.findViewById<ImageView>(R.id.iv2),
            goodsInfo.merchantsimgurlFull
        )
        view?.findViewById<TextView>(R.id.tv2)?.setText(goodsInfo.merchantsname)
        view?.findViewById<TextView>(R.id.tv6)
            ?.setText("联系商家：${goodsInfo.merchantslinkname}${goodsInfo.merchantsphone}")

        view?.findViewById<TextView>(R.id.tv10)?.setText(goodsInfo.name)
        view?.findViewById<TextView>(R.id.tv11)?.setText(goodsInfo.info)
        view?.findViewById<TextView>(R.id.tv15)?.setText("¥" + goodsInfo.showPrice)


        // A local adapter listing goodsInfo.skyList as rows of "【name】val".
        val adapter = object :
            BaseQuickAdapter<BusinessGoodsSkyResponseParam, BaseViewHolder>(
                R.layout.adapter_business_goods_detail_label,
                goodsInfo.skyList
            ) {
            override fun convert(helper: BaseViewHolder?, item: BusinessGoodsSkyResponseParam) {
                helper?.setText(R.id.tv_money, "【${item.name}】${item.`val`}")
            }
        }
        view?.findViewById<RecyclerView>(R.id.rv2)?.layoutManager =
            LinearLayoutManager(activity)
        // Turned off so the list scrolls with the outer NestedScrollView rather than by itself.
        view?.findViewById<RecyclerView>(R.id.rv2)?.isNestedScrollingEnabled = false
        view?.findViewById<RecyclerView>(R.id.rv2)?.adapter = adapter

        val newList = arrayListOf<BannerListResponseParam>()
        // Uses every image in imgurlList, or falls back to the single imgurlFull when the list is
        // empty, so the banner always gets at least one entry.
        if(goodsInfo.imgurlList.size > 0){
            for (item in goodsInfo.imgurlList) {
                newList.add(BannerListResponseParam(item))
            }
        }else{
            newList.add(BannerListResponseParam(goodsInfo.imgurlFull))
        }
        view!!.findViewById<MyBanner>(R.id.banner)
            .setAdapter(ImageAdapter(newList))
            .setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any, position: Int) {
                    DMLog.d("position=$position")
                }
            })
            .addBannerLifecycleObserver(this)
            .indicator = CircleIndicator(activity)
        // Looping is off for one image, since there is nothing to cycle.
        if (newList.size == 1) {
            view!!.findViewById<MyBanner>(R.id.banner)
                .isAutoLoop(false)
        } else {
            view!!.findViewById<MyBanner>(R.id.banner)
                .isAutoLoop(true)
        }

        // Label chips are added only when the item has labels; each is a TextView inflated against
        // tag1 but not attached, as TagFlowLayout adds it.
        if(goodsInfo.lableList.size > 0){
            val inflater = LayoutInflater.from(mContext)
            val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(goodsInfo.lableList) {
                override fun getView(parent: FlowLayout, position: Int, item: String): View {
                    val view = inflater.inflate(
                        R.layout.item_goods_tips,
                        requireView().findViewById<TagFlowLayout>(R.id.tag1), false
                    ) as TextView
                    view.text = item
                    return view
                }
            }
            requireView().findViewById<TagFlowLayout>(R.id.tag1).adapter = tagAdapter
        }
    }

    /**
     * Stores the page flag for the list observer before asking for the merchant's goods.
     */
    private fun refresh(curIndex: Int) {
        index = curIndex
        mPresenter.getMyGoodsList(index, goodsInfo.merchantsid, "", "1")
    }

    /**
     * Type 1 is handled as a successful add to cart; type 0 has no action.
     */
    override fun onSuccess(type: Int) {
        when (type) {
            0 -> {

            }
            1 -> {//加入购物车
                showToast("加入购物车成功")
            }
        }
    }

    override fun onError(errMessage: String?) {
        // A message starting with the marker prefix is shown without it and closes the whole
        // activity.
        if (errMessage != null && errMessage.startsWith("返回上个界面")) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast("" + errMessage)
        }
    }

    /**
     * Reads data at the clicked position, so data must match the adapter's list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = data[position]
        // Status 0 opens a new detail screen for that item with its id and full object; status 1
        // does nothing.
        when (itemData.status) {
            1 -> {
            }
            0 -> {
                val fragment = BusinessGoodsDetailFragment()
                val bundle = Bundle()
                bundle.putString("id", itemData.id)
                bundle.putSerializable("goodsInfo", data[position])
                fragment.arguments = bundle
                goFragment(this, fragment, "BusinessGoodsDetailFragment")
            }
        }
    }

    /**
     * 点击事件统一处理
     */
    override fun onClick(v: View) {
        // A repeat click on the same view within 1000 ms of the stored time is ignored. The time
        // is stored on every accepted click, and a click on a different view is never blocked.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        // Every click that gets past the repeat check updates the stored view and time.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Compares the clicked view against views found again in the layout; one branch serves
        // both the cart icon and its text.
        when (v) {
            view?.findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            view?.findViewById<ImageView>(R.id.iv1), view?.findViewById<TextView>(R.id.tv5) -> {//购物车
                go(ShopCarActivity::class.java)
            }
            view?.findViewById<TextView>(R.id.tv4) -> {
                // Saves to cart only when an id was passed in.
                if (!TextUtils.isEmpty(goodsId))
                    mPresenter.shopcarSave(goodsId)
            }
            // Builds a one-item order for confirmation: one unit of this goods, under the
            // merchant's name.
            view?.findViewById<TextView>(R.id.tv3) -> {
                val bundle = Bundle()
                val bean = BusinessGoodsInfoResponseParam()
                bean.name = goodsInfo.merchantsname
                // The fee in free is divided by 100 to 2 places; free 500 gives 5.
                bean.merchantsfree = NumberFormatTool.div(goodsInfo.free.toDouble(), 100.0, 2)
                bean.listData = arrayListOf()
                bean.type = 1
                bean.id = goodsInfo.id
                val listDataInfo = ShopCarInfoResponseParam()
                listDataInfo.goodsname =goodsInfo.name
                listDataInfo.goodsid = goodsInfo.id
                listDataInfo.goodsimgurlFull = goodsInfo.imgurlFull
                listDataInfo.num = 1
                listDataInfo.showPrice = goodsInfo.showPrice.toDouble()
                // Price is unit price plus fee: showPrice 20 with fee 5 gives 25.
                bean.price = NumberFormatTool.addDouble(goodsInfo.showPrice.toDouble(), bean.merchantsfree).toString()

                bean.listData.add(listDataInfo)
                bundle.putSerializable("info", bean)
                go(BusinessOrderConfirmMainActivity::class.java, bundle)
            }
            view?.findViewById<View>(R.id.view2) -> {
                // Opens the merchant's shop only when the item has a merchant id.
                if (!TextUtils.isEmpty(goodsInfo.merchantsid)) {
                    val fragment = BusinessShopFragment()
                    val bundle = Bundle()
                    bundle.putString("id", goodsInfo.merchantsid)
                    fragment.arguments = bundle
                    goFragment(this, fragment, "BusinessGoodsAddFragment")
                }
            }
        }
    }


    /**
     * Returning true subscribes this fragment to EventBus, so changePage can receive OrderEvent
     * posts.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    /**
     * Runs on the main thread; type 0 is matched but nothing is done yet for any type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        when (eventBus.type) {
            0 -> {
            }
        }
    }

    companion object {
        /**
         * Sets no arguments; onItemClick shows the arguments this screen reads, an id and the
         * goods object, being set before it opens.
         */
        fun newInstance(): BusinessGoodsDetailFragment {
            return BusinessGoodsDetailFragment()
        }
    }
}
