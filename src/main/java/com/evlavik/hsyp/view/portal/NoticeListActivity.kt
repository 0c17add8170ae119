/*
 * Hosts a NoticeListFragment in R.id.main and passes it the activity's extras as its arguments.
 * onSaveInstanceState saves the fragment under "NoticeListFragment", and onCreate looks it up
 * again under that key, so both must use the same key. Back presses pop the fragment back stack
 * first and finish the activity only when the stack is empty.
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

//公告
class NoticeListActivity : BaseActivity()  {

    /**
     * Read from the extras, with -1 when the key is absent.
     */
    private var type: Int = -1
    /**
     * Extras kept by getBundleExtras and handed to the fragment as its arguments in onCreate.
     */
    private var bundle: Bundle?= null

    private var mAnLiListFragment: BaseFragment? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {
    }

    override fun getBundleExtras(extras: Bundle){
        type = extras.getInt("type", -1)
        bundle = extras

    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        // Subscriptions bound with this converter are disposed on ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }



    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The !! relies on onCreate having already assigned the fragment.
        supportFragmentManager.putFragment(outState, "NoticeListFragment", mAnLiListFragment!!)
    }

    override fun onError(errMessage: String?) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the saved fragment is reused; if the lookup throws, a fresh one is made
        // instead.
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                supportFragmentManager.getFragment(savedInstanceState, "NoticeListFragment") as NoticeListFragment?
            } catch (e: Exception) {
                NoticeListFragment.newInstance()
            }

        } else {
            NoticeListFragment.newInstance()
        }
        // Arguments are set before the replace transaction is committed.
        mAnLiListFragment!!.setArguments(bundle)
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!).commit()
    }
}
