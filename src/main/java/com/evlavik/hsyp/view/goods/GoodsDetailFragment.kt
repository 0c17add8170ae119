/*
 * Shows one goods item's detail page, driven by the argument bundle's "id", "type" and serialized
 * "goodsInfo". The presenter fetches the detail and pushes it through its goodsDetail LiveData,
 * whose observer fills the name, price, rich-text description and image banner. It also copies the
 * fetched status back into goodsInfo. The purchase button tv9 shows only for status 0. A click on
 * it either opens the order form with goodsInfo (type 1) or confirms in a dialog and sends a
 * buy-order request. A shared order-added LiveData closes the page once an order for this id is
 * reported.
 */
package com.evlavik.hsyp.view.goods

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.GoodsListResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.NumberFormatTool
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.GoodsListRequestObject
import com.evlavik.hsyp.bean.request.GoodsListRequestParam
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.evlavik.hsyp.utils.ImageAdapter
import com.evlavik.hsyp.view.order.OderAddFragment
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.fragment_goods_detail.*

/**
 * 商品详情
 */
class GoodsDetailFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View,
    View.OnClickListener {
    // Read lazily from the same bundle that initViewsAndEvents checks for null, so it is first
    // touched only after that check.
    val mId: String? by lazy { bundle.getString("id") }
    private var curId = 0
    private var exitTime: Long = 0
    var type = 0
    var curPosition = 0
    var goodsInfo = GoodsListResponseParam()
    var status = -1
    companion object {
        fun newInstance(): GoodsDetailFragment {
            var fragment = GoodsDetailFragment()

            return fragment
        }
    }
    override fun getContentViewLayout(): Int {
        return R.layout.fragment_goods_detail
    }

    override fun initViewsAndEvents() {
        if (bundle == null) {
            goBackFragment()
            return
        }
        // Selects the field set used for the detail (goodsname/goodsinfo for 0, name/info
        // otherwise) and the purchase path in onClick.
        type = bundle.getInt("type")
        goodsInfo = bundle.getSerializable("goodsInfo") as GoodsListResponseParam
        // Sets initial button visibility from the passed-in object before the fetched detail
        // arrives and overrides it.
        if(goodsInfo.status == 0){
            tv9.visibility = View.VISIBLE
        }else{
            tv9.visibility = View.GONE
        }
        mPresenter = GoodsPresenter()
        mPresenter.attachView(this)
        var goodsDetailLiveData = mPresenter.goodsDetail
        goodsDetailLiveData.observe(this, {t ->
            var url = t.imgurlFull
            status = t.status
            if(type == 0){
                tv1.text = t.goodsname
                tv2.text = "¥" + NumberFormatTool.numberFormat0(t.showPrice.toString())
                RichText.from(t.goodsinfo).into(tv4)
                url = t.goodsimgurl
                if(status == 0){
                    tv9.visibility = View.VISIBLE
                }else{
                    tv9.visibility = View.GONE
                }
            }else{
                tv1.text = t.name
                tv2.text = "¥" + NumberFormatTool.numberFormat0(t.showPrice.toString())
                RichText.from(t.info).into(tv4)
                if(status == 0){
                    tv9.visibility = View.VISIBLE
                }else{
                    tv9.visibility = View.GONE
                }
            }
            // Keeps the passed-in goodsInfo in step with the fetched status, since that object is
            // what the order form receives.
            goodsInfo.status = status
            // One banner entry per fileList item, or a single entry from url. For example, three
            // files give three pages and a counter starting at "1/3".
            val BANNER_IMAGES = ArrayList<BannerListResponseParam>()
            if(t.fileList != null && t.fileList.size > 0){
                for (item in t.fileList) {
                    var data = BannerListResponseParam()
                    data.imgurlFull = item.fileurl
                    BANNER_IMAGES.add(data)
                }
            }else{
                var data = BannerListResponseParam()
                data.imgurlFull = url
                BANNER_IMAGES.add(data)
            }
            tv10.text = "1/"+BANNER_IMAGES.size
            banner.setAdapter(ImageAdapter(BANNER_IMAGES))
                .setOnBannerListener(object : OnBannerListener<Any> {
                    override fun OnBannerClick(
                        data: Any,
                        position: Int
                    ) {
                        DMLog.d("position=" + position)
                    }
                })
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // onPageScrolled fires many times per swipe, so the counter text is
                        // rewritten only when the page index changes. Index 2 of 3 shows "3/3".
                        if (curPosition != position) {
                            curPosition = position
                            tv10.text = (curPosition + 1).toString() + "/" + BANNER_IMAGES.size
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        DMLog.d("onPageSelected:${position}")
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }).addBannerLifecycleObserver(this@GoodsDetailFragment)
            // A single image gets no auto-loop, so it stays still.
            if (BANNER_IMAGES.size === 1) {
                banner.isAutoLoop(false)

            } else {
                banner.isAutoLoop(true)
            }

        })
        // An emission of "42" closes the page only when mId is "42". Empty or other ids are
        // ignored.
        BaseApp.getOrderAdd().observe(this,{
            DMLog.d("下单成功")
            if(!TextUtils.isEmpty(it) && it == mId){
                goBackFragment()
            }
        })
        actionbar_back.setOnClickListener(this)
        tv9.setOnClickListener(this)
        // Sent last, after both observers and the click listeners are in place.
        mPresenter.goodsDetail(mId,type)
    }

    override fun onSuccess(type: Int) {
    }

    override fun onError(errMessage: String?) {
        // String concatenation turns a null message into the text "null" rather than failing.
        showToast("" + errMessage)
    }

    override fun onClick(v: View) {
        // exitTime moves on every click that passes. A repeat of the same view within 1000 ms of
        // that time is dropped, and a click on a different view always passes.
        if (v.id == curId) {
            //两次点击间隔不能少于1000ms
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        // Runs before navigating or opening the dialog, so the keyboard is not left over the next
        // screen.
        hideInputKeyboard()
        when (v) {
            actionbar_back -> {
                goBackFragment()
            }
            tv9 -> {
                // Type 1 goes to the order form, carrying goodsInfo with the status refreshed by
                // the detail observer.
                if(this.type == 1){
                    val nextInstance: OderAddFragment = OderAddFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("goodsInfo", goodsInfo)
                    nextInstance.setArguments(bundle)
                    goFragment(this, nextInstance, "OderAddFragment")
                }else{
                    UIDefaultDialogHelper.showGoodsAlert(context,"是否提交抢购订单？", object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The confirm dialog is held in a static field on the helper, so it is
                            // dismissed and cleared before the request goes out.
                            UIDefaultDialogHelper.goodsConfirmDialog.dismiss()
                            UIDefaultDialogHelper.goodsConfirmDialog = null
                            var request = GoodsListRequestObject()
                            var child = GoodsListRequestParam()
                            child.type = "1"
                            // The request carries only this goods item's id plus a fixed type
                            // value.
                            child.objid = goodsInfo.id
                            request.param = child
                            mPresenter.mybuyorderAdd(request)
                        }
                    })
                }
            }
        }
    }
}
