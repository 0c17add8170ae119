/*
 * Shows one shop's dashboard. Setup reads the shop id from the arguments and observes the
 * presenter's shop-info LiveData, which fills in the name, the money text and two badge counters.
 * Setup, pull-to-refresh and a type-7 BusinessEvent all go through refresh, which asks the
 * presenter for the info only when an id is present. A type-5 event pushes new info straight into
 * the same LiveData, so the one observer redraws either way. Clicks open sub-pages through
 * goFragment, and each page gets a bundle that carries the shop id.
 */
package com.evlavik.hsyp.view.business

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.tab.widget.MsgView
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.view.XRefreshLayout
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.NoticeListResponseParam
import com.evlavik.hsyp.bean.response.customer.ShopInfoResponseParam
import com.evlavik.hsyp.contract.BusinessContract
import com.evlavik.hsyp.model.BusinessEvent
import com.evlavik.hsyp.presenter.BusinessPresenter
import com.evlavik.hsyp.view.business.order.OderListAfterFragment
import com.evlavik.hsyp.view.business.order.OderListBusinessFragment
import com.gyf.barlibrary.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessMainFragment : BaseMvpFragment<BusinessPresenter>(),BusinessContract.View,View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{

    companion object {
        /**
         * Returns a fragment with no arguments; the hosting activity sets them afterwards.
         */
        fun newInstance(): BusinessMainFragment {
            return BusinessMainFragment()
        }
    }

    private var index = 0
    var businessInfo = ShopInfoResponseParam()
    /**
     * Shop id from the "id" argument; while it stays empty, refresh sends no request.
     */
    var id_2=""

    private var data: ArrayList<NoticeListResponseParam> = ArrayList()

    /**
     * Each row shows the title and createdate, and concatenating with "" turns createdate into
     * text whatever its type.
     */
    private val adapter: BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder> = object : BaseQuickAdapter<NoticeListResponseParam, BaseViewHolder>(R.layout.adapter_notice_list, data) {
        override fun convert(helper: BaseViewHolder?, item: NoticeListResponseParam) {
            helper?.setText(R.id.tv_title, item.title)?.setText(R.id.tv_time5, "" + item.createdate)
            // An isread of 0 and any other value give opposite visibility settings for the red and
            // icon views.
            if (item.isread == 0) {
                helper?.setGone(R.id.red, true)?.setGone(R.id.icon, true)
            } else {
                helper?.setGone(R.id.red, false)?.setGone(R.id.icon, false)

            }
        }
    }
    override fun initViewsAndEvents() {


        if (bundle != null) {
            id_2=bundle!!.getString("id","")
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init()
        // The presenter must be created and attached here, before getShopInfo and refresh use it
        // below.
        mPresenter = BusinessPresenter()
        mPresenter.attachView(this)

        // The observer is tied to this fragment's lifecycle and fires for server results and for
        // type-5 events alike. A badge shows its count only above zero: dfhNum 3 shows "3" on
        // red1, while 0 hides it.
        mPresenter.getShopInfo().observe(this, Observer<ShopInfoResponseParam> { t: ShopInfoResponseParam ->
            businessInfo=t
            requireView().findViewById<TextView>(R.id.title_tv_message).text= businessInfo.name
            requireView().findViewById<TextView>(R.id.tv2).setText( businessInfo.showMoney )
            if (businessInfo.dfhNum>0){
                requireView().findViewById<MsgView>(R.id.red1).text=businessInfo.dfhNum.toString()
                requireView().findViewById<MsgView>(R.id.red1).visibility= View.VISIBLE
            }else{
                requireView().findViewById<MsgView>(R.id.red1).visibility= View.GONE
            }
            if (businessInfo.shNum>0){
                requireView().findViewById<MsgView>(R.id.red2).text=businessInfo.shNum.toString()
                requireView().findViewById<MsgView>(R.id.red2).visibility= View.VISIBLE
            }else{
                requireView().findViewById<MsgView>(R.id.red2).visibility= View.GONE
            }

        })
        // All listeners point to this fragment, and onClick tells the views apart by comparing the
        // clicked view with fresh lookups.
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv30).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv1).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv2).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv3).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv5).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv6).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv7).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv8).setOnClickListener(this)
        // The first load happens here, after the observer is in place, so its result is drawn.
        refresh(0)
    }



    private fun refresh(index: Int) {
        this.index = index
        // The spinner is stopped at once rather than when the reply arrives; onSuccess and onError
        // stop it again.
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
        if (!TextUtils.isEmpty(id_2)) mPresenter.shopInfo(id_2)
    }

    override fun onRefresh() {
        DMLog.d("刷新")
        refresh(0)
    }

    override fun onSuccess(type: Int) {
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    }

    override fun onError(errMessage: String) {
        showToast("" + errMessage)
        requireView().findViewById<XRefreshLayout>(R.id.refresh_layout).setRefreshing(false)
    }
    private var curId = 0
    private var exitTime:Long = 0
    override fun onClick(v: View) {
        // Ignore repeated clicks on the same view within one second
        if(v.id == curId){
            // exitTime is set on every click that passes;
            // with that stamp at 5000 ms, a click at 5800 is dropped and one at 6100 passes.
            if (System.currentTimeMillis() - exitTime <=1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        curId = v.id
        exitTime = System.currentTimeMillis()
        hideInputKeyboard()
        // Each click builds a fresh bundle with the shop id; iv1 adds "type" 0, and tv7 adds the
        // current shop info.
        var bundle=Bundle()
        bundle.putString("id",id_2)
        // Each branch compares v with the view found by id, so a click is handled by the first
        // branch whose view it is.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) ->{
                goBackFragment()

            }
            requireView().findViewById<TextView>(R.id.tv30) ->{
                var page=BusinessAccountMoneyFragment()
                page.arguments=bundle
                goFragment(this,page,"BusinessAccountMoneyFragment")

            }
            requireView().findViewById<ImageView>(R.id.iv1) ->{
                var page=MyGoodsListFragment()
                bundle.putInt("type",0)
                page.arguments=bundle
                goFragment(this,page,"MyGoodsListFragment")

            }

            requireView().findViewById<ImageView>(R.id.iv2) ->{
                var page=OderListBusinessFragment()
                page.arguments=bundle
                goFragment(this,page,"BusinessShopInfoFragment")


            }
            requireView().findViewById<ImageView>(R.id.iv3) ->{
                var page=OderListAfterFragment()
                page.arguments=bundle
                goFragment(this,page,"OderListAfterFragment")


            }

            requireView().findViewById<TextView>(R.id.tv5) ->{
                var page=BusinessShopInfoFragment()
                page.arguments=bundle
                goFragment(this,page,"BusinessShopInfoFragment")

            }

            requireView().findViewById<TextView>(R.id.tv6) ->{
                var page=GoodsTGListFragment()
                page.arguments=bundle
                goFragment(this,page,"GoodsTGListFragment")

            }
            requireView().findViewById<TextView>(R.id.tv7) ->{
                var page=BankAddFragment()
                // The most recently observed info is passed as "info"; before the first result
                // arrives, it is the default ShopInfoResponseParam.
                bundle.putSerializable("info",businessInfo)
                page.setArguments(bundle);
                goFragment(this,page,"GoodsTGListFragment")

            }
            requireView().findViewById<TextView>(R.id.tv8) ->{
                var page=ShopDeleteFragment()
                page.arguments=bundle
                goFragment(this,page,"ShopDeleteFragment")

            }



        }


    }

    override fun onVisible() {
        super.onVisible()
        // The status-bar settings from setup are applied again each time the fragment becomes
        // visible.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init()

    }
    override fun isBindEventBusHere(): Boolean {
        // True opts this fragment into EventBus binding, which changePage's @Subscribe method
        // depends on.
        return true
    }


    override fun getContentViewLayout(): Int {
        return R.layout.fragment_business_main
    }

    /**
     * MAIN delivers on the UI thread, which refresh needs because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changePage(eventBus: BusinessEvent) {
        // Event carrying updated shop info
        if (eventBus.type== 5){
            businessInfo=eventBus.shopInfo
            // postValue hands the info to the observer above, which redraws the header and badges
            // without a network call.
            mPresenter.getShopInfo().postValue(businessInfo)
        }
        // Reload shop info
        if (eventBus.type== 7){
            // Type 7 repeats the first load through refresh; any other event type is ignored.
            refresh(0)
        }

    }

}
