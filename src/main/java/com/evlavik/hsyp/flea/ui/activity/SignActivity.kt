/*
 * Runs the daily sign-in screen, which shows a paged goods list, a horizontal strip, a gift grid,
 * a banner and an HTML rules panel. Views and adapters are set up in initAllViews, which also
 * starts the one banner request. Each refresh or load-more fetches goods and sign history in
 * parallel. Tapping the sign button posts a sign-in; on success it refreshes the history and may
 * open the gift dialog. The dialog can also open at launch when the intent carries a
 * UserSignResponse.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebActivity
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.entity.PageEntity
import com.evlavik.hsyp.flea.entity.SignGoodsRequest
import com.evlavik.hsyp.flea.entity.SignGoodsResponse
import com.evlavik.hsyp.flea.entity.SignHorEntity
import com.evlavik.hsyp.flea.entity.SignListResponse
import com.evlavik.hsyp.flea.entity.SignRequest
import com.evlavik.hsyp.flea.entity.UserSignGiftResponse
import com.evlavik.hsyp.flea.entity.UserSignResponse
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.adapter.SignGiftHomeAdapter
import com.evlavik.hsyp.flea.ui.adapter.SignHorAdapter
import com.evlavik.hsyp.flea.ui.adapter.SignedGoodsAdapter
import com.evlavik.hsyp.flea.ui.dialog.SignGiftFragment
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startFleaCenterActivity
import com.evlavik.hsyp.utils.startSignActivity
import com.evlavik.hsyp.utils.startSignGoodsDetailsActivity
import com.evlavik.hsyp.utils.startWebViewActivity
import com.evlavik.hsyp.view.portal.PortalActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.activity_sign.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SignActivity : BaseInternetActivity() {

    /**
     * Adapters are lazy, so they are built when initAllViews first touches them and are then
     * reused across refreshes and paging.
     */
    private val mAdapter by lazy {
        SignedGoodsAdapter(arrayListOf<SignGoodsResponse>()).apply {
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                // The non-null assertion throws if an item arrives without an id.
                startSignGoodsDetailsActivity(item.id!!)
            }
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                }
            }
        }
    }

    private val mHorAdapter by lazy {
        SignHorAdapter(arrayListOf<SignHorEntity>())
    }

    private val mSignGiftAdapter by lazy {
        // Seeded with three default-constructed entries, and nothing in this activity replaces
        // them, so the gift grid always holds exactly three items.
        val data: ArrayList<UserSignGiftResponse> = arrayListOf(UserSignGiftResponse(), UserSignGiftResponse(), UserSignGiftResponse())
        SignGiftHomeAdapter(data)
    }

    /**
     * Stays null until the first banner response arrives; getBanner checks it to decide between
     * creating and notifying.
     */
    var mBannerAdapter: BannerHomeImageAdapter? = null

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_sign
    }

    override fun initAllViews() {
        //状态栏
        ImmersionBar.with(this)
            .titleBar(mTitleLayout)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        setTopTitle("签到有礼")
        setRefreshLayout(mSignSrl)
        mGoodsRv.setAdapter(mAdapter)
        mSignMangHeRv.setAdapter(mSignGiftAdapter)
        mSignRv.setAdapter(mHorAdapter)
        // Ties the banner's lifecycle to the activity so its lifecycle handling follows the
        // activity's start, stop and destroy.
        mSignBanner?.addBannerLifecycleObserver(this)
        getBanner()
        mSignWv.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mSignWv.settings.setSupportZoom(false)
        // Rule text comes as an HTML string from UserInfo config; a null base URL means relative
        // links in it have no origin to resolve against.
        var h1 = UserInfo.getConfig("QIANDAOGUIZE")
        mSignWv.loadDataWithBaseURL(null, h1, "text/html", "UTF-8", null)
        // The zero colour plus zero background alpha makes the web view transparent, so the layout
        // behind it shows through.
        mSignWv.setBackgroundColor(0);
        mSignWv.background.alpha = 0
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Only launches that carry the extra open the gift dialog; the cast throws
        // ClassCastException if the extra is some other Serializable.
        if (intent.hasExtra(IntentKey.ENTITY)) {
            val data = (intent.getSerializableExtra(IntentKey.ENTITY) as UserSignResponse)
            SignGiftFragment().setData(data).show(supportFragmentManager, "gift")
        }
    }

    override fun initViewsListener() {
        mSignDataView.setOnSignedSuccess {

        }
        // Each tap sends a new sign-in request; nothing here blocks repeated taps while one is in
        // flight.
        mSighIv.setOnClickListener {
            sign()
        }
        mChoujiangIv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "url",
                "http://203.0.113.1:8085/turntable6/index.html?userid=${UserInfo.userId}"
            )
            val intent = Intent(this@SignActivity, WebActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Super runs first, presumably updating the paging state that getGoodsList reads; the two
     * requests then proceed independently, with no ordering between their callbacks.
     */
    override fun refreshAndLoadMore() {
        super.refreshAndLoadMore()
        getGoodsList()
        getSignList()
    }

    private fun getGoodsList() {
        // The inherited mPageSize is used as the page number and mLimitSize as rows per page, both
        // sent as strings.
        val request = SignGoodsRequest().apply {
            val param = SignGoodsRequest.SignGoodsRequestParam()
            pagination = PageEntity().apply {
                page = mPageSize.toString()
                rows = mLimitSize.toString()
            }
            this.param = param
        }
        OkGo.post<LzyResponse<java.util.ArrayList<SignGoodsResponse>>>("http://203.0.113.2:8087/hsyp_interface8/api/sign/goods/list").upString(
            JM.jm(request)
        ).execute(object : JsonCallback<LzyResponse<java.util.ArrayList<SignGoodsResponse>>>(
            this,
            controlRefreshLayout = true,
            controlLoading = true
        ) {
            override fun onSuccess(response: Response<LzyResponse<java.util.ArrayList<SignGoodsResponse>>>) {
                super.onSuccess(response)
                // Page 1 replaces the list, for example after a pull-to-refresh; any later page
                // appends, so a repeated page number would duplicate rows.
                if (mPageSize == 1) {
                    mAdapter.data.clear()
                    mAdapter.setNewData(response.body().data)
                } else {
                    mAdapter.addData(response!!.body().data)
                }
            }

        })
    }

    private fun getSignList() {
        val request = SignRequest().apply {
            userid = UserInfo.userId
            param = SignRequest.SignRequestParam()
        }
        OkGo.post<LzyResponse<SignListResponse>>("http://203.0.113.2:8087/hsyp_interface8/api/sign/index").upString(
            JM.jm(request)
        ).execute(object : JsonCallback<LzyResponse<SignListResponse>>(this) {
            override fun onSuccess(response: Response<LzyResponse<SignListResponse>>) {
                super.onSuccess(response)
                val data = response.body().data
                // The horizontal strip is rebuilt from the response's getHorList, while the
                // calendar-style view gets the count of sign records as its total days.
                mHorAdapter.setNewData(data.getHorList())
                mSignDataView.setTotalDays(data.signlist.size)
                mSignDataView.setManghe(data.mangheday)
                val list = arrayListOf<String>()
                // Each signdate is parsed to millis and reduced to its day-of-month text, so
                // entries from different months with the same day give the same string.
                data.signlist.forEach {
                    val timeMillis = TimeUtils.string2Millis(it.signdate)
                    val day = SimpleDateFormat("d", Locale.getDefault()).format(Date(timeMillis))
                    list.add(TimeUtils.millis2String(timeMillis, day))
                }
                mSignDataView.setSignedDays(list)
            }
        })
    }

    /**
     * Sign-in sends only the user id with an empty param object; the server decides whether a
     * prize applies.
     */
    private fun sign() {
        val request = SignRequest().apply {
            userid = UserInfo.userId
            param = SignRequest.SignRequestParam()
        }
        OkGo.post<LzyResponse<UserSignResponse>>("http://203.0.113.2:8087/hsyp_interface8/api/sign/signin").upString(
            JM.jm(request)
        ).execute(object : JsonCallback<LzyResponse<UserSignResponse>>(this) {
            override fun onSuccess(response: Response<LzyResponse<UserSignResponse>>) {
                super.onSuccess(response)
                val data = response.body().data
                // The gift dialog opens only when isprize is exactly the string "1"; other values
                // show just the toast.
                if (data.isprize == "1") {
                    SignGiftFragment().setData(data).show(supportFragmentManager, "gift")
                }
                // Re-fetching the sign list after success updates the calendar to include today's
                // sign-in.
                getSignList()
                showT("恭喜您签到成功，UC + ${data.ucdou}")
            }
        })
    }

    private fun getBanner() {
        val request = BannerRequest().apply {
            param = BannerRequest.BannerRequestParam().apply {
                // The banner slot is chosen by this fixed addr code.
                addr = "9"
            }
        }
        OkGo.post<LzyResponse<java.util.ArrayList<BannerResponse>>>("http://api.example/hsyp_interface7/api/banner/list")
            .upString(JM.jm(request)).execute(object :
                JsonCallback<LzyResponse<java.util.ArrayList<BannerResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<java.util.ArrayList<BannerResponse>>>) {
                    super.onSuccess(response)
                    val data = response!!.body().data
                    // Only the first response creates the adapter; later responses notify the
                    // existing adapter, which still holds the first response's list.
                    if (mBannerAdapter == null) {
                        mBannerAdapter = BannerHomeImageAdapter(data)
                        mSignBanner?.setAdapter(mBannerAdapter)
                    } else {
                        mBannerAdapter?.notifyDataSetChanged()
                    }
                    // The listener is replaced on every response and captures this response's
                    // data, so taps index into the latest fetched list.
                    mSignBanner?.setOnBannerListener(object : OnBannerListener<Any> {
                        override fun OnBannerClick(data1: Any, position: Int) {
                            // Taps do nothing for logged-out users beyond the login redirect that
                            // isLoginGoLogin may trigger.
                            if (UserInfo.isLoginGoLogin()) {
                                val item = data[position]
                                // Each banner type maps to a screen; an unlisted type is ignored.
                                when (item.type) {
                                    0 -> startSignActivity()
                                    1 -> launch(LiangHaoActivity::class.java)
                                    2 -> launch(PortalActivity::class.java)
                                    3 -> launch(FleaMarketActivity::class.java)
                                    4 -> startWebViewActivity("http://video.example/tianma/video/?userid=${UserInfo.userId}")
                                    7 -> startFleaCenterActivity(0)
                                    10 -> {
                                        // Switches the home screen's tab, then closes this
                                        // activity so the user lands on home.
                                        ActivityCollector.getHomeActivity().selectPosition(R.id.tagSameCity)
                                        finish()
                                    }
                                }
                            }
                        }
                    })
                }
            })
    }

    /**
     * Returning false tells the base class to skip its loading view for this screen.
     */
    override fun needLoadingView(): Boolean {
        return false
    }
}
