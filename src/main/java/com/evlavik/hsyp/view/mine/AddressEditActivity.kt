/*
 * Hosts one AddressAddFragment in the R.id.main container of the shared fragment layout, and hands
 * it the launch extras that getBundleExtras stored. onCreate either takes back the fragment saved
 * under the "AddressAddFragment" key or makes a new one, then puts it in the container.
 * onSaveInstanceState writes it under that same key. Back presses pop this activity's fragment
 * back stack first and close the activity only when that stack is empty.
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
import com.evlavik.hsyp.view.order.AddressAddFragment

class AddressEditActivity : BaseActivity(){



    /**
     * Set from the "type" extra, or -1 when the launch extras lack it.
     */
    private var type  =-1;


    private var bundle: Bundle? = null
    private var mAnLiListFragment: BaseFragment? = null

    // 获取参数
    override fun getBundleExtras(extras: Bundle) {
        this.type =  extras.getInt("type",-1)
        this.bundle = extras
    }

    override fun onError(errMessage: String) {
    }
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_base_fragment
    }

    override fun <T : Any?> bindAutoDispose(): AutoDisposeConverter<T> {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }

    override fun initViewsAndEvents() {

    }

    override fun onBackPressed() {
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back; the !! relies on onCreate having set
        // the field.
        supportFragmentManager.putFragment(outState, "AddressAddFragment", mAnLiListFragment!!)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh launch, so a new fragment is made. If getFragment finds
        // nothing, the null cast to AddressAddFragment throws, and the catch makes a new instance
        // instead.
        mAnLiListFragment = savedInstanceState?.run{
            try {
                supportFragmentManager.getFragment(this, "AddressAddFragment")as AddressAddFragment
            }catch (e:Exception){
                AddressAddFragment.newInstance()
            }
        }?: AddressAddFragment.newInstance()

        // The arguments are whatever getBundleExtras stored; if it has not run by now, they are
        // null.
        mAnLiListFragment!!.setArguments(bundle)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The replace is not added to the back stack, so with this fragment showing, onBackPressed
        // sees a count of 0 and finishes.
        beginTransaction.replace(R.id.main, mAnLiListFragment!!).commit()
    }

}
