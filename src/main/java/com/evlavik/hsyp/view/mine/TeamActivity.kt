/*
 * Hosts a single TeamFragment in R.id.main and gives it the extras stored by getBundleExtras as
 * its arguments. On recreation it tries to reuse the fragment saved under "TeamFragment" and
 * otherwise builds a new one. Back presses pop the fragment back stack before finishing the
 * activity.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class TeamActivity : BaseActivity() {

    private var mAnLiListFragment: BaseFragment? = null
    /**
     * Stays null unless getBundleExtras has run before onCreate reads it.
     */
    private var bundle : Bundle? = null
    private var type = -1
    override fun getBundleExtras(extras: Bundle) {
        // Missing key yields -1.
        type = extras.getInt("type",-1)
        bundle = extras
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {
    }

    override fun <T : Any> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        if (getSupportFragmentManager().backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads when restoring.
        getSupportFragmentManager().putFragment(outState, "TeamFragment", mAnLiListFragment!!)
    }

    override fun onError(errMessage: String?) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            // A missing or mismatched saved entry throws, and the catch falls back to a fresh
            // fragment.
            try {
                getSupportFragmentManager().getFragment(savedInstanceState, "TeamFragment") as TeamFragment
            } catch (e: Exception) {
                TeamFragment.newInstance()
            }

        } else {
            TeamFragment.newInstance()
        }
        // Arguments are reassigned on every creation, including when the fragment is restored.
        mAnLiListFragment!!.setArguments(bundle)
        val beginTransaction = getSupportFragmentManager().beginTransaction()
        // Using replace keeps only this fragment in the container, and the transaction is not
        // added to the back stack.
        beginTransaction.replace(R.id.main, mAnLiListFragment as Fragment).commit()
    }
}
