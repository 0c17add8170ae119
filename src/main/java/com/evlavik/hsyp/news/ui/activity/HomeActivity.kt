/*
 * Hosts the main screen, where four tab fragments share one container and are switched by showing
 * one and hiding the rest. initAllViews builds the fragment list, creates two local folders, shows
 * tab 0 and asks for runtime permissions. initViewsListener maps bottom bar items to positions
 * through setFragmentPosition, gated by the login check. Each onResume posts a version check that
 * may open an update dialog and, when logged in, signs in to the chat client. Back returns to the
 * home tab first, and a second press within two seconds ends the process.
 */
package com.evlavik.hsyp.news.ui.activity

import android.Manifest
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseActivity
import com.evlavik.hsyp.flea.entity.BaseRequestEntity
import com.evlavik.hsyp.flea.ui.fragment.CloudShopFragment
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.http.JM
import com.evlavik.hsyp.http.callback.JsonCallback
import com.evlavik.hsyp.news.entity.VersionCheckEntity
import com.evlavik.hsyp.news.ui.fragment.HomeFragment
import com.evlavik.hsyp.news.ui.fragment.MyFragment
import com.evlavik.hsyp.news.ui.fragment.UpdateDialogFragment
import com.evlavik.hsyp.utils.EventBusUtil
import com.evlavik.hsyp.utils.PathConfig
import com.evlavik.hsyp.view.order.OrderFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.LzyResponse
import com.lzy.okgo.model.Response
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback

import java.io.File
import android.util.Log
import kotlin.system.exitProcess

class HomeActivity : BaseActivity() {
    /**
     * 点击两次退出程序
     */
    private var mExitTime: Long = 0
    /**
     * Index of the fragment currently shown; setFragmentPosition hides it before showing the new
     * one.
     */
    private  var lastIndex = 0
    /**
     * Holds the tab fragments at indexes 0 to 3 in menu order, and each index is also the tag the
     * fragment is added under.
     */
    private val mFragments  = ArrayList<Fragment>()

    override fun initAllViews() {
        // White status bar with dark font so the icons stay visible against it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init()

        // Must run before setFragmentPosition(0), which indexes into mFragments.
        initTabs()

        //初始化下载目录
        val f = File(PathConfig.getFolderAdapter_Q("image",false))
        // Folders are created only when absent, including any missing parent directories.
        if (!f.exists()) {
            f.mkdirs()
        }
        val f1 = File(PathConfig.getFolderAdapter_Q("luban",false))
        if (!f1.exists()) {
            f1.mkdirs()
        }
        // lastIndex is still 0 here, so the home fragment is hidden and then shown in the same
        // transaction.
        setFragmentPosition(0)
        // The result only produces a toast when any permission is denied; nothing else here
        // depends on it.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CALL_PHONE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(ExplainReasonCallback { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
                })
                .request { allGranted, grantedList, deniedList ->
                    if (!allGranted) {
                        showT("用户没有允许需要的权限，使用可能会受到限制！");
                    }
                }
    }

    /**
     * Takes a menu item id such as R.id.tagHome, not a list index. Setting selectedItemId goes
     * through the selection listener, so the same login check and fragment switch apply.
     */
    fun selectPosition(position:Int){
        val tabs = findViewById<BottomNavigationView>(R.id.mBottomView)
        tabs.selectedItemId = position
    }

    override fun needLoadingView(): Boolean {
        return false
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_home
    }

    override fun initViewsListener() {
        findViewById<BottomNavigationView>(R.id.mBottomView).setOnNavigationItemSelectedListener(
                object : BottomNavigationView.OnNavigationItemSelectedListener{
                    override fun onNavigationItemSelected(item: MenuItem): Boolean {
                        // Returning true lets the bar highlight the tapped item, and false keeps
                        // the previous one selected. Unknown item ids still return true.
                        var hasLogin = true
                        checkLoginStatus()
                        // The tab changes only when isLoginGoLogin returns true.
                        if (UserInfo.isLoginGoLogin()) {
                            val itemId = item.itemId
                            hasLogin = true
                            when (itemId) {
                                R.id.tagHome -> setFragmentPosition(0)
                                R.id.tagSameCity -> setFragmentPosition( 1)
                                R.id.tagTask -> setFragmentPosition(2)
                                R.id.tagMy -> setFragmentPosition( 3)
                                else -> hasLogin = true
                            }
                        } else {
                            hasLogin = false
                        }
                        return hasLogin
                    }

                })

    }

    private fun initTabs(){
            // Reuses fragments the manager already holds under tags "0" to "3", for example after
            // the activity is recreated, so no duplicate is added. Otherwise a new fragment is
            // created.
            mFragments.add(supportFragmentManager.findFragmentByTag("0") ?: HomeFragment())
            mFragments.add(supportFragmentManager.findFragmentByTag("1") ?: CloudShopFragment())
            mFragments.add(supportFragmentManager.findFragmentByTag("2") ?: OrderFragment())
            mFragments.add(supportFragmentManager.findFragmentByTag("3") ?: MyFragment())

    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the "update" tag check in checkVersion keeps dialogs from
        // stacking.
        checkVersion()

        if (UserInfo.isLogin()){
            // The phone number is passed as both arguments. If no user value is present, null is
            // passed for both.
            ChatClient.getInstance().login(BaseApp.getUser_2().value?.phone,
                    BaseApp.getUser_2().value?.phone, object : Callback {
                override fun onSuccess() {
                    Log.e("客服云","onSuccess")
                }

                override fun onError(code: Int, error: String) {
                    Log.e("客服云","onError     "+code+"融云登录失败"+error)
                }

                override fun onProgress(progress: Int, status: String) {
                    Log.e("客服云","onProgress     "+progress)
                }

            })
        }

    }

    private fun checkVersion(){
        val request  = BaseRequestEntity()
        // Sends a fixed version string, and the server's isNeedUpdate reply decides whether a
        // dialog appears.
        request.version = "3.2.0"
        // The body is the request encoded by JM.jm, sent as a plain string.
        OkGo.post<LzyResponse<VersionCheckEntity>>("http://203.0.113.8:8087/hsyp_interface8/api/appversion/checkupdate")
                .upString(JM.jm(request))
                .execute(object : JsonCallback<LzyResponse<VersionCheckEntity>>(this@HomeActivity) {
                    override fun onSuccess(response: Response<LzyResponse<VersionCheckEntity>>) {
                        super.onSuccess(response)
                        var data = response.body().data
                        // Shows the dialog only when isNeedUpdate is 1 and no fragment is already
                        // attached under the "update" tag.
                        if (data.isNeedUpdate == 1 && supportFragmentManager.findFragmentByTag("update") == null){
                            var fragment =UpdateDialogFragment().setData(data)
                            fragment.show(supportFragmentManager,"update")
                        }
                    }


                })
    }
    override fun onBackPressed() {
        val tabs = findViewById<BottomNavigationView>(R.id.mBottomView)
        // From any other tab, back switches to home instead of leaving.
        if (tabs.selectedItemId != R.id.tagHome) {
            selectPosition(R.id.tagHome)
        } else {
            // Example: a first press at t stores t. A press at t+1500 exits, while a press at
            // t+2500 shows the toast again and restarts the window.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                // Ends the whole process, not only this activity.
                exitProcess(0)
            }
        }
    }

    /**
     * position must be 0 to 3. Any other value makes the mFragments lookup throw
     * IndexOutOfBoundsException.
     */
    fun setFragmentPosition(position: Int){
        val ft = supportFragmentManager.beginTransaction()
        val currentFragment = mFragments[position]
        val lastFragment = mFragments[lastIndex]
        // Records the new index before the transaction, so the next call hides this fragment.
        lastIndex = position
        ft.hide(lastFragment)
        // Also hides every other added fragment, so one left visible, for example after a state
        // restore, cannot overlap the current one.
        mFragments.filter { it !== currentFragment && it.isAdded }.forEach { ft.hide(it) }
        if (!currentFragment.isAdded) {
            // A fragment that is not added is first removed in a separate immediate transaction,
            // then added with its position as tag, which is the tag initTabs looks up.
            supportFragmentManager.beginTransaction().remove(currentFragment).commitNowAllowingStateLoss()
            ft.add(R.id.frameLayout, currentFragment, position.toString())
        }
        ft.show(currentFragment)
        // Commits even after state is saved, at the cost that this change may not survive a
        // restore.
        ft.commitAllowingStateLoss()
        // Posts the selected position as a sticky MessageEvent, so subscribers can learn which tab
        // is shown.
        EventBusUtil.postSticky(MessageEvent(position))
    }

}
