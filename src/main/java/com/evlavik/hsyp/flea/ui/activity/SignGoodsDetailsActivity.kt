/*
 * Shows one goods item whose id comes from the launching intent: getAttribute stores the id,
 * loadFromServerOnce posts it, and the success callback fills the texts, the image banner and the
 * HTML detail view. The response is kept in mGoodsEntity, which the two buy buttons read. Those
 * buttons do nothing until a response has arrived, because both first check that the lateinit
 * entity is initialized. The service button needs only a logged-in user.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.back
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.ui.adapter.BannerImageAdapter
import com.evlavik.hsyp.flea.ui.indicator.NumIndicator
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.startConfirmOrderActivity
import com.evlavik.hsyp.v
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.youth.banner.config.IndicatorConfig
import kotlinx.android.synthetic.main.activity_signed_goods_details.*
import java.math.BigDecimal

class SignGoodsDetailsActivity : BaseInternetActivity(){

    /**
     * Stays empty until getAttribute reads the intent, and getDetails sends whatever value it
     * holds at that moment.
     */
    private var mId = ""

    override fun setLayoutResourceId(): Int =R.layout.activity_signed_goods_details

    override fun needLoadingView(): Boolean =false

    override fun initAllViews() {
        ImmersionBar.with(this).titleBar(mTitleLayout)
            .statusBarColor(R.color.white).init()
        setTopTitle("商品详情", bgColor = R.color.white)
    }

    override fun initViewsListener() {
        // These are the three views whose ids onClick handles below.
        setClick(mOldPriceBuyTv,mNewPriceBuyTv,mServerTv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mId  =intent.getStringExtra(IntentKey.ID)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.mOldPriceBuyTv->{
                // The isInitialized check stops a tap made before the response arrives from
                // throwing on the unset lateinit. Because of short-circuiting, the login check
                // runs only after that.
                if (::mGoodsEntity.isInitialized && UserInfo.isLoginGoLogin())
                    startConfirmOrderActivity(mGoodsEntity, 2,mGoodsEntity.showuc,"0",mGoodsEntity.showucprice)
            }
            R.id.mNewPriceBuyTv->{
                if (::mGoodsEntity.isInitialized && UserInfo.isLoginGoLogin())
                    // Differs from the other buy button only in the fourth argument, "1" here and
                    // "0" there.
                    startConfirmOrderActivity(mGoodsEntity, 2,mGoodsEntity.showuc,"1",mGoodsEntity.showucprice)
            }
            R.id.mServerTv->{
                if (UserInfo.isLoginGoLogin())
                    goServer()
            }
        }
    }

    override fun loadFromServerOnce() {
        super.loadFromServerOnce()
        // The detail request is sent from here, so the screen's data is loaded through this hook.
        getDetails()
    }

    /**
     * Assigned only in the success callback, so it stays uninitialized if the request fails.
     */
    private lateinit var mGoodsEntity : FleaGoodsResponse
    private lateinit var mBannerAdapter :BannerImageAdapter
    private fun getDetails() {
        val request = FleaGoodsRequest()
        val param = FleaGoodsRequest.FleaGoodsRequestParam()
        param.id =mId
        request.param =param
        OkGo.post<LzyResponse<FleaGoodsResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/sign/goods/detail")
            .upString(JM.jm(request))
            .execute(object : JsonCallback<LzyResponse<FleaGoodsResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<FleaGoodsResponse>>) {
                    super.onSuccess(response)
                    mGoodsEntity =response.body().data
                    mGoodsNameTv.text =mGoodsEntity.title
                    mUcTv.text =mGoodsEntity.showuc+UserInfo.getConfig("UCDOU")+"可抵"+mGoodsEntity.showucprice+"元"
                    mPriceTv.text  =mGoodsEntity.showPrice.front()
                     // A discount of exactly 1f takes the no-discount branch. Any other value,
                     // such as 0.8f, shows the discount label with the value multiplied by ten.
                     if (mGoodsEntity.discount!=1f) {
                         mDazheTv.text= back(mGoodsEntity.discount*10f,"折")
                         mDazheTv.v(true)
                         // For example, showPrice "100", discount 0.8 and showucprice "5" give
                         // 80.00 + 5 = 85.00. ROUND_UP rounds away from zero, so 84.9915 becomes
                         // 84.9915 → 84.99 + ... e.g. 99.99 × 0.85 = 84.9915 is stored as 85.00.
                         // Passing discount.toString() gives BigDecimal the decimal text "0.8"
                         // instead of the float's binary expansion.
                         mPriceTv.text  =(
                             BigDecimal(
                                 mGoodsEntity.showPrice
                             )
                                 .multiply(BigDecimal(mGoodsEntity.discount.toString()))
                                 .setScale(2, BigDecimal.ROUND_UP)
                                 .add(BigDecimal(mGoodsEntity.showucprice))
                         ).front()
                     }else {
                         mDazheTv.v(false)
                         // Without a discount, the shown price is showPrice plus showucprice, e.g.
                         // 100 + 5 = 105. A non-numeric string in either field makes the
                         // BigDecimal constructor throw.
                         mPriceTv.text  =(
                             BigDecimal(mGoodsEntity.showPrice)
                                 .add(BigDecimal(mGoodsEntity.showucprice))
                         ).front()
                     }


                    mAuthorTv.text  =mGoodsEntity.author
                    mSpecTv.text  =mGoodsEntity.spec
                    // A new adapter is built from this response's picture list every time the
                    // request succeeds.
                    mBannerAdapter = BannerImageAdapter(mGoodsEntity.picturelist)
                    mGoodsBanner.setAdapter(mBannerAdapter)
                        .setIndicator(NumIndicator(this@SignGoodsDetailsActivity))
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        .start()
                    with(mGoodsDetailsWv) {
                        scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

                        //zoom controls are not needed
                        settings.setSupportZoom(false)
                        // With a null base URL, the HTML is rendered straight from the string.
                        loadDataWithBaseURL(null, mGoodsEntity.detail, "text/html", "UTF-8", null)

                        mGoodsDetailsWv.setBackgroundColor(0) // 设置背景色
                        mGoodsDetailsWv.background.alpha =
                            0 // 设置填充透明度 范围：0-255
                    }
                }
            })
    }



}
