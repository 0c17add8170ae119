/*
 * Hosts a single MyInfoFragment inside R.id.main and passes this activity's extras on as the
 * fragment's arguments. After recreation, onCreate gets back the instance that onSaveInstanceState
 * stored, or builds a new one if that lookup throws. Back presses pop the fragment back stack
 * before they finish the activity.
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

class MyInfoActivity : BaseActivity() {
    private var bundle: Bundle? = null
    private var type = -1
    override fun getBundleExtras(extras: Bundle) {
        // When "type" is absent from the extras, it defaults to -1.
        type = extras.getInt("type",-1)
        bundle = extras
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun onError(errMessage: String?) {
    }

    override fun initViewsAndEvents() {
    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return  AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    private var mAnLiListFragment: BaseFragment? = null

    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fm = supportFragmentManager
        // The key must match the one that onCreate reads.
        fm.putFragment(outState, "MyInfoFragment", mAnLiListFragment!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                val fm = supportFragmentManager
                mAnLiListFragment = fm.getFragment(savedInstanceState, "MyInfoFragment") as MyInfoFragment?
            } catch (e: Exception) {
                mAnLiListFragment = MyInfoFragment.newInstance()
            }
        } else {
            mAnLiListFragment = MyInfoFragment.newInstance()
        }
        // Arguments are set on both new and restored instances before the replace transaction.
        mAnLiListFragment!!.arguments = bundle
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
