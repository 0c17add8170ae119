/*
 * Shows a shop's details as an editable form, loads category options and any existing shop record
 * through the presenter's LiveData, and sends the edited record back for review. Observers copy
 * presenter results into `businessInfo`, `options1Items` and `shopInfo`. The click handler turns
 * clicks into picker, image-choice and submit actions. `picType` links an image pick to its later
 * upload result: 0 targets the shop photo (`iv1`/`imgurl`) and 1 targets the second image
 * (`iv2`/`yyzzimg`). A status of 0 makes the form read-only.
 */
package com.evlavik.hsyp.view.business

import com.luck.picture.lib.config.PictureConfig
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.SpanUtil
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIChooseDialog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.oss.OSSFileBean
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.request.BusinessShopInfoRequestParam
import com.evlavik.hsyp.bean.response.customer.CustomerCategoryListResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.tools.SdkVersionUtils
import kotlinx.android.synthetic.main.fragment_business_shopinfo.*
import org.greenrobot.eventbus.EventBus
import java.io.File

class BusinessShopInfoFragment:BaseMvpFragment<BusinessPresenter>(),BusinessContract.View,View.OnClickListener {
    /**
     * `curId` and `exitTime` hold the id and time of the last accepted click, so `onClick` can
     * drop repeats.
     */
    private var curId: Int = 0
    private var exitTime: Long= 0
    companion object {
        fun newInstance(): BusinessShopInfoFragment {
            val fragment = BusinessShopInfoFragment()
            return fragment
        }
    }

    override fun getContentViewLayout(): Int {
      return R.layout.fragment_business_shopinfo
    }
    /**
     * Set in the choose-dialog listener before the camera or album opens. It is read in
     * `onActivityResult` and again when the `picUrl` observer receives the upload result, so it
     * must not change between picking an image and getting its upload result.
     */
    var picType=0
    lateinit var pvOptions: OptionsPickerView<CustomerCategoryListResponseParam>
    /**
     * Starts from the bundle, then `initUi` replaces it with the server value. 0 locks every
     * action except back, 1 allows editing, and any other value shows a rejection reason.
     */
    var status=0
    var id =""
    var businessInfo = ShopInfoResponseParam()
    private var options1Items: ArrayList<CustomerCategoryListResponseParam> = ArrayList<CustomerCategoryListResponseParam>()
    var faceImg=""
    var faceImg2=""
    /**
     * The request body. It is filled step by step by `initUi`, the picker, the `picUrl` observer
     * and the submit branch of `onClick`.
     */
    var shopInfo=BusinessShopInfoRequestParam()
    /**
     * These labels are compared literally in both dialog listeners, so the texts here and there
     * must stay identical.
     */
    val members = ArrayList<String>()
    override fun initViewsAndEvents() {
        title_tv_message.text = "门店管理"
        if (bundle != null) {
            id = bundle.getString("id", "")
            status = bundle.getInt("status")
        }
        // The presenter must be created and attached before the observers and `refresh` below,
        // because both use it.
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)
        mPresenter.noticeList.observe(this,object : Observer<List<CustomerCategoryListResponseParam>> {
            override fun onChanged(t: List<CustomerCategoryListResponseParam>?) {
                DMLog.d("获取到数据:${t!!.size}")
                // Clearing and then adding replaces the picker data with the latest list instead
                // of appending to it.
                options1Items.clear()
                options1Items.addAll(t!!)
            }
        })
        mPresenter.picUrl.observe(this,object : Observer<String> {
            override fun onChanged(t: String?) {
                // Example: after the user picks the second image, `picType` is 1, so the returned
                // value lands in `yyzzimg` and `imgurl` keeps its old value.
                if(picType==0){
                    shopInfo.imgurl = t
                }else{
                    shopInfo.yyzzimg = t
                }
            }
        })
        mPresenter.shopInfo.observe(this,object : Observer<ShopInfoResponseParam> {
            override fun onChanged(t: ShopInfoResponseParam?) {
                // Each new shop record re-runs `initUi`, which overwrites the form fields and
                // `status`.
                businessInfo = t!!
                initUi()
            }
        })
        initOptionPicker()
        members.add("拍照")
        members.add("从手机相册上传")
        actionbar_back.setOnClickListener(this)
        iv3.setOnClickListener(this)
        iv2.setOnClickListener(this)
        iv1.setOnClickListener(this)
        tv10.setOnClickListener(this)
        tv3.setOnClickListener(this)
        view4.setOnClickListener(this)
        refresh(0)
    }

    private fun initUi() {
        status = businessInfo.status
        et1.setText(businessInfo.name)
        tv3.text = businessInfo.categoryname
        et2.setText(businessInfo.addr)
        et3.setText(businessInfo.linkname)
        et4.setText(businessInfo.linkphone)
        et5.setText(businessInfo.showFree)
        // Status 1 keeps the fields editable and seeds `id` and `categoryid`, so a submit without
        // a new category choice resends the current one.
        if(status==1){
            tv0.visibility = View.GONE
            shopInfo.id = id
            shopInfo.categoryid = businessInfo.categoryid
        }else  if(status==0){
            doClick(et1)
            doClick(et2)
            doClick(et3)
            doClick(et4)
            doClick(et5)
            tv0.visibility = View.VISIBLE
            tv10.visibility = View.GONE
            SpanUtil.create().addImage(activity,R.mipmap.shiming_ic_remind).addSection("  审核中").showIn(tv0)
        }else{
            tv0.visibility = View.VISIBLE
            title_tv_message.text = "审核失败"
            SpanUtil.create().addImage(activity,R.mipmap.shiming_ic_remind).addSection(" 原因："+businessInfo.reason).showIn(tv0)
        shopInfo.id = id
        shopInfo.categoryid = businessInfo.categoryid
    }
        // The images are displayed from the `...Full` fields, while the request keeps the plain
        // `imgurl`/`yyzzimg` values. An image that is not replaced is therefore resubmitted as
        // received.
        GlideUtils.concerImg(iv1,R.mipmap.mdgl_btn_a,businessInfo.imgurlFull)
        GlideUtils.concerImg(iv2,R.mipmap.mdgl_btn_b,businessInfo.yyzzimgFull)
        shopInfo.imgurl = businessInfo.imgurl
        shopInfo.yyzzimg = businessInfo.yyzzimg
    }

    /**
     * Turning off enabled state and both focus flags stops the view from taking clicks or showing
     * the keyboard.
     */
    private fun doClick( eidtext:View){
        eidtext.isEnabled = false
        eidtext.isFocusable = false
        eidtext.isFocusableInTouchMode = false
    }
    /**
     * The category list is always requested with 1. The shop record is fetched only when a
     * non-empty `id` arrived in the bundle, so with no `id` the form stays blank.
     */
    private fun refresh(curIndex: Int) {
        mPresenter.getCategoryList(1)
        if(!TextUtils.isEmpty(id)){
            mPresenter.shopInfo(id)
        }

    }

    /**
     * Only type 0 is handled here: it shows a toast, leaves the screen and posts
     * `BusinessEvent(7)` for other listeners.
     */
    override fun onSuccess(type: Int) {
        if(type==0){
            showToast("申请已提交，请耐心等待审核")
            goBackFragment()
            EventBus.getDefault().post(BusinessEvent(7))
        }

     }

    override fun onError(errMessage: String?) {
        showToast(""+errMessage)
    }
    private fun  initOptionPicker(){
        pvOptions = OptionsPickerBuilder(activity,OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (options1 >= options1Items.size) return@OnOptionsSelectListener
                val tx = options1Items[options1].name
                tv3.setText(tx)
                // Only the category id goes into the request; the name is just shown in `tv3`.
                shopInfo.categoryid = options1Items[options1].id

        }).setTitleText("")
            .setTitleColor(getResources().getColor(R.color.button_text_while_color))
            .setTitleSize(20)
            .setContentTextSize(23)
            .setDividerColor(-0x333334)
            .setSelectOptions(0, 0, 0) //设置默认选中项
            .setBgColor(-0x1)
            .setTitleBgColor(-0x1)
            .setCancelColor(getResources().getColor(R.color.color_999999))
            .setSubmitColor(getResources().getColor(R.color.colorMain))
            .setTextColorCenter(getResources().getColor(R.color.color_333333))
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setBackgroundId(0).build()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Only `CHOOSE_REQUEST` results are processed, and only the first selected item is
            // used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val  result = PictureSelector.obtainMultipleResult(data)
                if (result != null && result.size > 0) {
                    var media = result!!.get(0)
                    var path = media.path
                    // On Android Q and later the path is replaced with `androidQToPath`.
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        path = result!!.get(0).androidQToPath
                    }
                   var bean = OSSFileBean()
                    if(picType==0){
                        // The compressed image path serves as the preview source, the upload file
                        // and the upload key.
                        faceImg= ImageUtils.picLuban(path)
                        GlideUtils.concerImg(iv1,R.drawable.default_head, faceImg)
                        bean.file =File(faceImg)
                        bean.key = faceImg
                    }else{
                        faceImg2= ImageUtils.picLuban(path)
                        GlideUtils.concerImg(iv2,R.drawable.default_head,faceImg2)
                        bean.file =File(faceImg2)
                        bean.key = faceImg2
                    }
                   // The upload result comes back asynchronously through the `picUrl` observer,
                   // which uses the current `picType` to choose the field.
                   mPresenter.updateImg(bean)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // 同一控件一秒内的重复点击不处理
        if (v.getId() === curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.getId()
        hideInputKeyboard()
        if(v==actionbar_back){
            goBackFragment()
        }else if(v==tv10){
            // With status 0 the record is under review, so submitting is blocked. The same guard
            // appears on every action except back.
            if(status==0){
                return
            }
            // The text fields are copied into the request only at submit time. Images and category
            // were already stored when they were picked.
            shopInfo.name = et1.text.toString()
            shopInfo.addr = et2.text.toString()
            shopInfo.linkname = et3.text.toString()
            shopInfo.linkphone = et4.text.toString()
            shopInfo.free = et5.text.toString()
            mPresenter.merchantsSave(shopInfo!!)
        }else if(v == iv1){
            if(status==0){
                return
            }
            UIDefaultDialogHelper.showDefaultChoose(
                context,
                members,
                object : UIChooseDialog.ClickListener {
                    override fun onClicked(item: String?, position: Int) {
                        // `picType` is set when an option is chosen, not when the dialog opens, so
                        // cancelling the dialog leaves it unchanged.
                        picType=0
                        if ("拍照" == item) {
                            PictureUtils.openCamera(this@BusinessShopInfoFragment)
                        } else if ("从手机相册上传" == item) {
                            PictureUtils.chooseSinglePic(this@BusinessShopInfoFragment, false)
                        }
                    }
                })

        }else if(v == iv2){
            if(status==0){
                return
            }
            UIDefaultDialogHelper.showDefaultChoose(
                context,
                members,
                object : UIChooseDialog.ClickListener {
                    override fun onClicked(item: String?, position: Int) {
                        picType=1
                        if ("拍照" == item) {
                            PictureUtils.openCamera(this@BusinessShopInfoFragment)
                        } else if ("从手机相册上传" == item) {
                            PictureUtils.chooseSinglePic(this@BusinessShopInfoFragment, false)
                        }
                    }
                })
        }else if(v==tv3||v== iv3){
            if(status==0){
                return
            }
            // The list is reattached each time so the picker shows whatever categories arrived
            // most recently.
            pvOptions.setPicker(options1Items, null, null)
            pvOptions.show()
        }

    }



}
