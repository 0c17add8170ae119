/*
 * Hosts one UCBChangeFragment inside R.id.main of a shared fragment layout. The extras from
 * getBundleExtras become that fragment's arguments. The fragment is saved into the instance state
 * under "UCBChangeFragment" so that onCreate can restore it after recreation. If restoring throws,
 * a new fragment is built instead.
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

class UCBChangeActivity : BaseActivity() {

    private var mAnLiListFragment: BaseFragment? = null
    private var type: Int = -1
    private var bundle: Bundle? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This call pairs with getFragment in onCreate, so both calls must use the same key.
        supportFragmentManager.putFragment(outState, "UCBChangeFragment", mAnLiListFragment!!)

    }

    override fun onError(errMessage: String) {

    }

    override fun initViewsAndEvents() {
    }

    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                mAnLiListFragment = supportFragmentManager.getFragment(savedInstanceState, "UCBChangeFragment") as UCBChangeFragment?
            } catch (e: Exception) {
                // The when has only an else branch, so every type value yields a new
                // UCBChangeFragment.
                when (type) {
                    else -> mAnLiListFragment = UCBChangeFragment.newInstance()
                }
            }

        } else {
            when (type) {
                else -> mAnLiListFragment = UCBChangeFragment.newInstance()
            }
        }
        // The extras kept by getBundleExtras become the arguments whether the fragment was
        // restored or newly built.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }


    override fun getContentViewLayoutID(): Int =
        R.layout.activity_base_fragment

    override fun onBackPressed() {
        // The back press closes the activity only when the fragment back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

        } else {
            finish()
        }

    }


}
