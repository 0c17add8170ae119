/*
 * Shows a paged list of numbers for one category beside a strip of category names, and lets the
 * user buy an entry through an Alipay order. Launch extras fill the category strip and a parallel
 * id list in getAttribute. Tapping a name resets paging, stores the matching id in mCateId and
 * reloads through getCheckMoreList, which also serves refresh and load-more through
 * refreshAndLoadMore. Tapping a row opens a purchase dialog whose two price icons call confirmBuy
 * with different pay types. The order string that comes back goes to AlipayUtil with this activity
 * as its PayResultCallback. Every request object is passed through JM.jm and posted as the body
 * string.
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
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.alipay.util.AlipayUtil
import com.evlavik.hsyp.flea.entity.LiangCategory
import com.evlavik.hsyp.flea.entity.LiangCategoryFirstResponse
import com.evlavik.hsyp.flea.entity.LiangCategoryRequestRequest
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.entity.PayRequest
import com.evlavik.hsyp.flea.entity.PayResponse
import com.evlavik.hsyp.flea.ui.adapter.LiangHaoAdapter
import com.evlavik.hsyp.flea.ui.adapter.LiangHaoCheckMoreClassifyAdapter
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
import kotlinx.android.synthetic.main.activity_lianghao_checkmore.*

import java.math.BigDecimal

class LianghaoCheckMoreActivity : BaseInternetActivity(), AlipayUtil.PayResultCallback {
    /**
     * Category ids kept index-aligned with the names in mClassifyAdapter, so position i in the
     * strip maps to mCateIdList[i]; filled only when the launch intent carries ID_LIST.
     */
    var mCateIdList = arrayListOf<String>()
    /**
     * Sent as param.cateid on every page request and replaced on each category tap.
     */
    var mCateId = ""
    /**
     * Built lazily the first time initAllViews attaches it; the click handler reads the row from
     * the adapter's own data at the clicked position and opens the purchase dialog for it.
     */
    private val mAdapter: LiangHaoAdapter by lazy {
        val list = arrayListOf<LiangCategory>()
        LiangHaoAdapter(list).apply {
            setOnItemClickListener { quickAdapter, view, i ->
                val model =
                    mAdapter.data[i]

                buyLianghao(model)
            }
        }
    }
    private val mClassifyAdapter: LiangHaoCheckMoreClassifyAdapter by lazy {
        val list = arrayListOf<String>()
        LiangHaoCheckMoreClassifyAdapter(list).apply {
            setOnItemClickListener { quickAdapter, view, i ->
                mPageSize = 1
                mGoodNumberSrl.resetNoMoreData()
                val model =
                    mClassifyAdapter.data[i]
                val tv = findViewById<TextView>(R.id.mClassifyTopTv)
                tv.text = model
                // For example, tapping the third name (i = 2) sends mCateIdList[2] as the category
                // for the next request.
                mCateId = mCateIdList.get(i)
                getCheckMoreList()
                mClassifyRv.smoothScrollToPosition(i)
            }
        }
    }

    override fun initAllViews() {
        ImmersionBar.with(this)
            .titleBar(mTitleLayout)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()

        // Every pagelist request asks for this many rows per page.
        mLimitSize = 50

        setRefreshLayout(mGoodNumberSrl)

        mGoodNumberRv.adapter = mAdapter

        mClassifyRv.adapter = mClassifyAdapter

        getClassify()
    }

    override fun initViewsListener() {
        setClick(
            mCheckQuanYiIv,
            mSearchLayout,
            mBackIv
        )
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mCateId = intent.getStringExtra(IntentKey.ID) ?: mCateId // started with no extras (as MineV2Fragment does): all categories
        mClassifyTopTv.text = intent.getStringExtra(IntentKey.NAME)
        val list = intent.getStringArrayListExtra(IntentKey.LIST)
        // The names must arrive in the same order as ID_LIST below, or a tap would pick another
        // category's id.
        mClassifyAdapter.setNewData(list)
        if (intent.hasExtra(IntentKey.ID_LIST)) {
            val idList = intent.getStringArrayListExtra(IntentKey.ID_LIST)
            mCateIdList.addAll(idList)
        }
    }

    private fun getClassify() {
        val request = LiangCategoryRequestRequest()

        request.userid = UserInfo.getUserId()
        val param = LiangCategoryRequestRequest.LiangCategoryRequestParam()
        request.param = param
        OkGo.post<LzyResponse<LiangCategoryFirstResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/liang/catelist")
            .upString(JM.jm(request))

            .execute(object :
                JsonCallback<LzyResponse<LiangCategoryFirstResponse>>(this@LianghaoCheckMoreActivity) {
                override fun onSuccess(response: Response<LzyResponse<LiangCategoryFirstResponse>>) {
                    super.onSuccess(response)
                }
            })

    }

    /**
     * Calls super first, then handles only the search, back and benefits views registered in
     * initViewsListener.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mSearchLayout -> {
                launch(LiangHaoSearchActivity::class.java)
            }
            R.id.mBackIv -> {
                finish()
            }
            R.id.mCheckQuanYiIv -> {
                CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_lianghaoquanyi) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val contentWv = v?.findViewById<WebView>(R.id.dialogRoleWv)
                        contentWv?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                        contentWv?.settings?.setSupportZoom(false)
                        // The dialog body is HTML text read from the app config and rendered as a
                        // data string with no base URL.
                        val config = UserInfo.getConfig("LIANGHAO_QIANYI")
                        Log.e("roles",config)
                        contentWv?.loadDataWithBaseURL(
                            null,
                            config, "text/html","UTF-8", null
                        )
                        // A zero colour plus a mutated, fully transparent background lets the
                        // dialog's own layout show behind the page; mutate keeps the alpha change
                        // off drawables shared with other views.
                        contentWv?.setBackgroundColor(0)
                        contentWv?.background?.mutate()?.alpha = 0
                    }
                }).setMaskColor(Color.parseColor("#4D000000"))
            }
        }
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_lianghao_checkmore
    }

    override fun refreshAndLoadMore() {
        // Fetches with whatever page number the base implementation leaves in mPageSize.
        super.refreshAndLoadMore()
        getCheckMoreList()
    }

    fun getCheckMoreList() {
        val request = LiangCategoryRequestRequest()

        request.userid = UserInfo.getUserId()

        val pagination = PageEntity()
        // Page and row counts are sent as strings, e.g. page "1" with rows "50".
        pagination.page = mPageSize.toString()
        pagination.rows = mLimitSize.toString()
        request.pagination = pagination

        val param = LiangCategoryRequestRequest.LiangCategoryRequestParam()

        param.cateid = mCateId
        request.param = param

        OkGo.post<LzyResponse<ArrayList<LiangCategory>>>("http://203.0.113.8:8087/hsyp_interface8/api/liang/pagelist")
            .upString(JM.jm(request))

            .execute(object :
                JsonCallback<LzyResponse<ArrayList<LiangCategory>>>(
                    this@LianghaoCheckMoreActivity, isShowLoadingDialog = true,
                    refreshLayout = mGoodNumberSrl, controlLoading = true
                ) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<LiangCategory>>>) {
                    super.onSuccess(response)
                    dismissLoadingDialog()
                    // Page 1 replaces the list; any later page appends. With 50 rows per page,
                    // page 2 adds rows 51 to 100 after the first 50.
                    if (mPageSize == 1) {
                        mAdapter.setNewData(response.body().data)
                    } else {
                        mAdapter.addData(response.body().data)
                    }
                }
            })
    }

    /**
     * s is the entry id sent as param.id; type becomes paytype and is "0" unless a caller passes
     * another value.
     */
    fun confirmBuy(s: String,type:String="0") {
        val request = PayRequest()
        request.param = PayRequest.PayRequestParam().apply {
            id = s
            paytype = type
        }
        OkGo.post<LzyResponse<PayResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/liang/buy")
            .upString(JM.jm(request))

            .execute(object :
                JsonCallback<LzyResponse<PayResponse>>(this@LianghaoCheckMoreActivity) {
                override fun onSuccess(response: Response<LzyResponse<PayResponse>>) {
                    super.onSuccess(response)
                    val ordersign = response.body().data.orderstring

                    // Payment starts only when the reply carries a non-null order string;
                    // otherwise the purchase stops here without a message.
                    ordersign?.let {
                        AlipayUtil().init(this@LianghaoCheckMoreActivity, it, this@LianghaoCheckMoreActivity)
                    }
                }
            })
    }

    fun buyLianghao(entity: LiangCategory) {
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_lianghao_buy2) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val numberTv = v?.findViewById<TextView>(R.id.dialogNumberTv)
                numberTv?.text = entity.num
                val priceTv = v?.findViewById<TextView>(R.id.dialogPriceTv)
                val infoTv = v?.findViewById<TextView>(R.id.dialogNoticeTv)
                val oldPriceIv = v?.findViewById<ImageView>(R.id.dialogBuyOldPriceIv)
                val newPriceIv = v?.findViewById<ImageView>(R.id.dialogBuyNewPriceIv)
                // The notice joins the entry's showUc amount, the config label for UCDOU and the
                // showucprice amount it can offset.
                infoTv?.setText("注:${entity.showUc}${UserInfo.getConfig("UCDOU")}" + "可抵${entity.showucprice}元")
                // The displayed price is showPrice plus showucprice in BigDecimal, so 10.5 and 2
                // show as 12.5 with no floating-point drift.
                priceTv?.setText(BigDecimal(entity.showPrice).add(BigDecimal(entity.showucprice)).toString())
                // The old-price icon orders with paytype "1" and the new-price icon with paytype
                // "0"; both use the same entry id.
                oldPriceIv?.setOnClickListener {
                    confirmBuy(entity.id,"1")
                }
                newPriceIv?.setOnClickListener {
                    confirmBuy(entity.id,"0")
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
    }


    /**
     * Shows a toast, then calls ActivityCollector.removeWithoutHomeActivity once the payment
     * result reports success.
     */
    override fun paySuccess() {
        showT("购买成功")
        ActivityCollector.removeWithoutHomeActivity()
    }

    /**
     * Only shows a toast; the dialog and the list stay as they were.
     */
    override fun payFailed() {
        showT("支付失败")
    }

    override fun needLoadingView(): Boolean {
        return true
    }
}
