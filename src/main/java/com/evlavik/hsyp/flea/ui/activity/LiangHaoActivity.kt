/*
 * Shows two sections of purchasable items, each with a row of category names and a list of items,
 * plus a banner and an HTML rights dialog. initAllViews attaches the four adapters and fires the
 * banner and category requests, and getClassify then fills each section's state from the first two
 * entries of the category response. Tapping a category name swaps that section's item list from
 * its cached name-to-entity map, while the "check more" buttons fetch a category's list again
 * through change. Tapping an item opens a buy dialog whose two buttons call confirmBuy with pay
 * type "1" or "0". The returned order string goes to AlipayUtil, which reports back through
 * paySuccess or payFailed.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.R
import com.evlavik.hsyp.RequestCode
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.alipay.util.AlipayUtil
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.entity.LiangCategory
import com.evlavik.hsyp.flea.entity.LiangCategoryRequestRequest
import com.evlavik.hsyp.flea.entity.LiangHao
import com.evlavik.hsyp.flea.entity.LiangHaoClassifyEntity
import com.evlavik.hsyp.flea.entity.LiangHaoListEntity
import com.evlavik.hsyp.flea.entity.PayRequest
import com.evlavik.hsyp.flea.entity.PayResponse
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.adapter.LiangHaoAdapter
import com.evlavik.hsyp.flea.ui.adapter.LiangHaoClassifyAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.utils.startWebViewActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.evlavik.hsyp.utils.MyBanner as Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import java.math.BigDecimal

class LiangHaoActivity : BaseInternetActivity(),AlipayUtil.PayResultCallback {

    /**
     * Set only in getClassify from data.list[0]. The top category click listener reads it, so it
     * must be assigned before any category in that row can be tapped.
     */
    lateinit var mTopDataEntity: LiangHaoListEntity
    /**
     * Entity whose items the top list currently shows. Its cateid is what the top "check more"
     * button sends to change, which is why onClick checks isInitialized first.
     */
    lateinit var mCurrentTopEntity: LiangHaoClassifyEntity
    /**
     * Category name to entity, replaced wholesale from mTopDataEntity.list both on load and on
     * every category tap.
     */
    var mTopDataList = HashMap<String, LiangHaoClassifyEntity>()
    private var mTopClassifyList = ArrayList<String>()
    /**
     * getClassify appends one cateid string per category name, in cates order. A name missing from
     * the map adds the text "null", because the template formats the null result.
     */
    private val mTopCateIdList = ArrayList<String>()
    /**
     * Created on first access in initAllViews, so the item-click listener is wired exactly once. A
     * tap passes the tapped entity to buyLianghao.
     */
    private val mTopLHAdapter: LiangHaoAdapter by lazy {
        val value = LiangHaoAdapter(ArrayList())
        value.setOnItemClickListener { _, _, i ->
            val entity = value.data[i]
            buyLianghao(entity)
        }
        value
    }

    /**
     * On tap, the category name is used as a key into the map with !!, so every name shown must
     * exist in mTopDataEntity.list or the tap throws. Note that smoothScrollToPosition scrolls the
     * item list mTopRv, not the category row, to the tapped category's index.
     */
    private val mClassifyTopAdapter: LiangHaoClassifyAdapter by lazy {
        val value = LiangHaoClassifyAdapter(ArrayList())
        value.setOnItemClickListener { _, _, i ->
            val str = value.data[i]
            mTopDataList = mTopDataEntity.list
            findViewById<TextView>(R.id.mClassifyTopTv).text = str
            mCurrentTopEntity = mTopDataList[str]!!
            mTopLHAdapter.setNewData(mCurrentTopEntity.list)
            findViewById<RecyclerView>(R.id.mTopRv).run {
                smoothScrollToPosition(i)
            }
        }
        value
    }

    /**
     * Second section, mirroring the top-section fields but filled from data.list[1] in
     * getClassify.
     */
    lateinit var mHaoDataEntity: LiangHaoListEntity
    lateinit var mCurrentHaoEntity: LiangHaoClassifyEntity
    var mHaoDataList = HashMap<String, LiangHaoClassifyEntity>()
    private var mHaoClassifyList = ArrayList<String>()
    private val mHaoCateIdList = ArrayList<String>()
    private val mHaoLHAdapter: LiangHaoAdapter by lazy {
        val value = LiangHaoAdapter(ArrayList())
        value.setOnItemClickListener { _, _, i ->
            val entity = value.data[i]
            buyLianghao(entity)
        }
        value
    }

    /**
     * Same behaviour as mClassifyTopAdapter, but it updates the second section's title, map,
     * current entity and mHaoRv.
     */
    private val mClassifyHaoAdapter: LiangHaoClassifyAdapter by lazy {
        val value = LiangHaoClassifyAdapter(ArrayList())
        value.setOnItemClickListener { _, _, i ->
            val str = value.data[i]
            mHaoDataList = mHaoDataEntity.list
            findViewById<TextView>(R.id.mClassifyHaoTv).text = str
            mCurrentHaoEntity = mHaoDataList[str]!!
            mHaoLHAdapter.setNewData(mCurrentHaoEntity.list)
            findViewById<RecyclerView>(R.id.mHaoRv).run {
                smoothScrollToPosition(i)
            }
        }
        value
    }


    override fun needLoadingView(): Boolean {
        return false
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_good_number_new
    }

    /**
     * Adapters are attached before getClassify runs, so the setNewData calls in its callback
     * update lists that are already on screen. The banner request is independent of the category
     * request.
     */
    override fun initAllViews() {
        ImmersionBar.with(this).run {
            titleBar(findViewById<LinearLayout>(R.id.mTitleLayout))
            statusBarColor(R.color.transparent)
            statusBarDarkFont(false)
        }.init()
        getBanner()
        findViewById<RecyclerView>(R.id.mTopRv).adapter = mTopLHAdapter
        findViewById<RecyclerView>(R.id.mClassifyTopRv).adapter = mClassifyTopAdapter
        findViewById<RecyclerView>(R.id.mHaoRv).adapter = mHaoLHAdapter
        findViewById<RecyclerView>(R.id.mClassifyHaoRv).adapter = mClassifyHaoAdapter
        getClassify()
    }

    override fun initViewsListener() {
        setClick(
            findViewById(R.id.mLianghaoquanyiIv),
            findViewById(R.id.mSearchTv),
            findViewById(R.id.mCheckMoreTopIv),
            findViewById(R.id.mCheckMoreHaoIv),
            findViewById(R.id.mBackIv),
        )
    }


    /**
     * Each branch compares v with a freshly looked-up view. The first view that equals v decides
     * the action.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            findViewById<ImageView>(R.id.mBackIv) -> {
                finish()
            }
            findViewById<ImageView>(R.id.mCheckMoreTopIv) -> {
               // mCurrentTopEntity exists only after the category response arrives, so taps before
               // that do nothing.
               if (::mCurrentTopEntity.isInitialized) change(mCurrentTopEntity.cateid,mTopLHAdapter)
            }
            findViewById<ImageView>(R.id.mCheckMoreHaoIv) -> {
              if (::mCurrentHaoEntity.isInitialized) change(mCurrentHaoEntity.cateid,mHaoLHAdapter)
            }
            findViewById<TextView>(R.id.mSearchTv) -> {
                launch(LiangHaoSearchActivity::class.java, RequestCode.KEYWORD)
            }
            findViewById<ImageView>(R.id.mLianghaoquanyiIv) -> {
                // The dialog renders the HTML held under the config key LIANGHAO_QIANYI in a
                // WebView with zoom disabled.
                CustomDialog.show(object :OnBindView<CustomDialog>(R.layout.dialog_lianghaoquanyi){
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val webView = v?.findViewById<WebView>(R.id.dialogRoleWv)
                        webView?.run {
                            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                            settings?.setSupportZoom(false)
                        }
                        val config = UserInfo.getConfig("LIANGHAO_QIANYI")
                        Log.e("roles",config)
                        webView?.run {
                            // The config is passed as HTML text with a null base URL, so no page
                            // is fetched.
                            loadDataWithBaseURL(null, config, "text/html", "UTF-8", null)
                            setBackgroundColor(0) // 设置背景色 （透明）
                            background?.mutate()?.alpha = 0 // 设置填充透明度 范围：0-255
                        }
                    }
                }).setMaskColor(Color.parseColor("#4D000000"))
            }
        }
    }

    /**
     * Opens the purchase dialog for one item. It shows the number, a note built from showUc, the
     * UCDOU config label and showucprice, and a total price. The total is showPrice plus
     * showucprice added as BigDecimal; for example, 88.5 and 11.5 display as 100.0.
     */
    fun buyLianghao(entity: LiangCategory){
        CustomDialog.show(object :OnBindView<CustomDialog>(R.layout.dialog_lianghao_buy2){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<TextView>(R.id.dialogNumberTv)?.run {
                    text = entity.num
                }
                v?.findViewById<TextView>(R.id.dialogNoticeTv)?.run {
                    text = "注:${entity.showUc}${UserInfo.getConfig("UCDOU")}可抵${entity.showucprice}元"
                }
                v?.findViewById<TextView>(R.id.dialogPriceTv)?.run {
                    text = BigDecimal(entity.showPrice).add(BigDecimal(entity.showucprice)).toString()
                }
                v?.findViewById<ImageView>(R.id.dialogBuyOldPriceIv)?.setOnClickListener {
                    // The old-price button sends pay type "1" and the new-price button sends "0".
                    // Both use the same item id.
                    confirmBuy(entity.id,"1")
                }
                v?.findViewById<ImageView>(R.id.dialogBuyNewPriceIv)?.setOnClickListener {
                    confirmBuy(entity.id,"0")
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
    }

    /**
     * Posts the item id and pay type, encoded by JM.jm, to the buy endpoint. Only a non-null
     * orderstring in the response starts AlipayUtil, with this activity as both context and result
     * callback; otherwise nothing visible happens after success.
     */
    internal fun confirmBuy(id: String?,payType: String? = "0") {
        val request = PayRequest().apply {
            param = PayRequest.PayRequestParam().apply {
                this.id = id
                this.paytype = payType
            }
        }
        val url = "http://203.0.113.10:8087/hsyp_interface8/api/liang/buy"
        OkGo.post<LzyResponse<PayResponse>>(url)
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<PayResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<PayResponse>>) {
                    super.onSuccess(response)
                    response.body().data.orderstring?.let {
                        AlipayUtil().run {
                            init(
                                this@LiangHaoActivity,
                                it,
                                this@LiangHaoActivity,
                            )
                        }
                    }

                }
            })
    }

    /**
     * Loads both sections in one request for the current user. The response's data.list must hold
     * at least two entries, index 0 for the top section and index 1 for the second. Each entry's
     * cates must be non-empty and contain its first name as a key in list, or the indexing and !!
     * throw.
     */
    private fun getClassify(){
        val request = LiangCategoryRequestRequest()
        request.userid = UserInfo.getUserId()
        val param = LiangCategoryRequestRequest.LiangCategoryRequestParam()
        request.param = param
        val url = "http://203.0.113.10:8087/hsyp_interface8/api/liang/catelist"
        OkGo.post<LzyResponse<LiangHao>>(url)
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<LiangHao>>(this) {
                override fun onSuccess(response: Response<LzyResponse<LiangHao>>) {
                    super.onSuccess(response)
                    val data = response.body().data
                    data.list[0].run {
                        mTopDataEntity = this
                        mTopClassifyList = this.cates
                        mTopDataList = this.list
                        // The first category name becomes the default selection. It sets the
                        // title, the current entity and the item list shown.
                        val first = mTopClassifyList[0]
                        findViewById<TextView>(R.id.mClassifyTopTv).text = first
                        mClassifyTopAdapter.setNewData(mTopClassifyList)
                        mCurrentTopEntity = mTopDataList[first]!!
                        mTopLHAdapter.setNewData(mCurrentTopEntity.list)
                        mTopClassifyList.forEach {
                            mTopCateIdList.add("${mTopDataList[it]?.cateid}")
                        }

                    }
                    data.list[1].run {
                        mHaoDataEntity = this
                        mHaoClassifyList = this.cates
                        mHaoDataList = this.list
                        val first = mHaoClassifyList[0]
                        findViewById<TextView>(R.id.mClassifyHaoTv).text = first
                        mClassifyHaoAdapter.setNewData(mHaoClassifyList)
                        mCurrentHaoEntity = mHaoDataList[first]!!
                        mHaoLHAdapter.setNewData(mCurrentHaoEntity.list)
                        mHaoClassifyList.forEach {
                            mHaoCateIdList.add("${mHaoDataList[it]?.cateid}")
                        }
                    }
                }
            })
    }

    /**
     * On success, a message is shown and then ActivityCollector.removeWithoutHomeActivity is
     * called.
     */
    override fun paySuccess() {
        showT("购买成功")
        ActivityCollector.removeWithoutHomeActivity()
    }

    override fun payFailed() {
        showT("支付失败")
    }

    /**
     * Created on the first banner response and attached to the banner view. Later responses only
     * call notifyDataSetChanged on this existing adapter.
     */
    private var mBannerAdapter: BannerHomeImageAdapter? = null
    private fun getBanner() {
        val request = BannerRequest().apply {
            param = BannerRequest.BannerRequestParam().apply {
                addr = "11"
            }
        }
        val url = "http://www.market.example/hsyp_interface7/api/banner/list"
        OkGo.post<LzyResponse<ArrayList<BannerResponse>>>(url)
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<BannerResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<BannerResponse>>>) {
                    super.onSuccess(response)
                    val data = response.body().data
                    if (mBannerAdapter == null) {
                        mBannerAdapter = BannerHomeImageAdapter(data, 0, 0, false)
                        findViewById<Banner>(R.id.mBanner)?.setAdapter(mBannerAdapter)
                    } else {
                        mBannerAdapter?.notifyDataSetChanged()
                    }
                    // The listener is set again on every response and reads that response's data
                    // by the tapped index. Each type code opens its own destination, and type
                    // codes not listed do nothing.
                    findViewById<Banner>(R.id.mBanner)?.setOnBannerListener(OnBannerListener<Any> { _, i ->
                        when (data[i].type) {
                            0 -> startSignActivity()
                            1 -> launch(LiangHaoActivity::class.java)
                            2 -> launch(PortalActivity::class.java)
                            3 -> launch(FleaMarketActivity::class.java)
                            4 -> startWebViewActivity("http://video.example/live/?userid=${UserInfo.getUserId()}")
                            7 -> startFleaCenterActivity(0)
                            // Type 10 switches the home activity to the tagSameCity position and
                            // closes this screen.
                            10 -> {
                                val homeActivity = ActivityCollector.getHomeActivity()
                                homeActivity.selectPosition(R.id.tagSameCity)
                                finish()
                            }
                        }
                    })

                }
            })
    }

    /**
     * Fetches the item list for cateId and replaces the given adapter's data with it. Each "check
     * more" button passes its own section's current cateid and adapter, so only that section
     * changes. A null adapter means the result is dropped.
     */
    fun change(cateId: String?,adapter: LiangHaoAdapter?){
        val request = LiangCategoryRequestRequest().apply {
            param = LiangCategoryRequestRequest.LiangCategoryRequestParam().apply {
                this.cateid = cateId
            }
        }
        val url = "http://203.0.113.10:8087/hsyp_interface8/api/liang/list"
        OkGo.post<LzyResponse<ArrayList<LiangCategory>>>(url)
            .upString(JM.jm(request))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<LiangCategory>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<LiangCategory>>>) {
                    super.onSuccess(response)
                    dismissLoadingDialog()
                    adapter?.setNewData(response.body().data)
                }
            })
    }
}
