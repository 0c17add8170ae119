/*
 * Hosts a single BusinessGoodsDetailFragment in R.id.main of a shared fragment layout and passes
 * the launch extras on to it as its arguments. onCreate reuses the instance saved under the key
 * "BusinessGoodsDetailFragment", and onSaveInstanceState writes it back under that key, so the two
 * strings must stay identical.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class BusinessGoodsDetailActivity: BaseActivity() {
    private var type = -1
    private var mAnLiListFragment: BaseFragment? = null
    private  var bundle: Bundle? = null
    override fun initViewsAndEvents() {
    }
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        // The whole extras bundle is kept so onCreate can hand it to the fragment unchanged,
        // including "type".
        bundle = extras
    }
    override fun onError(errMessage: String) {

    }
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        // Any stream converted with this is disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        // Back-stack entries are popped one per press; the activity finishes only once the stack
        // is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState, "BusinessGoodsDetailFragment", mAnLiListFragment!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restore the saved fragment if possible, otherwise create a new one
        mAnLiListFragment = if (savedInstanceState != null) {

            try {
                supportFragmentManager.getFragment(savedInstanceState, "BusinessGoodsDetailFragment") as BusinessGoodsDetailFragment?
            } catch (e: Exception) {
                BusinessGoodsDetailFragment.newInstance()
            }
        } else {
            BusinessGoodsDetailFragment.newInstance()
        }
        // A restored lookup that finds nothing yields null, so a fresh fragment is created here
        // instead.
        if (mAnLiListFragment == null) {
            mAnLiListFragment = BusinessGoodsDetailFragment()
        }
        // The arguments are whatever getBundleExtras stored, so that callback must run before this
        // line for the fragment to see the extras.
        mAnLiListFragment!!.setArguments(bundle);
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }
}
