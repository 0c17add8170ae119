/*
 * Runs the merchant onboarding screen: it loads the shop's review status, lets the user pick six
 * images, uploads them and submits either a new shop application or an edit of an approved one. On
 * start, getMerchantStatus fetches the status and shop record, and sets the screen mode, read-only
 * fields and confirm button label. Each image tap stores a type code in mPictureType and opens the
 * picker. The picked file goes to OssService in onActivityResult, which reports back through
 * onResult; licence and ID images then go to orc for text recognition before their paths are kept.
 * confirmMerchant or editMerchant validates the stored paths and text fields and posts them.
 */
package com.evlavik.hsyp.flea.ui.activity

import com.luck.picture.lib.config.PictureConfig
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.entity.OssService
import com.evlavik.hsyp.flea.entity.MerchantCheckEntity
import com.evlavik.hsyp.flea.entity.MerchantEnterRequest
import com.evlavik.hsyp.flea.entity.MerchantEnterResponse
import com.evlavik.hsyp.flea.entity.OrcRequest
import com.evlavik.hsyp.flea.entity.OrcRequestResponse
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response

/**
 * Implements OssService.UploadResultListener so that uploads started in onActivityResult report
 * back through onResult on this same activity.
 */
class MerchantsEnterActivity : BaseInternetActivity(), OssService.UploadResultListener {

    //是否是编辑店铺
    private var mEditMerchant: Boolean = false

    /**
     * Holds the shop record from the status reply. showMerchantInformation and the rejection
     * dialog read it, so it is null until getMerchantStatus succeeds.
     */
    private var mMerchantEntity: MerchantEnterResponse? =null

    override fun setLayoutResourceId(): Int = R.layout.activity_merchants_enter

    override fun needLoadingView(): Boolean = false

    /**
     * The status request starts here. Field contents, enabled state and the confirm button label
     * all depend on its reply, not on the layout defaults.
     */
    override fun initAllViews() {
        ImmersionBar.with(this).apply {
            titleBar(findViewById<View>(R.id.mTitleLayout))
            statusBarColor(R.color.white)
            init()
        }
        setTopTitle("商家管理")
        getMerchantStatus()
    }

    /**
     * mEditMerchant is checked inside getMerchantStatus's success callback, so it must be set
     * before that reply arrives. A missing extra means normal (non-edit) mode.
     */
    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        mEditMerchant = intent.getBooleanExtra(IntentKey.EDIT,false)
    }

    /**
     * Six image views and the confirm button share onClick, which tells them apart by view id.
     */
    override fun initViewsListener() {
        setClick(
            findViewById(R.id.mMerchantAvatarIv),//头像
            findViewById(R.id.mMerchantYyzzIv),//营业执照
            findViewById(R.id.mIdCardFrontIv),//身份证正面
            findViewById(R.id.mIdCardBackIv),//身份证反面
            findViewById(R.id.mMerchantAlipayIv),//支付宝二维码
            findViewById(R.id.mMerchantWxIv),//微信二维码
            findViewById(R.id.mConfirmBtn)//提交认证
        )
    }

    /**
     * Each image tap records which slot is being filled before opening the picker. The recorded
     * code is read again later in onActivityResult, onResult and orc, so only one image can be in
     * progress at a time.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mMerchantAvatarIv -> {
                mPictureType = 0
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mMerchantYyzzIv -> {
                mPictureType = 1
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mIdCardFrontIv -> {
                mPictureType = 2
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mIdCardBackIv -> {
                mPictureType = 3
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mMerchantAlipayIv -> {
                mPictureType = 4
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mMerchantWxIv -> {
                mPictureType = 5
                PictureUtils.chooseSinglePic(this,false)
            }
            R.id.mConfirmBtn -> {
                // The confirm button has three behaviours, chosen by its current label, which
                // getMerchantStatus and this branch set. "店铺编辑" only switches the screen to edit
                // mode and relabels the button. "确认编辑" sends the edit. Any other label, such as
                // "提交申请", sends the full application. Changing any of these label strings changes
                // which branch runs.
                if (getContent(findViewById<Button>(R.id.mConfirmBtn))=="店铺编辑"){
                    findViewById<Button>(R.id.mConfirmBtn).text = "确认编辑"
                    v(findViewById<LinearLayout>(R.id.mCheckOkLayout), false)

                }else if (getContent(findViewById<Button>(R.id.mConfirmBtn))=="确认编辑"){
                    editMerchant()
                }else{
                    confirmMerchant()

                }

            }
        }
    }

    /**
     * One shared slot for the image in progress, using the codes listed. onResult's tag and orc's
     * type mapping both use the same 0–5 numbering.
     */
    private var mPictureType = 0//0:头像 1：营业执照 2：身份证正面 3:身份证反面 4：支付宝二维码 5：微信二维码

    /**
     * Only successful results carrying PictureConfig.CHOOSE_REQUEST are handled. Only the first
     * selected item is used, because the picker is opened for a single picture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            //图片选择的请求码
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    var path = selectList[0].path
                    // On Android Q and later the picker's androidQToPath is uploaded instead of
                    // path.
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        path = selectList[0].androidQToPath
                    }
                    // The loading dialog stays up through upload and, for codes 1–3, recognition.
                    // It is closed in onResult for codes 0, 4 and 5, or in orc's success callback
                    // for codes 1–3.
                    showLoadingDialog()
                    // All six image types use the same endpoint, bucket and directory from
                    // UserInfo config. Only the tag passed to OssService differs.
                    val endpoint = UserInfo.getConfig("ALIYUN_UPLOAD_ENDPOINT_OCR")
                    val bucketName =
                        UserInfo.getConfig("ALIYUN_UPLOAD_BUCKETNMAE_OCR")
                    val dir = UserInfo.getConfig("OCR_IMG")
                    // Avatar and the two payment codes (0, 4, 5) show a local preview as soon as
                    // the upload starts. Licence and ID images (1–3) get their preview only after
                    // orc succeeds.
                    when (mPictureType) {
                        0 -> {
                            //头像
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )
                            // 115×115 matches the avatar size used when the saved shop is
                            // redisplayed in showMerchantInformation.
                            GlideUtil.loadImage(
                                path,
                                findViewById<ImageView>(R.id.mMerchantAvatarIv)
                                , 115, 115
                            )

                        }
                        1 -> {
                            //营业执照
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )

                        }
                        2 -> {
                            //身份证正面
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )

                        }
                        3 -> {
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )

                        }
                        4 -> {
                            //支付宝二维码
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )
                            GlideUtil.loadImage(
                                path,
                                findViewById<ImageView>(R.id.mMerchantAlipayIv)
                                ,77,77
                            )

                        }
                        5 -> {
                            //微信二维码
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(
                                path,
                                dir
                            )
                            GlideUtil.loadImage(
                                path,
                                findViewById<ImageView>(R.id.mMerchantWxIv)
                                ,77,77
                            )

                        }
                    }
                }
            }
        }
    }

    /**
     * path is the value kept for submission and sent to orc as url. filePath is passed to orc only
     * for local previews. For codes 0, 4 and 5 the path is stored at once. For codes 1–3 it is
     * stored only after recognition succeeds.
     */
    override fun onResult(tag: Int, path: String, filePath: String) {
        when (tag) {
            0 -> {
                //头像
                mMerchantAvatarPath = path
                dismissDialog()
            }
            1 -> {
                //营业执照
                orc(path, filePath)

            }
            2 -> {
                //身份证正面
                //识别图中内容
                orc(path, filePath)

            }
            3 -> {
                //身份证反面
                orc(path, filePath)

            }
            4 -> {
                //支付宝二维码
                mMerchantAlipayPath = path
                dismissDialog()

            }
            5 -> {
                //微信二维码
                mMerchantWxPath = path
                dismissDialog()

            }
        }
    }

    //头像路径
    private var mMerchantAvatarPath: String = ""

    //营业执照路径
    private var mMerchantYyzzPath: String = ""

    //身份证正面路径
    private var mIdCardFrontPath: String = ""

    //身份证反面路径
    private var mIdCardBackPath: String = ""

    //支付宝二维码
    private var mMerchantAlipayPath: String = ""

    //微信二维码
    private var mMerchantWxPath: String = ""

    //身份证正面信息
    private var mCardFrontInfo: String = ""

    //身份证反面信息
    private var mCardBackInfo: String = ""

    //营业执照信息
    private var mLicenseInfo: String = ""

    //修改店铺信息
    private fun editMerchant(){
        // Editing checks and sends only the shop name and avatar. Every other field of
        // MerchantEnterRequestParam is left unassigned in this request.
        if (isEmpty(findViewById<EditText>(R.id.mMerchantNameEt))) {  //店铺名称
            showT("请输入店铺的名字")
            return
        }
        if (isEmpty(mMerchantAvatarPath)){//店铺头像
            showT("请选择店铺的头像")
            return
        }
        // mMerchantAvatarPath is either a new upload or the stored picture restored by
        // showMerchantInformation, so the edit passes validation without re-picking the avatar.
        val params = MerchantEnterRequest().apply {
            param = MerchantEnterRequest.MerchantEnterRequestParam().apply {
                //店铺的名字
                name = getContent(findViewById<EditText>(R.id.mMerchantNameEt))
                //店铺的头像
                picture = mMerchantAvatarPath

            }
        }
        // On success this shows a toast and closes the screen. No other response data is read.
        OkGo.post<LzyResponse<MerchantEnterResponse>>("https://www.shop.example/hsyp_interface7/api/shop/edit")
            .upString(JM.jm(params))
            .execute(object : JsonCallback<LzyResponse<MerchantEnterResponse>>(this, null, null, true) {
                override fun onSuccess(response: Response<LzyResponse<MerchantEnterResponse>>) {
                    super.onSuccess(response)
                            showT("已提交审核")
                            finish()
                }
            })
    }
    //提交商户信息
    private fun confirmMerchant() {
        // Checks run in this order and stop at the first missing item with a toast. For example,
        // an empty name is reported even if the ID images are also missing.
        if (isEmpty(findViewById<EditText>(R.id.mMerchantNameEt))) {  //店铺名称
            showT("请输入店铺的名字")
            return
        }
        if (isEmpty(mMerchantAvatarPath)){//店铺头像
            showT("请选择店铺的头像")
            return
        }
        if (isEmpty(mMerchantYyzzPath)){//营业执照
            showT("请选择店铺的营业执照")
            return
        }
        if (isEmpty(mIdCardFrontPath)){//法人身份证正面
            showT("请选择法人身份证的正面像")
            return
        }
        if (isEmpty(mIdCardBackPath)){//法人身份证背面
            showT("请选择法人身份证的反面像")
            return
        }
        if (isEmpty(findViewById<EditText>(R.id.mCompanyBankNameEt))) {  //开户公司名字
            showT("请输入开户公司名称")
            return
        }
        if (isEmpty(findViewById<EditText>(R.id.mCompanyBankNumberEt))) {  //开户号码
            showT("请输入银行卡号")
            return
        }
        if (isEmpty(findViewById<EditText>(R.id.mOpeningBankEt))) {  //开户银行
            showT("请输入开户银行")
            return
        }
        val params = MerchantEnterRequest().apply {
            param = MerchantEnterRequest.MerchantEnterRequestParam().apply {
                //店铺的名字
                name = getContent(findViewById<EditText>(R.id.mMerchantNameEt))
                //店铺的头像
                picture = mMerchantAvatarPath
                //营业执照
                license = mMerchantYyzzPath
                //法人身份证正面
                idcardfront = mIdCardFrontPath
                //法人身份证反面
                idcardback = mIdCardBackPath
                //支付宝二维码
                if (!isEmpty(mMerchantAlipayPath)){
                    // The Alipay and WeChat codes are optional. They are only assigned when an
                    // upload path exists, so an empty slot does not block submission.
                    alipaycode = mMerchantAlipayPath
                }
                // 微信二维码
                if (!isEmpty(mMerchantWxPath)){
                    wechatcode = mMerchantWxPath
                }
                //开户公司名字
                bankuser = getContent(findViewById<EditText>(R.id.mCompanyBankNameEt))

                //开户公司卡号
                bankaccount = getContent(findViewById<EditText>(R.id.mCompanyBankNumberEt))
                //开户银行
                bankname = getContent(findViewById<EditText>(R.id.mOpeningBankEt))
                //身份证正面信息
                frontinfo = mCardFrontInfo
                //身份证反面信息
                backinfo = mCardBackInfo
                //营业执照信息
                licenseinfo = mLicenseInfo
            }
        }
        // Sends the full application, including the raw recognition JSON kept in mCardFrontInfo,
        // mCardBackInfo and mLicenseInfo. On success it shows a toast and closes the screen.
        OkGo.post<LzyResponse<MerchantEnterResponse>>("https://www.shop.example/hsyp_interface7/api/shop/add")
            .upString(JM.jm(params))
            .execute(object : JsonCallback<LzyResponse<MerchantEnterResponse>>(this, null, null, true) {
                override fun onSuccess(response: Response<LzyResponse<MerchantEnterResponse>>) {
                    super.onSuccess(response)
                            showT("已提交审核")
                            finish()
                }
            })
    }

    //获取商家提交信息进行中、已拒绝、已同意
    private fun getMerchantStatus() {
        // The status request carries an empty param object.
        val params = MerchantEnterRequest().apply {
            param = MerchantEnterRequest.MerchantEnterRequestParam()
        }
        OkGo.post<LzyResponse<MerchantCheckEntity>>("https://www.shop.example/hsyp_interface7/api/shop/get")
            .upString(JM.jm(params))
            .execute(object : JsonCallback<LzyResponse<MerchantCheckEntity>>(this, null, null, true) {
                override fun onSuccess(response: Response<LzyResponse<MerchantCheckEntity>>) {
                    super.onSuccess(response)
                    // Both the shop record and the status come from the same reply data.
                    // mMerchantEntity is set first because showMerchantInformation and the dialog
                    // read it.
                    response.body().data.apply {
                        mMerchantEntity = this.shop
                        // Elvis binds tighter than !=, so this reads (status ?: 3) != 2. In edit
                        // mode, any status other than approved, including a null status, shows the
                        // notice and calls finish. For example, status 1 with mEditMerchant true
                        // closes the screen.
                        if (this.status?:3!=2&&mEditMerchant){
                            showT("店铺申请暂未通过")
                            finish()
                        }
                        // 0 leaves the empty form. 1 shows the saved data read-only. 2 shows it
                        // with the edit label. 3 shows the rejection dialog with the button hidden
                        // until the user chooses to reapply.
                        when (this.status) {
                            0 -> {
                                //未提交
                                findViewById<TextView>(R.id.mStatusTv).text = "未提交"
                            }
                            1 -> {
                                //审核中
                                findViewById<TextView>(R.id.mStatusTv).text = "审核中"
                                findViewById<Button>(R.id.mConfirmBtn).text = "审核中"
                                // While under review the button is made unclickable. Its label
                                // "审核中" also matches none of onClick's edit labels.
                                findViewById<Button>(R.id.mConfirmBtn).isClickable = false
                                // Passing status 1 makes showMerchantInformation disable every
                                // input and image before filling them.
                                showMerchantInformation(this.status)

                            }
                            2 -> {
                                //已通过
                                findViewById<TextView>(R.id.mStatusTv).text = "已认证"
                                showMerchantInformation(this.status)
                                // An approved shop starts with the edit label, so the first press
                                // only enables editing. When opened with the edit flag, the screen
                                // goes straight to "确认编辑", and the next press calls editMerchant.
                                findViewById<Button>(R.id.mConfirmBtn).text = "店铺编辑"
                                if (mEditMerchant){
                                    v(findViewById<LinearLayout>(R.id.mCheckOkLayout), false)
                                    findViewById<Button>(R.id.mConfirmBtn).text = "确认编辑"

                                }
                            }
                            3 -> {
                                //被拒绝
                                v(findViewById<Button>(R.id.mConfirmBtn), false)
                                //已拒绝
                                findViewById<TextView>(R.id.mStatusTv).text = "认证失败"
                                // The rejection dialog cannot be cancelled by the user. It stays
                                // until its reconfirm button is pressed.
                                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_merchant_fail) {
                                    override fun onBind(dialog: CustomDialog?, v: View?) {

                                        v?.findViewById<TextView>(R.id.dialogReasonTv)?.apply {
                                            // Shows the reviewer's reason from the shop record
                                            // fetched above.
                                            this.text = mMerchantEntity?.reason
                                        }
                                        // Taps within 500 ms of each other count once, so the
                                        // reapply action runs a single time per press.
                                        ClickUtils.applySingleDebouncing(
                                          v?.findViewById<TextView>(R.id.dialogReConfirmTv),
                                            500
                                        ) {
                                            dialog?.dismiss()
                                            // The button is relabelled "提交申请" so that the next
                                            // press falls into onClick's default branch and calls
                                            // confirmMerchant.
                                            findViewById<EditText>(R.id.mMerchantNameEt).setText(mMerchantEntity?.name)
                                            v(findViewById<Button>(R.id.mConfirmBtn), true)
                                            findViewById<Button>(R.id.mConfirmBtn).text="提交申请"

                                            showMerchantInformation(this@apply.status)
                                        }

                                    }
                                }).setMaskColor(Color.parseColor(
                                    "#4D000000"
                                )).setCancelable(false)
                            }

                        }

                    }

                }
            })
    }

    /**
     * 识别图片内容
     */
    private fun orc(path: String, filePath: String) {
        // Builds the recognition request from the upload path. The type string is picked from the
        // current mPictureType: 1 licence, 2 ID front, 3 ID back.
        val requestModel = OrcRequest().apply {
            param = OrcRequest.OrcRequestRequestParam().apply {
                // Codes other than 1–3 leave type unassigned. onResult only calls this method for
                // codes 1–3.
                when(mPictureType){
                    1 -> {
                        type = "license"
                    }
                    2 -> {
                        type = "face"
                    }
                    3 -> {
                        type = "back"
                    }
                }
                url = path
            }
        }

        // The callback is built without the extra arguments used by the shop requests.
        OkGo.post<LzyResponse<OrcRequestResponse>>("https://www.shop.example/hsyp_interface7/api/shop/orc")
            .upString(JM.jm(requestModel))
            .execute(object : JsonCallback<LzyResponse<OrcRequestResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<OrcRequestResponse>>) {
                    super.onSuccess(response)
                    response.body().data.apply {

                    // mPictureType is read again when the reply arrives, not captured when the
                    // request was sent. The slot filled is whichever image was chosen most
                    // recently.
                    when(mPictureType){
                        1 -> {
                            //营业执照
                            mLicenseInfo = GsonUtils.toJson(this)
                            findViewById<TextView>(R.id.mCompanyNameTv).text = this.name
                            findViewById<TextView>(R.id.mCompanyCodeTv).text = this.registerNumber
                            findViewById<TextView>(R.id.mCompanyBusinessTv).text = this.business
                            findViewById<TextView>(R.id.mLegalPersonNameTv).text = this.legalPerson
                            findViewById<TextView>(R.id.mCompanyMoneyTv).text = this.capital
                            findViewById<TextView>(R.id.mCompanyPlaceTv).text = this.address
                            // The licence path is stored only here, after recognition succeeds. A
                            // failed recognition leaves the previous value, which is empty on a
                            // first application.
                            mMerchantYyzzPath = path
                            GlideUtil.loadImage(
                                filePath,
                                findViewById<ImageView>(R.id.mMerchantYyzzIv)
                                ,144,96
                            )
                        }
                        2 -> {
                            //身份证正面
                            findViewById<TextView>(R.id.mNameTv).text = this.name
                            findViewById<TextView>(R.id.mGenderTv).text = this.gender
                            // birthDate is cut into fixed 4-2-2 slices. For example, "19900115"
                            // becomes "1990年01月15日".
                            findViewById<TextView>(R.id.mBirthdayTv).text =
                                "${this.birthDate?.substring(0, 4)}年${
                                    this.birthDate?.substring(
                                        4,
                                        6
                                    )
                                }月${
                                    this.birthDate?.substring(6, 8)
                                }日"
                            // After this, the front side's recognised JSON and upload path are
                            // stored, and the local file is previewed at the same 144×96 size as
                            // the licence.
                            findViewById<TextView>(R.id.mCardNumberTv).text = this.iDNumber
                            //身份证正面信息
                            mCardFrontInfo = GsonUtils.toJson(this)
                            mIdCardFrontPath = path
                            GlideUtil.loadImage(
                                filePath,
                                findViewById<ImageView>(R.id.mIdCardFrontIv)
                                ,144,96
                            )


                        }
                        // The back of the ID shows no recognised text fields. Its JSON and path
                        // are stored for submission only.
                        3 -> {
                            //身份证反面
                            mCardBackInfo = GsonUtils.toJson(this)
                            mIdCardBackPath = path
                            GlideUtil.loadImage(
                                filePath,
                                findViewById<ImageView>(R.id.mIdCardBackIv)
                                ,144,96
                            )

                        }
                    }
                    // Closes the loading dialog opened in onActivityResult. This runs for every
                    // code after the UI has been updated.
                    dismissDialog()
                    }




                }
            })
    }

    /**
     * Fills the form from mMerchantEntity. The show* fields feed the image previews, while the
     * plain fields are copied into the submission state at the end.
     */
    private fun showMerchantInformation(status: Int?) {

        // Only status 1 (under review) makes inputs read-only. Statuses 2 and 3 leave them
        // editable.
        if (status == 1) {
            //审核中
            findViewById<EditText>(R.id.mMerchantNameEt).isEnabled = false
            findViewById<EditText>(R.id.mCompanyBankNameEt).isEnabled = false
            findViewById<EditText>(R.id.mCompanyBankNumberEt).isEnabled = false
            findViewById<EditText>(R.id.mOpeningBankEt).isEnabled = false
            findViewById<ImageView>(R.id.mMerchantAvatarIv).isClickable = false
            findViewById<ImageView>(R.id.mMerchantYyzzIv).isClickable = false
            findViewById<ImageView>(R.id.mIdCardFrontIv).isClickable = false
            findViewById<ImageView>(R.id.mIdCardBackIv).isClickable = false
            findViewById<ImageView>(R.id.mMerchantAlipayIv).isClickable = false
            findViewById<ImageView>(R.id.mMerchantWxIv).isClickable = false

        }
        //名字
        findViewById<EditText>(R.id.mMerchantNameEt).setText(mMerchantEntity?.name)
        //头像
        GlideUtil.loadImage(
            mMerchantEntity?.showpicture,
            findViewById<ImageView>(R.id.mMerchantAvatarIv)
            , 115, 115
        )
        //营业执照
        GlideUtil.loadImage(
            mMerchantEntity?.showlicense,
            findViewById<ImageView>(R.id.mMerchantYyzzIv)
            ,144,96
        )
        //身份证正面
        GlideUtil.loadImage(
            mMerchantEntity?.showidcardfront,
            findViewById<ImageView>(R.id.mIdCardFrontIv)
            ,144,96
        )
        //身份证反面
        GlideUtil.loadImage(
            mMerchantEntity?.showidcardback,
            findViewById<ImageView>(R.id.mIdCardBackIv)
            ,144,96
        )
        //支付宝二维码
        GlideUtil.loadImage(
            mMerchantEntity?.showalipaycode,
            findViewById<ImageView>(R.id.mMerchantAlipayIv)
            ,77,77
        )
        //微信二维码
        GlideUtil.loadImage(
            mMerchantEntity?.showwechatcode,
            findViewById<ImageView>(R.id.mMerchantWxIv),77,77)

        //开户公司名称
        findViewById<EditText>(R.id.mCompanyBankNameEt).setText(mMerchantEntity?.bankuser)
        //银行卡号
        findViewById<EditText>(R.id.mCompanyBankNumberEt).setText(mMerchantEntity?.bankaccount)
        //开户银行
        findViewById<EditText>(R.id.mOpeningBankEt).setText(mMerchantEntity?.bankname)

        // Parses the licence JSON saved from an earlier orc reply back into OrcRequestResponse,
        // then refills the licence text views just as orc does.
        val id = GsonUtils.fromJson(
            mMerchantEntity?.licenseinfo,
            OrcRequestResponse::class.java
        )
        //营业执照
        findViewById<TextView>(R.id.mCompanyNameTv).text = id.name
        findViewById<TextView>(R.id.mCompanyCodeTv).text = id.registerNumber
        findViewById<TextView>(R.id.mCompanyBusinessTv).text = id.business
        findViewById<TextView>(R.id.mLegalPersonNameTv).text = id.legalPerson
        findViewById<TextView>(R.id.mCompanyMoneyTv).text = id.capital
        findViewById<TextView>(R.id.mCompanyPlaceTv).text = id.address

        // The front-side ID JSON is parsed the same way, and its birthDate is formatted with the
        // same 4-2-2 slicing as in orc.
        val idCardFront = GsonUtils.fromJson(
            mMerchantEntity?.idcardfrontinfo,
            OrcRequestResponse::class.java
        )


        //个人身份证姓名
        findViewById<TextView>(R.id.mNameTv).text = idCardFront.name
        //个人身份证性别
        findViewById<TextView>(R.id.mGenderTv).text = idCardFront.gender
        //个人身份证生日
        findViewById<TextView>(R.id.mBirthdayTv).text =
            "${idCardFront.birthDate?.substring(0, 4)}年${
                idCardFront.birthDate?.substring(
                    4,
                    6
                )
            }月${
                idCardFront.birthDate?.substring(6, 8)
            }日"
        //身份证号码
        findViewById<TextView>(R.id.mCardNumberTv).text = idCardFront.iDNumber


        // Copies the stored (non-show) upload paths into the submission fields. Without this,
        // confirmMerchant and editMerchant would reject a reloaded shop until every image was
        // picked again.
        mMerchantAvatarPath = "${mMerchantEntity?.picture}"
        mMerchantYyzzPath ="${mMerchantEntity?.license}"
        mIdCardFrontPath ="${mMerchantEntity?.idcardfront}"
        mIdCardBackPath = "${mMerchantEntity?.idcardback}"
        mMerchantAlipayPath ="${mMerchantEntity?.alipaycode}"
        mMerchantWxPath = "${mMerchantEntity?.wechatcode}"

        // The recognition JSON is restored too, so a resubmission without new uploads still sends
        // the earlier front, back and licence info.
        mCardFrontInfo ="${mMerchantEntity?.idcardfrontinfo}"
        mCardBackInfo="${mMerchantEntity?.idcardbackinfo}"
        mLicenseInfo = "${mMerchantEntity?.licenseinfo}"





    }

}
