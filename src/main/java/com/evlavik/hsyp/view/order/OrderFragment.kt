/*
 * Builds a two-page tab screen: a ViewPager backed by InnerPagerAdapter, linked to a
 * CustomTabLayout. initView styles the status bar, refills the shared fragments list and installs
 * a new adapter. It then bolds the first tab title, sets the indicator colors and selects page 0.
 * The adapter reads fragments and titles by the same position, so the two lists must stay the same
 * length.
 */
package com.evlavik.hsyp.view.order

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.hsyp.R
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.view.CustomTabLayout
import com.evlavik.hsyp.view.notice.NoticeFragment
import com.evlavik.hsyp.view.notice.SystemNoticeFragment
import com.gyf.immersionbar.ImmersionBar

 class OrderFragment : BaseMvpFragment<MainPresenter>(), MainContract.View  {
    override fun onSuccess() {

    }

    override fun onError(errMessage: String?) {

    }


    override fun getContentViewLayout(): Int =R.layout.fragment_order

     /**
      * The adapter shares this list by reference, and every initView call refills it with two
      * fragments.
      */
     val fragments =ArrayList<Fragment>()
    override fun initViewsAndEvents() {
        initView()
    }



    private fun initView(){

        // The status bar is transparent with dark icons. R.id.mSpace is registered as the title
        // bar so ImmersionBar offsets it for the status bar.
        val mImmersionBar=ImmersionBar.with(this)
        mImmersionBar.statusBarColor(R.color.transparent)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.titleBar(R.id.mSpace)
        mImmersionBar.init()
        val titles = ArrayList<String>()
        titles.add("公告")
        titles.add("订单")
        // Clearing first keeps exactly two pages when initView runs again, instead of four. Index
        // 0 is SystemNoticeFragment and matches the first title.
        fragments.clear()
        fragments.add(SystemNoticeFragment())
        fragments.add(NoticeFragment())
        // view!! needs the fragment's view to exist already. The child fragment manager is used
        // because the pages are nested inside this fragment.
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter=
            InnerPagerAdapter(	getChildFragmentManager(),fragments, titles)
        view!!.findViewById<CustomTabLayout>(R.id.mCustomTabLayout).setViewPager(view!!.findViewById(R.id.view_pager));

       var titleView = view!!.findViewById<CustomTabLayout>(R.id.mCustomTabLayout).getTitleView(0);
        val tp = titleView.getPaint();
        tp.isFakeBoldText = true;
        val titleColor = 2;
        // Two entries, each set to colorMain, go to setIndicatorColors.
        val colors = IntArray(titleColor);
        for (i in 0 until titleColor) {
            ContextCompat.getColor(mActivity, R.color.color1ac1433e);
            colors[i] = ContextCompat.getColor(mActivity, R.color.colorMain);
        }
        view!!.findViewById<CustomTabLayout>(R.id.mCustomTabLayout).setIndicatorColors(colors, false);
        view!!.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0)
    }

     class InnerPagerAdapter(
        fragmentManager: FragmentManager,
        fragments: ArrayList<Fragment>,
        titles: List<String>
    ) :
        FragmentPagerAdapter(fragmentManager) {
         var fragments: ArrayList<Fragment>
         var titles: List<String>
        override fun getCount(): Int {
            return fragments.size
        }
        /**
         * Looks up titles by pager position, so a titles list shorter than fragments throws for
         * the extra pages.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return titles.get(position)
        }
        /**
         * Returns the pre-built instance. FragmentPagerAdapter asks for it only when no fragment
         * for that position is already in the manager.
         */
        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        init {
            this.fragments = fragments
            this.titles = titles
        }
        /**
         * The empty body keeps pages attached when they leave the offscreen range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
         override fun getItemPosition(`object`: Any): Int {
             // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged every page counts as
             // removed and is created again.
             return -2
         }

    }

}
