/*
 * Runs the real-name verification form: it reads the user's review status from
 * BaseApp.getUser_2(), lets the user pick front and back ID photos, and submits them through
 * MainPresenter.auth. The user observer shows the matching view for the status and seeds faceImg
 * and backImg. Each photo tap records in type which slot is being filled, and onActivityResult
 * reads type to decide which image to compress and show. A success callback from the presenter
 * closes the screen.
 */
package com.evlavik.hsyp.view.mine

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIChooseDialog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.tools.SdkVersionUtils

/**
 * Real-name verification screen. Its state follows BaseApp.getUser_2().isreal. A value of 1 locks the
 * form and hides the submit button. A value of 2 swaps to the tab1 summary. A value of 3 reloads
 * the earlier data for editing and resubmission.
 */
class AuthFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,View.OnClickListener{

    /**
     * curId and exitTime hold the view id and time of the last accepted click, which onClick uses
     * to drop repeat taps.
     */
    private var curId: Int = 0
    private var exitTime: Long = 0
    /**
     * When true, taps on iv1 and iv2 open no picker. Status 1 sets it and status 3 clears it.
     */
    private var isRead : Boolean = false
    /**
     * Which slot the next picker result fills: 0 is the front (iv1, faceImg) and 1 is the back
     * (iv2, backImg).
     */
    private var type: Int = 0
    /**
     * Image paths sent to auth. They stay empty until status 3 seeds them with the stored values
     * or a picked photo replaces them.
     */
    var faceImg : String ="";
    var backImg : String ="";
    /**
     * Labels for the photo-source dialog. onClicked matches the tapped text against these exact
     * strings.
     */
    val members: MutableList<String> = ArrayList()


    companion object {

        fun newInstance(): AuthFragment {
            return AuthFragment()
        }
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_auth
    }

    override fun initViewsAndEvents() {
        getView()!!.findViewById<TextView>(R.id.title_tv_message).setText("实名认证")
        // The presenter must be attached before any click can reach mPresenter!!.auth.
        mPresenter= MainPresenter()
        mPresenter!!.attachView(this)
        //initOSS
        getOssInstence()

        // The observer is bound to the fragment lifecycle and re-runs on every emission, so a
        // status change reapplies its branch. Any status other than 1, 2 or 3 leaves the layout as
        // inflated.
        BaseApp.getUser_2().observe(this,
            { loginBean ->
                if (loginBean == null) return@observe
                // Status 1 fills the fields and makes them read-only, loads the stored images with
                // icon_sctp as the placeholder, and hides the submit button tv9.
                if(loginBean.isreal == 1){// 审核中
                    view!!.findViewById<TextView>(R.id.tv10).setText("温馨提示：审核中，请耐心等待")
                    view!!.findViewById<TextView>(R.id.tv10).setVisibility(View.VISIBLE)
                    view!!.findViewById<EditText>(R.id.et1).setText(loginBean.realname)
                    view!!.findViewById<EditText>(R.id.et2).setText(loginBean.cardnum)
                    view!!.findViewById<EditText>(R.id.et1).setFocusableInTouchMode(false)
                    view!!.findViewById<EditText>(R.id.et2).setFocusableInTouchMode(false)
                    GlideUtils.concerImg(view!!.findViewById(R.id.iv1), R.mipmap.icon_sctp, loginBean.getCardimg1Full())
                    GlideUtils.concerImg(view!!.findViewById(R.id.iv2), R.mipmap.icon_sctp, loginBean.getCardimg2Full())
                    view!!.findViewById<TextView>(R.id.tv9).setVisibility(View.GONE)
                    isRead = true
                }else if(loginBean.isreal == 2){
                    // Status 2 shows the tab1 summary and hides the tab2 form. It does not change
                    // isRead.
                    view!!.findViewById<ConstraintLayout>(R.id.tab1).setVisibility(View.VISIBLE)
                    view!!.findViewById<NestedScrollView>(R.id.tab2).setVisibility(View.GONE)
                    view!!.findViewById<TextView>(R.id.tv23).setText("真实姓名："+loginBean.realname)
                    view!!.findViewById<TextView>(R.id.tv24).setText("身份证号："+loginBean.cardnum)
                }else if(loginBean.isreal == 3){//审核失败
                    isRead = false
                    view!!.findViewById<TextView>(R.id.tv10).setText("温馨提示：审核失败，请修改后重新提交")
                    view!!.findViewById<TextView>(R.id.tv10).setVisibility(View.VISIBLE)
                    view!!.findViewById<EditText>(R.id.et1).setText(loginBean.realname)
                    view!!.findViewById<EditText>(R.id.et2).setText(loginBean.cardnum)
                    view!!.findViewById<EditText>(R.id.et1).setFocusableInTouchMode(false)
                    view!!.findViewById<EditText>(R.id.et2).setFocusableInTouchMode(false)
                    GlideUtils.concerImg(view!!.findViewById(R.id.iv1), R.mipmap.icon_sctp, loginBean.getCardimg1Full())
                    GlideUtils.concerImg(view!!.findViewById(R.id.iv2), R.mipmap.icon_sctp, loginBean.getCardimg2Full())
                    // The stored image values are kept, so resubmitting without picking new photos
                    // sends the earlier images.
                    faceImg = loginBean.getCardimg1()
                    backImg = loginBean.getCardimg2()
                    view!!.findViewById<EditText>(R.id.et1).setFocusableInTouchMode(true)
                    view!!.findViewById<EditText>(R.id.et2).setFocusableInTouchMode(true)
                    view!!.findViewById<TextView>(R.id.tv9).setVisibility(View.VISIBLE)
                }
            })
        // These are added on every initViewsAndEvents call, so the list grows if that runs more
        // than once.
        members.add("拍照")
        members.add("从手机相册上传")
        view!!.findViewById<TextView>(R.id.tv9).setOnClickListener(this);
        view!!.findViewById<ImageView>(R.id.iv1).setOnClickListener(this);
        view!!.findViewById<ImageView>(R.id.iv2).setOnClickListener(this);
        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this);

    }

    /**
     * Called after the presenter reports that the submission succeeded.
     */
    override fun onSuccess() {
        goBackFragment()
    }

    override fun onError(errMessage: String?) {
        // The empty-string prefix turns a null message into the text "null" instead of failing.
        showToast(""+errMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and CHOOSE_REQUEST are handled, so a cancelled picker leaves
        // both images unchanged.
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.size > 0) {
                        // Only the first selected item is used, even if more are returned.
                        val media = selectList[0]
                        var path = media.path
                        // On Android Q and later, androidQToPath replaces media.path.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            path = selectList[0].androidQToPath
                        }
                        if (type == 0){
                            // The compressed path from picLuban is both stored for submission and
                            // displayed.
                            faceImg = ImageUtils.picLuban(path)
                            GlideUtils.concerImg(view!!.findViewById(R.id.iv1), R.mipmap.icon_sctp, faceImg)
                        }else{
                            backImg = ImageUtils.picLuban(path)
                            GlideUtils.concerImg(view!!.findViewById(R.id.iv2), R.mipmap.icon_sctp, backImg)
                        }

                    }
                }
            }
        }
    }

    /**
     * A repeat click on the same view is dropped within 2500 ms of the last accepted click.
     * Clicks that alternate between views are never throttled.
     */
    override fun onClick(v: View) {
        // With the 2500 ms window, taps on iv1 at 0 and 3000 are both accepted and a tap at 2000
        // is dropped, but a tap on iv2 at 100 passes.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 2500) {
                return;
            }
            exitTime = System.currentTimeMillis();
        }
        curId = v.id;
        exitTime = System.currentTimeMillis();

        hideInputKeyboard();
        // The clicked view is matched by identity against views looked up again from the
        // fragment's root.
        if (v == getView()!!.findViewById<ImageButton>(R.id.actionbar_back)) {
            goBackFragment()
        } else if (v == getView()!!.findViewById<TextView>(R.id.tv9)) {
            // Sends the raw, untrimmed field text and the current image paths. Nothing is checked
            // here, so empty values go to the presenter.
            mPresenter!!.auth(getView()!!.findViewById<EditText>(R.id.et1).text.toString(),getView()!!.findViewById<EditText>(R.id.et2).text.toString(),faceImg,backImg)
        }else if (v == getView()!!.findViewById<ImageView>(R.id.iv1)) {
            if(isRead == false){
                UIDefaultDialogHelper.showDefaultChoose(
                    context,
                    members,
                    object : UIChooseDialog.ClickListener {
                        override fun onClicked(text: String, which: Int) {
                            // type is set before the picker launches, so the result callback later
                            // fills the front image.
                            type =0
                            if ("拍照" == text) {
                                PictureUtils.openCamera(this@AuthFragment)
                            } else if ("从手机相册上传" == text) {
                                PictureUtils.chooseSinglePic(this@AuthFragment,false)
                            }
                        }
                    })
            }
        }else if (v == getView()!!.findViewById<ImageView>(R.id.iv2)) {
            if(isRead == false) {
                UIDefaultDialogHelper.showDefaultChoose(
                    context,
                    members,
                    object : UIChooseDialog.ClickListener {
                        override fun onClicked(text: String, which: Int) {
                            // Same as for iv1, but it marks the result for the back image.
                            type = 1
                            if ("拍照" == text) {
                                PictureUtils.openCamera(this@AuthFragment)
                            } else if ("从手机相册上传" == text) {
                                PictureUtils.chooseSinglePic(this@AuthFragment, false)
                            }
                        }
                    })
            }
        }
    }
}
