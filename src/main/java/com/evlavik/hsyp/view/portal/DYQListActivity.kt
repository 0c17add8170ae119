/*
 * Hosts one DYQListFragment in R.id.main and gives it the launching extras as its arguments.
 * getBundleExtras keeps the extras, and onCreate attaches them. On recreation, onCreate reuses the
 * fragment saved under "DYQListFragment", or makes a new one if that lookup throws. Back presses
 * pop the fragment back stack before the activity finishes.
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

class DYQListActivity : BaseActivity() {

    /**
     * The launching extras, passed unchanged to the fragment as its arguments.
     */
    private var bundle: Bundle? = null
    /**
     * The hosted fragment. It is stored and looked up under the same key, "DYQListFragment".
     */
    private var mAnLiListFragment: BaseFragment? = null
    private var type = -1;
    override fun getBundleExtras(extras: Bundle) {
        // Defaults to -1 when the "type" extra is absent.
        type = extras.getInt("type",-1);
        this.bundle = extras
    }

 override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

     override fun initViewsAndEvents() {

    }

    /**
     * Binds AutoDispose subscriptions to this activity's ON_DESTROY event.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable<T>(
                AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                )
        )
    }


    /**
     * 用于Fragment 关闭时调用
     */
    override fun onBackPressed() {
        // Pops one entry per press and finishes only when the back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onError(errMessage: String?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the reference lets onCreate return the same fragment instance after recreation.
        supportFragmentManager.putFragment(outState, "DYQListFragment", mAnLiListFragment!!)
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         if (savedInstanceState != null) {
            mAnLiListFragment =
             try {
                // getFragment throws when the saved key refers to a fragment that is no longer
                // present, and the catch then builds a new one.
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "DYQListFragment"
                ) as DYQListFragment?
            } catch (e: Exception) {
                 DYQListFragment.newInstance()
            }
        } else {
            mAnLiListFragment = DYQListFragment.newInstance();
        }

        // Restored and new instances alike receive the current extras.
        mAnLiListFragment!!.setArguments(bundle);
        // Not added to the back stack, so a back press with nothing else pushed finishes the
        // activity.
        supportFragmentManager.beginTransaction().replace(R.id.main,mAnLiListFragment!!).commit()

    }


}
