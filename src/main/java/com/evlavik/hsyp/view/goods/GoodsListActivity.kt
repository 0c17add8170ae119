/*
 * Hosts the goods list screen: a GoodsListFragment placed in R.id.main that receives the
 * activity's extras as its arguments. On save, the fragment reference is stored under the key
 * "GoodsListFragment". On recreation, onCreate reads it back from that key, and creates a new
 * instance if the lookup throws or returns null. Back presses pop the fragment back stack before
 * finishing the activity.
 */
package com.evlavik.hsyp.view.goods

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class GoodsListActivity : BaseActivity() {
    private var bundle: Bundle? = null
    private var mAnLiListFragment: BaseFragment? = null
    private var type = -1
    override fun getBundleExtras(extras: Bundle) {
        //获取传入的参数
        type = extras.getInt("type", -1)
        bundle = extras
    }

    /**
     * Streams bound through this converter are disposed when the activity reaches ON_DESTROY.
     */
    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {

    }

    override fun onBackPressed() {
        //优先检查fragment
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        supportFragmentManager.putFragment(outState, "GoodsListFragment", mAnLiListFragment!!)
    }

    override fun onError(errMessage: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            try {
                // Throws or returns null if the saved reference cannot be resolved. Both cases end
                // with a fresh fragment.
                supportFragmentManager.getFragment(savedInstanceState, "GoodsListFragment") as GoodsListFragment?
            } catch (e: Exception) {
                GoodsListFragment.newInstance()
            }
        } else {
            //新创建
            GoodsListFragment.newInstance()
        }
        if (null == mAnLiListFragment) {
            mAnLiListFragment = GoodsListFragment()
        }
        // Arguments are set again on the restored fragment too, using whatever extras
        // getBundleExtras stored.
        mAnLiListFragment!!.setArguments(bundle)
        // replace is not added to the back stack, so a back press with only the list showing
        // finishes the activity.
        supportFragmentManager.beginTransaction().replace(R.id.main, mAnLiListFragment!!)
            .commit()
    }
}
