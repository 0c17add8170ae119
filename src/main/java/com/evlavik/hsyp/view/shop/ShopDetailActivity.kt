/*
 * Shows one product's details and a two-column grid of related products, and opens purchase links
 * through the Alibaba trade SDK. initViewsAndEvents reads the launching bundle, creates
 * MainPresenter and observes its shopInfo and goodsList LiveData. It then wires clicks and the
 * scroll listener, requests batch 0 and the seller's shop, and lets initUi fill the banner and
 * price texts from goodsInfo. Product batches flow into the shared data list that the adapter
 * renders, and index decides whether a batch replaces or extends that list. The same SDK open
 * call, set to open natively in the Taobao client with a download fallback, serves both a grid
 * item tap and the coupon button.
 */
package com.evlavik.hsyp.view.shop

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.common.utils.AlibcLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpActivity
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.evlavik.hsyp.bean.response.ShopListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView
import com.evlavik.hsyp.utils.Image2Adapter
import com.evlavik.hsyp.utils.MyBanner
import com.evlavik.hsyp.view.TBWebViewActivity
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.activity_shop_detail.*

/**
 * 商品详情
 */
class ShopDetailActivity : BaseMvpActivity<MainPresenter>(), MainContract.View, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    // Id of the last accepted clicked view; onClick pairs it with exitTime to drop fast repeat
    // taps.
    private var curId = 0
    private var exitTime: Long = 0
    // Last banner page seen by onPageScrolled, so the page counter is rewritten only when the page
    // actually changes, not on every scroll frame.
    var curPosition = 0
    // Batch index of the latest goodList request; the goodsList observer treats 0 as "replace the
    // list" and any other value as "append".
    private var index = 0
    // Becomes true only after a batch of 20 or more items, and the bottom-of-scroll listener asks
    // for more only while it is true.
    var noMoreData = false

    var id = ""
    var materialId = ""
    var name = ""
    // Filled by getBundleExtras, which must run before initViewsAndEvents; while it is still the
    // empty default, the "id" check below finishes the activity.
    private var bundle = Bundle()
    var goodsInfo = ShopListResponseParam()
    // Replaced by the shopInfo observer; the tv9 click reads its shop_url.
    var shopInfo = ShopListResponseParam()


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_shop_detail
    }

    override fun getBundleExtras(extras: Bundle) {
        bundle = extras
    }

    override fun initViewsAndEvents() {
        // Only "id" is checked; the other keys fall back to empty strings.
        if (!bundle.containsKey("id")) {
            finish()
            return
        }

        id = bundle.getString("id", "")
        materialId = bundle.getString("materialId", "")
        name = bundle.getString("name", "")
        // The "info" extra must hold a ShopListResponseParam, because the cast throws if it is
        // absent or of another type.
        goodsInfo = bundle.getSerializable("info") as ShopListResponseParam

        // The presenter is created and attached before any observer or request uses it.
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        mPresenter.let {
            it.shopInfo.observe(this, Observer {
                shopInfo = it
                tv8.text = it.nick
                GlideUtils.circleImg(iv2, R.mipmap.default_pic, it.pict_url)
            })
            it.goodsList.observe(this, Observer {
                // A fresh batch 0 empties the shared list and rebinds it, so earlier items are not
                // kept when the list is refreshed.
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                }
                // An empty batch leaves the list unchanged and clears the flag, which stops the
                // scroll listener from requesting again.
                if (it.isEmpty()) {
                    noMoreData = false
                    return@Observer
                }
                data.addAll(it)
                adapter.notifyDataSetChanged()

                // For example, a batch of 20 sets the flag to true and a batch of 12 sets it to
                // false.
                noMoreData = it.size >= 20
                DMLog.d("获取到数据:" + it.size);
            })
        }


        adapter.setOnItemClickListener(this)
        rv.layoutManager = GridLayoutManager(this, 2)
        // Shows the text "暂无商品" when the adapter has no items.
        AdapterBindEmptyView.bindEmptyView(adapter, this, rv, "暂无商品", false)

        actionbar_back.setOnClickListener(this)
        tv9.setOnClickListener(this)
        iv1.setOnClickListener(this)
        mNestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val childAt = v.getChildAt(0);
            // The bottom is reached when scrollY equals content height minus viewport height; with
            // 3000 px of content and an 1800 px viewport, this fires at scrollY 1200.
            if (scrollY == childAt.measuredHeight - v.measuredHeight) {
                if (noMoreData) {
                    // This passes batch index 1, so the observer appends the result instead of
                    // replacing the list.
                    refresh(1)
                }
            }

        }

        // Both requests go out after the observers are registered, so their results reach the
        // handlers above.
        refresh(0)
        mPresenter.shopDetail(goodsInfo.seller_id, goodsInfo.nick)

        //初始化
        initUi()
    }

    private fun refresh(addIndex: Int) {
        index = addIndex
        mPresenter.goodList(index, materialId, name)
    }

    // data must be declared before adapter, because the adapter's initializer captures this list
    // and property initializers run in declaration order.
    private var data = arrayListOf<ShopListResponseParam>()
    // Renders one grid cell per product: title, coupon amount, derived coupon price,
    // struck-through final price, sales count, platform icon and image.
    private val adapter =
            object : BaseQuickAdapter<ShopListResponseParam, BaseViewHolder>(
                    R.layout.adapter_goods_tb,
                    data
            ) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: ShopListResponseParam) {

                    val iv_img = helper.getView<ImageView>(R.id.iv_img)
                    helper
                            .setText(R.id.tv_title, item.title)
                            ?.setText(R.id.tv_yuan, "券 ¥" + item.coupon_amount)
                            ?.setText(
                                    R.id.tv_youhui,
                                    "¥" + NumberFormatTool.subString(
                                            item.zk_final_price.toDouble(),
                                            item.coupon_amount
                                    )
                            )
                            ?.setText(R.id.tv_zifei, "¥" + item.zk_final_price)
                    helper.getView<TextView>(R.id.tv_zifei).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                    val iv_type = helper.getView<ImageView>(R.id.iv_type)
                    val tv_yixiao = helper.getView<TextView>(R.id.tv_yixiao)

                    // Sales below 10000 are shown as the raw count; larger counts are shown as the
                    // formatted quotient by 10000 followed by 万.
                    if (item.volume < 10000) {
                        SpanUtil.create()
                                .addSection("已售")
                                .addForeColorSection("${item.volume} ", resources.getColor(R.color.colorMain))
                                .showIn(tv_yixiao)
                    } else {
                        val volume = NumberFormatTool.numberFormat0("${NumberFormatTool.div(item.volume, 10000.0, 2)}")
                        SpanUtil.create()
                                .addSection("已售")
                                .addForeColorSection("$volume ", resources.getColor(R.color.colorMain))
                                .addSection("万")
                                .showIn(tv_yixiao)
                    }

                    // user_type 0 gets the Taobao icon, and every other value gets the Tmall icon.
                    if (item.user_type == 0) {
                        iv_type.setImageResource(R.mipmap.yunshang_ic_taobao)
                    } else {
                        iv_type.setImageResource(R.mipmap.yunshang_ic_tianmao)
                    }

                    GlideUtils.concerImg(iv_img, item.pict_url, R.drawable.default_list, 4)
                }
            }


    @SuppressLint("SetTextI18n")
    private fun initUi() {
        val goods = goodsInfo
        //横幅
        val picList = arrayListOf<BannerListResponseParam>()
        // Each small image path gets "http:" put in front of it; without any small images, the
        // banner falls back to the single pict_url.
        if (goods.small_images != null && goods.small_images.string.size > 0) {
            for (pic in goods.small_images.string) {
                picList.add(BannerListResponseParam().apply {
                    imgurlFull = "http:" + pic
                })
            }
        } else {
            picList.add(BannerListResponseParam().apply {
                imgurlFull = goods.pict_url
            })
        }

        // The counter starts at the first page, so three images show "1/3".
        tv10.text = "1/${picList.size}"
        banner.setAdapter(Image2Adapter(picList))
                .setOnBannerListener { _, _ -> }
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        // Moving to the second of three pages sets curPosition to 1 and the
                        // counter to "2/3".
                        if (curPosition != position) {
                            curPosition = position
                            tv10.text = "${curPosition + 1}/${picList.size}"
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                    }
                })
                .addBannerLifecycleObserver(this)
        // Auto-looping is turned on only when there is more than one image to cycle through.
        if (picList.size == 1) {
            banner.isAutoLoop(false)
        } else {
            banner.isAutoLoop(true)

        }
        // The coupon validity range is shown as its start and end dates, formatted as month and
        // day.
        tv7.text = "${DateUtils.stampToDate(goodsInfo.coupon_start_time, "MM月dd日")} - ${DateUtils.stampToDate(goodsInfo.coupon_end_time, "MM月dd日")}"
        // The coupon price comes from NumberFormatTool.subString on the final price and the coupon
        // amount, the same as the grid's tv_youhui.
        tv1.text = NumberFormatTool.subString(goodsInfo.zk_final_price.toDouble(), goods.coupon_amount)
        tv2.text = "原价 ¥" + goods.zk_final_price
        tv2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        if (goods.volume < 10000) {
            tv4.text = "已售 ${goods.volume}"
        } else {
            val volume = NumberFormatTool.numberFormat0("${NumberFormatTool.div(goods.volume, 10000.0, 2)}")
            tv4.text = "已售 ${volume}万"
        }

        if (goods.user_type == 0) {
            SpanUtil.create().addImage(this, R.mipmap.title_ic_taobao).addSection("${goodsInfo.title}").showIn(tv5)
        } else {
            SpanUtil.create().addImage(this, R.mipmap.title_ic_tianmao).addSection("${goodsInfo.title}").showIn(tv5)
        }
        tv6.text = "¥" + goods.coupon_amount +  " 优惠券 "
        if (goods.user_type == 0) {
            iv3.setImageResource(R.mipmap.yunshang_ic_taobao)
        } else {
            iv3.setImageResource(R.mipmap.yunshang_ic_tianmao)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the shared data list that the adapter renders.
        val bean = data[position]
        goTaobao(bean.coupon_share_url)
    }

    // Opens the given coupon share URL, with "http:" put in front, through the same SDK setup as
    // the iv1 button in onClick.
    private fun goTaobao(url: String) {
        DMLog.d("连接：$url")
        val showParams = AlibcShowParams().apply {
            openType = OpenType.Native
            clientType = "taobao"
            backUrl = ""
            nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        }

        val alibcTaokeParams = AlibcTaokeParams("", "", "").apply {
            pid = "YOUR_TAOKE_PID"
        }

        val trackParams = HashMap<String, String>()
        AlibcTrade.openByUrl(this, "", "http:${url}", null,
                WebViewClient(), WebChromeClient(), showParams, alibcTaokeParams, trackParams,
                object : AlibcTradeCallback {
                    override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                        //打开电商组件，用户操作中成功信息回调。tradeResult：成功信息（结果类型：加购、支付；支付结果）
                        AlibcLogger.i("MainActivity", "request success")
                    }

                    override fun onFailure(code: Int, msg: String) {
                        AlibcLogger.e("MainActivity", "code=$code, msg=$msg")
                        // Only failure code -1 shows its message to the user; every failure is
                        // logged.
                        if (code == -1) showToast(msg)
                    }
                });
    }

    override fun onSuccess() {
    }

    override fun onError(errMessage: String) {

    }

    override fun onClick(v: View) {
        // A repeat tap on the same view within 1000 ms of the last accepted tap is dropped.
        // Here exitTime updates on every accepted tap.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Back closes the screen, iv1 opens the product's coupon_click_url, and tv9 opens the shop
        // page.
        if (v == actionbar_back) {
            finish()
        } else if (v == iv1) {
            val showParams = AlibcShowParams().apply {
                openType = OpenType.Native
                clientType = "taobao"
                backUrl = ""
                nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
            }

            val alibcTaokeParams = AlibcTaokeParams("", "", "").apply {
                pid = "YOUR_TAOKE_PID"
            }

            val trackParams = HashMap<String, String>()
            AlibcTrade.openByUrl(this, "", "http:" + goodsInfo.coupon_click_url, null,
                    WebViewClient(), WebChromeClient(), showParams, alibcTaokeParams, trackParams,
                    object : AlibcTradeCallback {
                        override fun onTradeSuccess(tradeResult: AlibcTradeResult) {
                            //打开电商组件，用户操作中成功信息回调。tradeResult：成功信息（结果类型：加购、支付；支付结果）
                            AlibcLogger.i("MainActivity", "request success")
                        }

                        override fun onFailure(code: Int, msg: String) {
                            AlibcLogger.e("MainActivity", "code=$code, msg=$msg")
                            if (code == -1)
                                showToast(msg)
                        }
                    }
            );
        } else if (v == tv9) {
            // Taps do nothing while shopInfo.shop_url is null or empty, as it can be before the
            // shopDetail result arrives.
            if (!TextUtils.isEmpty(shopInfo.shop_url)) {
                val bundle = Bundle()
                bundle.putString("shopName", goodsInfo.nick)
                bundle.putString("url", shopInfo.shop_url)
                go(TBWebViewActivity::class.java, bundle)
            }
        }
    }
}
