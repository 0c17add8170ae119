/*
 * Shows the after-sale orders screen. It sets up the immersive status bar against the title layout
 * with a white bar colour, titles the page, and passes its SmartRefreshLayout to the base class
 * through setRefreshLayout. It registers no listeners and asks the base class for a loading view.
 */
package com.evlavik.hsyp.flea.ui.activity

import android.view.View
import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseInternetActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Title：售后订单页面
 */
class AfterSaleActivity : BaseInternetActivity() {
    override fun initAllViews() {
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.titleBar(findViewById<View>(R.id.mTitleLayout))
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
        setTopTitle("售后订单")

        val mAfterSaleSrl = findViewById<SmartRefreshLayout>(R.id.mAfterSaleSrl)
        setRefreshLayout(mAfterSaleSrl)
    }

    override fun initViewsListener() {
    }

    override fun setLayoutResourceId(): Int {
        return R.layout.activity_after_sale
    }

    override fun needLoadingView(): Boolean {
        return true
    }
}
