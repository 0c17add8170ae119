/*
 * Hosts one OderTHDetailFragment in the R.id.main container and hands it the launching extras as
 * its arguments. getBundleExtras stores those extras, and onCreate later passes them to the
 * fragment. On recreation, onCreate first looks up the fragment instance that onSaveInstanceState
 * stored in the FragmentManager, and creates a new one if that lookup throws. Back presses pop the
 * fragment back stack before the activity finishes.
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

class OrderTHDetailActivity : BaseActivity() {

    /**
     * The launching extras, kept unchanged and given to the fragment as its arguments in onCreate.
     */
    private var bundle: Bundle? = null
    /**
     * The single hosted fragment. It is saved and restored under the key "OderTHDetailFragment",
     * and the keys in onSaveInstanceState and onCreate must match.
     */
    private var mAnLiListFragment: BaseFragment? = null
    private var id = "";
    private var type = -1;
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type",-1);
        // Appending "" gives a non-null String, so a missing "id" extra is stored as the text
        // "null".
        id = extras.getString("id")+"";
        this.bundle = extras
    }

 override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

     override fun initViewsAndEvents() {

    }

    /**
     * Ties AutoDispose subscriptions to this activity so they are disposed at ON_DESTROY.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable<T>(
                AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                )
        )
    }


    /**
     * 用于Fragment 关闭时调用
     */
    override fun onBackPressed() {
        // Each back press pops one back-stack entry, and the activity finishes only when the stack
        // is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onError(errMessage: String?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Storing the fragment reference lets onCreate reuse the same instance after the activity
        // is recreated.
        supportFragmentManager.putFragment(outState, "OderTHDetailFragment", mAnLiListFragment!!)
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         if (savedInstanceState != null) {
            mAnLiListFragment =
             try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "OderTHDetailFragment"
                ) as OderTHDetailFragment?
            } catch (e: Exception) {
                 OderTHDetailFragment.newInstance()
            }
        } else {
            mAnLiListFragment = OderTHDetailFragment.newInstance();
        }

        // The arguments are set on every creation, so a restored instance also receives the
        // current extras.
        mAnLiListFragment!!.setArguments(bundle);
        // replace clears whatever is in R.id.main. The transaction is not added to the back stack,
        // so a back press with nothing else pushed finishes the activity.
        supportFragmentManager.beginTransaction().replace(R.id.main,mAnLiListFragment!!).commit()

    }


}
