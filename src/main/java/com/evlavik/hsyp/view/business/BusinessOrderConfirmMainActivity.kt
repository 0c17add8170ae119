/*
 * Hosts BusinessOrderConfirmFragment in R.id.main and gives it the launch extras as its arguments.
 * getBundleExtras keeps those extras. onCreate then restores the fragment saved under its key, or
 * creates a new one, and replaces the container with it. Back presses pop fragment back stack
 * entries before finishing the activity.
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

class BusinessOrderConfirmMainActivity : BaseActivity() {

    /**
     * The hosted fragment; onSaveInstanceState stores it so onCreate can restore it.
     */
    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null
    /**
     * Stays -1 when the extras lack "type".
     */
    private var type: Int = -1


    override fun getContentViewLayoutID(): kotlin.Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {
    }

    override fun onError(errMessage: kotlin.String?) {
    }


    override fun getBundleExtras(extras: Bundle) {
        // The full extras become the fragment's arguments in onCreate; if they are still null
        // then, the fragment goes back on start.
        type = extras.getInt("type", -1)
        this.bundle = extras
    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams using this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        // Fragments pushed onto the back stack, such as later pages, are popped one at a time
        // before the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState, "BusinessOrderConfirmFragment", mAnLiListFragment!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If restoring or casting the saved fragment fails, a new fragment is created instead.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(savedInstanceState, "BusinessOrderConfirmFragment") as BusinessOrderConfirmFragment?
            } catch (e: Exception) {
                BusinessOrderConfirmFragment.newInstance()
            }

        } else {
            BusinessOrderConfirmFragment.newInstance()
        }
        // getFragment can return null, so a fresh fragment is made in that case too.
        if (mAnLiListFragment == null) {
            mAnLiListFragment = BusinessOrderConfirmFragment()
        }
        mAnLiListFragment!!.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main, mAnLiListFragment!!).commit()
    }


}
