/*
 * Hosts a single LiveListFragment in the activity_base_fragment container and passes the launch
 * extras to it as arguments. When the activity is recreated, onCreate gets the fragment back from
 * saved state under the "VideoListFragment" key, which onSaveInstanceState writes. If that lookup
 * throws, it creates a new fragment instead. A back press pops the fragment back stack first and
 * closes the activity only when the stack is empty.
 */
package com.evlavik.hsyp.view.live

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.ScopeProvider
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class LiveListActivity : BaseActivity() {

    private var bundle: Bundle? = null
    private var type = -1

    protected override fun getBundleExtras(extras: Bundle) {
        // "type" defaults to -1 when the extra is absent, and the whole extras bundle is kept so
        // that onCreate can hand it to the fragment.
        type = extras.getInt("type", -1)
        bundle = extras
    }

    public override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            ) as ScopeProvider
        )
    }

    protected override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    protected override fun initViewsAndEvents() {}

    override fun onError(errMessage: String?) {}

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private var mAnLiListFragment: BaseFragment? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager
            .putFragment(
                outState, "VideoListFragment",
                mAnLiListFragment!!
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager
                    .getFragment(savedInstanceState, "VideoListFragment") as LiveListFragment
            } catch (e: Exception) {
                LiveListFragment()
            }
        } else {
            LiveListFragment()
        }
        if (mAnLiListFragment == null) {
            mAnLiListFragment = LiveListFragment()
        }
        // The fragment receives the same extras bundle that getBundleExtras stored.
        mAnLiListFragment!!.setArguments(bundle)
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(R.id.main, mAnLiListFragment!!).commit()

    }
}
