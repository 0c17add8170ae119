/*
 * Shows the new-user trial screen. It has a banner carousel fed by the presenter's bannerlist, and
 * a section picked from the signed-in user's data. The user observer shows one of three things: an
 * overdue countdown (ll1, with tv1 ticking once a second), the apply button (iv2 and tv2), or ll1
 * alone. The running countdown is held in compositeDisposable, so each new user value or
 * onDestroyView cancels it. Clicking tv2 sets type to 1 and calls newapply, and onSuccess then
 * leaves the fragment because type is 1.
 */
package com.evlavik.hsyp.view.portal

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.evlavik.common.base.BaseApp
import com.evlavik.common.base.BaseMvpFragment
import com.evlavik.common.model.response.UserInfoResponseParam
import com.evlavik.common.utils.comm.DMLog
import com.evlavik.common.utils.comm.DateUtils
import com.evlavik.common.utils.http.RxScheduler
import com.evlavik.hsyp.R
import com.evlavik.hsyp.bean.response.BannerListResponseParam
import com.evlavik.hsyp.contract.MainContract
import com.evlavik.hsyp.presenter.MainPresenter
import com.evlavik.hsyp.utils.ImageAdapter
import com.evlavik.hsyp.utils.MyBanner
import com.youth.banner.indicator.CircleIndicator

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

//新人体验
class NewPersonFragment : BaseMvpFragment<MainPresenter>(), MainContract.View,View.OnClickListener {

    /**
     * Countdown length taken from dueTime; intervalDate reads it both to limit the ticks and to
     * compute the value shown.
     */
    var times:Long = 0
    /**
     * Set to 1 once the apply button is clicked; onSuccess navigates back only while it is 1.
     */
    var type:Int = 0
    /**
     * Holds the subscription of the running countdown so it can be cancelled.
     */
    var compositeDisposable:CompositeDisposable = CompositeDisposable()
    companion object {
        fun newInstance():NewPersonFragment{
            val fragment = NewPersonFragment()
            return fragment
        }
    }

    override fun initViewsAndEvents() {
        requireView().findViewById<TextView>(R.id.title_tv_message).setText("新人体验")

        // The presenter is created and attached here, before the observers and requests below use
        // it.
        mPresenter = MainPresenter()
        mPresenter.attachView(this)

        //个人中心信息
        var observer = Observer<UserInfoResponseParam> { it ->
            if(compositeDisposable.size() > 0){
                // Stops any countdown started by an earlier user value, so at most one timer from
                // this observer writes to tv1.
                compositeDisposable.clear()
            }
            if (it==null){
                return@Observer
            }
            // A positive dueTime means overdue: ll1 is shown and a countdown of dueTime one-second
            // ticks starts.
            if (it.dueTime > 0) {
                //展示到逾期
                requireView().findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE

                times = it.dueTime
                intervalDate()

            } else {
                // isnew is compared as the string "1"; only in that case are the apply button tv2
                // and iv2 made visible.
                if ("1" == it.isnew) {
                    requireView().findViewById<ImageView>(R.id.iv2).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv2).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll1).visibility = View.VISIBLE
                }
            }
        }

        mPresenter.bannerlist.observe(this, object : Observer<List<BannerListResponseParam>> {
            override fun onChanged(it: List<BannerListResponseParam>) {
                DMLog.d("轮播图数据改变了" + it.size)
                // Each new list rebuilds the banner with a fresh adapter and indicator, and
                // registers the banner with this fragment's lifecycle.
                requireView().findViewById<MyBanner>(R.id.banner).setAdapter(ImageAdapter(it))
                    .setOnBannerListener { data, position ->
                        DMLog.d("position=${position}")
                    }.addBannerLifecycleObserver(this@NewPersonFragment)
                    .setIndicator(CircleIndicator(activity))
                // Auto-looping is turned off for a single image and on for any other size,
                // including an empty list.
                if(it.size == 1){
                    requireView().findViewById<MyBanner>(R.id.banner).isAutoLoop(false)
                }else {
                    requireView().findViewById<MyBanner>(R.id.banner).isAutoLoop(true)
                }
            }
        })

                // tv2 starts hidden; only the user observer shows it, for a new user with no due
                // time.
                requireView().findViewById<TextView>(R.id.tv2).visibility = View.GONE
        BaseApp.getUser_2().observe(this,observer)
        mPresenter.userInfo()

        requireView().findViewById<TextView>(R.id.tv2).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.actionbar_back).setOnClickListener(this)
        // The banner request is sent after the bannerlist observer above is registered.
        mPresenter.bannerList(1)
    }

    //间隔一秒写一次
    fun intervalDate(){
        // Emits 0, 1, 2 … once a second, starting at once; take(times) stops after times values.
        // With times = 3, tv1 gets times - it - 1 = 2, 1, 0, so the last tick shows zero.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .doOnSubscribe {
                // Adding the subscription here lets the user observer and onDestroyView cancel it.
                compositeDisposable.add(it)
            }
            .take(times)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose<Long>())
            .subscribe {
                requireView().findViewById<TextView>(R.id.tv1).text = DateUtils.formatDateTime(times - it-1)
                DMLog.d(requireView().findViewById<TextView>(R.id.tv1).text.toString() + "")

            }
    }


    override fun onSuccess() {
        // Only a success that follows the tv2 click navigates back; any other success is ignored.
        if(type == 1){
            goBackFragment()
        }
    }

    override fun onError(errMessage: String?) {
         showToast("$errMessage")
    }

    override fun getContentViewLayout(): Int {
        return R.layout.fragment_new_person
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a countdown still running when the view goes away, since its ticks call
        // requireView().
        if(compositeDisposable.size() > 0){
            compositeDisposable.clear()
        }
    }

    //所有监听转移到这里
    private var curId = 0
    private var exitTime = 0L
    override fun onClick(v: View) {
        // A repeat click on the same view is dropped when it comes within 1000 ms of exitTime.
        // exitTime is updated by every click that gets through.
        if (v.id == curId) {
            if (System.currentTimeMillis() - exitTime <= 1000) {
                return
            } else {
                exitTime = System.currentTimeMillis()
            }
        }
        exitTime = System.currentTimeMillis()
        curId = v.id

        hideInputKeyboard()
        // when compares v against views looked up now; a click from any other view falls through
        // and does nothing.
        when (v) {
            requireView().findViewById<ImageButton>(R.id.actionbar_back) -> {
                goBackFragment()
            }
            requireView().findViewById<TextView>(R.id.tv2) -> {
                // type is set before the request so that onSuccess can recognise this call's
                // success.
                type = 1
               mPresenter.newapply()
            }
        }
    }
}
