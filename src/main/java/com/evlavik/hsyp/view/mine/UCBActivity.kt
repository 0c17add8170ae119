/*
 * Hosts a single UCBListFragment in R.id.main and hands it the launch extras as arguments. The
 * same fragment is kept across recreation by saving it under the key UCBListFragment in
 * onSaveInstanceState and reading it back in onCreate.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

/**
 * 车豆列表
 */
class UCBActivity : BaseActivity() {
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }
    override fun initViewsAndEvents() {
    }

    private var mAnLiListFragment: BaseFragment? = null
    /**
     * Set to -1 when the launch extras carry no type.
     */
    private var type = -1  //当前类型
    private var bundle: Bundle? = null

    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1) //获取传递的参数
        bundle = extras
    }

    /**
     * Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun onBackPressed() {
        // Each press pops one back-stack entry; with none left, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState, "UCBListFragment", mAnLiListFragment!!)
    }



    override fun onError(errMessage: String?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            // If restoring the saved fragment throws, a fresh UCBListFragment is used instead.
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "UCBListFragment"
                ) as UCBListFragment?
            } catch (e: Exception) {
                UCBListFragment.newInstance()
            }
        } else {
            UCBListFragment.newInstance()
        }
        // bundle holds the extras stored by getBundleExtras and is null if none were stored.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction().replace(
            R.id.main,
            mAnLiListFragment!!
        )
            .commit()
    }

}
