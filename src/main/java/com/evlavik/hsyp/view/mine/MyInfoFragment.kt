/*
 * Shows the user's nickname, phone, membership label and head picture from the shared user
 * LiveData in BaseApp, and lets the user replace the head picture. A click on either picture view
 * opens a chooser built from members, and the chosen label starts the camera or a single-picture
 * pick. The result comes back in onActivityResult, where the path goes through
 * ImageUtils.picLuban, is shown in iv1 and is sent to the presenter's updateImg. The presenter
 * reports back through onSuccess and onError, which both show a toast.
 */
package com.evlavik.hsyp.view.mine

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIChooseDialog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.oss.OSSFileBean
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.MySettingBean
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.model.MyLRTextAdapter
import com.evlavik.hsyp.presenter.MainPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.tools.SdkVersionUtils

import java.io.File

import kotlinx.android.synthetic.main.fragment_myinfo.*

class MyInfoFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener {
    override fun initViewsAndEvents() {
        title_tv_message.setText("个人信息")
        // The presenter is created and attached before the observers below, because the headImg
        // observer reads mPresenter.
        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // The observer is bound to this fragment's lifecycle, so it gets the current user and
        // every later change while the fragment is active.
        BaseApp.getUser_2().observe(this, object : Observer<UserInfoResponseParam?> {
            override fun onChanged(it: UserInfoResponseParam?) {
             
                // A null user returns early and leaves all views showing their previous values.
                if( it==null){
                    return
                }
                tv1.setText( it.nickname)
                tv2.setText(it.phone)

                // Levels 0 to 7 each map to one label; any other level leaves tv3 unchanged.
                if(it.level==0){
                    tv3.setText("白银会员")
                }else if(it.level==1){
                    tv3.setText("钻石会员")
                }else if(it.level==2){
                    tv3.setText("皇冠会员一")
                }else if(it.level==3){
                    tv3.setText("皇冠会员二")

                }else if(it.level==4){
                    tv3.setText("皇冠会员三")

                }else if(it.level==5){
                    tv3.setText("皇冠会员四")

                }else if(it.level==6){
                    tv3.setText("皇冠会员五")

                }else if(it.level==7){
                    tv3.setText("新人会员")
                }
                // This runs on every non-null update, so the head picture is redrawn whenever the
                // user object changes.
                showHeadPic(iv1)
            }

        })

        // This observer only logs the new value and does not touch any view.
        mPresenter.headImg.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                DMLog.d("头像改变了:$it")
            }

        })

        // These labels must match the strings compared in onClick exactly, because the chooser
        // callback picks the action by string equality.
        members.add("拍照")
        members.add("从手机相册上传")

        actionbar_back.setOnClickListener(this)
        iv1.setOnClickListener(this)
        iv2.setOnClickListener(this)
        tv1.setOnClickListener(this)

}

override fun onSuccess() {
    showToast("修改成功")
}

override fun onError(errMessage: String?) {
    showToast(errMessage+"")
}

// Only an OK result with PictureConfig.CHOOSE_REQUEST is handled; any other request code or result
// code is ignored.
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (RESULT_OK === resultCode) {
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // Only the first selected item is used, which fits the single-picture pick started
                // in onClick.
                if (selectList != null && selectList.size > 0) {

                    var realPath =selectList.get(0).path
                    // On Android Q and later, androidQToPath replaces path as the file to
                    // compress.
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        realPath=    selectList[0]!!.androidQToPath
                    }
                    // faceImg now holds the compressed file's path, which is used both for display
                    // and as the upload key below.
                    faceImg = ImageUtils.picLuban(realPath);
                    GlideUtils.circleImg( iv1  ,R.drawable.default_head,faceImg   )


                    var bean  = OSSFileBean()
                    bean.file = File(faceImg)
                    bean.key = faceImg


                    mPresenter.updateImg(bean)
                }
            }

        }
    }
}

// faceImg is empty until a picture has been chosen.
var faceImg = ""

lateinit var adapter1: MyLRTextAdapter;
companion object {

 
    fun newInstance(): MyInfoFragment {
        return MyInfoFragment()
    }
}

    private var curId = 0
    private var exitTime:Long = 0
private var dataList = ArrayList<MySettingBean>()
override fun getContentViewLayout(): Int {
    return R.layout.fragment_myinfo
}
  // members holds the chooser entries and is filled once in initViewsAndEvents.
  val  members = mutableListOf<String>()

 override fun onClick(v: View) {
    // ignore a repeated click on the same view within one second
    if (v.id == curId) {
        // exitTime changes on every click that passes. For example, clicks on one view at 5000
        // and 5300 ms: the first passes and the second is dropped (5300 − 5000 <= 1000).
        if ( System.currentTimeMillis() - exitTime <= 1000) {
            return
        }
        exitTime =  System.currentTimeMillis()
    }
    curId = v.id
    exitTime = System.currentTimeMillis()

    hideInputKeyboard()
    if (v == actionbar_back) {
        goBackFragment()
    } else if (v == iv1||v == iv2 ) {
    UIDefaultDialogHelper.showDefaultChoose(context, members, UIChooseDialog.ClickListener { s, i ->
        if("拍照" .equals(s)){
            PictureUtils.openCamera(this)

        }else if("从手机相册上传" .equals(s)){
            PictureUtils.chooseSinglePic(this,false);

        }
    })

}else if(v==tv1){
    var fragment =  SettingUserNameFragment()
    goFragment(this,fragment,"SettingUserNameFragment")
}

}
}
