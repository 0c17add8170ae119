/*
 * Hosts a single NoticeDetailFragment in R.layout.activity_base_fragment and hands it the
 * launching intent's extras as fragment arguments. getBundleExtras keeps the extras. onCreate then
 * either restores the saved fragment instance or builds a new one, sets the arguments and puts it
 * into R.id.main. onSaveInstanceState stores that same instance under the key onCreate reads back,
 * so the two keys must stay the same.
 */
package com.evlavik.hsyp.view.notice

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.view.portal.NoticeDetailFragment

class NoticeDetailActivity : BaseActivity() {
    private var type = -1
    private var id = ""


    private var mAnLiListFragment : BaseFragment ? =null

    private var bundle: Bundle? =null
    /**
     * Keeps the whole extras bundle, not just type, because onCreate hands it unchanged to the
     * fragment as its arguments; a missing type key leaves -1.
     */
    override fun getBundleExtras(extras: Bundle) {
        type =   extras.getInt("type",-1)
        bundle = extras
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment;
    }



    /**
     * Any subscription converted with this is disposed when the activity reaches ON_DESTROY.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return  AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onError(errMessage: String?) {
    }

    override fun initViewsAndEvents() {
    }



    /**
     * The transaction in onCreate is not added to the back stack, so unless other code pushes
     * entries, back closes the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(outState, "NoticeDetailFragment", mAnLiListFragment!!);
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, the saved fragment is looked up by key; if the lookup or cast throws, a
        // fresh instance is built instead.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager?.getFragment(savedInstanceState, "NoticeDetailFragment") as NoticeDetailFragment?;
            }
            catch (e : Exception) {
                NoticeDetailFragment.newInstance();
            }
        } else {
            NoticeDetailFragment.newInstance();
        }
        mAnLiListFragment!!.arguments = bundle;
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main, mAnLiListFragment!!)
            .commit();
    }



}
