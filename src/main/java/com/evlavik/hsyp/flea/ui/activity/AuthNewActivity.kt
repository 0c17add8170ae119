/*
 * Runs a three-step user verification screen: ID card photos, then bank and payment-code details,
 * then a shipping address picked from a three-level province/city/area list loaded from the
 * server. mStep decides which of the three layouts is passed true and which validation and submit
 * path the next button runs; it starts from the intent extra and advances only when a submit
 * request succeeds. mPictureType is set when an image view is tapped and then read in
 * onActivityResult, the compression callback, onResult and orc to route the one picked image. ID
 * card images are compressed, uploaded and sent for recognition; payment-code images are uploaded
 * directly, and OssService reports back through onResult with the type as its tag.
 */
package com.evlavik.hsyp.flea.ui.activity

import com.luck.picture.lib.config.PictureConfig
import android.text.TextUtils
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.entity.OssService
import com.evlavik.hsyp.flea.entity.AddressRequest
import com.evlavik.hsyp.flea.entity.AddressResponse
import com.evlavik.hsyp.flea.entity.AuthRequest
import com.evlavik.hsyp.flea.entity.CityRequest
import com.evlavik.hsyp.flea.entity.CityResponse
import com.evlavik.hsyp.flea.entity.OrcRequest
import com.evlavik.hsyp.flea.entity.OrcRequestResponse
import com.evlavik.hsyp.flea.entity.UserRequest
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.isEmpty
import com.evlavik.hsyp.v
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.PathConfig
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_auth.*
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

class AuthNewActivity : BaseInternetActivity(), OssService.UploadResultListener {

    /**
     * Current step: 1 is the ID card, 2 is payment details, 3 is the address. In onClick any value
     * other than 1 or 2 falls to the address branch.
     */
    private var mStep = 1

    /**
     * Which image the pending pick belongs to: 0 is the ID front, 1 the ID back, 2 the Alipay code
     * and 3 the WeChat code. It is shared by every callback until the next pick, so only one image
     * can be in flight at a time.
     */
    private var mPictureType = 0

    /**
     * The ID card fields are set only after recognition succeeds, so an upload whose recognition
     * fails still leaves step 1 blocked.
     */
    private var mFrontPic = ""
    private var mBackPic = ""
    /**
     * JSON of the recognition result for the front (mCard1Info) and the back (mCard2Info), sent
     * as-is by auth().
     */
    private var mCard1Info = ""
    private var mCard2Info = ""
    /**
     * Payment-code values hold the path OssService reports in onResult, not the local file path.
     */
    private var mAlipayPic = ""
    private var mWxPic = ""


    override fun initAllViews() {
        val bar = ImmersionBar.with(this@AuthNewActivity)
        bar.titleBar(mTitleLayout)
        bar.statusBarColor(R.color.white)
        bar.init()
        setTopTitle("用户认证")
    }

    override fun initViewsListener() {
        // These are the ids that onClick dispatches on.
        setClick(
            findViewById(R.id.mNextStepTv),
            findViewById(R.id.mIdCardFrontIv),
            findViewById(R.id.mIdCardBackIv),
            findViewById(R.id.mAlipayIv),
            findViewById(R.id.mWxIv),
            findViewById(R.id.mAddressAreaTv)
        )
        // The picker must exist before getCityList returns, because its success callback calls
        // pvOptions.setPicker on the lateinit field.
        initOptionPicker()
        getCityList()
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Lets the screen be opened directly at step 2 or 3. An unknown value leaves all three
        // layouts untouched here.
        mStep = intent.getIntExtra(IntentKey.STEP, 1)
        when (mStep) {
            1 -> {
                v(mFirstLayout, true)
                v(mSecondLayout, false)
                v(mThirdLayout, false)
            }
            2 -> {
                v(mFirstLayout, false)
                v(mSecondLayout, true)
                v(mThirdLayout, false)
            }
            3 -> {
                v(mFirstLayout, false)
                v(mSecondLayout, false)
                v(mThirdLayout, true)
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mNextStepTv -> {
                when (mStep) {
                    1 -> {
                        // mFrontPic and mBackPic are filled only in orc's success callback, so
                        // these checks also ensure both recognitions finished.
                        if (isEmpty(mFrontPic)) {
                            showT("请上传身份证正面照片")
                            return
                        }
                        if (isEmpty(mBackPic)) {
                            showT("请上传身份证反面照片")
                            return
                        }
                        // auth() reads the name and number from the TextViews that recognition
                        // filled, not from user input.
                        auth()
                    }
                    2 -> {
                        // The bank holder name, number and bank name are only checked for
                        // non-empty content, with no format check.
                        if (isEmpty(mNameEt)) {
                            showT("请输入银行卡持有人姓名")
                            return
                        }
                        if (isEmpty(mBankNumberEt)) {
                            showT("请输入银行卡号")
                            return
                        }
                        if (isEmpty(mBankNameEt)) {
                            showT("请输入开户银行")
                            return
                        }

                        // The WeChat code is checked before the Alipay code, so with both missing
                        // only the WeChat message shows.
                        if (isEmpty(mWxPic)) {
                            showT("请上传微信收款码")
                            return
                        }
                        if (isEmpty(mAlipayPic)) {
                            showT("请上传支付宝收款码")
                            return
                        }
                        gathering()
                    }
                    else -> {
                        if (isEmpty(mAddressNameEt)) {
                            showT("请输入收件人姓名")
                            return
                        }
                        if (isEmpty(mAddressPhoneEt)) {
                            showT("请输入收件人手机号")
                            return
                        }
                        // The phone must be exactly 11 characters. Its content is not otherwise
                        // checked, so "1234567890a" would pass.
                        if (mAddressPhoneEt.getContent().length != 11) {
                            showT("手机号长度不正确")
                            return
                        }
                        // The area text is set only by the picker's select callback, which also
                        // sets areaid, so a non-empty area implies a chosen areaid.
                        if (isEmpty(mAddressAreaTv)) {
                            showT("请选择收件人所在省市区")
                            return
                        }
                        if (isEmpty(mAddressAreaDetailsEt)) {
                            showT("请输入详细地址")
                            return
                        }
                        addAddress()
                    }
                }
            }
            R.id.mIdCardFrontIv -> {
                mPictureType = 0
                PictureUtils.chooseSinglePic(this@AuthNewActivity, false)
            }
            R.id.mIdCardBackIv -> {
                mPictureType = 1
                PictureUtils.chooseSinglePic(this@AuthNewActivity, false)
            }
            R.id.mAlipayIv -> {
                mPictureType = 2
                PictureUtils.chooseSinglePic(this@AuthNewActivity, false)
            }
            R.id.mWxIv -> {
                mPictureType = 3
                PictureUtils.chooseSinglePic(this@AuthNewActivity, false)
            }
            R.id.mAddressAreaTv -> {
                // An empty list means the city load has not finished or failed. The retry shows a
                // loading dialog but only fills the picker; the user must tap again to open it.
                if (options1Items.size > 0) {
                    pvOptions.show()
                } else {
                    //获取城市列表
                    getCityList(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed pick is ignored, so mPictureType keeps its value until the next
        // tap.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (null != selectList && selectList.size > 0) {
                    val media = selectList[0]
                    var path = media.path
                    // On Android Q and later the copied androidQToPath is used instead of the
                    // media path.
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        path = selectList[0].androidQToPath
                    }
                    // The dialog is dismissed in onResult for types 2 and 3, after recognition
                    // succeeds for types 0 and 1, or on compression error.
                    showLoadingDialog()

                    when (mPictureType) {
                        0 -> {
                            // The ID front and back are compressed first and uploaded from the
                            // compressor's callback, to the OCR endpoint and bucket rather than
                            // the member-image ones.
                            luban(path)
                        }
                        1 -> {
                            luban(path)
                        }
                        2 -> {
                            val endpoint = UserInfo.getConfig("ALIYUN_UPLOAD_ENDPOINT")
                            val bucketName = UserInfo.getConfig("ALIYUN_UPLOAD_BUCKETNMAE")
                            val objectName = UserInfo.getConfig("MEMBER_IMG")
                            // Payment codes skip compression and go to the member-image bucket.
                            // The preview loads at once from the local path, before the upload
                            // reports back.
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(path, objectName)
                            GlideUtil.loadImage(path, mAlipayIv, 77, 77)
                        }
                        3 -> {
                            val endpoint = UserInfo.getConfig("ALIYUN_UPLOAD_ENDPOINT")
                            val bucketName = UserInfo.getConfig("ALIYUN_UPLOAD_BUCKETNMAE")
                            val objectName = UserInfo.getConfig("MEMBER_IMG")
                            OssService(this, mPictureType, this, endpoint, bucketName).beginUpload(path, objectName)
                            GlideUtil.loadImage(path, mWxIv, 77, 77)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compresses one ID card image into the "luban" folder, then uploads the result with
     * mPictureType as the tag. GIF or empty paths are excluded by the filter.
     */
    private fun luban(path: String) {
        Luban.with(this)
            .load(path)
            .ignoreBy(2 * 1024)
            .setTargetDir(PathConfig.getFolderAdapter_Q("luban", false))
            .filter(CompressionPredicate { path ->
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // file may be null, in which case a null path is handed to beginUpload. Types
                // other than 0 and 1 never reach here because onActivityResult only compresses
                // those two.
                override fun onSuccess(file: File?) {
                    val endpoint = UserInfo.getConfig("ALIYUN_UPLOAD_ENDPOINT_OCR")
                    val bucketName = UserInfo.getConfig("ALIYUN_UPLOAD_BUCKETNMAE_OCR")
                    val objectName = UserInfo.getConfig("OCR_IMG")

                    if (mPictureType == 0) {
                        OssService(this@AuthNewActivity, mPictureType, this@AuthNewActivity, endpoint, bucketName).beginUpload(file?.absolutePath, objectName)
                    } else if (mPictureType == 1) {
                        OssService(this@AuthNewActivity, mPictureType, this@AuthNewActivity, endpoint, bucketName).beginUpload(file?.absolutePath, objectName)
                    }
                }

                override fun onError(e: Throwable?) {
                    //压缩出错时调用
                    dismissDialog()
                    // The upload is never started on error, so the user has to pick the image
                    // again.
                    showT("图片压缩失败，请重试")
                }
            }).launch()
    }


    /**
     * Returning false tells the base activity this screen needs no loading view.
     */
    override fun needLoadingView(): Boolean {
        return false
    }


    override fun setLayoutResourceId(): Int {
        return R.layout.activity_auth
    }

    /**
     * Upload callback from OssService. tag is the mPictureType given to its constructor, path is
     * the uploaded location and filePath the local file. ID images go on to recognition, while
     * payment codes are stored and the dialog is closed.
     */
    override fun onResult(tag: Int, path: String, filePath: String) {
        when (tag) {
            0 -> {
                orc(path, filePath)
            }
            1 -> {
                orc(path, filePath)
            }
            2 -> {
                mAlipayPic = path
                dismissDialog()
            }
            3 -> {
                mWxPic = path
                dismissDialog()
            }
        }
    }

    /**
     * Sends the uploaded URL for recognition, typed "face" for mPictureType 0 and "back"
     * otherwise. It reads mPictureType again on success, so the result is routed by the type
     * current at reply time.
     */
    private fun orc(path: String, filePath: String) {
        val dto = OrcRequest()
        dto.param = OrcRequest.OrcRequestRequestParam().apply {
            type = if (mPictureType == 0) "face" else "back"
            url = path
        }
        OkGo.post<LzyResponse<OrcRequestResponse>>("http://api.example/hsyp_interface7/api/shop/orc")
            .upString(JM.jm(dto))
            .execute(object : JsonCallback<LzyResponse<OrcRequestResponse>>(this) {
                override fun onSuccess(response: Response<LzyResponse<OrcRequestResponse>>) {
                    super.onSuccess(response)

                    response.body().data.apply {
                        if (mPictureType == 0) {
                            // Only the front result fills the visible name, gender, birthday and
                            // number fields. The back result is kept only as JSON.
                            mNameTv.text = name
                            mGenderTv.text = gender
                            // birthDate is read as yyyyMMdd. For example "19900101" gives
                            // substrings 0–4 "1990", 4–6 "01" and 6–8 "01". A null date turns each
                            // part into the text "null".
                            mBirthdayTv.text = "${birthDate?.substring(0, 4)}年${birthDate?.substring(4, 6)}月${birthDate?.substring(6, 8)}日"
                            mCardNumberTv.text = IDNumber
                            // The recognition data object is serialized whole and submitted later
                            // by auth().
                            mCard1Info = GsonUtils.toJson(this)
                            mFrontPic = path
                            GlideUtil.loadImage(filePath, mIdCardFrontIv, 144, 96)
                        } else {
                            mCard2Info = GsonUtils.toJson(this)
                            GlideUtil.loadImage(filePath, mIdCardBackIv, 144, 96)
                            mBackPic = path
                        }
                    }
                    dismissDialog()
                }
            })
    }


    /**
     * Submits the real-name data: the recognized name and number plus both image paths and their
     * recognition JSON. On success it moves to step 2 in place, without reopening the screen.
     */
    private fun auth() {
        val dto = AuthRequest()
        dto.param = AuthRequest.AuthRequestParam().apply {
            realname = mNameTv.getContent()
            cardnum = mCardNumberTv.getContent()
            cardimg1 = mFrontPic
            cardimg2 = mBackPic
            cardimg1info = mCard1Info
            cardimg2info = mCard2Info
        }
        // StringCallback gets true as its second argument; its meaning is defined in that class.
        OkGo.post<String>("http://api.example/hsyp_interface7/api/auditrealname/add")
            .upString(JM.jm(dto))
            .execute(object : StringCallback(this@AuthNewActivity, true) {
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    // mStep changes only here on success, so a failed request leaves the user on
                    // step 1 to retry.
                    mStep = 2
                    v(mFirstLayout, false)
                    v(mSecondLayout, true)
                    v(mThirdLayout, false)
                }
            })
    }

    /**
     * Submits the bank details and both payment-code paths as a user update. On success it
     * advances to step 3.
     */
    private fun gathering() {
        val dto = UserRequest()
        dto.param = UserRequest.UserRequestParam().apply {
            alipayimg = mAlipayPic
            wximg = mWxPic
            bankusername = mNameEt.getContent()
            bankno = mBankNumberEt.getContent()
            bankname = mBankNameEt.getContent()
        }
        OkGo.post<String>("http://api.example/hsyp_interface7/api/user/update")
            .upString(JM.jm(dto))
            .execute(object : StringCallback(this@AuthNewActivity, true) {
                override fun onSuccess(response: Response<String>) {
                    super.onSuccess(response)
                    mStep = 3
                    v(mFirstLayout, false)
                    v(mSecondLayout, false)
                    v(mThirdLayout, true)
                }
            })
    }


    /**
     * Saves the address with type 0 and isdefault "1" as fixed values. areaid comes from the
     * picker's last selection and areaname from the displayed area text.
     */
    private fun addAddress() {
        val dto = AddressRequest()
        dto.param = AddressRequest.AddressRequestRequestParam().apply {
            type = 0
            linkname = mAddressNameEt.getContent()
            linkphone = mAddressPhoneEt.getContent()
            isdefault = "1"
            areaid = this@AuthNewActivity.areaid
            areaname = mAddressAreaTv.getContent()
            addr = mAddressAreaDetailsEt.getContent()
        }
        OkGo.post<LzyResponse<AddressResponse>>("http://api.example/hsyp_interface7/api/addr/addOrUpdate")
            .upString(JM.jm(dto))
            .execute(object : JsonCallback<LzyResponse<AddressResponse>>(this, isShowLoadingDialog = true, msgSuccess = "完成") {
                override fun onSuccess(response: Response<LzyResponse<AddressResponse>>) {
                    super.onSuccess(response)
                    // The screen closes only after the address save succeeds, which ends the flow;
                    // the callback shows its own success message.
                    this@AuthNewActivity.finish()
                }
            })
    }


    /**
     * Loads the area tree and builds the three parallel lists the picker needs. options2Items[i]
     * holds province i's cities, and options3Items[i][c] holds city c's areas. The loading dialog
     * appears only when retrying from a tap.
     */
    private fun getCityList(needLoading: Boolean = false) {
        val dto = CityRequest()
        dto.param = CityRequest.CityRequestParam().apply {
        }

        OkGo.post<LzyResponse<ArrayList<CityResponse>>>("http://api.example/hsyp_interface7/api/area/getList")
            .upString(JM.jm(dto))
            .execute(object : JsonCallback<LzyResponse<ArrayList<CityResponse>>>(this, isShowLoadingDialog = needLoading) {
                override fun onSuccess(response: Response<LzyResponse<ArrayList<CityResponse>>>) {
                    super.onSuccess(response)
                    // New data is appended, so the lists are only valid if this success runs once,
                    // which the size check in onClick ensures.
                    options1Items.addAll(response.body().data)

                    for (i in 0 until options1Items.size) {
                        val cityList = ArrayList<CityResponse>()
                        val provinceAreaList = ArrayList<List<CityResponse>>()
                        // Every province's cityList is assumed non-null here; the !! throws
                        // otherwise.
                        for (c in 0 until options1Items[i].cityList!!.size) {
                            options1Items[i].cityList?.get(c)?.let {
                                cityList.add(it)
                            }
                            val areaList = ArrayList<CityResponse>()
                            // A city with a null or empty areaList gets one blank CityResponse, so
                            // the third wheel always has an entry at that index.
                            if (options1Items[i].cityList?.get(c)?.areaList == null || (options1Items[i].cityList != null && options1Items[i].cityList?.get(c) != null && options1Items[i].cityList?.get(c)?.areaList?.size == 0)) {
                                areaList.add(CityResponse())
                            } else {
                                options1Items[i].cityList?.get(c)?.areaList?.let { areaList.addAll(it) }
                            }
                            provinceAreaList.add(areaList)
                        }
                        // A province with no cities gets one blank city and one blank area list,
                        // keeping all three lists index-aligned for the picker.
                        if (cityList.size == 0) {
                            val cityTemp = ArrayList<CityResponse>()
                            cityTemp.add(CityResponse())
                            provinceAreaList.add(cityTemp)
                            cityList.add(CityResponse())
                        }
                        options2Items.add(cityList)
                        options3Items.add(provinceAreaList)
                    }

                    // The picker reads these lists by index in its select callback, so their
                    // shapes must match what was built above.
                    pvOptions.setPicker(options1Items, options2Items, options3Items)
                }
            })
    }

    /**
     * Province list; each entry's cityList and areaList are used again at selection time to
     * compute areaid.
     */
    private var options1Items: MutableList<CityResponse> = ArrayList()
    private var options2Items: MutableList<List<CityResponse>> = ArrayList()
    private var options3Items: MutableList<List<List<CityResponse>>> = ArrayList()

    /**
     * Built in initOptionPicker, which initViewsListener calls before any city load.
     */
    lateinit var pvOptions: OptionsPickerView<CityResponse>

    /**
     * Code of the most specific level chosen. It stays empty until the user confirms a selection.
     */
    var areaid = ""


    private fun initOptionPicker() {//条件选择器初始化
        pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            // Indices come from the picker in the same layout getCityList built. The text joins
            // the province's pickerViewText with the city and area names, which may be the blank
            // placeholders.
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = ((" " + options1Items[options1].pickerViewText

                        + options2Items[options1][options2].name

                        + options3Items[options1][options2][options3].name))

                // areaid uses the most specific real level. A province with no cities gives the
                // province code, a chosen city with no areas gives the city code, and otherwise
                // the area code. For example, province 2, city 0 whose areaList is empty yields
                // cityList[0].code.
                areaid = if (options1Items[options1].cityList != null && options1Items[options1].cityList?.size == 0) {
                    options1Items[options1].code.toString()
                } else if (options1Items[options1].cityList?.get(options2) == null || (options1Items[options1].cityList != null && options1Items[options1].cityList?.get(options2) != null && options1Items[options1].cityList?.get(options2)?.areaList?.size == 0)) {
                    options1Items[options1].cityList?.get(options2)?.code.orEmpty()
                } else {
                    options1Items[options1].cityList?.get(options2)?.areaList?.get(options3)?.code.orEmpty()
                }

                mAddressAreaTv.text = tx
            }
        })
            .setTitleText("城市选择") //标题
            .setTitleColor(resources.getColor(R.color.button_text_while_color)) //标题文字颜色
            .setTitleSize(20) //标题文字大小
            .setContentTextSize(23) //滚轮文字大小
            .setDividerColor(Color.LTGRAY) //设置分割线的颜色
            .setSelectOptions(0, 0, 0) //设置选择的三级单位
            .setBgColor(-0x1) //滚轮背景颜色 Night mode
            .setTitleBgColor(-0x1) //标题背景颜色 Night mode
            .setCancelColor(resources.getColor(R.color.color_999999)) //取消按钮文字颜色
            .setSubmitColor(resources.getColor(R.color.colorMain)) //确定按钮文字颜色
            .setTextColorCenter(resources.getColor(R.color.color_333333)) //设置选中项的颜色
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setBackgroundId(Int.MIN_VALUE) //设置外部遮罩颜色
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                    val str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3
                }
            })
            .build<CityResponse>()
    }
}
