/*
 * Lets a user publish a new goods listing or edit an existing one, for either the flea market or a
 * merchant, depending on the FROM and TYPE intent extras read in getAttribute. In edit mode a
 * detail request fills the form, label selection and image list before the user changes anything.
 * Each picked image is added to mFinalImage under its local path and uploaded through OssService,
 * and onResult swaps that entry for the uploaded path. Deleting from the grid removes the same
 * index, so mFinalImage must stay in grid order. The publish button validates every field in a
 * fixed order, then confirmGoods joins images and labels into comma-separated strings and posts
 * them to the add or edit endpoint for the chosen source.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.hsyp.IntentKey
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.entity.OssService
import com.evlavik.hsyp.flea.entity.FleaCategoryResponse
import com.evlavik.hsyp.flea.entity.FleaGoodsRequest
import com.evlavik.hsyp.flea.entity.FleaGoodsResponse
import com.evlavik.hsyp.flea.entity.MerchantClassifyResponse
import com.evlavik.hsyp.flea.entity.PublishGoodsRequest
import com.evlavik.hsyp.flea.ui.adapter.FleaLabelAdapter
import com.evlavik.hsyp.flea.ui.adapter.GridImageAdapter
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.getContent
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.http.callback.StringCallback
import com.evlavik.hsyp.isEmpty
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_publish_goods.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**发布或编辑商品（二手集市或商家）
 * */
class PublishGoodsActivity : BaseInternetActivity() ,OssService.UploadResultListener{
    /**
     * Returns false so the base activity shows no separate loading view; the submit request asks
     * its callback for a loading dialog instead.
     */
    override fun needLoadingView(): Boolean {
        return false
    }

    // 发布类型：0发布  1编辑
    private var mType = 0
    // 来源：0二手集市  1商家
    private var mFrom = 0
    /**
     * Read from the JINLI extra; it only matters when editing (mType 1), where true makes uploads
     * use the "goods/" folder prefix instead of the configured BANNER_IMG value.
     */
    private var mJinli = false
    /**
     * Label items shown by mLabelAdapter; clicks toggle their isCheck flags in place, and the
     * saved label ids set them when flea goods are loaded for editing.
     */
    var mLabelsList = UserInfo.labels

    /**
     * Pan mode makes the window scroll to keep the focused input visible above the keyboard rather
     * than resizing the layout.
     */
    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // 此处代码固定写在setContentView之前
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Comma-separated ids of the checked labels, rebuilt on every label click and replaced
     * wholesale from the saved goods in flea edit mode; an empty builder fails the label check on
     * publish.
     */
    var mLabelIds = StringBuilder()
    private val mLabelAdapter: FleaLabelAdapter by lazy {
        FleaLabelAdapter(mLabelsList).apply {
            // Toggles the tapped label, then rebuilds mLabelIds from scratch over all items so it
            // always reflects the whole current selection; for example, checked ids 3 and 7 give
            // "3,7," and the trailing comma is cut to "3,7". With nothing checked the builder
            // stays empty and the length guard skips the deletion.
            setOnItemClickListener { adapter, view, position ->
                mLabelIds.clear()
                val data = this@apply.data[position]
                data.isCheck = !data.isCheck
                notifyDataSetChanged()
                this@apply.data.forEach {
                    if(it.isCheck)mLabelIds.append(it.id).append(",")
                }
                if(mLabelIds.length > 1)mLabelIds.deleteCharAt(mLabelIds.length - 1)
            }
        }
    }
    /**
     * Created in initAllViews; the null-safe calls cover uses before that point.
     */
    private var mAdapter: GridImageAdapter? = null
    /**
     * Grid callbacks; a delete removes the same position from mFinalImage, which keeps the image
     * list aligned with the grid as long as both were filled in the same order.
     */
    private var onAddPicClickListener: GridImageAdapter.onAddPicClickListener =
            object : GridImageAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    PictureUtils.chooseSinglePic(this@PublishGoodsActivity,false)
                }

                override fun onDelPicClick(position: Int) {
                    mFinalImage.removeAt(position)
                }
            }
    var mFinalImage = ArrayList<String>()//最终的图片地址（包含编辑时原有的地址）
    private var mPics = StringBuffer("")
    /**
     * Set only in edit mode from the ID extra; it is sent to the detail request and as param.id on
     * edit.
     */
    private var mGoodsId = ""
    /**
     * Filled by the category picker or by loaded goods details and sent as the category parameter;
     * onClick checks the category text view, not this id.
     */
    private var mCategoryId = ""

    override fun initAllViews() {
        ImmersionBar.with(this)
                .titleBar(mTitleLayout)
                .statusBarColor(R.color.white)
                .init()
        // Registers this activity with EventBus so updateHeader receives posted String events.
        registerEventBus()
        mAdapter = GridImageAdapter(this, onAddPicClickListener)
        // Nine images when publishing, one when editing; this reads mType, so it reflects the
        // intent only if getAttribute has already run.
        mAdapter?.setSelectMax(if(mType == 0)9 else 1)
        mSelectGoodsPicRv.adapter = mAdapter
        mLabelRv.adapter = mLabelAdapter
    }

    override fun initViewsListener() {
        setClick(mClassifiesTv, mPublishTv)
    }

    override fun getAttribute(intent: Intent) {
        super.getAttribute(intent)
        // Source and type default to 0 (flea, publish) when the extras are absent; in edit mode
        // the goods id is read and the matching detail request starts at once.
        mFrom = intent.getIntExtra(IntentKey.FROM,0)
        mType = intent.getIntExtra(IntentKey.TYPE,0)
        mJinli = intent.getBooleanExtra(IntentKey.JINLI,false)
        if(mFrom == 0) {
            if(mType == 0) {//0发布
                setTopTitle("发布商品")
            }else {
                setTopTitle("商品信息编辑")
                mGoodsId = intent.getStringExtra(IntentKey.ID)
                getFleaGoodsDetails()
            }
        }else {
            if(mType == 0) {//0发布
                setTopTitle("发布商品")
            }else {
                setTopTitle("商品信息编辑")
                mGoodsId = intent.getStringExtra(IntentKey.ID)
                getMerchantGoodsDetails()
            }
        }
    }

    /*
处理图片选择结果
*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for CHOOSE_REQUEST is handled; cancellations and other request
        // codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList =
                            PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.size > 0) {
                        // Only the first selected item is used.
                        val media = selectList[0]
                        var path = media.path
                        // On Android 10 and later, androidQToPath replaces media.path as the file
                        // that is uploaded and tracked in mFinalImage.
                        if (SdkVersionUtils.checkedAndroid_Q()) {   // Android 10 特有path
                            path = selectList[0].androidQToPath
                        }
                        mAdapter?.setList2(selectList)
                        mFinalImage.add(path)//上传完成前以本地路径占位，删除图片时下标与列表一致
                        val endpoint =
                                UserInfo.getConfig("ALIYUN_UPLOAD_ENDPOINT")
                        val bucket =
                                UserInfo.getConfig("ALIYUN_UPLOAD_BUCKETNMAE")
                        // Upload folder prefix: the BANNER_IMG config for publish and for any
                        // other type, and also for edit unless mJinli is set, which selects
                        // "goods/".
                        val str = when(mType) {
                            0 -> UserInfo.getConfig("BANNER_IMG")
                            1 -> {
                                if(mJinli)"goods/" else UserInfo.getConfig("BANNER_IMG")
                            }
                            else -> UserInfo.getConfig("BANNER_IMG")
                        }
                        // Tag 0 with this activity as listener; when the upload finishes, onResult
                        // receives the uploaded path and the file path so the local entry can be
                        // replaced.
                        OssService(
                                this,
                                0,
                                this,
                                endpoint,
                                bucket
                        )
                                .beginUpload(path, str)
                    }
                }
            }
        }
    }

    /**
     * EventBus接收图片地址
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHeader(headerFile: String) {
        // Any String posted on the bus is appended to mFinalImage as an image address with no
        // local-path entry before it, so it is submitted as is.
        mFinalImage.add(headerFile)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mClassifiesTv-> {
                initPicker()
            }
            // Checks run in this order and stop at the first failure with a toast, so only one
            // message shows per tap; confirmGoods runs only when all nine pass, which guarantees
            // mFinalImage is non-empty for its trailing-comma removal.
            R.id.mPublishTv-> {
                if(isEmpty(mGoodsNameEt)){
                    showT("请填写商品名称")
                    return
                }
                if(isEmpty(mGoodsIntroduceEt)){
                    showT("请填写商品介绍")
                    return
                }
                if(mFinalImage.isEmpty()){
                    showT("请上传商品图片")
                    return
                }
                if(isEmpty(mLabelIds.toString())){
                    showT("请选择标签")
                    return
                }
                // The text is set together with mCategoryId by the picker, and by detail loading
                // when a category with the saved id exists.
                if(isEmpty(mClassifiesTv)){
                    showT("请选择商品分类")
                    return
                }
                if(isEmpty(mPriceEt)){
                    showT("请填写商品价格")
                    return
                }
                if (isEmpty(mAuthorEt)) {
                    showT("请填写商品类别")
                    return
                }
                if (isEmpty(mSpecEt)) {
                    showT("请输入商品样式")
                    return
                }
                if (isEmpty(mAuthorDetailsEt)) {
                    showT("请输入商品尺寸")
                    return
                }
                confirmGoods()
            }
        }
    }

    /**
     * Both lists are read once when the activity object is constructed; the picker indexes into
     * them by position and detail loading matches them by id.
     */
    private val mFleaCategoryList = UserInfo.getFleaCategory()
    private val mMerchantCategoryList = UserInfo.getMerchantCategory()

    // 分类选择器
    private fun initPicker() {
        // Single-level picker: only options1 is used, picking the entry at that index from the
        // flea or merchant list according to mFrom, and both its display text and its id are
        // stored.
        if(mFrom == 0) {
            val areaPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
                val data =mFleaCategoryList[options1]
                mClassifiesTv.text = data.pickerViewText
                mCategoryId = data.id
            }).build<FleaCategoryResponse>()
            areaPicker.setPicker(mFleaCategoryList)
            areaPicker.show()
        }else {
            val areaPicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
                val data =mMerchantCategoryList[options1]
                mClassifiesTv.text = data.pickerViewText
                mCategoryId = data.id
            }).build<MerchantClassifyResponse>()
            areaPicker.setPicker(mMerchantCategoryList)
            areaPicker.show()
        }
    }

    /**
     * 接口请求
     * */
    private fun confirmGoods() {
        // 重新提交时清空上次拼接的图片地址
        mPics.setLength(0)
        // Joins entries with commas, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg," and the next
        // line drops the last comma to give "a.jpg,b.jpg"; this needs at least one entry, which
        // onClick ensures.
        mFinalImage.forEach { mPics.append(it).append(",") }
        mPics.deleteCharAt((mPics.length - 1))
        System.out.println(mPics)
        // Every field is read from the inputs at submit time, so values loaded in edit mode are
        // sent again unless the user changed them.
        val request = PublishGoodsRequest()
        val param = PublishGoodsRequest.PublishGoodsRequestParam()
        param.category = mCategoryId
        param.picture = mPics.toString()
        param.author = getContent(mAuthorEt)
        param.title = getContent(mGoodsNameEt)
        param.price = getContent(mPriceEt)
        param.spec = getContent(mSpecEt)
        param.authordetail = getContent(mAuthorDetailsEt)
        param.detail = getContent(mGoodsIntroduceEt)
        param.label = mLabelIds.toString()
        request.param = param
        var url = ""
        // The source picks the flea or shop service and the type picks add or edit; only edit
        // sends param.id, taken from the ID extra.
        if(mFrom == 0) {
            if(mType == 0) {//0发布
                url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/add"
            }else {
                param.id = mGoodsId
                url = "http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/edit"
            }
        }else {
            if(mType == 0) {//0发布
                url = "http://www.merchant.example/hsyp_interface7/api/shop/goods/add"
            }else {
                param.id = mGoodsId
                url = "http://www.merchant.example/hsyp_interface7/api/shop/goods/edit"
            }
        }

        // The request object goes through JM.jm and is sent as a raw string body; the callback
        // shows a loading dialog and a success message worded for publish or edit, and the
        // activity closes only on success.
        OkGo.post<String>(url)
                .upString(JM.jm(request))
                .execute(object : StringCallback(this,isShowLoadingDialog = true,msgSuccess = if(mType == 0)"发布成功" else "修改成功") {
                    override fun onSuccess(response: Response<String>) {
                        super.onSuccess(response)
                        finish()
                    }
                })

    }

    /**
     * Loads flea goods by mGoodsId and fills the form; unlike the merchant loader it also restores
     * the label selection.
     */
    private fun getFleaGoodsDetails() {
        val request = FleaGoodsRequest()
        val param = FleaGoodsRequest.FleaGoodsRequestParam()
        param.id = mGoodsId
        request.param = param
        OkGo.post<LzyResponse<FleaGoodsResponse>>("http://203.0.113.8:8087/hsyp_interface8/api/flea/goods/detail")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<FleaGoodsResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<FleaGoodsResponse>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        data.labels?.forEach {

                        }
                        // Replaces the label id string with the saved comma list, then marks each
                        // label whose id appears in it, so an unchanged submit sends the same
                        // labels; e.g. "2,5" checks labels 2 and 5.
                        mLabelIds = StringBuilder(data.label)
                        mLabelIds.toString().split(",").forEach {
                            mLabelsList.forEach { data ->
                                if(it == data.id)data.isCheck = true
                            }
                        }
                        mLabelAdapter.setNewData(mLabelsList)
                        // The category id is restored directly so submit works without reopening
                        // the picker; the text is set only when a flea category with that id
                        // exists.
                        mCategoryId = data.category
                        mGoodsNameEt.setText(data.title)
                        mAuthorEt.setText(data.author)
                        mSpecEt.setText(data.spec)
                        mPriceEt.setText(data.showPrice)
                        mFleaCategoryList.forEach {
                            if(it.id == data.category)mClassifiesTv.text = it.title
                        }
                        mAuthorDetailsEt.setText(data.authordetail)
                        mGoodsIntroduceEt.setText(data.detail)

                        // Existing addresses are appended to mFinalImage while picturelist feeds
                        // the grid; grid deletion relies on both lists having the same order.
                        val order = data.picture.split(",")
                        mFinalImage.addAll(order)
                        mAdapter?.setList(data.picturelist)
                    }
                })
    }

    /**
     * Works like the flea loader but uses the shop detail endpoint and merchant categories, and
     * restores no labels, so mLabelIds stays empty until the user checks a label.
     */
    private fun getMerchantGoodsDetails() {
        val request = FleaGoodsRequest()
        val param = FleaGoodsRequest.FleaGoodsRequestParam()
        param.id = mGoodsId
        request.param = param
        OkGo.post<LzyResponse<FleaGoodsResponse>>("http://www.merchant.example/hsyp_interface7/api/shop/goods/detail")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<FleaGoodsResponse>>(this) {
                    override fun onSuccess(response: Response<LzyResponse<FleaGoodsResponse>>) {
                        super.onSuccess(response)
                        val data = response.body().data
                        mCategoryId = data.category
                        mGoodsNameEt.setText(data.title)
                        mAuthorEt.setText(data.author)
                        mSpecEt.setText(data.spec)
                        mPriceEt.setText(data.showPrice)
                        mMerchantCategoryList.forEach {
                            if(it.id == data.category)mClassifiesTv.text = it.title
                        }
                        mAuthorDetailsEt.setText(data.authordetail)
                        mGoodsIntroduceEt.setText(data.detail)

                        val order = data.picture.split(",")
                        mFinalImage.addAll(order)
                        mAdapter?.setList(data.picturelist)
                    }
                })
    }

    /**
     * Finds the entry equal to filePath and swaps in the uploaded path; if that image was deleted
     * before the upload finished, the index is -1 and the result is dropped.
     */
    override fun onResult(tag: Int, path: String, filePath: String) {
        val index = mFinalImage.indexOf(filePath)
        if (index >= 0) mFinalImage[index] = path
    }

    /**
     * Supplies the layout id that the base activity sets as content.
     */
    override fun setLayoutResourceId(): Int {
        return R.layout.activity_publish_goods
    }

}
