/*
 * Hosts one UCListFragment in the R.id.main container and closes when the back stack is empty. It
 * keeps the same fragment instance across recreation by saving it under the key "UCListFragment".
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.hsyp.R

class UCListActivity : com.evlavik.common.base.BaseActivity(){

    private var bundle: Bundle? = null


    private var mAnLiListFragment: com.evlavik.common.base.BaseFragment? = null
    private var type = -1

    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    /**
     * Streams bound with this converter are disposed at ON_DESTROY.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun initViewsAndEvents() {

    }

    override fun onError(errMessage: String?) {
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Relies on onCreate having set mAnLiListFragment; the stored reference lets onCreate find the
     * same instance after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(
            outState,
            "UCListFragment",
            mAnLiListFragment!! as Fragment
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance is made on first launch, or when the saved state lacks the key, since
        // getFragment then returns null and the cast throws. The arguments from getBundleExtras
        // are then attached, and the fragment replaces whatever is in R.id.main.
        mAnLiListFragment = savedInstanceState?.let {
            try {
                supportFragmentManager.getFragment(
                    it,
                    "UCListFragment"
                ) as UCListFragment
            } catch (e: Exception) {
                UCListFragment.newInstance()
            }
        } ?: UCListFragment.newInstance()

        mAnLiListFragment!!.setArguments(bundle)
        supportFragmentManager.beginTransaction().replace(
            R.id.main,
            mAnLiListFragment!! as Fragment
        ).commit()
    }
}
