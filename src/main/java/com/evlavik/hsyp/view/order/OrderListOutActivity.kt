/*
 * Shows one OderListOutFragment in R.id.main and hands it the launch extras as arguments. Extras
 * and type are captured in getBundleExtras. In onCreate the fragment saved by onSaveInstanceState
 * is looked up under its simple class name, and a new one is made when there is no saved state or
 * the lookup fails. Back pops the fragment back stack first and finishes once it is empty.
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
OrderListOutActivity : BaseActivity() {
    // Set from the extras with 0 as the fallback. It selects the branch taken in onCreate.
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
        // Work bound with this converter is disposed when the activity is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onBackPressed() {
        // An empty back stack closes the activity, otherwise only one entry is popped.
        if (supportFragmentManager?.backStackEntryCount!! > 0) {
            supportFragmentManager?.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the fragment assigned in onCreate, under the key onCreate reads on restore.
        supportFragmentManager?.putFragment(
            outState,
            OderListOutFragment::class.java.simpleName,
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment =
            if (savedInstanceState != null) {
                // A lookup or cast that throws leads to the catch, which builds a new
                // OderListOutFragment.
                try {
                    if(type==0){
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListOutFragment::class.java.simpleName
                        ) as OderListOutFragment?
                    }else{
                        supportFragmentManager?.getFragment(
                            savedInstanceState,
                            OderListOutFragment::class.java.simpleName
                        ) as OderListOutFragment?
                    }

                } catch (e: Exception) {

                    if(type==0){
                        OderListOutFragment.newInstance()

                    }else{
                        OderListOutFragment.newInstance()
                    }

                }
            } else {

                if(type==0){
                    OderListOutFragment.newInstance()

                }else{
                    OderListOutFragment.newInstance()
                }
            }
        // The extras Bundle becomes the arguments of a restored or new fragment alike. The replace
        // is committed without a back stack entry.
        mAnLiListFragment!!.arguments = bundle
        supportFragmentManager?.beginTransaction()?.replace(
            R.id.main,
            mAnLiListFragment!!
        )?.commit()
    }
}
