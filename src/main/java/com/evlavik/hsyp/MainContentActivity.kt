package com.evlavik.hsyp

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.evlavik.common.base.BaseActivity
import com.evlavik.common.base.BaseFragment

class MainContentActivity : BaseActivity() {
    private var mAnLiListFragment: BaseFragment? = null
    /**
     * Stays -1 when the extras carry no "type".
     */
    private var type:Int = -1

    private var bundle: Bundle? = null



    override fun getBundleExtras(extras: Bundle) {
        type = extras.getInt("type",-1)
        // The whole extras bundle later becomes the fragment's arguments.
        bundle = extras
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun initViewsAndEvents() {

    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun onError(errMessage: String?) {

    }

    override fun onBackPressed() {
        //回退栈中有fragment时先出栈，否则关闭activity
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onCreate.
        supportFragmentManager.putFragment(outState, "MainContentFragment", mAnLiListFragment!!)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnLiListFragment = if (savedInstanceState != null) {
            //Restore the fragment's instance
            try {
                supportFragmentManager.getFragment(
                    savedInstanceState,
                    "MainContentFragment"
                ) as MainContentFragment?
            } catch (e: Exception) {
                MainContentFragment.newInstance()
            }
        } else {
            MainContentFragment.newInstance()
        }
        // bundle is still null here unless getBundleExtras ran before this line.
        mAnLiListFragment!!.arguments = bundle
        // replace() drops whatever fragment R.id.main held, so only one content fragment exists.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main, mAnLiListFragment!!)
            .commit()

    }


}
