/*
 * Hosts one LoginFragment in the R.id.main container. The integer "type" from the launch extras, 0
 * by default, changes behaviour: when it is 0, older activities are cleared on start and leaving
 * with back opens HomeActivity. onCreate restores the fragment saved under "LoginFragment" or
 * builds a new one, then replaces the container with it.
 */
package com.evlavik.hsyp.view.login

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseAppManager
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.news.ui.activity.HomeActivity

class LoginActivity : BaseActivity() {
    /**
     * Launch mode taken from the extras; it stays 0 unless the caller put a different value under
     * "type".
     */
    private var type = 0
    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null
    override fun onError(errMessage: String?) {}
    protected override fun getContentViewLayoutID(): Int = R.layout.activity_base_fragment

    protected override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", 0)
        bundle = extras
    }

    protected override fun initViewsAndEvents() {
        if (type == 0) {
            BaseAppManager.getInstance().clearBackActivities()
        }
    }

    /**
     * Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Each press pops one fragment back-stack entry; the activity closes only once the stack
        // is empty.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            finish()
            if (type == 0) {
                go(HomeActivity::class.java)
            }
        }
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the same reference under the key that onCreate reads back after recreation.
        supportFragmentManager.putFragment(
            outState,
            "LoginFragment",
            mAnLiListFragment!!
        )
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "LoginFragment"
                ) as LoginFragment?
            } catch (e: Exception) {
                LoginFragment.newInstance()
            }
        } else {
            LoginFragment.newInstance()
        }
        // The whole launch extras become the fragment's arguments, so it can read the same "type"
        // key.
        mAnLiListFragment!!.setArguments(bundle)
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
