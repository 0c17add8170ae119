/*
 * Hosts a single FriednFragment in R.id.main. The extras bundle is kept from getBundleExtras and
 * handed to the fragment as its arguments in onCreate. The fragment instance is saved and restored
 * under the simple name of its class, and a new one is made when none can be restored. Back pops
 * the fragment back stack and finishes only when the stack is empty.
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

class FriendActivity : BaseActivity() {

    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null

    override fun getContentViewLayoutID(): Int = R.layout.activity_base_fragment


    override fun initViewsAndEvents() {

    }

    private var type: Int = -1
    override fun getBundleExtras(extras: Bundle) {
        // When the extras have no "type" key, type stays at -1.
        type = extras.getInt("type", -1)
        bundle = extras

    }

    override fun onError(errMessage: String?) {

    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(
                        this, Lifecycle.Event.ON_DESTROY
                )
        )
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mAnLiListFragment is always set by onCreate, so it is non-null by the time state is
        // saved.
        supportFragmentManager.putFragment(outState, FriednFragment::class.java.simpleName, mAnLiListFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //在fragmentManager中找到savedinstancestate前保存的fragment
        mAnLiListFragment = if (savedInstanceState != null) {
            // If the saved key is missing, the null result fails the cast, and the catch creates a
            // new fragment.
            try {
                supportFragmentManager.getFragment(savedInstanceState,
                        FriednFragment::class.java.simpleName
                ) as FriednFragment
            } catch (e: Exception) {
                FriednFragment.newInstance()
            }
        } else {
            FriednFragment.newInstance()
        }
        // The arguments are whatever bundle holds at this point, or null if getBundleExtras has
        // not run yet.
        mAnLiListFragment!!.arguments = bundle
        // replace is not added to the back stack, so with this fragment alone, back calls finish.
        supportFragmentManager.beginTransaction()
                .replace(R.id.main, mAnLiListFragment!!)
                .commit()
    }

}
