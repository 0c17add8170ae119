/*
 * Hosts BusinessShopInfoFragment in the R.id.main container and hands it the launch extras as its
 * arguments. getBundleExtras keeps the extras, and onCreate attaches whatever it has stored to the
 * fragment before the transaction. On recreation the same fragment instance is fetched from the
 * saved state under the key that onSaveInstanceState writes. If that fails, a new one is built
 * instead. Back presses pop the fragment back stack first and finish the activity only when it is
 * empty.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class BusinessShopInfoActivity : BaseActivity() {

    private var bundle: Bundle? = null
    private var mAnLiListFragment: BaseFragment? = null

    private var type: Int = -1

    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {
    }

    /**
     * Streams bound through this converter are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this as LifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            ) as ScopeProvider
        )
    }

    override fun onBackPressed() {
        val mFragmentManager = supportFragmentManager
        if (mFragmentManager.backStackEntryCount > 0) {
            mFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


    /**
     * It writes the fragment under the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(
            outState,
            "BusinessShopInfoFragment",
            mAnLiListFragment!!
        )

    }

    override fun onError(errMessage: String?) {

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A thrown lookup falls back to a new instance, and a null result is replaced just below,
        // so the field is never null by the time it is committed.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "BusinessShopInfoFragment"
                ) as BusinessShopInfoFragment?
            } catch (ex: Exception) {
                BusinessShopInfoFragment.newInstance()
            }

        } else {
            BusinessShopInfoFragment.newInstance()
        }
        if (mAnLiListFragment == null) mAnLiListFragment = BusinessShopInfoFragment()
        mAnLiListFragment!!.arguments = bundle
        // Replace, not add, so a recreated activity still holds only one fragment in the
        // container.
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }


}
