/*
 * Shows the invite-a-friend screen: it sets the title, attaches a fresh MainPresenter, takes the
 * current user, and asks for storage read and write permission through PermissionX. Once both are
 * granted, it shows the user's invite code and builds a 192×192 QR image of the share link, then
 * loads it from QRCodeTool.USER_SCAN_CODE_FILE into iv4. If the user refuses, the fragment leaves.
 * The save button tells the media scanner about that same file, building the image again first if
 * the file is missing, so both paths share one file path.
 */
package com.evlavik.hsyp.view.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.GlideUtils
import com.evlavik.common.utils.qrcode.QRCodeTool
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.permissionx.guolindev.PermissionX

import java.io.File

/**
 * 邀请好友
 */
class FriednFragment : BaseMvpFragment<MainPresenter>(), MainContract.View, View.OnClickListener {

    // 防止重复点击
    private var curId: Int = 0
    /**
     * A repeat tap on the same view is dropped when it comes within 1000 ms of this time; the time
     * is set whenever a tap gets through.
     */
    private var exitTime: Long = 0

    private val data = arrayListOf<String>()
    var userInfo: UserInfoResponseParam? = null

    companion object {
        fun newInstance(): FriednFragment = FriednFragment()
    }

    override fun getContentViewLayout(): Int = R.layout.fragment_friend


    /**
     * userInfo is set before checkPermision runs, because the permission callback reads reccode
     * and shareLink from it.
     */
    override fun initViewsAndEvents() {
        (requireView().findViewById(R.id.title_tv_message) as TextView).text = "邀请好友"

        mPresenter = MainPresenter()
        mPresenter.attachView(this)
        // The user is read only once, here, so later changes to it do not reach this screen until
        // it is set up again.
        userInfo = BaseApp.getUser_2().value

        checkPermision()
        (requireView().findViewById(R.id.actionbar_back) as ImageButton).setOnClickListener(this)
        (requireView().findViewById(R.id.tv5) as TextView).setOnClickListener(this)
    }

    /**
     * The reason dialog appears before the system prompt. The success branch runs only when every
     * listed permission is granted.
     */
    fun checkPermision() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList -> scope.showRequestReasonDialog(deniedList, "示例应用需要您同意存储权限才能进入邀请好友功能", "确定", "取消") }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        (requireView().findViewById(R.id.tv2) as TextView).text = "我的邀请码：${userInfo?.reccode}"
                        // createQRImage reports success as a Boolean. Only on true is the image
                        // shown from the fixed file path; on false only a toast appears.
                        if (QRCodeTool.createQRImage(userInfo?.shareLink, 192, 192, null)) {
                            GlideUtils.showImg(requireView().findViewById(R.id.iv4) as ImageView, QRCodeTool.USER_SCAN_CODE_FILE)
                        } else {
                            showToast("二维码生成失败")
                        }
                    } else {
                        Toast.makeText(activity, "用户没有允许需要的权限，无法进入邀请好友功能", Toast.LENGTH_SHORT).show()
                        // Any denied permission closes this screen, so the invite code and QR
                        // image are never shown without storage access.
                        goBackFragment()
                    }
                }
    }


    override fun onSuccess() {
        TODO("not implemented")
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
    }

    override fun onClick(v: View) {
        if (v.id == curId) {
            // Example: a first tap on tv5 at 4500 ms passes and sets exitTime to 4500; a second
            // tap at 5000 ms is 500 ms later and is dropped; a tap at 5600 ms is 1100 ms later and
            // passes.
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis();
            }
        }
        // A tap on a different view always passes, so tapping between two views is never held
        // back.
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()

        // 返回、保存
        if (v == requireView().findViewById(R.id.actionbar_back) as ImageButton) {
            goBackFragment()

        } else if (v == requireView().findViewById(R.id.tv5) as TextView) {
            // An existing file is reused as it is; otherwise the image is built again and shown
            // before the same scan broadcast is sent.
            if (QRCodeTool.fileIsExists(QRCodeTool.USER_SCAN_CODE_FILE)) {
                val uri = Uri.fromFile(File(QRCodeTool.USER_SCAN_CODE_FILE))
                // 通知图库更新
                val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scannerIntent.data = uri
                // If the fragment has no activity, no broadcast is sent, but the success toast
                // still shows.
                activity?.sendBroadcast(scannerIntent)
                showToast("保存成功")
            } else {
                if (QRCodeTool.createQRImage(userInfo?.shareLink, 192, 192, null)) {
                    GlideUtils.showImg(requireView().findViewById(R.id.iv4) as ImageView, QRCodeTool.USER_SCAN_CODE_FILE)
                    val uri = Uri.fromFile(File(QRCodeTool.USER_SCAN_CODE_FILE))
                    // 通知图库更新
                    val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scannerIntent.data = uri
                    activity?.sendBroadcast(scannerIntent)
                    showToast("保存成功")
                } else {
                    showToast("二维码生成失败")
                }
            }

        }
    }
}
