/*
 * Shows a searchable list of goods. Each edit of the search box asks MainPresenter for results,
 * and the presenter's shopSearchInfoList LiveData feeds them into the shared data list behind a
 * BaseQuickAdapter. Pull-to-refresh and the adapter's load-more hook both go through refresh,
 * which records index before the request. The observer, onSuccess and onError read index to tell a
 * first page (0) from a later one. Tapping a row opens that item's coupon link through the Alibaba
 * Baichuan trade SDK. initViewsAndEvents must run before any search, since it creates the
 * presenter and wires every listener.
 */
package com.evlavik.hsyp.view.shop

import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.ShopListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.AdapterBindEmptyView

import java.util.HashMap

class ShopSearchFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    /**
     * Backing list handed to the adapter at construction and again via setNewData. Clearing or
     * appending here changes what the adapter shows, and row positions in onItemClick index
     * straight into it.
     */
    private var data:ArrayList<ShopListResponseParam> = arrayListOf()
    //避免重复点击监听
    private var curId: Int = 0
    /**
     * Time of the last accepted click in milliseconds; together with curId it drops a second tap
     * on the same view within 1000 ms.
     */
    private var exitTime: Long = 0
    /**
     * Holds 0 while the latest request is a first page and 1 while it is a load-more; set by
     * refresh and read by the observer, onSuccess and onError.
     */
    private var index: Int = 0
    private val adapter:BaseQuickAdapter<ShopListResponseParam, BaseViewHolder> = object :BaseQuickAdapter<ShopListResponseParam, BaseViewHolder>(R.layout.adapter_shop_list,data) {
        override fun convert(helper: BaseViewHolder, item: ShopListResponseParam) {
            val ivPic = helper.getView<ImageView>(R.id.iv_right)
            helper.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_qu, "券 ¥" + item.coupon_amount)
                    .setText(R.id.tv_cur_price, "¥" + NumberFormatTool.subString(item.zk_final_price.toDouble(), item.coupon_amount))
                    .setText(R.id.tv_pri_price, "¥" + item.zk_final_price)
            helper.getView<TextView>(R.id.tv_pri_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            val ivLogo = helper.getView<ImageView>(R.id.iv_logo)
            val rightIcon = helper.getView<ImageView>(R.id.iv_right)

            val tvBuy = helper.getView<TextView>(R.id.tv_buy)

            // Sales under 10000 are shown as a plain count followed by 件. From 10000 up, the count
            // is divided by 10000 to two decimals and suffixed 万件, so 25000 gives 2.5 before
            // numberFormat0 formats it.
            if (item.volume<10000){
                SpanUtil.create().addSection("近1个月疯抢").addForeColorSection(item.volume.toString()+" ",resources.getColor(R.color.colorMain)).addSection("件").showIn(tvBuy)
            }else{
                val vl = NumberFormatTool.numberFormat0((NumberFormatTool.div(item.volume.toDouble(),10000.0,2).toString()))
                SpanUtil.create().addSection("近1个月疯抢").addForeColorSection(vl+" ",resources.getColor(R.color.colorMain)).addSection("万件").showIn(tvBuy)
            }
            //根据类型显示淘宝/天猫图标
            if (item.user_type==0){
                rightIcon.setImageResource(R.mipmap.yunshang_ic_taobao)
            }else{
                rightIcon.setImageResource(R.mipmap.yunshang_ic_tianmao)
            }

            GlideUtils.concerImg(ivLogo, item.pict_url, R.drawable.default_list, 4)

            // setGone with false hides linearLayout2 on every row.
            helper.setGone(R.id.linearLayout2,false)
        }

    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_goods_search_list
    }

    override fun initViewsAndEvents() {
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // Each emission is one page of results, and a page shorter than 20 items is treated as the
        // last one.
        mPresenter.shopSearchInfoList.observe(this, object : Observer<List<ShopListResponseParam>?> {
            override fun onChanged(t: List<ShopListResponseParam>?) {
                val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
                refreshLayout.isRefreshing = false
                // A first page replaces the list instead of appending to it.
                if (index == 0) {
                    data.clear()
                    adapter.setNewData(data)
                }
                if (t.isNullOrEmpty()) {
                    if (index == 0) {
                        // loadMoreEnd(true) hides the load-more footer when even the first page is
                        // empty, while later empty pages keep the footer showing its end state.
                        adapter.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    data.addAll(t)
                    adapter.notifyDataSetChanged()
                    // Example: 15 items on page 0 are appended and loading ends with the footer
                    // hidden, while 20 items leave load-more armed for another request.
                    if (t.size < 20) {
                        if (index == 0) {
                            adapter.loadMoreEnd(true)
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else {
                        adapter.loadMoreComplete()
                    }
                    DMLog.d("获取到数据:"+t.size)
                }
            }
        })
        adapter.onItemClickListener =this
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(activity)
        AdapterBindEmptyView.bindEmptyView(adapter, activity, requireView().findViewById<RecyclerView>(R.id.rv), "暂无商品", R.mipmap.default_goods_empty, true)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // The load-more listener is bound to the RecyclerView, so scrolling to the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, requireView().findViewById(R.id.rv))

        requireView().findViewById<ImageView>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener(this)

        //edittext变化
        requireView().findViewById<EditText>(R.id.et1).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit restarts the search from the first page, and clearing the box empties the
            // list without sending a request.
            override fun afterTextChanged(s: Editable?) {
                val edtStr = requireView().findViewById<EditText>(R.id.et1).text.toString()
                if (!TextUtils.isEmpty(edtStr)){
                    refresh(0)
                }else{
                    data.clear()
                    adapter.setNewData(data)
                }
            }

        })

    }

    /**
     * 刷新
     */
    private fun refresh(curIndex:Int) {
        val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
        // index must be set before the request, because the result and error callbacks read it to
        // decide between replacing and appending.
        index = curIndex
        // The current text of et1 is always the query, so a load-more repeats the latest search.
        mPresenter.getGoodsSearch(index,requireView().findViewById<EditText>(R.id.et1).text.toString())
    }

    /**
     * With an empty search box the pull ends at once and the list is cleared instead of a request
     * being sent.
     */
    override fun onRefresh() {
        DMLog.d("刷新")
        val edtStr = requireView().findViewById<EditText>(R.id.et1).text.toString()
        if (!TextUtils.isEmpty(edtStr)){
            refresh(0)
        }else{
            val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
            refreshLayout.isRefreshing = false
            data.clear()
            adapter.setNewData(data)
        }
    }

    override fun onLoadMoreRequested() {
        DMLog.d("加载更多")
        // Load-more always passes 1, so index only separates the first page from later ones; which
        // page is fetched is left to getGoodsSearch.
        refresh(1)
    }

    /**
     * Ends both the pull indicator and load-more, with the footer hidden when the first page was
     * being loaded.
     */
    override fun onSuccess() {
        val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
        if (index == 0) {
            adapter.loadMoreEnd(true)
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun onError(errMessage: String?) {
        val refreshLayout = requireView().findViewById<XRefreshLayout>(R.id.refresh_layout)
        refreshLayout.isRefreshing = false
        // Only a failed load-more marks the footer as failed; a failed first page just stops the
        // spinner.
        if (index != 0) {
            adapter.loadMoreFail()
        }
        // A message starting with 返回上个界面 is shown without that prefix and then closes the host
        // activity; any other message is shown as a toast as it is.
        if (errMessage?.startsWith("返回上个界面") == true) {
            showToast(errMessage.replace("返回上个界面", ""))
            activity?.finish()
        } else {
            showToast(errMessage + "")

        }
    }



    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes data directly because the adapter shows that same list.
        val url = data.get(position)?.coupon_share_url
        goTaobao(url)
    }
    /**
     * 调用阿里百川打开淘宝链接
     */
    private fun goTaobao(url: String?) {
        DMLog.d("连接：" + url)
        val showParams = AlibcShowParams()
        showParams.openType = OpenType.Native
        showParams.clientType = "taobao"
        showParams.backUrl = ""
        // Opens natively in the taobao client, and if that fails the fail mode is set to jump to a
        // download.
        showParams.nativeOpenFailedMode = AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD
        val taokeParams = AlibcTaokeParams("", "", "")
        taokeParams.pid = "YOUR_TAOKE_PID"
        val trackParam = HashMap<String, Any>()
        AlibcTrade.openByUrl(activity,"","http:" + url,null,WebViewClient(), WebChromeClient(), showParams, taokeParams, trackParam, object : AlibcTradeCallback {
            override fun onTradeSuccess(alibcTradeResult: AlibcTradeResult) {
                //处理交易成功逻辑
                AlibcLogger.i("MainActivity", "request success")
            }

            override fun onFailure(code: Int, msg: String) {
                AlibcLogger.e("MainActivity", "code=$code, msg=$msg")
                // Only failure code -1 shows msg to the user; other codes are only logged.
                if (code == -1) {
                    showToast(msg)
                }
            }
        })
    }

    /**
     * 用于按钮点击
     * @param v
     */
    override fun onClick(v: View) {
        //过滤多次点击
        if (v.id == curId) {
            // Example: two taps on iv3 600 ms apart run once, but tapping actionbar_back right
            // after iv3 still runs because curId differs.
            if (System.currentTimeMillis() - exitTime <= 1000) return
        }
        exitTime = System.currentTimeMillis()
        curId = v.id
        hideInputKeyboard()
        // Views are matched by looking them up again in the fragment's root view.
        when (v) {
            requireView().findViewById<ImageView>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            requireView().findViewById<ImageView>(R.id.iv3) -> {
                // Clearing et1 fires afterTextChanged, which empties the result list.
                requireView().findViewById<EditText>(R.id.et1).setText("")
            }
        }
    }

}
