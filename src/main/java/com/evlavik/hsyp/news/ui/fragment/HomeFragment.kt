/*
 * Builds the home screen: a status bar style, a promotional banner, a grid of feature entries,
 * four image shortcuts and a daily check-in prompt. Each part is filled by its own POST request.
 * The request body is produced by JM.jm, and the reply arrives in a JsonCallback bound to this
 * fragment. The comment field returned by banben is stored in UserInfo.MSHOW, and it decides which
 * grid entries and shortcuts appear. A dictionary list is fetched on every resume and saved under
 * "dictKey", and the VR entries read their URL from that saved list; taps on grid items and
 * shortcuts first pass a login check.
 */
package com.evlavik.hsyp.news.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebActivity
import com.evlavik.hsyp.base.BaseFragment
import com.evlavik.hsyp.flea.entity.BanbenRequest
import com.evlavik.hsyp.flea.entity.BanbenRequestResponse
import com.evlavik.hsyp.flea.entity.BannerRequest
import com.evlavik.hsyp.flea.entity.BannerResponse
import com.evlavik.hsyp.flea.entity.SignListResponse
import com.evlavik.hsyp.flea.entity.SignRequest
import com.evlavik.hsyp.flea.entity.UserRequest
import com.evlavik.hsyp.flea.entity.UserSignResponse
import com.evlavik.hsyp.flea.ui.activity.FleaMarketActivity
import com.evlavik.hsyp.flea.ui.activity.LiangHaoActivity
import com.evlavik.hsyp.flea.ui.adapter.BannerHomeImageAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.common.model.request.AppDicInfoParam
import com.evlavik.hsyp.news.entity.DicRequest
import com.evlavik.hsyp.news.entity.DictEntity
import com.evlavik.hsyp.news.entity.FunEntity
import com.evlavik.hsyp.news.ui.activity.HomeActivity
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.GlideUtil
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
import com.youth.banner.listener.OnBannerListener

class HomeFragment : BaseFragment() {
    /**
     * Holds the current banner adapter; getBanner replaces it with a new instance on every
     * successful response.
     */
    internal var mBannerAdapter: BannerHomeImageAdapter? = null
    /**
     * Backs the feature grid. banben clears and refills it, and the grid click handler reads it by
     * adapter position, so its order must match the adapter's data. The initial capacity of 8
     * equals the longest list banben builds.
     */
    var mFunList = ArrayList<FunEntity>(8)

    override fun initAllViews() {

        // Makes the status bar transparent with dark icons as soon as the views exist.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // Reading mHomeFunAdapter here is its first access, so the lazy block creates it with an
        // empty list; banben fills it later.
        requireView().findViewById<RecyclerView>(R.id.mFunRv).adapter = mHomeFunAdapter
        // Ties the banner to this fragment's lifecycle in addition to the explicit start and stop
        // in onResume and onPause.
        requireView().findViewById<Banner>(R.id.mBanner)?.addBannerLifecycleObserver(this)
        // The three requests run independently and may complete in any order, since each touches a
        // different part of the screen.
        getBanner()
        banben()
        // The sign-list request sends UserInfo.userId, so it is only made for a logged-in user.
        if (UserInfo.isLogin()) {
            getSignList()
        }
    }

    override fun initViewsListener() {
        // Registers the four image shortcuts with the base class click handling, which delivers
        // their taps to onClick below.
        setClick(
            requireView().findViewById<ImageView>(R.id.mSignTv),
            requireView().findViewById<ImageView>(R.id.mVrIv),
            requireView().findViewById<ImageView>(R.id.mLuckyIv),
            requireView().findViewById<ImageView>(R.id.mExchangeCenterIv)
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        checkLoginStatus()
        // Stops here when the user is not logged in, so no shortcut opens anything for a guest.
        if (!UserInfo.isLoginGoLogin()) {
            return
        }
        // Each branch looks the view up again and matches it against the tapped view v.
        when (v) {
            requireView().findViewById<ImageView>(R.id.mSignTv) -> {
                startSignActivity()
            }
            requireView().findViewById<ImageView>(R.id.mVrIv) -> {
                var url = ""
                // Scans the saved dictionary and keeps the content of the last entry named VR_URL.
                // If the list is empty or has no such entry, url stays empty and WebActivity still
                // starts.
                SharedPreferencesUtils.getListData("dictKey", DictEntity::class.java).forEach {
                    if (it.name == "VR_URL") {
                        url = it.content
                    }
                }
                val mposition = Bundle()
                // WebActivity receives the address under the extra key "url", the same key used by
                // the lucky shortcut below.
                mposition.putString("url", url)
                val intent = Intent(
                    activity,
                    WebActivity::class.java
                )
                intent.putExtras(mposition)
                startActivity(intent)
            }
            requireView().findViewById<ImageView>(R.id.mLuckyIv) -> {
                val mposition = Bundle()
                // Appends the current UserInfo.userId to the address as the userid query
                // parameter.
                mposition.putString("url","http://203.0.113.1:8085/turntable6/index.html?userid="+UserInfo.userId)
                val intent = Intent(
                    activity,
                    WebActivity::class.java
                )
                intent.putExtras(mposition)
                startActivity(intent)
            }
            requireView().findViewById<ImageView>(R.id.mExchangeCenterIv) -> {
                // The exchange-center shortcut only shows a toast message and opens no screen.
                showT("暂未开发，敬请期待")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing the dictionary on every resume keeps the saved VR_URL entry current for the
        // next VR tap.
        updateDictionary()
        if (UserInfo.isLogin()) {
            // User details are refetched on each resume only when logged in, so the shared user
            // data stays current after returning from other screens.
            getUserInfo()
        }
        // Banner autoplay starts on resume and is stopped in onPause, so it does not advance while
        // the screen is hidden.
        requireView().findViewById<Banner>(R.id.mBanner)?.start()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<Banner>(R.id.mBanner)?.stop()
    }

    override fun visiableForUser() {
        super.visiableForUser()
        // Reapplies the status bar style when the fragment becomes visible again, and uses the
        // mGuideLine view as the title bar offset.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .titleBar(R.id.mGuideLine)
            .init()
    }

    /**
     * Binds each grid cell: the entry name goes to sFunTv, and its image resource is loaded into
     * sFunIv through GlideUtil.
     */
    inner class HomeFunAdapter(list: ArrayList<FunEntity>) :
        BaseQuickAdapter<FunEntity, BaseViewHolder>(R.layout.item_home_fun, list) {
        override fun convert(holder: BaseViewHolder, item: FunEntity) {
            holder.itemView.findViewById<TextView>(R.id.sFunTv).text = item.name
            GlideUtil.loadImage(item.res, holder.itemView.findViewById<ImageView>(R.id.sFunIv))
        }
    }

    /**
     * Created on first access in initAllViews; banben later hands it mFunList through setNewData.
     */
    private val mHomeFunAdapter by lazy {
        HomeFunAdapter(ArrayList()).apply {
            // Item taps pass the same login gate as the shortcuts before any navigation.
            setOnItemClickListener { _, _, position ->
                checkLoginStatus()
                if (!UserInfo.isLoginGoLogin()) return@setOnItemClickListener
                // Dispatch is by the entry's label, so these strings must match exactly the labels
                // banben adds. A label with no branch here does nothing.
                when (mFunList[position].name) {
                    "书画盲盒" -> launch(PortalActivity::class.java)
                    "闲置好物" -> launch(FleaMarketActivity::class.java)
                    "云商城" -> {
                        (activity as HomeActivity).selectPosition(R.id.tagSameCity)
                    }
                    "名品馆" -> {
                        showT("暂未开发，敬请期待")
                    }
                    "天马直播" -> {
                        // Opens a web view with the current userId appended as the userid query
                        // parameter.
                        startWebViewActivity("http://media.example/tianma/video/?userid="+UserInfo.userId)
                    }
                    "定制专区" -> {
                        showT("暂未开发，敬请期待")
                    }
                    "精品盲盒" -> {
                        showT("暂未开发，敬请期待")
                    }
                    "VR艺术馆" -> {
                        // Same VR_URL lookup as the VR shortcut, with the same empty-string result
                        // when no entry matches.
                        var url = ""
                        SharedPreferencesUtils.getListData("dictKey", DictEntity::class.java)
                            .forEach {
                                if (it.name == "VR_URL") {
                                    url = it.content
                                }
                            }
                        val mposition = Bundle()
                        mposition.putString("url", url)
                        val intent = Intent(
                            activity,
                            WebActivity::class.java
                        )
                        intent.putExtras(mposition)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Supplies the layout the base fragment inflates; every findViewById call in this class
     * resolves against it.
     */
    override fun setLayoutResourceId() = R.layout.fragment_home

    /**
     * Returning false tells the base fragment not to show its loading view for this screen.
     */
    override fun needLoadingView() = false

    private fun showSignDialog() {
        // The check-in prompt: its button starts the sign request and closes the dialog right
        // away, without waiting for the reply.
        CustomDialog.show(object:OnBindView<CustomDialog>(R.layout.dialog_home_sign){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<TextView>(R.id.dialogGoSignTv)?.setOnClickListener {
                    sign()
                    dialog?.dismiss()
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
    }

    /**
     * entity is passed only when the check-in reply has isprize "1"; then closing the dialog also
     * opens the sign screen with that data.
     */
    private fun showSignSuccessDialog(entity: UserSignResponse? = null) {
        val dialog = CustomDialog.show(object:OnBindView<CustomDialog>(R.layout.dialog_home_sign_success){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.findViewById<ImageView>(R.id.dialogCloseIv)?.setOnClickListener {
                    dialog?.dismiss()
                    entity?.let {
                        startSignActivity(it)
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#4D000000"))
        // Not cancelable, so a back press or an outside tap does not dismiss it; only the close
        // icon does.
        dialog.isCancelable = false
    }

    /**
     * Asks for today's check-in status. Any issign value other than "1", including null, shows the
     * check-in prompt.
     */
    private fun getSignList() {
        var signRequest = SignRequest()
        var signParam = SignRequest.SignRequestParam()
        signRequest.userid = UserInfo.userId
        signRequest.param = signParam
        OkGo.post<LzyResponse<SignListResponse>>("http://203.0.113.2:8087/hsyp_interface8/api/sign/index")
            .upString(JM.jm(signRequest))
            .execute(
                object : JsonCallback<LzyResponse<SignListResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<SignListResponse>>) {
                        super.onSuccess(response)
                        var data = response.body().data
                        if (data.issign != "1") {
                            showSignDialog()
                        }
                    }
                }
            )
    }

    /**
     * Performs the check-in for UserInfo.userId; it is reached from the prompt's button. A success
     * dialog follows either way, and only a reply with isprize "1" is passed to it.
     */
    internal fun sign() {
        var signRequest = SignRequest()
        var signParam = SignRequest.SignRequestParam()
        signRequest.userid = UserInfo.userId
        signRequest.param = signParam
        OkGo.post<LzyResponse<UserSignResponse>>("http://203.0.113.2:8087/hsyp_interface8/api/sign/signin")
            .upString(JM.jm(signRequest))
            .execute(
                object : JsonCallback<LzyResponse<UserSignResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<UserSignResponse>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        if (data.isprize == "1") {
                            showSignSuccessDialog(data)
                        } else {
                            showSignSuccessDialog()
                        }
                        // The toast embeds data.ucdou as the amount gained; a null value is
                        // rendered as the text null by the string template.
                        showT("恭喜您签到成功，UC + ${data.ucdou}")
                    }
                }
            )
    }

    /**
     * Fetches the user's details. Unlike the sign requests, it sets no userid on the request
     * object.
     */
    private fun getUserInfo() {
        var userRequestParam = UserRequest()
        userRequestParam.param = UserRequest.UserRequestParam()
        OkGo.post<LzyResponse<UserInfoResponseParam>>("http://203.0.113.2:8087/hsyp_interface8/api/user/detail")
            .upString(JM.jm(userRequestParam))
            .execute(
                object : JsonCallback<LzyResponse<UserInfoResponseParam>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<UserInfoResponseParam>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        // Publishes the fresh user data to BaseApp's observable holder so
                        // observers elsewhere update, then stores it through UserInfo.
                        BaseApp.getUser_2().postValue(data)
                        UserInfo.saveUser(data)
                    }
                }
            )
    }

    private fun updateDictionary() {
        var dicRequest = DicRequest()
        var appDicInfoParam = AppDicInfoParam()
        // The request type comes from BaseApp.getDataParam(). The reply list replaces whatever was
        // stored under "dictKey" before.
        appDicInfoParam.requestType = BaseApp.getDataParam()
        dicRequest.param = appDicInfoParam
        OkGo.post<LzyResponse<ArrayList<DictEntity>>>("http://203.0.113.2:8087/hsyp_interface8/api/dicList")
            .upString(JM.jm(dicRequest))
            .execute(
                object : JsonCallback<LzyResponse<ArrayList<DictEntity>>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<ArrayList<DictEntity>>>) {
                        super.onSuccess(response)
                        SharedPreferencesUtils.putListData("dictKey", response.body().data)
                    }
                }
            )
    }

    /**
     * Sends the app's version code; the reply's comment field sets UserInfo.MSHOW, which picks the
     * grid entries and shortcut state.
     */
    private fun banben() {
        var banbenRequest = BanbenRequest()
        var appbanbenInfoParam = BanbenRequest.BanbenRequestRequestParam()
        appbanbenInfoParam.code = "3.2.0"
        banbenRequest.param = appbanbenInfoParam
        OkGo.post<LzyResponse<BanbenRequestResponse>>("http://shop.example:8087/hsyp_interface/api/app/banbei")
            .upString(JM.jm(banbenRequest))
            .execute(
                object : JsonCallback<LzyResponse<BanbenRequestResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<BanbenRequestResponse>>) {
                        super.onSuccess(response)
                        // Clearing first means repeated replies rebuild the list instead of
                        // appending duplicates.
                        mFunList.clear()
                        response.body().data?.run {
                            // The string template turns a null comment into "null", so every value
                            // except "1" takes the shorter branch.
                            UserInfo.MSHOW = "${this.comment}"
                            // Posted as sticky, so subscribers that register after this reply
                            // still receive the latest state message.
                            EventBusUtil.postSticky("开启状态："+(UserInfo.MSHOW=="1"))
                            // With MSHOW "1", both shortcuts get v(true) and the grid gets 8
                            // entries. Otherwise they get v(false) and only 4 entries: the first
                            // two, the live entry and the VR entry.
                            if(UserInfo.MSHOW=="1"){
                                requireView().findViewById<ImageView>(R.id.mLuckyIv)?.v(true)
                                requireView().findViewById<ImageView>(R.id.mExchangeCenterIv).v(true)


                                mFunList.add(FunEntity(R.drawable.fun_shmh, "书画盲盒"))
                                mFunList.add(FunEntity(R.drawable.fun_xzhw, "闲置好物"))
                                mFunList.add(FunEntity(R.drawable.fun_ysc, "云商城"))
                                mFunList.add(FunEntity(R.drawable.fun_mpg, "名品馆"))
                                mFunList.add(FunEntity(R.drawable.fun_zb, "天马直播"))
                                mFunList.add(FunEntity(R.drawable.fun_jpmh, "精品盲盒"))
                                mFunList.add(FunEntity(R.drawable.fun_dzzq, "定制专区"))
                                mFunList.add(FunEntity(R.drawable.fun_vr, "VR艺术馆"))

                            }else{
                                requireView().findViewById<ImageView>(R.id.mLuckyIv)?.v(false)
                                requireView().findViewById<ImageView>(R.id.mExchangeCenterIv).v(false)

                                mFunList.add(FunEntity(R.drawable.fun_shmh, "书画盲盒"))
                                mFunList.add(FunEntity(R.drawable.fun_xzhw, "闲置好物"))

                                mFunList.add(FunEntity(R.drawable.fun_zb, "天马直播"))
                                mFunList.add(FunEntity(R.drawable.fun_vr, "VR艺术馆"))

                            }

                            // Hands mFunList itself to the adapter, and the click handler indexes
                            // mFunList, so grid positions and labels line up.
                            mHomeFunAdapter.setNewData(mFunList)

                        }

                    }
                }
            )
    }

    private fun getBanner() {
        var mRequestParam = BannerRequest().apply {
            param = BannerRequest.BannerRequestParam().apply {
                // The banner request sends addr "3" as its only parameter.
                addr = "3"
            }
        }
        OkGo.post<LzyResponse<ArrayList<BannerResponse>>>("http://shop.example/hsyp_interface7/api/banner/list")
            .upString(JM.jm(mRequestParam))
            .execute(
                object : JsonCallback<LzyResponse<ArrayList<BannerResponse>>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<ArrayList<BannerResponse>>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        // Both branches do the same thing: each reply builds a new adapter from
                        // the returned list and sets it on the banner.
                        if (mBannerAdapter == null) {
                            mBannerAdapter = BannerHomeImageAdapter(data)
                            requireView().findViewById<Banner>(R.id.mBanner)
                                ?.setAdapter(mBannerAdapter)
                        } else {
                            mBannerAdapter = BannerHomeImageAdapter(data)
                            requireView().findViewById<Banner>(R.id.mBanner)
                                ?.setAdapter(mBannerAdapter)
                        }
                        // The listener captures this reply's data, and a click's position indexes
                        // into it. A later reply replaces the listener along with the adapter.
                        requireView().findViewById<Banner>(R.id.mBanner)?.setOnBannerListener(
                            object : OnBannerListener<Any> {
                                override fun OnBannerClick(data1: Any?, position: Int) {
                                    // the banner's type decides where a click leads
                                    when (data[position].type) {
                                        // Type 0 opens the sign screen, 1 LiangHaoActivity, 2
                                        // PortalActivity, 3 the flea market, 4 the live web page
                                        // with userId, 7 the flea center at index 0, and 10
                                        // switches HomeActivity's tab. Any other type does
                                        // nothing.
                                        0 -> {
                                            startSignActivity()
                                        }
                                        1 -> {
                                            launch(LiangHaoActivity::class.java)
                                        }
                                        2 -> {
                                            launch(PortalActivity::class.java)

                                        }
                                        3 -> {
                                            startActivity(Intent(activity, FleaMarketActivity::class.java))
                                        }
                                        4 -> {
                                            startWebViewActivity("http://media.example/tianma/video/?userid="+UserInfo.userId)
                                        }
                                        7->{
                                            startFleaCenterActivity(0)
                                        }
                                        10-> {
                                            (activity as HomeActivity).selectPosition(R.id.tagSameCity)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            )
    }
}
