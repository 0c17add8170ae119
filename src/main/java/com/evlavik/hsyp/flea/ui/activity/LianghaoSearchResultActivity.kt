/*
 * Shows a paged list of LiangCategory entries that match a keyword and lets the user buy one
 * through Alipay. The keyword comes from the launching intent in getAttribute, or from
 * onActivityResult. Each refresh or load-more of the SmartRefreshLayout calls search, which posts
 * a JM-encoded request and replaces or appends the adapter data. Tapping an item opens a purchase
 * dialog. Either price button there calls confirmBuy, which hands the returned order string to
 * AlipayUtil, and the outcome comes back through paySuccess or payFailed. mKeyword and the base
 * class's mPageSize are the state that the requests share.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.RequestCode
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.alipay.util.AlipayUtil
import com.evlavik.hsyp.flea.entity.LiangCategory
import com.evlavik.hsyp.flea.entity.LiangCategoryRequestRequest
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.entity.PayRequest
import com.evlavik.hsyp.flea.entity.PayResponse
import com.evlavik.hsyp.flea.ui.adapter.LiangHaoAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.launch
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.activity_lianghao_search_result.*

import java.math.BigDecimal

class LianghaoSearchResultActivity : BaseInternetActivity(),AlipayUtil.PayResultCallback {

    /**
     * Created lazily on first access, which is in initAllViews, and starts with an empty list.
     * Each tap opens the purchase dialog for the tapped row.
     */
    private val mAdapter: LiangHaoAdapter by lazy {
        LiangHaoAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as LiangCategory
                buyLianghao(item)
            }
        }
    }

    /**
     * Empty until getAttribute reads the intent extra. It is sent unchanged as the search keyword.
     */
    private var mKeyword: String = ""

    override fun initAllViews() {
        ImmersionBar.with(this).titleBar(mTitleLayout).statusBarColor(R.color.transparent)
            .statusBarDarkFont(false).init()
        // Registers the refresh layout with the base class, which drives refreshAndLoadMore and so
        // search.
        setRefreshLayout(mGoodNumberSrl as SmartRefreshLayout)
        mGoodNumberRv.adapter = mAdapter
    }

    override fun initViewsListener() {
        setClick(mCheckQuanYiIv, mSearchTv, mBackIv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Also shown in the search field, which the user taps to start a new search.
        mKeyword = intent.getStringExtra(IntentKey.KEYWORDS)
        mSearchTv.text = mKeyword
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mSearchTv -> {
                // This activity finishes right after launching the search screen, so a new keyword
                // normally arrives in a fresh instance through the intent.
                launch(LiangHaoSearchActivity::class.java, requestCode = RequestCode.KEYWORD)
                finish()
            }
            R.id.mCheckQuanYiIv -> {
                CustomDialog.show(
                    object : OnBindView<CustomDialog>(R.layout.dialog_lianghaoquanyi) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            val dialogWw = v?.findViewById<WebView>(R.id.dialogRoleWv)
                            dialogWw?.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                            dialogWw?.settings?.setSupportZoom(false)
                            // The dialog body is an HTML string read from the LIANGHAO_QIANYI
                            // config entry. It is loaded with no base URL.
                            val str: String = UserInfo.getConfig("LIANGHAO_QIANYI")
                            Log.e("roles",str)
                            dialogWw?.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null)
                            // A zero background colour and a zero-alpha mutated background make
                            // the WebView transparent, so the dialog layout shows through.
                            dialogWw?.setBackgroundColor(0) // 设置背景色
                            dialogWw?.background?.mutate()?.setAlpha(0)
                        }
                    }).setMaskColor(Color.parseColor("#4D000000"))
            }
            R.id.mBackIv -> {
                finish()
            }
        }
    }






    /**
     * Opens the purchase dialog for one entry. The number, a notice built from showUc and
     * showucprice, and a total price are filled in before the buttons are wired.
     */
    fun buyLianghao(entity: LiangCategory) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_lianghao_buy2) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<TextView>(R.id.dialogNumberTv)?.text = entity.num
                val dialogPriceTv = v?.findViewById<TextView>(R.id.dialogPriceTv)
                val dialogNoticeTv = v?.findViewById<TextView>(R.id.dialogNoticeTv)
                dialogNoticeTv?.text =
                    "注:${entity.showUc}${UserInfo.getConfig("UCDOU")}可抵${entity.showucprice}元"
                // Adds showPrice and showucprice with BigDecimal so the decimal sum stays exact.
                // For example, 10.5 and 2 show as 12.5.
                dialogPriceTv?.text = BigDecimal(entity.showPrice).add(BigDecimal(entity.showucprice)).toString()
                val dialogBuyOldPriceIv = v?.findViewById<ImageView>(R.id.dialogBuyOldPriceIv)
                val dialogBuyNewPriceIv = v?.findViewById<ImageView>(R.id.dialogBuyNewPriceIv)
                dialogBuyOldPriceIv?.setOnClickListener {
                    // The old-price button sends paytype "1". The new-price button below uses the
                    // default "0".
                    confirmBuy(entity.id, type = "1" )
                }
                dialogBuyNewPriceIv?.setOnClickListener {
                    confirmBuy(entity.id)
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
    }

    /**
     * Posts a buy request with the entry id and paytype. On success it starts Alipay with the
     * returned order string, passing this activity as both context and PayResultCallback.
     */
    private fun confirmBuy(id: String, type: String = "0") {
        val entity = PayRequest()
        val param = PayRequest.PayRequestParam().apply {
            this.id = id
            this.paytype = type
        }
        entity.param = param
        OkGo.post<LzyResponse<PayResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/liang/buy")
            .upString(JM.jm(entity)).execute(object :
                JsonCallback<LzyResponse<PayResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<PayResponse>>) {
                    super.onSuccess(response)
                    // A null order string ends here, without starting a payment or showing a
                    // message.
                    val orderstring: String = response.body().data.orderstring ?: return
                    AlipayUtil().run {
                        init(
                            this@LianghaoSearchResultActivity, orderstring, this@LianghaoSearchResultActivity
                        )
                    }
                }
            })
    }

    /**
     * Runs after the base handling, which is expected to set mPageSize for a refresh or a next
     * page.
     */
    override fun refreshAndLoadMore() {
        super.refreshAndLoadMore()
        search()
    }

    /**
     * Requests page mPageSize with 100 rows, filtered by mKeyword for the current user. The
     * refresh layout is handed to JsonCallback along with the flags.
     */
    private fun search() {
        OkGo.post<LzyResponse<ArrayList<LiangCategory>>>("http://203.0.113.8:8087/hsyp_interface8/api/liang/pagelist")
            .upString(JM.jm(LiangCategoryRequestRequest().apply {
                userid = UserInfo.getUserId()
                pagination = PageEntity().apply {
                    page = "$mPageSize"
                    rows = "100"
                }
                param = LiangCategoryRequestRequest.LiangCategoryRequestParam().apply {
                    keyword = mKeyword
                }
            })).execute(object :
                JsonCallback<LzyResponse<ArrayList<LiangCategory>>>(
                    this, null, null, false, null, null, null, false, true, true,
                    mGoodNumberSrl as SmartRefreshLayout
                ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<LiangCategory>>>) {
                    super.onSuccess(response)
                    this@LianghaoSearchResultActivity.dismissLoadingDialog()
                    // Page 1 replaces the list, so a refresh drops older rows. Any later page is
                    // appended.
                    if (mPageSize == 1) {
                        mAdapter.setNewData(response.body().data)
                    } else {
                        mAdapter.addData(response.body().data)
                    }
                }

                // An empty reply clears the list only on page 1. On a later page the rows already
                // shown stay.
                override fun onEmpty(response: Response<LzyResponse<ArrayList<LiangCategory>>>) {
                    super.onEmpty(response)
                    if (mPageSize == 1) {
                        mAdapter.setNewData(null)
                    }
                }
            })

    }


    /**
     * A KEYWORD result with data swaps the keyword and searches again at the current mPageSize.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.KEYWORD && data != null) {
            mKeyword = data.getStringExtra(IntentKey.KEYWORDS)
            search()
        }
    }
    /**
     * Called by AlipayUtil after a successful payment. It shows a toast and then calls
     * ActivityCollector.removeWithoutHomeActivity.
     */
    override fun paySuccess() {
        showT("购买成功")
        ActivityCollector.removeWithoutHomeActivity()
    }

    override fun payFailed() {
        showT("支付失败")
    }

    /**
     * Returns false to the base class. Search success calls dismissLoadingDialog directly.
     */
    override fun needLoadingView() = false

    override fun setLayoutResourceId() = R.layout.activity_lianghao_search_result


}
