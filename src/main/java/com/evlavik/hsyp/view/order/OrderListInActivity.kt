/*
 * Shows one OderListInFragment in R.id.main and passes the launch extras on as its arguments.
 * getBundleExtras records type and the extras. onCreate restores the fragment that
 * onSaveInstanceState saved under its simple class name, or creates a new one. Back pops the
 * fragment back stack while it has entries, then finishes.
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

class
OrderListInActivity : BaseActivity() {
    // Defaults to 0 when the extras lack a type. onCreate branches on it in every path.
    private var type = 0

    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", 0)
        bundle = extras
    }
    override fun onError(errMessage: String?) {
    }
    override fun initViewsAndEvents() {
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        // Subscriptions made with this converter end at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        // With entries present, only the top one is popped and the activity stays open.
        if (supportFragmentManager?.backStackEntryCount!! > 0) {
            supportFragmentManager?.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Depends on the fragment that onCreate assigned. The same key is read back on restore.
        supportFragmentManager?.putFragment(
            outState,
            OderListInFragment::class.java.simpleName,
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment =
            if (savedInstanceState != null) {
                // Restore path: the saved fragment is fetched by key and cast. An exception from
                // either step is caught below and replaced by a new instance.
                try {
                    if(type==0){
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListInFragment::class.java.simpleName
                        ) as OderListInFragment?
                    }else{
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListInFragment::class.java.simpleName
                        ) as OderListInFragment?
                    }

                } catch (e: Exception) {

                    if(type==0){
                        OderListInFragment.newInstance()

                    }else{
                        OderListInFragment.newInstance()
                    }

                }
            } else {

                if(type==0){
                    OderListInFragment.newInstance()

                }else{
                    OderListInFragment.newInstance()
                }
            }
        // Both restored and new fragments receive the extras as arguments. The transaction skips
        // the back stack, so it never counts in onBackPressed.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.main,
            mAnLiListFragment!!
        )?.commit()
    }
}
