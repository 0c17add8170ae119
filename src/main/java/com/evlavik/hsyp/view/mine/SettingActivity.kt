/*
 * Hosts SettingFragment as the single root fragment in the activity_base_fragment layout, and
 * keeps that same instance across recreation by saving it into the instance state and looking it
 * up again in onCreate. Extras received in getBundleExtras become the fragment's arguments. Back
 * presses unwind the fragment back stack before the activity closes.
 */
package com.evlavik.hsyp.view.mine

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment
import com.evlavik.hsyp.R

class SettingActivity : BaseActivity() {
    private var bundle: Bundle? = null
    private var type: Int = -1
    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type", -1)
        bundle = extras
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {
    }

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY, not on pause
     * or stop.
     */
    override fun <T> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    override fun onError(errMessage: String?) {
    }

    /**
     * Fragments stacked above the root through the back stack close one per press. The root is
     * added by replace without addToBackStack, so once the stack is empty the press finishes the
     * activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private var mAnLiListFragment: BaseFragment? = null
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a reference under the key "SettingFragment", which onCreate reads back.
        // putFragment expects the fragment to be attached to this manager.
        supportFragmentManager.putFragment(
            outState,
            "SettingFragment",
            mAnLiListFragment!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            // If looking up the saved fragment throws, a fresh instance is used instead.
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "SettingFragment"
                ) as SettingFragment?
            } catch (e: Exception) {
                SettingFragment.newInstance()
            }
        } else {
            SettingFragment.newInstance()
        }
        mAnLiListFragment!!.arguments = bundle
        val rootFragmentTransaction = supportFragmentManager.beginTransaction()
        rootFragmentTransaction.replace(R.id.main, mAnLiListFragment!!)
            .commit()
    }
}
