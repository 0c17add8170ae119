/*
 * Shows one goods item: getAttribute reads the item id and a source code from the launching
 * Intent, and loadFromServerOnce then starts getDetails. getDetails picks an endpoint by source,
 * posts the id, and on success stores the response in mGoodsEntity and fills the labels, price,
 * text fields, HTML description and image banner. Unless the source is 2, it then chains
 * getSellerInfo, which reads the seller id from mGoodsEntity and so must run after that
 * assignment. The buy and seller click handlers check that mGoodsEntity is initialized because
 * they can fire before the detail request returns.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import cc.shinichi.library.ImagePreview
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.SellerInfoRequest
import com.evlavik.hsyp.flea.entity.SellerInfoResponse
import com.evlavik.hsyp.flea.ui.adapter.BannerImageAdapter
import com.evlavik.hsyp.flea.ui.indicator.NumIndicator
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.startConfirmOrderActivity
import com.evlavik.hsyp.utils.startSellerActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnBannerListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_goods_details.*

class GoodsDetailsActivity : BaseInternetActivity(){

    // Goods id from the intent; getDetails sends it as the request param.
    private var mId = ""
    // Value 0 selects the flea endpoints and the label list. Value 2 hides the seller block, adds
    // showuc to the price and skips the seller request. Any other value fetches details from the
    // same endpoint as 2 but is otherwise handled like 1.
    var mFrom = 0 //商品来源，1是旗舰店
    // Assigned only in the getDetails success callback; any read outside it must first check
    // ::mGoodsEntity.isInitialized, as onClick does, or Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var mGoodsEntity: FleaGoodsResponse
    // Rebuilt from mGoodsEntity.picturelist on every successful detail load.
    var mBannerAdapter: BannerImageAdapter? = null

    // The view writes below go through synthetic view properties, so they only work once the
    // content view has been set.
    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM,0)
        // Source 1 only renames the seller header, while source 2 hides the whole seller block,
        // matching getDetails never calling getSellerInfo for it.
        if(mFrom == 1){
            this.mSellerTitleTv.text = "旗舰店"
        }
        if(mFrom == 2){
            this.mSellerLayout.v(false)
        }
        mId = intent.getStringExtra(IntentKey.ID)
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_goods_details
    }


    override fun initAllViews() {
        // Marks mTitleLayout as the title bar and makes the status bar transparent so the header
        // can sit beneath it.
        var bar = ImmersionBar.with(this)
        bar.titleBar(this.findViewById<View>(R.id.mTitleLayout))
        bar.statusBarColor(R.color.transparency)
        bar.init()
        setTopTitle("商品详情", 0, 0,null,0,0, 0,  R.color.transparency,0,false,false)
    }

    override fun initViewsListener() {
        mServerTv.setOnClickListener(this)
        mBuyTv.setOnClickListener(this)
        mSellerLayout.setOnClickListener(this)
    }

    // The service button needs only the login check, and the seller button needs only loaded
    // goods.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mServerTv -> {
                if (UserInfo.isLoginGoLogin()) {
                    goServer()
                }
            }
            R.id.mBuyTv -> {
                // Because && short-circuits, UserInfo.isLoginGoLogin is not called for buy until
                // the goods have loaded.
                if (::mGoodsEntity.isInitialized && UserInfo.isLoginGoLogin()) {
                    startConfirmOrderActivity(mGoodsEntity,mFrom,mGoodsEntity.showuc)
                }
            }
            R.id.mSellerLayout -> {
                if (::mGoodsEntity.isInitialized) {
                    // mFrom is passed on so the seller page receives the same source code as this
                    // screen.
                    startSellerActivity(mGoodsEntity.userid,mFrom)
                }
            }
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        // Only the detail request starts here; the seller request follows from its callback
        // because it needs the seller id in the response.
        getDetails()
    }


    /**
     * 获取卖家信息
     */
    fun getSellerInfo(){
        var url = ""
        // Only source 0 uses the flea seller endpoint; every other source, including 1, uses the
        // shop info endpoint.
        if(mFrom == 0) {
             url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/seller"
        }else {
            url = "http://store.example/hsyp_interface7/api/shop/info"
        }
        // The id goes into a nested param object, and the whole request object is passed through
        // JM.jm to become the posted body string.
        var params = SellerInfoRequest()
        var param = SellerInfoRequest.SellerInfoRequestParam()
        param.id = mGoodsEntity.userid
        params.param = param
        OkGo.post<LzyResponse<SellerInfoResponse>>(url)
                .upString(JM.jm(params))
                .execute(object : JsonCallback<LzyResponse<SellerInfoResponse>>(this){
                    override fun onSuccess(response: Response<LzyResponse<SellerInfoResponse>>) {
                        super.onSuccess(response)
                        var mSellerInfo = response.body().data
                        mInSellingTv.text = mSellerInfo.pendingcount.toString()
                        mAlreadySoldTv.text = mSellerInfo.salecount.toString()
                        mFansCountTv.text = mSellerInfo.followcount.toString()
                        // Flea sellers take sellernickname and imgurl, shops take name and
                        // showpicture, each with its own label passed to front.
                        if(mFrom == 0) {
                            mSellerNameTv.text = front(mSellerInfo.sellernickname,"姓名：")
                            GlideUtil.loadImage(mSellerInfo.imgurl,mSellerAvatarIv)
                        }else{
                            mSellerNameTv.text = front(mSellerInfo.name,"店铺名称：")
                            GlideUtil.loadImage(mSellerInfo.showpicture,mSellerAvatarIv)
                        }
                    }
                })
    }

    /**
     * 获取商品详情
     */
    private fun getDetails(){
        // 0 maps to the flea detail endpoint, 1 to the shop detail endpoint, and any other value
        // to the sign detail endpoint.
        var url = when (mFrom) {
            0 -> "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/detail"
            1 -> "http://store.example/hsyp_interface7/api/shop/goods/detail"
            else -> "http://203.0.113.8:8087/hsyp_interface8/api/sign/goods/detail"
        }
        var params = FleaGoodsRequest()
        var param = FleaGoodsRequest.FleaGoodsRequestParam()
        param.id = mId
        params.param = param

        OkGo.post<LzyResponse<FleaGoodsResponse>>(url)
                .upString(JM.jm(params))
                .execute(object : JsonCallback<LzyResponse<FleaGoodsResponse>>(this){
                    override fun onSuccess(response: Response<LzyResponse<FleaGoodsResponse>>) {
                        super.onSuccess(response)
                        // This assignment is what lets the click handlers and getSellerInfo use
                        // the goods.
                        mGoodsEntity = response.body().data
                        // Only source 0 gets a label adapter; other sources leave mLabelLayout
                        // empty.
                        if(mFrom ==0) {
                            mLabelLayout.setNestedScrollingEnabled(false)
                            mLabelLayout.adapter = object : TagAdapter<String>(mGoodsEntity.labels) {
                                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                                    // Inflated against mLabelLayout for its layout params but not
                                    // attached, since the flow layout adds each tag view itself.
                                    var mTv = LayoutInflater.from(this@GoodsDetailsActivity).inflate(R.layout.item_flea_label, mLabelLayout, false) as TextView
                                    mTv.text = t
                                    return mTv
                                }
                            }
                        }
                        mGoodsNameTv.text = mGoodsEntity.title
                        if(mFrom == 2){
                            // For example, with showuc 5 the text reads the formatted price, then
                            // " + 5", then the config value stored under "UCDOU".
                            mPriceTv.text = "${mGoodsEntity.showPrice.front()} + ${mGoodsEntity.showuc}${UserInfo.getConfig("UCDOU")}"
                        }else{
                            mPriceTv.text = mGoodsEntity.showPrice.front()
                        }
                        mAuthorTv.text = mGoodsEntity.author
                        mSpecTv.text = mGoodsEntity.spec
                        mSizeTv.text = mGoodsEntity.authordetail
                        mGoodsDetailsTv.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                        // 不支持缩放
                        mGoodsDetailsTv.settings.setSupportZoom(false)
                        // The detail string is rendered as UTF-8 HTML with no base URL, so
                        // relative links inside it have nothing to resolve against.
                        mGoodsDetailsTv.loadDataWithBaseURL(null, mGoodsEntity.detail, "text/html", "UTF-8", null)
                        // The transparent color plus zero background alpha let the activity
                        // background show through the page.
                        mGoodsDetailsTv.setBackgroundColor(Color.TRANSPARENT)
                        mGoodsDetailsTv.background.alpha = 0
                        mBannerAdapter = BannerImageAdapter(mGoodsEntity.picturelist)
                        mGoodsBanner.adapter = mBannerAdapter
                        mGoodsBanner?.setOnBannerListener(object : OnBannerListener<Any?> {
                            // 点击banner监听
                            override fun OnBannerClick(data: Any?, position: Int) {
                                // The tapped banner position is used as the start index into
                                // getBigImageList(), not into picturelist.
                                ImagePreview.getInstance()
                                        // 上下文
                                        .setContext(this@GoodsDetailsActivity)
                                        // 设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        // 有多少图片传多少，
                                        .setImageInfoList(mGoodsEntity.getBigImageList())
                                        // 显示下载按钮
                                        .setShowDownButton(true)
                                        .setShowOriginButton(false)
                                        .setFolderName("BigImageViewDownload")
                                        // 缩放级别
                                        .setScaleLevel(1, 3, 8)
                                        // 缩放动画时间
                                        .setZoomTransitionDuration(500)
                                        // 开启预览
                                        .start()
                            }
                        })
                        // Shows a numeric indicator on the right and starts the banner.
                        mGoodsBanner.setIndicator(NumIndicator(this@GoodsDetailsActivity)).setIndicatorGravity(IndicatorConfig.Direction.RIGHT).start();
                        // Source 2 skips the seller request, consistent with getAttribute hiding
                        // its seller layout.
                        if(mFrom != 2){
                            getSellerInfo()
                        }
                    }
                })
    }


    // Opts this screen out of the base class loading view.
    override fun needLoadingView(): Boolean {
        return false
    }
}
