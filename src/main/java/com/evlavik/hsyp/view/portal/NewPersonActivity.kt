/*
 * Hosts one NewPersonFragment in R.id.main and passes the stored launch extras to it as its
 * arguments. The fragment reference is saved in the instance state under "NewPersonFragment" and
 * read back when the activity is recreated. RxJava streams bound through bindAutoDispose are
 * disposed at ON_DESTROY. Back presses pop the fragment back stack until it is empty, then finish
 * the activity.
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

class NewPersonActivity  :BaseActivity(){
    private var bundle: Bundle? = null
    private var type = -1
    /**
     * Keeps the whole extras bundle so that onCreate can hand it to the fragment. type defaults to
     * -1 when the extra is missing.
     */
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    private var mAnLiListFragment: BaseFragment? = null

    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Saves a reference to the hosted fragment so that onCreate can reuse it instead of creating a
     * second instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        supportFragmentManager.putFragment(
            outState,
            "NewPersonFragment",
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuse the saved fragment when restoring, otherwise create a new one
        if (savedInstanceState == null) {
            mAnLiListFragment = NewPersonFragment.newInstance()

        } else {
            // If reading or casting the saved fragment throws, a new instance is created and the
            // activity still gets a fragment.
            try {
                val savedFragment = supportFragmentManager.getFragment(
                    savedInstanceState,
                    "NewPersonFragment"
                )
                mAnLiListFragment = savedFragment as NewPersonFragment?
            } catch (e: Exception) {
                mAnLiListFragment = NewPersonFragment.newInstance()

            }

        }
        // The fragment receives the launch extras whether it is new or restored.
        mAnLiListFragment!!.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so that after recreation the container holds one fragment and
        // not two stacked copies.
        transaction.replace(R.id.main, mAnLiListFragment!!)
            .commit()

    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {


    }

    override fun onError(errMessage: String?) {

    }
}
