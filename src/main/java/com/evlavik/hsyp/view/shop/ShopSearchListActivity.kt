/*
 * Hosts ShopSearchFragment in the activity_base_fragment layout and passes it the extras received
 * in getBundleExtras as arguments. On recreation it reuses the fragment saved under the key
 * ShopSearchFragment in onSaveInstanceState. It falls back to a new fragment when that lookup
 * throws or returns null, then replaces whatever is in R.id.main with it.
 */
package com.evlavik.hsyp.view.shop

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

/**
 *  商品搜索 界面加载
 */
class ShopSearchListActivity:BaseActivity(){

    private var type = -1
    private var bundle: Bundle? = null
    /**
     * Keeps the whole extras bundle so onCreate can hand it to the fragment; type defaults to -1
     * when absent.
     */
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras


    }
    override fun initViewsAndEvents() {

    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams bound through this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onError(errMessage: String?) {

    }

    private var mAnLiListFragment: BaseFragment? = null

    /**
     * Pops the fragment back stack one entry at a time and finishes only when it is empty.
     */
    override fun onBackPressed() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            finish()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate always leaves mAnLiListFragment non-null, so the assertion holds once onCreate
        // has run.
        supportFragmentManager.putFragment(outState, "ShopSearchFragment", mAnLiListFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(savedInstanceState, "ShopSearchFragment") as ShopSearchFragment?
            } catch (e: Exception) {
                ShopSearchFragment()
            }
        } else {
            ShopSearchFragment()
        }
        if (mAnLiListFragment == null) {
            mAnLiListFragment = ShopSearchFragment()
        }
        // The fragment's arguments are set to bundle on every create, restored or new, before it
        // is committed into R.id.main.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.main, mAnLiListFragment!!)
                .commit()
    }

}
