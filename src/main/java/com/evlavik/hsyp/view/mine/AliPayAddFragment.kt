/*
 * Lets the user pick a payment QR image by camera or gallery, for Alipay when type is 0 and for
 * WeChat otherwise, and uploads it through LoginPresenter.updateUserInfo. initViewsAndEvents reads
 * the type, sets the title, attaches the presenter and shows any image already stored on the
 * observed user. The picker result comes back in onActivityResult, which compresses the image into
 * headImg. The tv1 tap then sends headImg in the matching field of the request, and the presenter
 * reports back through onSuccess or onError.
 */
package com.evlavik.hsyp.view.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIChooseDialog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean
import com.evlavik.hsyp.bean.request.LoginRequestParam
import com.evlavik.hsyp.contract.LoginContract
import com.evlavik.hsyp.presenter.LoginPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.tools.SdkVersionUtils

class AliPayAddFragment : BaseMvpFragment<LoginPresenter>(), LoginContract.View,
    View.OnClickListener {



    //菜单类型 0:支付宝 1:微信
    var type = 0;


    companion object {
        fun newInstance(): AliPayAddFragment {
            return AliPayAddFragment()
        }

    }



    override fun getContentViewLayout(): Int {
        return R.layout.fragment_pay_add
    }

    /**
     * The dialog labels double as the keys that onClick matches by string, so any change to the
     * text must be made in both places.
     */
    val members: MutableList<String> = ArrayList<String>()
    override fun initViewsAndEvents() {
         // Any value other than 0 takes the WeChat branch here and in each later type check.
         type = bundle.getInt("type",0);
        if(type == 0){
            view!!.findViewById<TextView>(R.id.title_tv_message).text =  "添加支付宝"
        }else{
            view!!.findViewById<TextView>(R.id.title_tv_message).text =  "添加微信"
        }
        // The presenter is attached here, before any click can reach updateUserInfo in onClick.
        mPresenter = LoginPresenter()
        mPresenter.attachView(this)

        members.add("拍照")
        members.add("从手机相册上传")



        // The observer is bound to this fragment's lifecycle. It only displays the image stored
        // for the current type and does not set headImg, so a stored image alone cannot be
        // submitted.
        BaseApp.getUser_2().observe(this){
            if(it == null){
                 return@observe
            }
            if(!TextUtils.isEmpty(it.alipayimg) && type==0 ){
                GlideUtils.showImg(view!!.findViewById<ImageView>(R.id.iv1),it.alipayimgFull)
            }
            if(!TextUtils.isEmpty(it.wximg) && type==1 ){
                GlideUtils.showImg(view!!.findViewById<ImageView>(R.id.iv1),it.wximgFull)
            }
        }
        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv1).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv1).setOnClickListener(this)
    }

    /**
     * The same toast is shown whatever code the presenter passes.
     */
    override fun onSuccess(code: Int) {
           showToast("添加收款二维码成功")
    }

    override fun onError(errMessage: String?) {
        showToast("" + errMessage)
    }

    //选前图片回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the picker's request code is handled. Only the first
        // selected item is used.
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list != null && list.size > 0) {
                var path = list[0].path
                // On Android Q and later, the androidQToPath value replaces the plain path.
                if (SdkVersionUtils.checkedAndroid_Q()) {
                    path = list[0].androidQToPath
                }

                // headImg holds the path returned by ImageUtils.picLuban, and it is this value
                // that tv1 uploads.
                headImg = ImageUtils.picLuban(path)
                 GlideUtils.showImg(view!!.findViewById<ImageView>(R.id.iv1),R.mipmap.ic_add,headImg)

            }

        }
    }

    /**
     * curId and exitTime hold the last tapped view id and tap time, for the repeat-tap check in
     * onClick.
     */
    private var curId = 0
    private var exitTime: Long = 0
    private var dataList: ArrayList<MySettingBean> = ArrayList()

    private var headImg: String = ""

    override fun onClick(v: View) {
        // A repeat tap on the same view is dropped if it comes within 1000 ms of the last time
        // exitTime was set. Every tap that passes sets exitTime. For example, taps on iv1 at 0,
        // 500 and 900 ms: the first passes, and the other two are dropped.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime > 1000) {
                exitTime = System.currentTimeMillis()
            } else {
                return
            }
        }
        curId = v.id;
        exitTime = System.currentTimeMillis();
        hideInputKeyboard()
        // Each branch matches the tapped view by identity against a fresh findViewById lookup on
        // the fragment's view.
        if(v == view!!.findViewById<ImageButton>(R.id.actionbar_back)){
            goBackFragment()
         }else if(v == view!!.findViewById<ImageView>(R.id.iv1)){
            UIDefaultDialogHelper.showDefaultChoose(
                context,
                members,
                UIChooseDialog.ClickListener { name, position ->
                    if ("拍照".equals(name)) {
                        PictureUtils.openCamera(this)
                    } else if ("从手机相册上传".equals(name)) {
                        PictureUtils.chooseSinglePic(this, false)
                    }

                })
        }else if(v == view!!.findViewById<TextView>(R.id.tv1)){
             // headImg is empty until an image is picked in this session, so the upload is refused
             // with a toast until then.
             if(TextUtils.isEmpty(headImg)){
                 showToast("请添加收款二维码")
                 return
             }
             // Only one field is filled, chosen by type, so the request carries a single image.
             var param =  LoginRequestParam();
             if(type==0){
                 param.alipayimg  = headImg
             }else{
                 param.wximg  = headImg
             }
             // The result arrives asynchronously through onSuccess or onError.
             mPresenter.updateUserInfo(param)
        }
    }



}
