/*
 * Hosts a single `PortalFragment` in `R.id.main` and gives it the launch extras as its arguments.
 * The fragment reference is saved under the key "PortalFragment", so after recreation `onCreate`
 * reuses it instead of building a new one. Back presses pop the fragment back stack before
 * finishing the activity.
 */
package com.evlavik.hsyp.view.portal

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class PortalActivity : BaseActivity(){


    private var type = -1
    private var bundle: Bundle? = null
    private var mAnLiListFragment: BaseFragment? = null;

    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        // The whole extras bundle is kept so `onCreate` can set it as the fragment's arguments.
        bundle = extras
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onError(errMessage: String) {
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams converted with this are disposed when the activity reaches `ON_DESTROY`.
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun initViewsAndEvents() {
    }

    override fun onBackPressed() {
        // With entries on the back stack, back removes only the top one and the activity stays
        // open.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState, "PortalFragment", mAnLiListFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If restoring the saved fragment throws, a fresh instance is used instead.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(savedInstanceState, "PortalFragment") as PortalFragment?
            } catch (e: Exception) {
                PortalFragment.newInstance()
            }
        } else {
            PortalFragment.newInstance()
        }
        mAnLiListFragment!!.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
