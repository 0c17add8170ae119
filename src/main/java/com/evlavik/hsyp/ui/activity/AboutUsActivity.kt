/*
 * Shows the about screen: it sets the title, makes the status bar transparent with dark text
 * placed above the title layout, and shows the app version. Tapping the terms or privacy label
 * opens WebDetailActivity with a document URL taken from BaseApp's data index.
 */
package com.evlavik.hsyp.ui.activity

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.evlavik.common.base.BaseApp
import com.evlavik.hsyp.R
import com.evlavik.hsyp.WebDetailActivity
import com.evlavik.hsyp.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * 关于
 */
class AboutUsActivity : BaseActivity() {
    override fun setLayoutResourceId() = R.layout.activity_about_us
    override fun initAllViews() {
        setTopTitle("关于我们")
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)  //状态栏颜色，不写默认透明色
            .titleBar(mTitleLayout)  //解决状态栏和布局重叠问题，任选其一
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
        // The version name is read at runtime, so a version name of 1.2.0 is shown as "版本 V1.2.0".
        mVersionTv.text = "版本 V${AppUtils.getAppVersionName()}"
    }

    override fun initViewsListener() {
        setClick(mAppIntroductionTv, mTheTermsOfServiceTv, mPrivacyPolicyTv, mSpecialStatementTv)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            mAppIntroductionTv -> {
            }
            mTheTermsOfServiceTv -> {
                // The terms page is sent "from" 3 and the privacy page is sent 2. The URL is the
                // "YHXY" entry turned into a string, so an absent entry arrives as the text
                // "null".
                val intent = Intent(this, WebDetailActivity::class.java)
                intent.putExtra("from", 3)
                intent.putExtra("url", "${BaseApp.getDataIndex().get("YHXY")}")
                startActivity(intent)
            }
            mPrivacyPolicyTv -> {
                val intent = Intent(this, WebDetailActivity::class.java)
                intent.putExtra("from", 2)
                intent.putExtra("url", "${BaseApp.getDataIndex().get("YSZC")}")
                startActivity(intent)
            }
            mSpecialStatementTv -> {
            }
        }
    }

    override fun needLoadingView(): Boolean {
        return false
    }
}
