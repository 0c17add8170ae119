/*
 * Hosts one OrderChoosePayFragment in the R.id.main container and hands the launch extras to it as
 * arguments. onCreate either restores the fragment that onSaveInstanceState stored under the key
 * "OrderChoosePayFragment" or builds a new one, then swaps it into the container. Back presses pop
 * fragment back stack entries first and finish the activity only when none remain.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class OrderChoosePayActivity : BaseActivity() {

    /**
     * Assigned in onCreate and non-null from then on; onSaveInstanceState relies on that through
     * its non-null assertion.
     */
    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null
    private var type: Int = -1

    override fun getBundleExtras(extras: Bundle) {

        // A missing "type" extra reads as -1, and the whole extras bundle is kept so onCreate can
        // set it as the fragment's arguments.
        type = extras.getInt("type", -1)
        bundle = extras
    }

    override fun initViewsAndEvents() {

    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
        ))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onError(errMessage: String?) {
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key here must match the one onCreate reads back, or a restored activity falls
        // through to a new fragment.
        supportFragmentManager.putFragment(outState, "OrderChoosePayFragment", mAnLiListFragment!!)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stale entry or one of another type throws, and the catch falls back to a fresh
        // fragment instead of crashing the restore.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(
                        savedInstanceState,
                        "OrderChoosePayFragment"
                ) as OrderChoosePayFragment?
            } catch (e: Exception) {
                OrderChoosePayFragment.newInstance()
            }

        } else {
            OrderChoosePayFragment.newInstance()
        }

        // getFragment returns null when the saved state has no entry under the key, and this
        // branch covers that case.
        if (mAnLiListFragment == null) {
            mAnLiListFragment = OrderChoosePayFragment()
        }
        mAnLiListFragment!!.arguments = bundle
        // The replace is not added to the back stack, so onBackPressed counts only entries pushed
        // later from the fragment.
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
