/*
 * Shows an order's payment page where the buyer sees the payee's bank details and payment codes,
 * copies them, picks a payment method, attaches a proof-of-payment image and submits.
 * initViewsAndEvents wires the presenter, the click handlers and the payee fields. It fills those
 * fields from the app-wide data index when the order's type is "0", and from the order itself
 * otherwise. onClick handles every tap. Submit uploads the local proof image through the
 * presenter, and the picUrl observer then sends the order update with the returned string and the
 * selected method. onSuccess(1) or an OrderEvent of type 1 closes the page, and onDestroy reports
 * a finished payment with OrderEvent(2, "").
 */
package com.evlavik.hsyp.view.order

import com.luck.picture.lib.config.PictureConfig
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.base.bean.OrderDetailResponseParam
import com.evlavik.common.model.event.OrderEvent
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.comm.ImageUtils
import com.evlavik.common.utils.comm.PictureUtils
import com.evlavik.common.utils.dialog.UIChooseDialog
import com.evlavik.common.utils.dialog.UIDefaultDialogHelper
import com.evlavik.common.utils.oss.OSSFileBean
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.contract.GoodsContract
import com.evlavik.hsyp.presenter.GoodsPresenter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OderBuyFragment : BaseMvpFragment<GoodsPresenter>(), GoodsContract.View, View.OnClickListener{

    companion object {
        fun newInstance(): OderBuyFragment {
            return OderBuyFragment()
        }
    }

    override fun initViewsAndEvents() {
        view!!.findViewById<TextView>(R.id.title_tv_message).text = "订单详情"
        mPresenter = GoodsPresenter()
        (mPresenter as GoodsPresenter).attachView(this)
        (mPresenter as GoodsPresenter).picUrl.observe(this, Observer<String>{
            DMLog.d("上传 打款凭证返回:${it}")
            (mPresenter as GoodsPresenter).mybuyorderUpdate(myOderDetail.id,0,type,it)
        })
        // type starts at -1, so this first call leaves all three payment options unhighlighted.
        changeUi()
        view!!.findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv81).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv21).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv31).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv51).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv40).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv7).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv60).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv10).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv13).setOnClickListener(this)

        view!!.findViewById<ImageView>(R.id.iv1).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv2).setOnClickListener(this)

        view!!.findViewById<ConstraintLayout>(R.id.pay1).setOnClickListener(this)
        view!!.findViewById<ConstraintLayout>(R.id.pay2).setOnClickListener(this)
        view!!.findViewById<ConstraintLayout>(R.id.pay3).setOnClickListener(this)
        // The dialog handler in onClick compares the picked text against these exact strings, so
        // changing one here without changing it there stops that option from doing anything.
        members.add("拍照")
        members.add("从手机相册上传")
        // The fragment's bundle must carry an OrderDetailResponseParam under "info"; until this
        // line myOderDetail is the empty default instance.
        myOderDetail= bundle.getSerializable("info") as OrderDetailResponseParam
        // Orders of type "0" take payee data from the global data index, and all others use the
        // fields on the order.
        if(myOderDetail.type=="0") {
            bankNo = BaseApp.getDataIndex().get("BANKNO") as String;
            name = BaseApp.getDataIndex().get("BANKUSERNAME") as String;
            bankName = BaseApp.getDataIndex().get("BANKNAME") as String
            if (TextUtils.isEmpty(bankNo)) {
                view!!.findViewById<TextView>(R.id.tv4).text = "姓名：暂无"
                view!!.findViewById<TextView>(R.id.tv5).text = "卡号：暂无"
                view!!.findViewById<TextView>(R.id.tv6).text = "开户行：暂无"
            } else {
                view!!.findViewById<TextView>(R.id.tv4).text =
                    "姓名：${BaseApp.getDataIndex().get("BANKUSERNAME")}"
                view!!.findViewById<TextView>(R.id.tv5).text = "卡号：${bankNo}"
                view!!.findViewById<TextView>(R.id.tv6).text =
                    "开户行：${BaseApp.getDataIndex().get("BANKNAME")}"
            }
            // A missing code image becomes "", which the tv10 and tv13 handlers treat as "not
            // available".
            this.alipayimg = BaseApp.getDataIndex().get("ZFB_IMG")?.toString() ?: "";
            this.wximg = BaseApp.getDataIndex().get("WX_IMG")?.toString() ?: "";
        }else{
            // Without a card number the three fields are cleared, so the copy handlers show their
            // "not available" toasts instead of copying.
            if (TextUtils.isEmpty(myOderDetail?.bankno)) {
                view!!.findViewById<TextView>(R.id.tv4).text = "姓名：暂无"
                view!!.findViewById<TextView>(R.id.tv5).text = "卡号：暂无"
                view!!.findViewById<TextView>(R.id.tv6).text = "开户行：暂无"
                bankNo=""
                name=""
                bankName=""
            } else {
                bankNo=myOderDetail?.bankno.toString()
                name=myOderDetail?.bankusername.toString()
                bankName=myOderDetail?.bankname.toString()
                view!!.findViewById<TextView>(R.id.tv4).text =
                    "姓名：${name}"
                view!!.findViewById<TextView>(R.id.tv5).text = "卡号：${bankNo}"
                view!!.findViewById<TextView>(R.id.tv6).text =
                    "开户行：${bankName}"
            }
            // A code image is only overwritten when the order has one; otherwise it keeps its ""
            // default.
            if(!TextUtils.isEmpty(myOderDetail?.alipayimg)) {
                this.alipayimg = myOderDetail?.alipayimg.toString()
            }
            if(!TextUtils.isEmpty(myOderDetail?.wximg)) {
                this.wximg = myOderDetail?.wximg.toString()
            }
        }
    }
    /**
     * Set by changePage once the payment is accepted; onDestroy reads it to decide whether to post
     * OrderEvent(2, "").
     */
    var isorder =false
    /**
     * Only result code 1 closes the page; other codes are ignored here.
     */
    override fun onSuccess(type: Int) {
        if (type == 1) {
            showToast("提交成功，请等待卖家确认")
            goBackFragment()
        }
    }


    override fun onError(errMessage: String?) {
        showToast("" + errMessage)

    }


    var name=""
    var bankName=""
    var bankNo=""
    var alipayimg=""
    var wximg=""

    val members: MutableList<String> = ArrayList<String>()
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_order_buy
    }

    override fun onClick(v: View) {
        // Debounce for repeated taps on the same view. A tap on a different view always passes.
        // For the same view, a tap within 1000 ms of the last accepted tap is dropped. Example:
        // taps on one view at 0, 500 and 900 ms let the first through and drop the others.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            }
            exitTime = System.currentTimeMillis()
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        // The keyboard is hidden before any branch runs, including the ones that return early.
        hideInputKeyboard()
        // Each branch compares the tapped view with a fresh findViewById lookup, so the first
        // matching branch in this chain wins.
        if(v==view!!.findViewById<ImageButton>(R.id.actionbar_back)){
            goBackFragment()
        }else if(v==view!!.findViewById<TextView>(R.id.tv40)){
            // Each copy button copies its field only when it is non-empty, and otherwise shows a
            // toast naming the missing field.
            if(!TextUtils.isEmpty(name)) {
                copyClipboard("${name}")
            }else{
                showToast("姓名暂无")
            }
        }else if(v==view!!.findViewById<TextView>(R.id.tv60)){
            if(!TextUtils.isEmpty(bankName)) {
                copyClipboard(bankName)
            }else{
                showToast("开户行暂无")
            }
        }else if(v==view!!.findViewById<TextView>(R.id.tv7)){
            if(!TextUtils.isEmpty(bankNo)) {
                copyClipboard("${bankNo}")
            }else{
                showToast("银行卡号暂无")
            }
        }else if(v==view!!.findViewById<TextView>(R.id.tv10)){
            // showPic takes a list and a start index, so the single code image is wrapped in a
            // one-item list shown from index 0.
            if(!TextUtils.isEmpty(alipayimg)) {
                var imgs=ArrayList<String>()
                imgs.add(alipayimg)
                showPic(imgs,0,true)
            }else{
                showToast("支付宝收款码暂无")
            }
        }else if(v==view!!.findViewById<TextView>(R.id.tv13)){
            if(!TextUtils.isEmpty(wximg)) {
                var imgs=ArrayList<String>()
                imgs.add(wximg)
                showPic(imgs,0,true)
            }else{
                showToast("微信收款码暂无")
            }
        }else if(v==view!!.findViewById<ImageView>(R.id.iv1)){
            UIDefaultDialogHelper.showDefaultChoose(
                context,
                members,
                object : UIChooseDialog.ClickListener {

                    override fun onClicked(
                            task: String,
                            position: Int
                    ) {
                        // The task text decides the action, so a picked entry that matches neither
                        // string does nothing.
                        if ("拍照" == task) {
                            PictureUtils.openCamera(this@OderBuyFragment)
                        } else if ("从手机相册上传" == task) {
                            PictureUtils.chooseSinglePic(
                                    this@OderBuyFragment,
                                    false
                            )
                        }
                    }
                }
            )

        }else if(v==view!!.findViewById<ImageView>(R.id.iv2)){
            // Clearing the path makes the submit check below fail until a new image is picked, and
            // iv1 returns to its placeholder.
            faceImg=""
            GlideUtils.concerImg(view!!.findViewById<ImageView>(R.id.iv1), R.mipmap.icon_sctp_s)
        }else if(v==view!!.findViewById<ImageView>(R.id.iv21)||v==view!!.findViewById<TextView>(R.id.tv31)){
            if(check){
                check=false
                view!!.findViewById<ImageView>(R.id.iv21).setImageResource(R.mipmap.ic_checkbox)
            }else{
                check=true
                view!!.findViewById<ImageView>(R.id.iv21).setImageResource(R.mipmap.ic_checkbox_sel)
            }
        }else if(v==view!!.findViewById<TextView>(R.id.tv51)){
            val url = BaseApp.getDataIndex().get("YHXY").toString()
            var b= Bundle()
            // WebDetailActivity receives from=3 and a url taken from the data index under "YHXY".
            b.putInt("from",3)
            b.putString("url",url)
            go(WebDetailActivity::class.java,b)
        }else if(v==view!!.findViewById<ConstraintLayout>(R.id.pay1)){
            // Tapping the selected method again clears the choice, and tapping another one
            // switches to it. Example: with type 2, tapping pay1 gives -1, while tapping pay2
            // gives 0.
            if(type==2){
                type=-1
            }else{
                type=2
            }
            changeUi()
        }else if(v==view!!.findViewById<ConstraintLayout>(R.id.pay2)){
            if(type==0){
                type=-1
            }else{
                type=0
            }
            changeUi()
        }else if(v==view!!.findViewById<ConstraintLayout>(R.id.pay3)){
            if(type==1){
                type=-1
            }else{
                type=1
            }
            changeUi()
        }else if(v==view!!.findViewById<TextView>(R.id.tv81)){
            // Submit checks run in this order: agreement, proof image, payment method. The first
            // that fails shows its toast and stops.
            if(!check){
                showToast("请同意协议")
                return
            }
            if(TextUtils.isEmpty(faceImg)){
                showToast("请先上传支付凭证")
                return
            }
            if(type==-1){
                showToast("请先选择付款方式")
                return
            }
            // The local compressed file path is used as both the file and its key. The order
            // update itself only happens once picUrl emits in the observer set up in
            // initViewsAndEvents.
            var s= OSSFileBean()
            s.file= File(faceImg)
            s.key= faceImg
            (this@OderBuyFragment.mPresenter as GoodsPresenter).updateImg(s)
        }
    }
    /**
     * Starts false, so the agreement must be ticked once before submit can pass.
     */
    private var check=false;
    /**
     * curId and exitTime hold the debounce state for onClick: the last accepted view id and the
     * time it was accepted.
     */
    private var curId = 0
    private var exitTime: Long = 0
    /**
     * Resets all three options to the plain border with their marks hidden, then highlights the
     * one matching type: 0 for pay2/iv5, 1 for pay3/iv6 and 2 for pay1/iv4. Any other value, such
     * as -1, leaves none highlighted.
     */
    fun changeUi(){
        view!!.findViewById<ImageView>(R.id.iv4).visibility=View.GONE;
        view!!.findViewById<ImageView>(R.id.iv5).visibility=View.GONE;
        view!!.findViewById<ImageView>(R.id.iv6).visibility=View.GONE;
        view!!.findViewById<ConstraintLayout>(R.id.pay1).setBackgroundResource(R.drawable.bg_corner_border_f7f7f7);
        view!!.findViewById<ConstraintLayout>(R.id.pay2).setBackgroundResource(R.drawable.bg_corner_border_f7f7f7);
        view!!.findViewById<ConstraintLayout>(R.id.pay3).setBackgroundResource(R.drawable.bg_corner_border_f7f7f7);

        if(type==0){
            view!!.findViewById<ImageView>(R.id.iv5).visibility=View.VISIBLE;
            view!!.findViewById<ConstraintLayout>(R.id.pay2).setBackgroundResource(R.drawable.bg_border_main);
        }else if(type==1){
            view!!.findViewById<ImageView>(R.id.iv6).visibility=View.VISIBLE;
            view!!.findViewById<ConstraintLayout>(R.id.pay3).setBackgroundResource(R.drawable.bg_border_main);
        }else if(type==2){
            view!!.findViewById<ImageView>(R.id.iv4).visibility=View.VISIBLE;
            view!!.findViewById<ConstraintLayout>(R.id.pay1).setBackgroundResource(R.drawable.bg_border_main);
        }
    }

    /**
     * Local path of the processed proof image; "" means none has been attached.
     */
    var faceImg = ""

    // 选中的付款方式，-1 表示未选择
    var type =-1;

    var curIndex = 0
    /**
     * Replaced in initViewsAndEvents by the order taken from the bundle.
     */
    var myOderDetail=OrderDetailResponseParam()

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for PictureConfig.CHOOSE_REQUEST are handled; any other request
        // code or result is ignored.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList =
                            PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is used, and an empty or null selection leaves
                    // the current image unchanged.
                    if (selectList != null && selectList.size > 0) {
                        val media: LocalMedia = selectList[0]
                        var path: String = media.path
                        // On Android Q and later, androidQToPath is used instead of media.path.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            path = selectList[0].androidQToPath
                        }
                        // The selected path goes through ImageUtils.picLuban, and the returned
                        // path is what submit uploads.
                        faceImg = ImageUtils.picLuban(path)
                        GlideUtils.concerImg(view!!.findViewById<ImageView>(R.id.iv1), R.mipmap.icon_sctp_s, faceImg)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it shows a toast and changes fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: OrderEvent) {
        // Only event type 1 closes the page; type 2 is the one this fragment posts itself in
        // onDestroy.
        if(eventBus.type==1){
            showToast("付款提交成功，等待卖家审核")
            goBackFragment()
            isorder=true
        }
    }

    override fun onDestroy() {
        // Posts before super.onDestroy, and only after changePage has seen a type 1 event.
        if(isorder) {
            EventBus.getDefault().post(OrderEvent(2, ""))
        }
        super.onDestroy()
    }
}
