/*
 * Hosts a single PayInfoFragment in R.id.main and passes the launch extras on as its arguments. On
 * recreation it first tries to restore the fragment saved under "PayInfoFragment" in
 * onSaveInstanceState. If that lookup throws, it builds a new instance instead. Back presses pop
 * the fragment back stack before the activity finishes.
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

class PayInfoActivity() : BaseActivity() {


    private var bundle: Bundle? = null
    private var mAnLiListFragment: BaseFragment? = null



    private var type=-1
    override fun getBundleExtras(extras: Bundle?) {
        // If "type" is absent, it stays -1.
        type = extras!!.getInt("type",-1)
        bundle = extras
    }

    /**
     * RxJava streams converted with this are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable<T>(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        ) as AutoDisposeConverter<T>
    }

    override fun initViewsAndEvents() {

    }



    override fun onError(errMessage: String?) {

    }


    override fun onBackPressed() {

        // Fragments pushed on top of PayInfoFragment are closed one at a time before the activity
        // itself closes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(
            outState!!,
            "PayInfoFragment",
            mAnLiListFragment!!
        )
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means a recreation, so the stored fragment is reused; a failed lookup
        // falls back to a new instance.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState, "PayInfoFragment"
                ) as PayInfoFragment?
            } catch (e: Exception) {
                PayInfoFragment.newInstance()
            }
        } else {
            PayInfoFragment.newInstance()
        }
        // The fragment gets the same extras bundle stored in getBundleExtras, including the "type"
        // key.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.main, mAnLiListFragment as PayInfoFragment).commit()
    }


}
