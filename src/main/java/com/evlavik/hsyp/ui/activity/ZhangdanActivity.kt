/*
 * Shows the aazhuanzhang layout under a black status bar with light icons, and registers no
 * listeners.
 */
package com.evlavik.hsyp.ui.activity

import com.evlavik.hsyp.R
import com.evlavik.hsyp.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.aazhuanzhang.*

class ZhangdanActivity : BaseActivity() {

    override fun setLayoutResourceId(): Int {
        return R.layout.aazhuanzhang
    }

    override fun initAllViews() {
        // Pads mTitleLayout below the status bar; dark font is off so the icons stay visible on
        // black.
        ImmersionBar.with(this).run {
            titleBar(mTitleLayout)
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            init()
        }
    }

    override fun initViewsListener() {

    }

    override fun needLoadingView(): Boolean {
        return false
    }



}
