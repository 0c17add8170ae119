/*
 * Hosts a four-page ViewPager driven by a custom tab bar. initViewsAndEvents builds the page list
 * and tab entities from parallel arrays of titles and icon ids. It links tab selection to paging
 * and paging back to the tab bar, then starts a version check and the presenter's ryLogin call.
 * The presenter reports through onError and onSuccess as toasts, and each tab selection is also
 * posted on the default EventBus as a MessageEvent carrying the index.
 */
package com.evlavik.hsyp

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evlavik.common.CheckVersionUtils
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.event.MessageEvent
import com.evlavik.common.tab.listener.CustomTabEntity
import com.evlavik.common.tab.listener.OnTabSelectListener
import com.evlavik.common.tab.listener.TabEntity
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.view.mine.MineFragment
import com.evlavik.hsyp.view.order.OrderFragment
import com.evlavik.hsyp.view.shop.ShopFragment

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus

class MainContentFragment : BaseMvpFragment<MainPresenter>(),MainContract.View{
    /**
     * Index of the chosen page. Only the tab bar's select callback writes it, so swiping pages
     * moves the tab highlight but leaves this value unchanged.
     */
    var curPosition = 0
    private var mFragments = ArrayList<Fragment>()

    /**
     * Created lazily on first use when it is assigned to the pager. It uses childFragmentManager,
     * so the pages belong to this fragment rather than to the activity.
     */
    private val mTabFragmentAdapter: MyPagerAdapter by lazy {
        MyPagerAdapter(childFragmentManager)
    }

    /**
     * Inner so it can read mFragments and mTitles. The same position indexes both lists, so they
     * must keep the same length and order.
     */
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        override fun getCount(): Int {
            return mFragments.size
        }
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }
    }

    override fun initViewsAndEvents() {
        mPresenter=MainPresenter()
        mPresenter.attachView(this)
        mFragments.add(MainFragment())
        mFragments.add(ShopFragment())
        mFragments.add(OrderFragment())
        mFragments.add(MineFragment())
        // The three arrays are parallel and i indexes all of them, so each icon array needs at
        // least as many entries as mTitles.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }

        mViewPager.adapter = mTabFragmentAdapter
        mViewPager.offscreenPageLimit = 4
        mTabLayout.setTabData(mTabEntities)
        // Selecting a tab moves the pager and broadcasts the index. For example, tapping the third
        // tab sets page 2 and posts MessageEvent(2).
        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                curPosition = position
                this@MainContentFragment.curPosition = position
                mViewPager.currentItem = position
                EventBus.getDefault().post(MessageEvent(curPosition))
            }
            override fun onTabReselect(position: Int) {
            }
            override fun goLogin() {

            }
        })

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swiping moves the tab highlight to match the page the user landed on.
            override fun onPageSelected(position: Int) {

                mTabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Passing false jumps straight to the page without a scroll animation. On first creation
        // curPosition is 0, so the first page shows.
        mViewPager.setCurrentItem(curPosition, false)
        CheckVersionUtils(mContext,this).checkVersion()
        mPresenter.ryLogin()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        mPresenter.appDicInfo()
    }



    /**
     * Order must match the order in which pages are added to mFragments in initViewsAndEvents.
     */
    private val mTitles = arrayOf("首页", "云商商城", "订单", "我的")
    private val mIconSelectIds = intArrayOf(
        R.mipmap.icon_home_select, R.mipmap.icon_ys_select,
        R.mipmap.icon_dd_select, R.mipmap.icon_wd_select
    )
    private val mIconUnselectIds = intArrayOf(
        R.mipmap.icon_home_default,
        R.mipmap.icon_ys_default, R.mipmap.icon_dd_default,
        R.mipmap.icon_wd_default
    )
    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun onError(errMessage: String) {
        showToast(""+errMessage)
    }

    override fun onSuccess() {
        showToast("登录成功")
    }

    /**
     * Matched in onRequestPermissionsResult so that only this fragment's request is handled there.
     */
    private val REQ_PERMISSION_CODE = 0x1000
    /**
     * Returns true below API 23 or when all five permissions are already granted. Otherwise it
     * requests the missing ones in one batch and returns false, and the outcome arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkPermission(): Boolean {
        //版本判断。当手机系统大于等于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT >= 23) {
            //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPermissionList中
            val mPermissionList = ArrayList<String>()
            //逐个判断你要的权限是否已经通过
            if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                //添加权限
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                //添加权限
                mPermissionList.add(Manifest.permission.READ_PHONE_STATE)
            }

            if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                //添加权限
                mPermissionList.add(Manifest.permission.CAMERA)
            }
            if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
                //添加权限
                mPermissionList.add(Manifest.permission.RECORD_AUDIO)
            }
            if (ActivityCompat.checkSelfPermission(context!!,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                //添加权限
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // For example, if only CAMERA and RECORD_AUDIO are missing, a two-element array is
            // requested and the method returns false.
            if (mPermissionList.size != 0) {
                //有权限没有通过，需要申请
                ActivityCompat.requestPermissions(activity!!, mPermissionList.toTypedArray(), REQ_PERMISSION_CODE)
                return false
            } else {
                //说明权限都已经通过
                return true
            }
        } else {
            //直接执行操作
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every entry that was not granted shows its own toast, so two denials show the same
        // message twice.
        if (requestCode == REQ_PERMISSION_CODE) {
            for (element in grantResults) {
                if (element != PackageManager.PERMISSION_GRANTED) {
                    //拒绝授权
                        Toast.makeText(context,"用户没有允许需要的权限，使用可能会受到限制！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    override fun getContentViewLayout(): Int {
        // This layout supplies mViewPager and mTabLayout through the synthetic view import.
        return R.layout.activity_main
    }
    companion object {
        /**
         * Builds the fragment with no arguments, so every instance starts on page 0.
         */
        fun newInstance(): MainContentFragment {
            return MainContentFragment()
        }
    }
}
