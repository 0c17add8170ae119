/*
 * Hosts the address list screen by placing one AddressListFragment in the R.id.main container.
 * onCreate restores the fragment saved under "AddressListFragment" or makes a new one, then hands
 * it the extras kept by getBundleExtras as its arguments. onSaveInstanceState stores that same
 * fragment under the same key, so the restore branch can find it again. Back presses pop the
 * fragment back stack first and finish the activity only when nothing is stacked.
 */
package com.evlavik.hsyp.view.order

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

/**
 *地址列表
 */
class AddressListActivity : BaseActivity() {
    /**
     * Read from the "type" extra; -1 when the extra is absent.
     */
    private var type:Int=-1


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onError(errMessage: String) {

    }

    private var bundle: Bundle? = null
    /**
     * Keeps the whole extras bundle so onCreate can pass it on unchanged as the fragment's
     * arguments.
     */
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type",-1)
        bundle = extras
    }

    override fun initViewsAndEvents() {

    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }


    private var mAnLiListFragment: BaseFragment? = null
    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onCreate.
        supportFragmentManager.putFragment(outState, "AddressListFragment", mAnLiListFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                // Any exception while restoring falls back to a fresh fragment instead of crashing
                // the activity.
                mAnLiListFragment = supportFragmentManager.getFragment(savedInstanceState, "AddressListFragment") as AddressListFragment?
            } catch (ex: Exception) {
                mAnLiListFragment = AddressListFragment.newInstance()
            }
        } else {
            mAnLiListFragment = AddressListFragment.newInstance()
        }
        mAnLiListFragment!!.arguments = bundle
        // replace swaps out whatever R.id.main holds, so only the restored or new fragment is
        // shown.
        supportFragmentManager.beginTransaction()
                .replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
