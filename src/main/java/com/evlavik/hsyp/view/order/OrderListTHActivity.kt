/*
 * Shows one OderListTHFragment in R.id.main with the launch extras as its arguments.
 * getBundleExtras stores type and the extras, and onSaveInstanceState saves the fragment under its
 * simple class name. onCreate reads the fragment back under that name or creates a new one. Back
 * pops fragment back stack entries before finishing the activity.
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
OrderListTHActivity : BaseActivity() {
    // Falls back to 0 when the extras have no type. onCreate checks it on each path.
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
        // Subscriptions converted here are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        // Pops a single entry when any exist. Otherwise the activity finishes.
        if (supportFragmentManager?.backStackEntryCount!! > 0) {
            supportFragmentManager?.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment set in onCreate is saved under the key that onCreate uses to restore it.
        supportFragmentManager?.putFragment(
            outState,
            OderListTHFragment::class.java.simpleName,
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment =
            if (savedInstanceState != null) {
                // Any exception from the lookup or the cast sends control to the catch, which
                // makes a new OderListTHFragment.
                try {
                    if(type==0){
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListTHFragment::class.java.simpleName
                        ) as OderListTHFragment?
                    }else{
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListTHFragment::class.java.simpleName
                        ) as OderListTHFragment?
                    }

                } catch (e: Exception) {

                    if(type==0){
                        OderListTHFragment.newInstance()

                    }else{
                        OderListTHFragment.newInstance()
                    }

                }
            } else {

                if(type==0){
                    OderListTHFragment.newInstance()

                }else{
                    OderListTHFragment.newInstance()
                }
            }
        // The extras Bundle is set as arguments on both restored and new fragments. The replace
        // adds no back stack entry, so Back finishes the activity.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.main,
            mAnLiListFragment!!
        )?.commit()
    }
}
