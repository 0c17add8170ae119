/*
 * Builds the settings screen: its rows are registered as click targets, and onClick sends each row
 * to another screen, a help-desk call, a cache clean-up or logout. The user record is read once,
 * when the activity is created, and the newcomer row checks it together with the app-wide user
 * held by BaseApp. Cache cleaning goes through a confirmation dialog. It clears Glide's memory
 * cache at once and its disk cache in a coroutine, then refreshes the size label on the UI thread.
 */
package com.evlavik.hsyp.ui.activity

import android.view.View

import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.local.LocalRepository
import com.evlavik.hsyp.ActivityCollector
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.flea.util.ServerUtil
import com.evlavik.hsyp.utils.GlideCacheUtil
import com.evlavik.hsyp.utils.GlideUtil
import com.evlavik.hsyp.utils.launch
import com.evlavik.hsyp.view.mine.MyInfoActivity
import com.evlavik.hsyp.view.order.AddressListActivity
import com.evlavik.hsyp.view.portal.NewPersonActivity
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.ChatClient
import com.kongzue.dialogx.dialogs.MessageDialog

import kotlinx.android.synthetic.main.activity_setting.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseInternetActivity() {
    /**
     * Read at construction, so later changes to the stored user are not seen here. A null value
     * fails both newcomer checks below, and the decision then falls to the app-wide user.
     */
    private val mUserEntity = UserInfo.getUserInfo()

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_setting
    }

    override fun initAllViews() {
        ImmersionBar.with(this).run {
            titleBar(mTitleLayout)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }
        setTopTitle("设置")
        // Computed when the screen opens and computed again by clean after the disk cache is
        // cleared.
        mCacheSizeTv.text = GlideCacheUtil.getInstance().getCacheSize(this)
    }

    override fun initViewsListener() {
        setClick(
            mAccountInfoTv, mAccountSafetyTv, mPaySafetyTv,
            mAddressTv, mNewGuyTv, mServerOnlineTv,
            mMessageSettingTv, mCleanCacheTv, mCheckVersionTv,
            mFeedBackTv, mAboutTv, mLoginOutTV
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            mMessageSettingTv -> {
                // Switches the home activity to its tagTask tab and closes this screen, so the
                // user lands on that tab.
                ActivityCollector.getHomeActivity().selectPosition(R.id.tagTask)
                finish()
            }
            mAccountInfoTv -> {
                launch(MyInfoActivity::class.java)
            }
            mAccountSafetyTv -> {//账号与安全
                // Fully qualified because this class is also named SettingActivity; the target is
                // the one in the view.mine package.
                launch(com.evlavik.hsyp.view.mine.SettingActivity::class.java)
            }
            mAddressTv -> {
                launch(AddressListActivity::class.java)
            }
            mNewGuyTv -> {
                // Level 7 opens the newcomer page whatever the flags say; otherwise the isnew
                // value read at construction must be "1". Example: level 3 with isnew "0" falls
                // through, and if the app-wide user's isnew is "2", the under-review message is
                // shown instead of the not-a-newcomer one.
                if (mUserEntity?.level == 7) {
                    launch(NewPersonActivity::class.java)
                } else {
                    if ("1" == mUserEntity?.isnew) {
                        launch(NewPersonActivity::class.java)
                    } else {
                        if ("2" == BaseApp.getUser_2().value?.isnew) {
                            showT("您的申请正在审核中哦~")
                        } else {
                            showT("您不是新人哦~")
                        }
                    }
                }
            }
            mServerOnlineTv -> {
                ServerUtil.goServer(this)
            }
            mCleanCacheTv -> {
                clean()
            }
            mCheckVersionTv -> {

            }
            mAboutTv -> {
                launch(AboutUsActivity::class.java)
            }
            mLoginOutTV -> {
                // The user is cleared from every store (preferences, app-wide user, local database,
                // help-desk login) before the login screen starts, and finish drops this screen
                // from the back stack.
                UserInfo.saveUser(null)
                BaseApp.getUser_2().value = null
                LocalRepository.getInstance().deleteUser()
                ChatClient.getInstance().logout(false, null)
                launch(LoginActivity::class.java)
                finish()
            }

        }
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    private fun clean() {
        // Nothing is cleared unless the confirm button is pressed.
        MessageDialog.show("提示", "是否清理缓存", "清理", "取消")
            .setOkButton { baseDialog, v ->
                //清理缓存
                showLoadingDialog()
                // Only the memory cache is cleared on the main thread; the disk cache is left to
                // the coroutine.
                GlideUtil.clearMemory(this)
                // 启动一个协程来清理硬盘缓存
                GlobalScope.launch {
                    // 在协程的后台线程中清理硬盘缓存
                    GlideUtil.clearDiskCache()
                    // Keeps the loading dialog up for at least a second, so a fast clean still
                    // shows feedback.
                    delay(1000)
                    // 切换回主线程来更新 UI
                    runOnUiThread {
                        ToastUtils.showShort("清理完成")
                        dismissLoadingDialog()
                        // Labelled this is needed because inside the coroutine this is the
                        // CoroutineScope, not the activity.
                        mCacheSizeTv.text = GlideCacheUtil.getInstance().getCacheSize(this@SettingActivity)
                    }
                }
                false
            }
            .setCancelButton { baseDialog, v ->
                baseDialog.dismiss()
                false
            }
    }
}
