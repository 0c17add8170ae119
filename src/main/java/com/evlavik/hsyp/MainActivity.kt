package com.evlavik.hsyp

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evlavik.common.CheckVersionUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpActivity
import com.evlavik.common.model.event.CenterEvent
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.flea.ui.fragment.CloudShopFragment
import com.evlavik.hsyp.flea.ui.util.UserInfo
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.view.login.LoginActivity
import com.evlavik.hsyp.view.mine.MineV2Fragment
import com.evlavik.hsyp.view.order.OrderFragment
import com.permissionx.guolindev.PermissionX
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseMvpActivity<MainPresenter>(), MainContract.View {

    private var mFragments = ArrayList<Fragment>()
    private val mTabFragmentAdapter by lazy { MyPagerAdapter(supportFragmentManager) }  //tab的adapter
    private val mTitles = arrayOf("首页", "云商城", "消息", "我的") //四个标题
    private val mIconSelectIds = intArrayOf(   //选中的icon
        R.mipmap.icon_home_select,
        R.mipmap.icon_ys_select,
        R.mipmap.icon_message_select,
        R.mipmap.icon_wd_select
    )
    private val mIconUnselectIds = intArrayOf(   //未选中的icon
        R.mipmap.icon_home_default,
        R.mipmap.icon_ys_default,
        R.mipmap.icon_message_default,
        R.mipmap.icon_wd_default
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
    }

    override fun onSuccess() {

    }


    /**
     * 获取当前位置
     */
    var curPosition: Int = 0
    var loginPosition:Int = 0

    override fun initViewsAndEvents() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE
            ).explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确定",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    Toast.makeText(this, "用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show()
                }
            }
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        mFragments.add(MainFragment())
        mFragments.add(CloudShopFragment())
        mFragments.add(OrderFragment())
        mFragments.add(MineV2Fragment())

        mPresenter.getNoticeReadNum().observe(this) {
            DMLog.d("通知未读数目："+it)
            // An empty or zero count hides the badge on tab 2 (消息). Only a non-empty string
            // reaches toInt().
            if(!TextUtils.isEmpty(it) && it.toInt()>0){
                mTabLayout.showMsg(2,it.toInt())
            }else{
                mTabLayout.hideMsg(2)
            }

        }

        // The titles and both icon arrays are read by the same index, so they must match
        // mFragments in length and order.
        for (i in mTitles.indices) mTabEntities.add(    //循环添加四个tab标题、选中的图标和未选中的图标
            TabEntity(
                mTitles[i],
                mIconSelectIds[i],
                mIconUnselectIds[i]
            )
        )
        mViewPager.adapter = mTabFragmentAdapter
        // With four pages this limit keeps every fragment alive, so switching tabs never recreates
        // one.
        mViewPager.offscreenPageLimit = 4
        mTabLayout.setTabData(mTabEntities)
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // When the config check fails the tap does nothing here: no page change, no event.
                if (UserInfo.isConfigOk(this@MainActivity)){
                // No user or no token means logged out. Tabs 2 and 3 then open login instead of
                // switching.
                if(BaseApp.getUser_2()?.value == null ||BaseApp.getUser_2().value?.token==null ){
                    //非登录状态，直接跳转到登录
                    if (position==2 || position==3 ){
                        Bundle().also {
                            it.putInt("type",1)
                            //登录页面
                            go(LoginActivity::class.java,it)
                        }
                        // Put the highlight back on the current tab and remember the requested
                        // one, so a CenterEvent of type 100 can switch to it later.
                        mTabLayout.currentTab = curPosition
                        loginPosition = position
                        return
                    }
                } else if (position == 2) {
                    // The read count is sent only when a logged-in user opens tab 2.
                    mPresenter.readCount()
                }
                loginPosition = position
                curPosition = position
                mViewPager.currentItem = position

                // Subscribers learn the newly selected position through MessageEvent.
                EventBus.getDefault().post(
                    MessageEvent(
                        curPosition
                    )
                )
                }
            }

            override fun onTabReselect(position: Int) {
            }

             override fun goLogin() {
                 //登录页面
                 Bundle().also {
                     it.putInt("type",1)
                 go(LoginActivity::class.java,it)
                 }
            }

        })

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the page changes by swipe or code.
                mTabLayout.currentTab = position  //跳转到指定位置显示指定的tab
            }
        })
        // Selects page 3 at once without animation. The posted task then returns to page 0 on a
        // later main-loop pass, at least 1 ms on.
        mViewPager.setCurrentItem(3, false)

        Handler(Looper.getMainLooper()).postDelayed({  mViewPager.currentItem = 0  }, 1)
        CheckVersionUtils(mContext,this ).checkVersion()
        mPresenter.ryRegister()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so it uses the presenter attached in initViewsAndEvents.
        mPresenter.ryLoginOut()
        RichText.recycle()
    }
    override fun onResume() {
        super.onResume()
        // User info is refreshed only while a token is present.
        if (BaseApp.getUser_2()?.value == null || BaseApp.getUser_2().value?.token==null ){

        }else {
            //登录状态下，获取用户信息
            mPresenter.userInfo()

        }
        // Coming back to tab 2 re-sends its MessageEvent.
        if (curPosition == 2) {
            EventBus.getDefault().post(
                MessageEvent(
                    curPosition
                )
            )
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_main
    }
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventBus: CenterEvent) {
        if (eventBus.type ==  100 ) {
            // Nothing happens when the remembered tab is already showing.
            if(loginPosition!= curPosition){
                mTabLayout.currentTab = loginPosition
                curPosition = loginPosition
                mViewPager.currentItem = curPosition
                EventBus.getDefault().post(
                    MessageEvent(
                        curPosition
                    )
                )
                // Tab 2 receives a second MessageEvent on top of the one just posted.
                if (curPosition == 2) {
                    EventBus.getDefault().post(
                        MessageEvent(
                            curPosition
                        )
                    )
                }
            }
        }
    }


    //viewpager的adapter
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // The page count and pages come straight from mFragments, and getItem hands out the
            // same instances.
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexed like mFragments, so mTitles needs at least as many entries.
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }


}
