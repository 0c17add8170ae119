/*
 * Shows a user centre that works in one of two modes, picked by the FROM intent extra: 0 shows the
 * personal profile, and any other value shows the merchant home with its balance row, merchant
 * name and avatar. getAttribute reads the mode first. That mode then chooses which requests run,
 * which endpoint the balance comes from and what each navigation helper is given. Network results
 * either fill views directly or are saved to shared preferences. The only shared state between
 * requests and clicks is mFleaCenterResponse, which backs the withdraw button.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.content.Intent
import android.view.View
import com.evlavik.common.SharedPreferencesUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.entity.FleaCenterRequest
import com.evlavik.hsyp.flea.entity.FleaCenterResponse
import com.evlavik.hsyp.flea.entity.FleaLabelRequest
import com.evlavik.hsyp.flea.entity.FleaLabelResponse
import com.evlavik.hsyp.flea.entity.MerchantClassifyRequest
import com.evlavik.hsyp.flea.entity.MerchantClassifyResponse
import com.evlavik.hsyp.flea.entity.SellerInfoRequest
import com.evlavik.hsyp.flea.entity.SellerInfoResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.front
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.utils.startFansActivity
import com.evlavik.hsyp.utils.startFinancialManagementActivity
import com.evlavik.hsyp.utils.startGoodsManagementActivity
import com.evlavik.hsyp.utils.startMerchantsEnterActivity
import com.evlavik.hsyp.utils.startMyOrderActivity
import com.evlavik.hsyp.utils.startWithdrawDepositActivity
import com.evlavik.hsyp.utils.startWithdrawalRecordListActivity
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_chigoe_personal_center.*

class FleaCenterActivity : BaseInternetActivity() {

    // Set only in getUserInfo's success callback. The withdraw click checks isInitialized, so a
    // tap before the first balance response arrives does nothing.
    private lateinit var mFleaCenterResponse: FleaCenterResponse
    // Mode flag: 0 is the personal centre and any other value is the merchant home. It defaults to
    // 0 when the intent has no FROM extra.
    private var mFrom = 0

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_chigoe_personal_center
    }

    // The title bar is passed to ImmersionBar so the header sits correctly under the white status
    // bar. The label request starts here in both modes.
    override fun initAllViews() {
        ImmersionBar.with(this).apply {
            titleBar(mTitleLayout)
            statusBarColor(R.color.white)
            init()
        }
        getLabels()
    }


    // Registers the layouts whose ids onClick dispatches on. A view left out here never reaches
    // onClick.
    override fun initViewsListener() {
        setClick(
            mGoodsManagerLayout,
            mOrderManagerLayout,
            mCaiwuManagerLayout,
            mTixianLayout,
            mFansLayout,
            mWithdrawDepositIv,
            mAfterSaleLayout,
            mMerchantManagerLayout
        )
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mFrom = intent.getIntExtra(IntentKey.FROM, 0)
        if (mFrom == 0) {
            setTopTitle("个人中心")
            val userInfo = UserInfo.getUserInfo()
            mUserNameTv.text = userInfo?.nickname

            // The head image stored in BaseApp is overwritten from getUser_2's current value
            // before being read back on the next line. The avatar therefore shows that value.
            BaseApp.setHeadImg(BaseApp.getUser_2().value?.imgurlFull)

            GlideUtils.circleImg(mAvatarIv, R.mipmap.default_pic, BaseApp.getHeadImg())
        } else {
            setTopTitle("商家主页")
            mMerchantNameTv.text = "余额："
            // Merchant-only views are made visible. The category and seller-info requests below
            // run independently, with no ordering between their callbacks.
            mMerchantLayout.v(true)
            tagLayout18.v(true)
            getMerchantGoodsClassify()
            getMerchantInfo()
        }
    }

    // Most destinations receive mFrom, so they open in the same mode as this screen. The
    // merchant-enter and after-sale entries do not depend on the mode.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mGoodsManagerLayout -> startGoodsManagementActivity(mFrom)
            R.id.mOrderManagerLayout -> startMyOrderActivity(mFrom, 1)
            R.id.mCaiwuManagerLayout -> startFinancialManagementActivity(mFrom)
            R.id.mTixianLayout -> startWithdrawalRecordListActivity(mFrom)
            R.id.mFansLayout -> startFansActivity(mFrom)
            R.id.mMerchantManagerLayout -> startMerchantsEnterActivity(true)
            R.id.mAfterSaleLayout -> launch(AfterSaleActivity::class.java)
            R.id.mWithdrawDepositIv -> {
                if (!::mFleaCenterResponse.isInitialized) return
                // The amounts and fee are passed to the withdraw screen as strings built from the
                // stored response.
                val totalAmount = mFleaCenterResponse.totalamount.toString()
                val activeAmount = mFleaCenterResponse.activeamount.toString()
                startWithdrawDepositActivity(
                    totalAmount,
                    activeAmount,
                    mFleaCenterResponse.fee.toString(),
                    mFrom
                )
            }
        }
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    // Calls getUserInfo, which is the only caller of that request. mFleaCenterResponse and the
    // balance text are filled only through this path.
    override fun refreshWhenBack() {
        super.refreshWhenBack()
        getUserInfo()
    }

    // The endpoint depends on mFrom, with mode 0 using the flea interface and other modes the shop
    // interface. The same request shape is sent to both, carrying the current user id and an empty
    // param object.
    private fun getUserInfo() {
        val baseUrl =
            if (mFrom == 0) "http://203.0.113.8:8087/hsyp_interface8/api/flea/user/detail"
            else "http://www.mall.example/hsyp_interface7/api/shop/user/detail"

        val fleaCenterRequest = FleaCenterRequest().apply {
            userid = UserInfo.getUserId()
            param = FleaCenterRequest.FleaCenterRequestParam()
        }

        OkGo.post<LzyResponse<FleaCenterResponse>>(baseUrl)
            .upString(JM.jm(fleaCenterRequest))
            .execute(object : JsonCallback<LzyResponse<FleaCenterResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<FleaCenterResponse>>) {
                    super.onSuccess(response)
                    // Keeps the whole response so a later withdraw tap can read totalamount,
                    // activeamount and fee, while only totalamount is shown here.
                    mFleaCenterResponse = response.body().data
                    mMoneyTv.text = front(mFleaCenterResponse.totalamount)
                }
            })
    }


    // Loads the merchant's name and picture into the same name and avatar views that personal mode
    // fills from local data. The current user id is used as the shop id.
    private fun getMerchantInfo() {
        val sellerInfoRequest = SellerInfoRequest().apply {
            param = SellerInfoRequest.SellerInfoRequestParam().apply {
                id = UserInfo.getUserId()
            }
        }

        OkGo.post<LzyResponse<SellerInfoResponse>>("http://www.mall.example/hsyp_interface7/api/shop/info")
            .upString(JM.jm(sellerInfoRequest))
            .execute(object : JsonCallback<LzyResponse<SellerInfoResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<SellerInfoResponse>>) {
                    super.onSuccess(response)
                    val sellerInfoResponse = response.body().data
                    mUserNameTv.text = sellerInfoResponse.name
                    GlideUtils.circleImg(
                        mAvatarIv,
                        R.mipmap.default_pic,
                        sellerInfoResponse.showpicture
                    )
                }
            })
    }

    // Nothing on this screen displays the result. The category list is only persisted under
    // "merchantCategoryList", replacing whatever list was stored there before.
    private fun getMerchantGoodsClassify() {
        val merchantClassifyRequest = MerchantClassifyRequest().apply {
            param = MerchantClassifyRequest.MerchantClassifyRequestParam()
        }

        OkGo.post<LzyResponse<ArrayList<MerchantClassifyResponse>>>("http://www.mall.example/hsyp_interface7/api/shop/category")
            .upString(JM.jm(merchantClassifyRequest))
            .execute(object :
                JsonCallback<LzyResponse<ArrayList<MerchantClassifyResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<MerchantClassifyResponse>>>) {
                    super.onSuccess(response)
                    SharedPreferencesUtils.putListData(
                        "merchantCategoryList",
                        response.body().data
                    )

                }
            })
    }

    // Requests labels with code "2" and saves the returned list under "label" in shared
    // preferences. It runs once per initAllViews, whatever the mode.
    private fun getLabels() {
        val fleaLabelRequest = FleaLabelRequest().apply {
            param = FleaLabelRequest.FleaLabelRequestParam().apply {
                code = "2"
            }
        }

        OkGo.post<LzyResponse<ArrayList<FleaLabelResponse>>>("http://203.0.113.8:8087/hsyp_interface8/api/app/biaoqian")
            .upString(JM.jm(fleaLabelRequest))
            .execute(object : JsonCallback<LzyResponse<ArrayList<FleaLabelResponse>>>(this) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<FleaLabelResponse>>>) {
                    super.onSuccess(response)
                    SharedPreferencesUtils.putListData("label", response.body().data)
                }
            })
    }

}
