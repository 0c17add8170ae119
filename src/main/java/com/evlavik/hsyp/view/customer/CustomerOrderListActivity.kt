/*
 * Hosts one CustomerOderListFragment in R.id.main and keeps it when the activity is recreated.
 * onCreate takes the saved fragment back from the FragmentManager under the same key that
 * onSaveInstanceState writes, or else makes a new one. It then hands that fragment the intent
 * extras as arguments and replaces the container with it. Back presses pop the fragment back stack
 * before finishing the activity.
 */
package com.evlavik.hsyp.view.customer

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class CustomerOrderListActivity : BaseActivity() {

    private var mAnLiListFragment: BaseFragment? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    private var type = -1
    /**
     * Holds the extras passed to getBundleExtras. onCreate gives this same Bundle to the list
     * fragment as its arguments, so the fragment gets null if getBundleExtras has not run by then.
     */
    private var bundle: Bundle? = null
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    /*******************************绑定Rx生命周期 防止RxJava内存泄漏start*********************************/
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams converted with this stop when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event
            .ON_DESTROY))
    }

    override fun initViewsAndEvents() {
    }

    /*******************************绑定Rx生命周期 防止RxJava内存泄漏end*********************************/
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
     * 保存列表Fragment，以便重建时在onCreate中恢复
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate, or the saved fragment cannot be found on
        // restore.
        supportFragmentManager.putFragment(
            outState,
            "CustomerOderListFragment",
            mAnLiListFragment!!
        )
    }

    /**
     * 恢复已保存的列表Fragment，否则新建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception while restoring, such as a saved fragment of another class failing the
        // cast, falls back to a new list fragment.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "CustomerOderListFragment"
                ) as CustomerOderListFragment?
            } catch (e: Exception) {
                CustomerOderListFragment.newInstance()
            }
        } else CustomerOderListFragment.newInstance()

        // getFragment returns null when nothing was saved under the key, and this check covers
        // that case.
        if (mAnLiListFragment == null) {
            mAnLiListFragment =
                CustomerOderListFragment()
        }
        mAnLiListFragment!!.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()

    }
}
