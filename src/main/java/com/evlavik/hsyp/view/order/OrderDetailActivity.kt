/*
 * Shows one OderInDetailFragment in R.id.main of a shared base-fragment layout and passes the
 * launch extras to it as arguments. onCreate either restores the fragment that onSaveInstanceState
 * stored under its simple class name or builds a new one. Back pops the fragment back stack before
 * it finishes the screen.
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
OrderDetailActivity : BaseActivity() {
    private var type = -1

    private var mAnLiListFragment: BaseFragment? = null
    private var bundle: Bundle? = null
    override fun getBundleExtras(extras: Bundle) {
        // The value is stored, with -1 when the extras have no type, but nothing else in this
        // class reads it.
        type = extras.getInt("type", -1)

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
        // Streams bound through this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        if (supportFragmentManager?.backStackEntryCount!! > 0) {
            supportFragmentManager?.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one onCreate reads, and the fragment set there must exist here.
        supportFragmentManager?.putFragment(
            outState,
            OderInDetailFragment::class.java.simpleName,
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment =
            if (savedInstanceState != null) {
                // A failed lookup or cast is caught and falls back to a new fragment, so the
                // screen starts fresh.
                try {
                    supportFragmentManager?.getFragment(
                        savedInstanceState,
                        OderInDetailFragment::class.java.simpleName
                    )as OderInDetailFragment?
                } catch (e: Exception) {
                    OderInDetailFragment.newInstance()

                }
            } else {
                OderInDetailFragment.newInstance()
            }
        // The whole extras Bundle kept by getBundleExtras becomes the arguments. If it was never
        // set, the fragment gets null.
        mAnLiListFragment!!.arguments = bundle
        // The replace is not added to the back stack, so Back finishes the activity unless other
        // entries were pushed.
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.main,
            mAnLiListFragment!!
        )?.commit()
    }
}
